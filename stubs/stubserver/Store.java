// Stands in for the app's REST backend: the stub server's state, loaded from seed.json.
package stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Users and games (more with later endpoints); fields are named as in seed.json. */
public final class Store {

    /** Read from the class path (stubserver/seed.json), else from stubs/stubserver/seed.json. */
    static final String SEED_FILE = "stubs/stubserver/seed.json";

    public List<User> users = new ArrayList<>();
    public List<Game> games = new ArrayList<>();

    public static final class User {
        public String id;
        public String mobile;
        public String nickname;
        public String token;
        public boolean idVerified;
        public String realName;
        public String idCard;
        /** mode of the last verification request (0 first, 1 update); null before any. */
        public Integer verifyMode;
        /** Face verification done; only a test marks it (the e-sign service is not rebuilt). */
        public boolean face;
    }

    public static final class Game {
        public int id;
        public String name;
        public String icon;
    }

    static Store load() {
        try (InputStream in = open(); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return StubServer.GSON.fromJson(reader, Store.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static InputStream open() throws IOException {
        InputStream in = Store.class.getResourceAsStream("seed.json");
        return in != null ? in : Files.newInputStream(Path.of(SEED_FILE));
    }

    public User user(String id) {
        return users.stream().filter(u -> u.id.equals(id)).findFirst().orElse(null);
    }

    public User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        return users.stream().filter(u -> token.equals(u.token)).findFirst().orElse(null);
    }
}
