// Stands in for the app's REST backend: its user endpoints.
package stubserver;

import java.util.Locale;

/** Real-name verification: checks the name and the ID card's ISO 7064 MOD 11-2 check character. */
final class UserRoutes {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CHARS = "10X98765432";

    private UserRoutes() {}

    static void register(StubServer server) {
        server.route("POST", "/user/idCardVerify", true, UserRoutes::idCardVerify);
    }

    /** Form fields real_name, id_card, mode (0 first verification, 1 update). */
    static Object idCardVerify(Request request) {
        String name = request.param("real_name") == null ? "" : request.param("real_name").trim();
        String idCard = request.param("id_card") == null ? ""
                : request.param("id_card").trim().toUpperCase(Locale.ROOT);
        int mode = request.intParam("mode", 0);
        if (name.isEmpty()) throw new StubServer.ApiError(400, "请输入真实姓名");
        int length = name.codePointCount(0, name.length());
        if (length < 2 || length > 20) throw new StubServer.ApiError(400, "姓名长度应为2-20个字");
        if (!idCard.matches("\\d{17}[\\dX]")) throw new StubServer.ApiError(400, "请输入18位身份证号码");
        if (checkChar(idCard) != idCard.charAt(17)) {
            throw new StubServer.ApiError(400, "身份证号码校验不通过，请核对后重新输入");
        }
        if (mode != 0 && mode != 1) throw new StubServer.ApiError(400, "认证方式不正确");
        Store.User user = request.user;
        user.realName = name;
        user.idCard = idCard;
        user.idVerified = true;
        user.verifyMode = mode;
        return null;
    }

    /** The check character of the first 17 digits. */
    static char checkChar(String idCard) {
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        return CHECK_CHARS.charAt(sum % 11);
    }
}
