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

/** Users and games; fields are named as in seed.json. */
public final class Store {

    public List<User> users = new ArrayList<>();
    public List<Game> games = new ArrayList<>();

    public static final class User {
        public String id;
        public String mobile;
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

    /** The seed file name read from the class path (next to Store), else from stubs/stubserver/. */
    static <T> T seed(String name, Class<T> type) {
        try (Reader reader = new InputStreamReader(open(name), StandardCharsets.UTF_8)) {
            return StubServer.GSON.fromJson(reader, type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A file of the stand-in: from the class path (next to Store), else from stubs/stubserver/. */
    static InputStream open(String name) throws IOException {
        InputStream in = Store.class.getResourceAsStream(name);
        return in != null ? in : Files.newInputStream(Path.of("stubs/stubserver", name));
    }

    public User user(String id) {
        return users.stream().filter(u -> u.id.equals(id)).findFirst().orElse(null);
    }

    public User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        return users.stream().filter(u -> token.equals(u.token)).findFirst().orElse(null);
    }
}
