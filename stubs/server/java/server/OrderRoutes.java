// Part of the app's server replacement: the orders of ApiOrder (paths under /order/), answered from
// the "order_plans" (training plans for sale), "orders" and "activation_cards" keys of the data;
// courses and their prices are read from the course catalogue ("catalog_courses"). Nothing here takes a payment: the pay info is made for the app's billing
// stand-ins, and an order only becomes paid through an activation card.
package server;

import static server.AppServer.error;
import static server.AppServer.ok;
import static server.AppServer.page;
import static server.UserRoutes.data;
import static server.UserRoutes.findIn;
import static server.UserRoutes.text;
import static server.UserRoutes.withList;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Locale;

class OrderRoutes {
    static final int UNPAID = 174001;
    static final int PAID = 174002;
    static final int CANCELLED = 174007;
    /** The list filter the app sends (0 unpaid, 1 paid, 2 cancelled; -1 all) as order statuses. */
    private static final int[] FILTER = {UNPAID, PAID, CANCELLED};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final JsonObject data;

    private OrderRoutes(JsonObject data) {
        this.data = data;
    }

    static void add(AppServer server) {
        OrderRoutes r = new OrderRoutes(server.data);
        String p = "/order/";
        server.route(p + "add_course_order", q -> r.addOrder(q, "course", r.course(q.param("course_id"))));
        server.route(p + "add_plan_order", q -> r.addOrder(q, "plan", findIn(r.data, "order_plans", "id", q.param("plan_id"))));
        server.route(p + "add_plan_course_order", r::addPlanCourseOrder);
        server.route(p + "alipay_info", q -> r.payInfo(q, false));
        server.route(p + "wechat_pay_info", q -> r.payInfo(q, true));
        server.route(p + "card_pay", r::cardPay);
        server.route(p + "list", r::list);
        server.route(p + "cancel", r::cancel);
        server.route(p + "delete", r::delete);
    }

    /** A course of the catalogue as goods: id, name, price, testHours, imageUrl; null if unknown. */
    private JsonObject course(String id) {
        JsonObject c = findIn(data, "catalog_courses", "id", id);
        if (c == null) return null;
        JsonObject goods = new JsonObject();
        goods.addProperty("id", id);
        goods.addProperty("name", text(c, "name"));
        goods.addProperty("price", c.has("current_price") ? c.get("current_price").getAsDouble() : 0);
        goods.addProperty("testHours", text(c, "testHours"));
        goods.addProperty("imageUrl", text(c, "image_url"));
        return goods;
    }

    private JsonObject user(String loginName) {
        return findIn(data, "users", "login_name", loginName);
    }

    /** The user's order of this goods in this status, or null. */
    private JsonObject order(String owner, String goodsId, int status) {
        for (JsonElement e : data(data, "orders")) {
            JsonObject o = e.getAsJsonObject();
            if (owner.equals(text(o, "owner")) && o.get("status").getAsInt() == status
                    && goodsId.equals(text(o.getAsJsonArray("items").get(0).getAsJsonObject(), "courseId"))) {
                return o;
            }
        }
        return null;
    }

    /** A new unpaid order of the goods (an unpaid one already there is given again). */
    private Object addOrder(AppServer.Request q, String type, JsonObject goods) {
        JsonObject user = user(q.param("login_name"));
        if (user == null) return error(1, "用户不存在");
        if (goods == null) return error(1, "商品不存在");
        if (goods.get("price").getAsDouble() <= 0) return error(1, "免费课程无需购买");
        String goodsId = text(goods, "id");
        String login = text(user, "login_name");
        if (order(login, goodsId, PAID) != null) return error(1, "已购买，无需重复下单");
        JsonObject o = order(login, goodsId, UNPAID);
        if (o == null) o = newOrder(user, type, goods);
        return answer(o);
    }

    /** A course chosen inside a plan the user has paid for. */
    private Object addPlanCourseOrder(AppServer.Request q) {
        JsonObject user = user(q.param("login_name"));
        if (user == null) return error(1, "用户不存在");
        if (order(text(user, "login_name"), q.param("plan_id"), PAID) == null) return error(1, "请先开通培训计划");
        JsonObject goods = course(q.param("course_id"));
        if (goods == null) return error(1, "课程不存在");
        JsonObject o = order(text(user, "login_name"), text(goods, "id"), UNPAID);
        if (o == null) o = newOrder(user, "plan_course", goods);
        return answer(o);
    }

    private JsonObject newOrder(JsonObject user, String type, JsonObject goods) {
        JsonArray orders = data(data, "orders");
        int id = 9001;
        for (JsonElement e : orders) id = Math.max(id, Integer.parseInt(text(e.getAsJsonObject(), "id")) + 1);
        LocalDateTime now = LocalDateTime.now();
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(id));
        o.addProperty("owner", text(user, "login_name"));
        o.addProperty("type", type);
        o.addProperty("status", UNPAID);
        o.addProperty("no", "RX" + now.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + id);
        o.addProperty("amount", String.format(Locale.ROOT, "%.2f", goods.get("price").getAsDouble()));
        o.addProperty("createdAt", now.format(TIME));
        o.addProperty("platformId", text(user, "active_platform"));
        JsonArray payMethods = new JsonArray();
        payMethods.add("zhifubao");
        payMethods.add("weixin");
        if ("plan".equals(type)) payMethods.add("jihuoka");
        o.add("payMethods", payMethods);
        JsonObject item = new JsonObject();
        item.addProperty("courseId", text(goods, "id"));
        item.addProperty("goodsName", text(goods, "name"));
        item.addProperty("imageUrl", text(goods, "imageUrl"));
        item.addProperty("testHours", text(goods, "testHours"));
        JsonArray items = new JsonArray();
        items.add(item);
        o.add("items", items);
        orders.add(o);
        return o;
    }

    /** AddCourseOrderModel / AddPlanOrderModel: data {orderId, orderNumber, price, platformId}. */
    private static JsonObject answer(JsonObject o) {
        JsonObject d = new JsonObject();
        d.addProperty("orderId", text(o, "id"));
        d.addProperty("orderNumber", text(o, "no"));
        d.addProperty("price", Double.parseDouble(text(o, "amount")));
        d.addProperty("platformId", text(o, "platformId"));
        JsonObject body = ok();
        body.add("data", d);
        return body;
    }

    /** Why the user's order cannot be paid or cancelled, or null when it is an unpaid order of theirs. */
    private static String notUnpaid(JsonObject o, AppServer.Request q) {
        if (o == null || !text(o, "owner").equals(q.param("login_name"))) return "订单不存在";
        return o.get("status").getAsInt() != UNPAID ? "订单不是待支付状态" : null;
    }

    /**
     * The Alipay order string, or the WeChat pay request as Base64 JSON, of an unpaid order. The
     * app ids and keys are placeholders: no real payment can be made with them.
     */
    private Object payInfo(AppServer.Request q, boolean weChat) {
        JsonObject o = findIn(data, "orders", "id", q.param("order_id"));
        String refused = notUnpaid(o, q);
        if (refused != null) return error(1, refused);
        String nonce = AppServer.md5(text(o, "no") + System.nanoTime()).substring(0, 16);
        String info;
        if (weChat) {
            JsonObject req = new JsonObject();
            req.addProperty("appid", "wx-replacement-app");
            req.addProperty("partnerid", "1900000000");
            req.addProperty("prepayid", "wx-prepay-" + text(o, "no"));
            req.addProperty("package", "Sign=WXPay");
            req.addProperty("noncestr", nonce);
            req.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            req.addProperty("sign", AppServer.md5(req.toString()));
            info = Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8));
        } else {
            String content = "{\"out_trade_no\":\"" + text(o, "no") + "\",\"total_amount\":\"" + text(o, "amount")
                    + "\",\"subject\":\"" + text(o.getAsJsonArray("items").get(0).getAsJsonObject(), "goodsName") + "\"}";
            String unsigned = "app_id=replacement-app&biz_content=" + content + "&charset=utf-8&method=alipay.trade.app.pay&nonce=" + nonce;
            info = unsigned + "&sign=" + AppServer.md5(unsigned);
        }
        JsonObject body = ok();
        body.addProperty("data", info);
        return body;
    }

    /**
     * Pays the plan with an activation card: the number must exist, the code match, the card be
     * unused and for this plan. The order list sends the id of the user's order instead of a plan
     * id: that order and its goods are paid.
     */
    private Object cardPay(AppServer.Request q) {
        JsonObject user = user(q.param("login_name"));
        if (user == null) return error(1, "用户不存在");
        String login = text(user, "login_name");
        JsonObject o = findIn(data, "orders", "id", q.param("plan_id"));
        if (o != null && !text(o, "owner").equals(login)) o = null;
        String planId = o == null ? q.param("plan_id") : text(o.getAsJsonArray("items").get(0).getAsJsonObject(), "courseId");
        JsonObject card = findIn(data, "activation_cards", "card_no", q.param("card_no"));
        if (card == null || !text(card, "code").equals(q.param("activation_code"))) return error(1, "激活卡号或激活码错误");
        if (!text(card, "used_by").isEmpty()) return error(1, "该激活卡已被使用");
        if (!text(card, "plan_id").equals(planId)) return error(1, "该激活卡不能用于此培训计划");
        if (o == null) o = order(login, planId, UNPAID);
        if (o == null) o = newOrder(user, "plan", findIn(data, "order_plans", "id", planId));
        o.addProperty("status", PAID);
        JsonArray cardWay = new JsonArray();
        cardWay.add("jihuoka");
        o.add("payMethods", cardWay);
        card.addProperty("used_by", login);
        return ok();
    }

    private Object list(AppServer.Request q) {
        int filter = q.intParam("status", -1);
        JsonArray mine = new JsonArray();
        JsonArray orders = data(data, "orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i).getAsJsonObject();
            if (!text(o, "owner").equals(q.param("login_name"))) continue;
            if (filter >= 0 && filter < FILTER.length && o.get("status").getAsInt() != FILTER[filter]) continue;
            JsonObject shown = o.deepCopy();
            shown.remove("owner");
            mine.add(shown);
        }
        return withList(ok(), "list", page(mine, q.intParam("page_offset", 1), q.intParam("page_size", 10)));
    }

    private Object cancel(AppServer.Request q) {
        JsonObject o = findIn(data, "orders", "id", q.param("id"));
        String refused = notUnpaid(o, q);
        if (refused != null) return error(1, refused);
        o.addProperty("status", CANCELLED);
        o.add("payMethods", new JsonArray());
        return ok();
    }

    /** Only a paid or cancelled order can be deleted; an unpaid one is cancelled first. */
    private Object delete(AppServer.Request q) {
        JsonObject o = findIn(data, "orders", "id", q.param("id"));
        if (o == null) return error(1, "订单不存在");
        if (o.get("status").getAsInt() == UNPAID) return error(1, "请先取消订单");
        data(data, "orders").remove(o);
        return ok();
    }
}
