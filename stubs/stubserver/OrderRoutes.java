// Stands in for the app's REST backend: a buyer's orders (list, detail, cancel, pay, refund),
// pay types, the pay mini program, waiters and order group chats; state from seed-orders.json.
package stubserver;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Orders move 0 unpaid -> 1 paid -> 3 refunding (-> back) ...; 0 -> 5 on cancel. Pages of 10. */
public final class OrderRoutes {

    static final String[] STATUS = {"待付款", "待验号", "交易中", "退款中", "已完成", "已取消", "售后中", "已退款"};
    static final String[] GROUP = {"待卖家响应", "待邀请验号", "验号中", "验号完成", "待换绑", "换绑中", "待签协议", "协议签订中"};
    static final int PAGE = 10;
    static final long PAY_WINDOW_SECONDS = 15 * 60;

    /** One order; fields named as in seed-orders.json. */
    public static final class Order {
        public String order_no, buyer_id, area, desc, amount, pay_amount, created_at, shelf_at;
        public int goods_id, game_id, is_protection, is_face_protection, protection_refund_time;
        public int is_protection_refund, is_seller_reply, group_status;
        public String status, pay_at, pay_type, remark;
        /** The protection fee bought with the order (its rate on pay_amount). */
        public String protection_amount = "0.00";
        /** Recorded by apply refund: the 1-based reason, the description, the status it left. */
        public Integer refund_type;
        public String refund_desc, refund_from;
        public long close_at;
        /** The seller of the order's goods (the seed seller for the seeded orders). */
        GoodsSeller seller;
    }

    static final class Seed {
        List<Order> orders = new ArrayList<>();
        List<String> pay_types = new ArrayList<>();
        Map<String, String> waiters = new LinkedHashMap<>();
        Map<String, String> mini_app = new LinkedHashMap<>();
        GoodsSeller seller;
        List<Map<String, String>> assurances = new ArrayList<>();
        String protection_introduce;
    }

    static final class GoodsSeller {
        String id, avatar, nickname, leisure_time_str, leisure_time_end_str;
        int is_certified, is_face;
    }

    private final StubServer server;
    private final Seed seed;

    private OrderRoutes(StubServer server, Seed seed) {
        this.server = server;
        this.seed = seed;
        long now = System.currentTimeMillis() / 1000;
        for (Order o : seed.orders) {
            if ("0".equals(o.status)) o.close_at = now + PAY_WINDOW_SECONDS;
            o.seller = seed.seller;
        }
    }

    static OrderRoutes register(StubServer server) {
        OrderRoutes r = new OrderRoutes(server, Store.seed("seed-orders.json", Seed.class));
        server.route("GET", "/order/buyList", true, r::buyList);
        server.route("GET", "/order/detail", true, r::detail);
        server.route("GET", "/order/status", true, q -> r.status(r.own(q)));
        server.route("POST", "/order/operation", true, r::operation);
        server.route("POST", "/order/payAgain", true, r::payAgain);
        server.route("POST", "/order/edit", true, r::edit);
        server.route("POST", "/order/applyRefund", true, r::applyRefund);
        server.route("POST", "/chat/createGroup", true, r::createGroup);
        server.route("GET", "/game/waiter", true, r::waiter);
        server.route("GET", "/pay/types", true, q -> r.seed.pay_types.stream().map(t -> Map.of("pay_type", t)).toList());
        server.route("GET", "/config/miniApp", true, q -> r.seed.mini_app);
        return r;
    }

    /** The order as the server holds it now (null if none); for tests. */
    public Order order(String orderNo) {
        synchronized (server) {
            return find(orderNo);
        }
    }

    /** What a payment's notification does: an unpaid order becomes paid. For tests. */
    public void markPaid(String orderNo) {
        synchronized (server) {
            Order o = find(orderNo);
            if (o == null || !"0".equals(o.status)) throw new IllegalStateException("not unpaid: " + orderNo);
            o.status = "1";
            o.group_status = 0;
            o.pay_at = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            if (o.pay_type == null) o.pay_type = "alipay";
        }
    }

    /** Adds an order created from goods (PayRoutes' pay orders). */
    void add(Order o) {
        seed.orders.add(0, o);
    }

    /** status ("" all), key (order number or text), order_no (that order only), page from 1. */
    Object buyList(Request q) {
        String status = q.param("status") == null ? "" : q.param("status");
        String key = q.param("key") == null ? "" : q.param("key").trim();
        String no = q.param("order_no");
        List<Object> page = new ArrayList<>();
        int from = (q.intParam("page", 1) - 1) * PAGE, index = 0;
        for (Order o : seed.orders) {
            if (!o.buyer_id.equals(q.user.id) || (!status.isEmpty() && !status.equals(o.status))) continue;
            if (no != null && !no.equals(o.order_no)) continue;
            if (!key.isEmpty() && !(o.order_no.contains(key) || o.desc.contains(key))) continue;
            if (index++ >= from && page.size() < PAGE) page.add(item(o));
        }
        return page;
    }

    Object detail(Request q) {
        Order o = find(q.param("order_no"));
        if (o == null || !(q.user.id.equals(o.buyer_id) || q.user.id.equals(o.seller.id))) {
            throw new StubServer.ApiError(404, "订单不存在");
        }
        Map<String, Object> m = item(o);
        m.put("seller_id", o.seller.id);
        m.put("status_desc", m.get("order_status_desc"));
        m.put("img", "");
        m.put("shelf_at", o.shelf_at);
        m.put("pay_type_str", o.pay_at == null ? "" : "wechat".equals(o.pay_type) ? "微信" : "支付宝");
        m.put("is_face_protection", o.is_face_protection);
        m.put("protection_refund_time", o.protection_refund_time);
        m.put("is_protection_refund", o.is_protection_refund);
        m.put("is_seller_reply", o.is_seller_reply);
        m.put("protection_introduce", q.base + seed.protection_introduce);
        Map<String, Object> goods = new LinkedHashMap<>();
        goods.put("seller", o.seller);
        goods.put("goods_title", "【" + game(o).name + "】" + o.desc);
        goods.put("goods_service_assurance", seed.assurances);
        m.put("goodsInfo", goods);
        return m;
    }

    Object status(Order o) {
        String s = "0".equals(o.status) ? "0" : "5".equals(o.status) ? "2" : "1";
        return Map.of("status", s, "status_desc", "0".equals(s) ? "待支付" : "1".equals(s) ? "支付成功" : "订单已关闭");
    }

    /** action cancel (unpaid -> cancelled) or cancelRefund (refunding -> the status before). */
    Object operation(Request q) {
        Order o = own(q);
        String action = String.valueOf(q.param("action"));
        if (action.equals("cancel") && "0".equals(o.status)) {
            o.status = "5";
            o.remark = "买家取消订单";
        } else if (action.equals("cancelRefund") && "3".equals(o.status)) {
            o.status = o.refund_from == null ? "1" : o.refund_from;
        } else {
            throw new StubServer.ApiError(400, "当前订单状态不支持该操作");
        }
        return null;
    }

    /** pay_type one of the pay types; the pay text carries the total (price plus protection). */
    Object payAgain(Request q) {
        Order o = own(q);
        String type = q.param("pay_type");
        if (!seed.pay_types.contains(type)) throw new StubServer.ApiError(400, "不支持的支付方式");
        if (!"0".equals(o.status)) throw new StubServer.ApiError(400, "订单无需支付");
        if (System.currentTimeMillis() / 1000 >= o.close_at) throw new StubServer.ApiError(400, "订单已超时");
        o.pay_type = type;
        String payTxt = "out_trade_no=" + o.order_no + "&total_amount=" + total(o) + "&subject=" + o.desc;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order_no", o.order_no);
        m.put("pay_txt", "alipay".equals(type) ? payTxt : null);
        return m;
    }

    /** is_protection_refund 0/1, while unpaid or paid with no answer from the seller yet. */
    Object edit(Request q) {
        Order o = own(q);
        int on = q.intParam("is_protection_refund", -1);
        if (on != 0 && on != 1) throw new StubServer.ApiError(400, "参数错误");
        if (!("0".equals(o.status) || ("1".equals(o.status) && o.is_seller_reply == 0))) {
            throw new StubServer.ApiError(400, "卖家已响应，无法修改");
        }
        o.is_protection_refund = on;
        return null;
    }

    /** type 1..4 (the reason), desc not empty; paid orders (1, 2) go to refunding (3). */
    Object applyRefund(Request q) {
        Order o = own(q);
        int type = q.intParam("type", 0);
        String desc = q.param("desc") == null ? "" : q.param("desc").trim();
        if (type < 1 || type > 4) throw new StubServer.ApiError(400, "请选择退款原因");
        if (desc.isEmpty()) throw new StubServer.ApiError(400, "请填写退款说明");
        if (!"1".equals(o.status) && !"2".equals(o.status)) throw new StubServer.ApiError(400, "当前订单不可申请退款");
        o.refund_type = type;
        o.refund_desc = desc;
        o.refund_from = o.status;
        o.status = "3";
        return null;
    }

    Object createGroup(Request q) {
        Order o = find(q.param("order_no"));
        if (o == null || !(q.user.id.equals(o.buyer_id) || q.user.id.equals(o.seller.id))) {
            throw new StubServer.ApiError(404, "订单不存在");
        }
        if ("0".equals(o.status) || "5".equals(o.status)) throw new StubServer.ApiError(400, "订单未成交，无法建群");
        Store.Game g = game(o);
        return Map.of("id", "group_" + o.order_no, "img", g.icon, "title", g.name + "交易群" + o.order_no);
    }

    Object waiter(Request q) {
        String id = seed.waiters.get(String.valueOf(q.param("game_id")));
        if (id == null) throw new StubServer.ApiError(404, "该游戏暂无客服");
        return id;
    }

    private Map<String, Object> item(Order o) {
        Store.Game g = game(o);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order_no", o.order_no);
        m.put("goods_id", o.goods_id);
        m.put("goods_sn", "SN" + o.goods_id);
        m.put("game_id", o.game_id);
        m.put("game_name", g.name);
        m.put("icon", g.icon);
        m.put("game_area_service", o.area);
        m.put("goods_desc_simple", o.desc);
        m.put("goods_img", "");
        m.put("order_status", o.status);
        m.put("order_status_desc", STATUS[Integer.parseInt(o.status)]);
        m.put("group_status", o.group_status);
        m.put("group_status_desc", GROUP[o.group_status]);
        m.put("amount", o.amount);
        m.put("pay_amount", o.pay_amount);
        m.put("is_protection", o.is_protection);
        m.put("protection_amount", o.protection_amount);
        m.put("pay_at", o.pay_at);
        m.put("created_at", o.created_at);
        m.put("remark", o.remark);
        m.put("order_close_at", o.close_at);
        return m;
    }

    static String total(Order o) {
        return new BigDecimal(o.pay_amount).add(new BigDecimal(o.protection_amount)).toPlainString();
    }

    private Store.Game game(Order o) {
        return server.store().games.stream().filter(g -> g.id == o.game_id).findFirst().orElseThrow();
    }

    private Order find(String orderNo) {
        return seed.orders.stream().filter(o -> o.order_no.equals(orderNo)).findFirst().orElse(null);
    }

    /** The request's order_no, which must be one of the user's purchases. */
    private Order own(Request q) {
        Order o = find(q.param("order_no"));
        if (o == null || !o.buyer_id.equals(q.user.id)) throw new StubServer.ApiError(404, "订单不存在");
        return o;
    }
}
