// Stands in for the app's REST backend: goods pay info, liberty config and pay orders (kept in OrderRoutes).
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Fees are the rates of seed-pay.json on the price paid; a user's bargain lowers it until it expires. */
final class PayRoutes {

    static final class Seed {
        BigDecimal protectionRate;
        BigDecimal faceProtectionRate;
        String protectionIntroduce;
        List<Seller> sellers = new ArrayList<>();
        List<Goods> goods = new ArrayList<>();
        List<Bargain> bargains = new ArrayList<>();
        List<Liberty> liberty = new ArrayList<>();
    }

    static final class Seller {
        String id, nickname, avatar, leisureStart, leisureEnd;
        boolean certified, face;
    }

    static final class Goods {
        String id, sn, title, img, areaService, price, priceOriginal, sellerId;
        int gameId;
        boolean faceProtection;
        List<String> assurances = new ArrayList<>();
    }

    static final class Bargain {
        String goodsId, userId, price;
        long validSeconds;
        long expireAt;
    }

    record Liberty(String type, String title, String content) {}

    private final StubServer server;
    private final Seed seed;
    private int created;

    private PayRoutes(StubServer server, Seed seed) {
        this.server = server;
        this.seed = seed;
        long now = now();
        seed.bargains.forEach(b -> b.expireAt = now + b.validSeconds);
    }

    static void register(StubServer server) {
        PayRoutes pay = new PayRoutes(server, Store.seed("seed-pay.json", Seed.class));
        server.route("GET", "/goods/payInfo", true, pay::payInfo);
        server.route("GET", "/config/liberty", false, r -> pay.seed.liberty.stream()
                .filter(l -> l.type.equals(r.param("type"))).toList());
        server.route("POST", "/order/createPayOrder", true, pay::createPayOrder);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private Goods goods(Request request) {
        String id = request.param("goods_id");
        return seed.goods.stream().filter(g -> g.id.equals(id)).findFirst()
                .orElseThrow(() -> new StubServer.ApiError(404, "商品不存在或已下架"));
    }

    private Seller seller(Goods goods) {
        return seed.sellers.stream().filter(s -> s.id.equals(goods.sellerId)).findFirst().orElseThrow();
    }

    /** The goods' seller as an order's detail shows it. */
    private OrderRoutes.GoodsSeller orderSeller(Goods goods) {
        Seller s = seller(goods);
        OrderRoutes.GoodsSeller seller = new OrderRoutes.GoodsSeller();
        seller.id = s.id;
        seller.avatar = s.avatar;
        seller.nickname = s.nickname;
        seller.leisure_time_str = s.leisureStart;
        seller.leisure_time_end_str = s.leisureEnd;
        seller.is_certified = s.certified ? 1 : 0;
        seller.is_face = s.face ? 1 : 0;
        return seller;
    }

    private Bargain activeBargain(Goods goods, Request request) {
        return seed.bargains.stream().filter(b -> b.goodsId.equals(goods.id)
                && b.userId.equals(request.user.id) && b.expireAt > now()).findFirst().orElse(null);
    }

    private static BigDecimal fee(BigDecimal price, BigDecimal rate) {
        return price.multiply(rate).setScale(2, RoundingMode.HALF_UP);
    }

    private Object payInfo(Request request) {
        Goods goods = goods(request);
        Bargain bargain = activeBargain(goods, request);
        BigDecimal paid = new BigDecimal(bargain != null ? bargain.price : goods.price);
        Seller seller = seller(goods);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("goods_sn", goods.sn);
        info.put("img", goods.img);
        info.put("goodsItemTitle", goods.title);
        info.put("game_area_service", goods.areaService);
        info.put("price", goods.price);
        info.put("price_original", goods.priceOriginal);
        info.put("protection_amount", fee(paid, seed.protectionRate).toPlainString());
        info.put("face_protection_amount", fee(paid, seed.faceProtectionRate).toPlainString());
        info.put("is_face_protection", goods.faceProtection ? 1 : 0);
        info.put("protection_introduce", request.base + seed.protectionIntroduce);
        info.put("seller", Map.of("nickname", seller.nickname, "avatar", seller.avatar,
                "is_certified", seller.certified ? 1 : 0, "is_face", seller.face ? 1 : 0,
                "leisure_time_str", seller.leisureStart, "leisure_time_end_str", seller.leisureEnd));
        info.put("goods_service_assurance", goods.assurances.stream().map(t -> Map.of("title", t)).toList());
        info.put("bargainInfo", bargain == null ? null : Map.of("status", 1, "price", new BigDecimal(bargain.price),
                "usable_price", bargain.price, "expire_time", bargain.expireAt, "currentTime", now()));
        return info;
    }

    /** Form fields goods_id, platform, is_protection and is_face_protection ("1"/"0"), return_time ("" or 2..24). */
    private Object createPayOrder(Request request) {
        Goods goods = goods(request);
        String platform = request.param("platform");
        if (!"alipay".equals(platform) && !"wechat".equals(platform)) throw new StubServer.ApiError(400, "不支持的支付方式");
        boolean protection = "1".equals(request.param("is_protection"));
        boolean face = "1".equals(request.param("is_face_protection"));
        if (protection && face) throw new StubServer.ApiError(400, "包赔服务只能选择一种");
        if (face && !goods.faceProtection) throw new StubServer.ApiError(400, "该商品不支持人脸包赔");
        String returnTime = request.param("return_time") == null ? "" : request.param("return_time");
        if (!returnTime.isEmpty()) {
            int hours = request.intParam("return_time", 0);
            if (hours < 2 || hours > 24) throw new StubServer.ApiError(400, "卖家响应时限应为2-24小时");
        }
        Bargain bargain = activeBargain(goods, request);
        BigDecimal amount = new BigDecimal(bargain != null ? bargain.price : goods.price);
        BigDecimal rate = protection ? seed.protectionRate : face ? seed.faceProtectionRate : BigDecimal.ZERO;
        OrderRoutes.Order order = new OrderRoutes.Order();
        order.order_no = "B" + now() + String.format("%03d", ++created);
        order.buyer_id = request.user.id;
        order.goods_id = Integer.parseInt(goods.id);
        order.game_id = goods.gameId;
        order.area = goods.areaService;
        order.desc = goods.title.replaceAll("<[^>]*>", "");
        order.seller = orderSeller(goods);
        order.amount = goods.price;
        order.pay_amount = amount.toPlainString();
        order.is_protection = protection ? 1 : 0;
        order.is_face_protection = face ? 1 : 0;
        order.protection_amount = fee(amount, rate).toPlainString();
        order.protection_refund_time = returnTime.isEmpty() ? 0 : Integer.parseInt(returnTime);
        order.is_protection_refund = returnTime.isEmpty() ? 0 : 1;
        order.pay_type = platform;
        order.status = "0";
        order.created_at = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        order.close_at = now() + OrderRoutes.PAY_WINDOW_SECONDS;
        server.orders().add(order);
        String payTxt = "alipay".equals(platform) ? "out_trade_no=" + order.order_no
                + "&total_amount=" + OrderRoutes.total(order) + "&subject=" + goods.title : "";
        return Map.of("order_no", order.order_no, "pay_txt", payTxt);
    }
}
