// Stands in for the app's REST backend: the listing form's endpoints (settings and copywriting,
// payout, submitting, similar goods, account check, ID-card info, e-sign face url, user face state).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** State from seed-listing.json; submitted listings are kept in {@link #listings}. */
public final class ListingRoutes {

    static final class Seed {
        Map<String, JsonObject> configs;
        Map<String, JsonObject> copywriting;
        BigDecimal feeRate;
        BigDecimal minFee;
        int nextGoodsId;
        List<Goods> goods;
        List<Account> accounts;
    }

    /** A listed goods; values: item_value_id to its text (an option's text for a chosen option). */
    public static final class Goods {
        public String id;
        public int gameId;
        public int regionId;
        public int serverId;
        public String serverName;
        public BigDecimal price;
        public String title;
        public String img;
        public Map<String, String> values = new HashMap<>();
    }

    /** A QQ (type 1) or WeChat (type 2) game account a login can hand over. */
    static final class Account {
        int type;
        String openid;
        String accessToken;
        String userId;
        List<Role> roles;
    }

    static final class Role {
        int gameId;
        String roleId;
        String roleName;
        String serverName;
    }

    private static final Map<String, Integer> CHECK_GAMES = Map.of("hp", 36, "wz", 33);

    private final StubServer server;
    private final Seed seed;
    /** Every listing submitted, as the client sent it, with the seller's id as seller_id. */
    public final List<JsonObject> listings = new ArrayList<>();
    private int faceFlows;

    ListingRoutes(StubServer server) {
        this.server = server;
        seed = Store.seed("seed-listing.json", Seed.class);
        server.route("GET", "/config/get", false, r -> found(seed.configs, r.param("type")));
        server.route("GET", "/config/copywriting", false, r -> found(seed.copywriting, r.param("key")));
        server.route("GET", "/goods/reckonPay", true, this::reckonPay);
        server.route("POST", "/goods/submit", true, this::submit);
        server.route("GET", "/goods/similar", true, this::similar);
        server.route("GET", "/goods/byIds", false, this::byIds);
        server.route("GET", "/user/headInfo", true, r -> {
            Store.User user = server.user(String.valueOf(r.param("user_id")));
            if (user == null) throw new StubServer.ApiError(404, "用户不存在");
            return Map.of("is_face", user.face ? 1 : 0);
        });
        for (String game : CHECK_GAMES.keySet()) {
            server.route("GET", "/account/" + game + "/qrCode", true, r -> qrCode(game, r));
            server.route("POST", "/account/" + game + "/submit", true, r -> submitLogin(game, r));
        }
        server.route("GET", "/user/idCardInfo", true, r -> {
            if (!r.user.idVerified) throw new StubServer.ApiError(400, "请先完成实名认证");
            return Map.of("realName", r.user.realName, "identityCardNumber", r.user.idCard);
        });
        server.route("POST", "/esign/psnAuthUrl", true, this::faceUrl);
    }

    private static Object found(Map<String, JsonObject> map, String key) {
        JsonObject value = map.get(key);
        if (value == null) throw new StubServer.ApiError(404, "配置不存在: " + key);
        return value;
    }

    private static BigDecimal money(String text) {
        try {
            BigDecimal value = new BigDecimal(text.trim());
            if (value.signum() > 0) return value;
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw new StubServer.ApiError(400, "请输入正确的价格");
    }

    /** The payout: the price less the fee (feeRate of the price, at least minFee, at most the price). */
    private Object reckonPay(Request r) {
        BigDecimal price = money(String.valueOf(r.param("price")));
        BigDecimal fee = price.multiply(seed.feeRate).max(seed.minFee).min(price);
        return price.subtract(fee).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private Object submit(Request r) {
        JsonObject listing = r.json.getAsJsonObject().deepCopy();
        money(String.valueOf(r.param("price")));
        if (!Objects.equals(r.param("game_password"), r.param("game_password_confirm"))) {
            throw new StubServer.ApiError(400, "两次密码输入不一致");
        }
        if (!listing.has("img_list") || listing.getAsJsonArray("img_list").isEmpty()) {
            throw new StubServer.ApiError(400, "请上传商品图片");
        }
        int goodsId = r.intParam("goods_id", 0);
        if (goodsId == 0) goodsId = seed.nextGoodsId++;
        listing.addProperty("goods_id", goodsId);
        listing.addProperty("seller_id", r.user.id);
        String id = String.valueOf(goodsId);
        listings.removeIf(l -> l.get("goods_id").getAsString().equals(id));
        listings.add(listing);
        Goods goods = new Goods();
        goods.id = id;
        goods.gameId = r.intParam("game_id", 0);
        goods.regionId = r.intParam("game_region_id", 0);
        goods.serverId = r.intParam("game_server_id", 0);
        goods.serverName = server.publish.serverName(goods.gameId, goods.regionId, goods.serverId);
        goods.price = money(r.param("price")).setScale(2, RoundingMode.HALF_UP);
        goods.title = r.param("goods_title");
        goods.img = listing.getAsJsonArray("img_list").get(0).getAsString();
        if (listing.has("itemList")) {
            for (JsonElement item : listing.getAsJsonArray("itemList")) {
                for (JsonElement v : item.getAsJsonObject().getAsJsonArray("value_list")) {
                    JsonObject value = v.getAsJsonObject();
                    goods.values.put(value.get("item_value_id").getAsString(), value.get("value").getAsString());
                }
            }
        }
        seed.goods.removeIf(g -> g.id.equals(id));
        seed.goods.add(goods);
        return Map.of("goods_id", goodsId);
    }

    /**
     * Other goods of the same game, region and server holding every requested value: a number
     * (a chosen option) needs the value id, a text needs the same text.
     */
    private Object similar(Request r) {
        BigDecimal price = money(String.valueOf(r.param("price")));
        int game = r.intParam("game_id", 0);
        int region = r.intParam("region_id", 0);
        int serverId = r.intParam("server_id", 0);
        JsonObject wanted = JsonParser.parseString(String.valueOf(r.param("valueList"))).getAsJsonObject();
        List<Goods> found = new ArrayList<>();
        for (Goods g : seed.goods) {
            if (g.gameId != game || g.regionId != region || g.serverId != serverId
                    || g.id.equals(r.param("goods_id"))) continue;
            boolean all = true;
            for (Map.Entry<String, JsonElement> e : wanted.entrySet()) {
                JsonPrimitive value = e.getValue().getAsJsonPrimitive();
                String has = g.values.get(e.getKey());
                all &= has != null && (value.isNumber() || has.equals(value.getAsString()));
            }
            if (all) found.add(g);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("list", found.stream().map(ListingRoutes::card).toList());
        if (found.isEmpty()) {
            answer.put("averagePrice", "0");
            answer.put("valuation_price", "0");
            answer.put("discount_value", "0");
            answer.put("performance_value", "0");
            return answer;
        }
        BigDecimal sum = found.stream().map(g -> g.price).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal average = sum.divide(BigDecimal.valueOf(found.size()), 2, RoundingMode.HALF_UP);
        long dearer = found.stream().filter(g -> g.price.compareTo(price) > 0).count();
        answer.put("averagePrice", average.toPlainString());
        answer.put("valuation_price", average.toPlainString());
        answer.put("discount_value", price.divide(average, 2, RoundingMode.HALF_UP).toPlainString());
        answer.put("performance_value", String.valueOf(dearer * 100 / found.size()));
        return answer;
    }

    private static Map<String, Object> card(Goods g) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("id", g.id);
        card.put("goods_desc_simple", g.title);
        card.put("price", g.price.toPlainString());
        card.put("img", g.img);
        card.put("server_name", g.serverName);
        return card;
    }

    private Object byIds(Request r) {
        List<Object> cards = new ArrayList<>();
        for (JsonElement id : JsonParser.parseString(String.valueOf(r.param("ids"))).getAsJsonArray()) {
            seed.goods.stream().filter(g -> g.id.equals(id.getAsString())).findFirst().ifPresent(g -> cards.add(card(g)));
        }
        return cards;
    }

    private static void checkGame(String game, int gameId) {
        if (CHECK_GAMES.get(game) != gameId) throw new StubServer.ApiError(400, "该游戏不支持此账号验证");
    }

    /** Reserves a goods id when none is given (0), and answers the QR login url for it. */
    private Object qrCode(String game, Request r) {
        checkGame(game, r.intParam("game_id", 0));
        int goodsId = r.intParam("goods_id", 0);
        if (goodsId == 0) goodsId = seed.nextGoodsId++;
        String type = r.intParam("account_type", 1) == 1 ? "qq" : "wx";
        return Map.of("goods_id", goodsId, "qr_code_url", r.base + "qrlogin/" + game + "?type=" + type + "&goods_id=" + goodsId);
    }

    /** The account the tokens belong to, with its roles in this game; a role can be checked in its region. */
    private Object submitLogin(String game, Request r) {
        int type = r.intParam("account_type", 1);
        Account account = seed.accounts.stream()
                .filter(a -> a.type == type && a.accessToken.equals(r.param("access_token"))
                        && a.openid.equals(r.param("openid")))
                .findFirst().orElseThrow(() -> new StubServer.ApiError(400, "登录授权已失效，请重新登录"));
        String area = String.valueOf(r.param("server_area"));
        List<Map<String, Object>> roles = new ArrayList<>();
        for (Role role : account.roles) {
            if (role.gameId != CHECK_GAMES.get(game)) continue;
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("roleId", role.roleId);
            bean.put("roleName", role.roleName);
            bean.put("serverName", role.serverName);
            bean.put("can_check", role.serverName.contains(area) ? 1 : 0);
            roles.add(bean);
        }
        return Map.of("userId", account.userId, "goodsId", r.intParam("goods_id", 0), "roleData", roles);
    }

    /** The e-sign face page, for the user's own verified name and ID card only. */
    private Object faceUrl(Request r) {
        Store.User user = r.user;
        if (!user.idVerified || !Objects.equals(r.param("psn_account"), user.mobile)
                || !Objects.equals(r.param("psn_name"), user.realName)
                || !Objects.equals(r.param("psn_id_card"), user.idCard)) {
            throw new StubServer.ApiError(400, "实名信息不一致");
        }
        String url = r.base + "esign/face?flow=" + (++faceFlows);
        return Map.of("url", Map.of("authShortUrl", url));
    }
}
