package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * The shop: goods, collections of goods, addresses, goods orders, parcels and their tracking.
 * <ul>
 * <li>Goods are rows of "goods" (seed.json); collected goods are the marks "collect:goods".</li>
 * <li>Addresses are rows of "addresses" (userId, rec*, province/city/country ids and names,
 * addressDetail, isDefault, state 1; state 0 = deleted). A user's first address is the default.</li>
 * <li>Orders are rows of "orders": userId, orderNo, state (1 unpaid, 2 paid/to ship, 3 shipped,
 * 4 refund asked, 5 refund refused, 6 refunded, 7 received/to review, 8 done), num, total,
 * expressFee, the address copied (recAddressId, recName, ...), payChannel, payRecordId, deleted,
 * and "details": lines {id, goodsId, goodsName, mainImg, fee, num, postNo, postCompanyId,
 * postCompanyName} (postNo empty until the line ships).</li>
 * <li>Comments on bought goods (v1/comment, category goods) are PlayerRoutes': rows of "comments"
 * with category goods and relativedId the goods id, which the goods' commentNum counts.</li>
 * <li>An order is made by v1/pay with bizType 4 (PayRoutes calls the "goods" hooks registered
 * here): the pay order's orderNo is the order's. Only StubServer.markOrderPaid pays it (→ state 2);
 * {@link #ship} (the seller's side, for tests) ships it (→ state 3) with a tracking
 * row in "expressTracks" ({postNo, postCompanyId, postCompanyName, steps [{time, context}] newest
 * first}) and a shipped-order message (MineRoutes.orderShipped).</li>
 * </ul>
 */
public final class ShopRoutes {

    /** Parcel number of a line not shipped yet, as LogisticsItemAdapter reads it. */
    static final String NOT_SHIPPED = "DEFAULT";

    public static void register(Router r, State s) {
        PayRoutes.onCreated("goods", ShopRoutes::createOrder);
        PayRoutes.onPaid("goods", (st, payOrder) -> {
            JsonObject order = st.find("orders", Json.lng(payOrder, "objectId"));
            if (order != null && Json.lng(order, "state") == 1) {
                order.addProperty("state", 2);
                order.addProperty("payTime", Json.now());
                for (JsonObject line : lines(order)) {
                    JsonObject g = st.find("goods", Json.lng(line, "goodsId"));
                    if (g != null) {
                        g.addProperty("stock", Math.max(0, Json.lng(g, "stock") - Json.lng(line, "num")));
                        g.addProperty("saleCount", Json.lng(g, "saleCount") + Json.lng(line, "num"));
                    }
                }
            }
        });

        // ---- goods ----

        // goodsType (truebook | album | creater | clothes) and/or key (name or title), paged
        r.get("v1/goods/list", req -> {
            req.userOrNull();
            String type = req.str("goodsType");
            String key = req.has("key") ? req.str("key").trim() : "";
            List<JsonObject> list = s.list("goods").stream()
                    .filter(g -> type == null || type.isEmpty() || type.equals(Json.str(g, "goodsType")))
                    .filter(g -> key.isEmpty() || Json.str(g, "goodsName").contains(key) || Json.str(g, "goodsTitle").contains(key))
                    .map(g -> goods(s, g, 0))
                    .collect(Collectors.toList());
            return Json.ok(Json.array(Json.page(list, req)));
        });

        r.get("v1/goods/detail/%s", req -> Json.ok(goods(s, s.need("goods", id(req.arg(0))), req.userId())));

        // actionType 1 collect, 2 uncollect; category goods (or another kind of row), relativeId
        r.post("v1/action/collect", req -> {
            long uid = Json.lng(req.user(), "id");
            String category = req.has("category") ? req.str("category") : "goods";
            long id = req.need("relativeId");
            if ("goods".equals(category)) {
                s.need("goods", id);
            }
            Set<Long> marks = s.marks(uid, "collect:" + category);
            if (req.integer("actionType", 1) == 2) {
                marks.remove(id);
            } else {
                marks.add(id);
            }
            return Json.ok();
        });

        // ---- addresses ----

        // the default first, then newest first
        r.get("v1/address/list", req -> {
            long uid = Json.lng(req.user(), "id");
            List<JsonObject> list = addresses(s, uid).stream()
                    .sorted(Comparator.comparingLong((JsonObject a) -> -Json.lng(a, "isDefault")).thenComparing(Json.desc("id")))
                    .map(JsonObject::deepCopy).collect(Collectors.toList());
            return Json.ok(Json.array(Json.page(list, req)));
        });

        r.post("v1/address", req -> {
            long uid = Json.lng(req.user(), "id");
            JsonObject a = new JsonObject();
            a.addProperty("userId", uid);
            a.addProperty("state", 1);
            fillAddress(a, req);
            boolean first = addresses(s, uid).isEmpty();
            s.insert("addresses", a);
            a.addProperty("isDefault", first || req.integer("isDefault", 0) == 1 ? 1 : 0);
            keepOneDefault(s, a);
            return Json.ok(a);
        });

        // an edit; state 0 deletes it
        r.put("v1/address", req -> {
            long uid = Json.lng(req.user(), "id");
            JsonObject a = s.find("addresses", req.need("id"));
            if (a == null || Json.lng(a, "userId") != uid || Json.lng(a, "state") != 1) {
                return Json.fail(404, "地址不存在");
            }
            if (req.has("state") && req.integer("state", 1) == 0) {
                a.addProperty("state", 0);
                List<JsonObject> rest = addresses(s, uid);
                if (Json.lng(a, "isDefault") == 1 && !rest.isEmpty()) {
                    rest.get(0).addProperty("isDefault", 1);
                }
                a.addProperty("isDefault", 0);
                return Json.ok();
            }
            fillAddress(a, req);
            if (req.has("isDefault")) {
                a.addProperty("isDefault", req.integer("isDefault", 0) == 1 ? 1 : 0);
            }
            keepOneDefault(s, a);
            return Json.ok(a);
        });

        // ---- orders ----

        // state 1,2,3,7,8, or 4 for the refund states 4-6; paged, newest first
        r.get("v1/order/list", req -> {
            long uid = Json.lng(req.user(), "id");
            int state = req.integer("state", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : s.list("orders")) {
                int st = (int) Json.lng(o, "state");
                boolean match = state == 0 || st == state || (state == 4 && st >= 4 && st <= 6);
                if (Json.lng(o, "userId") == uid && !deleted(o) && match) {
                    JsonObject item = Json.pick(o, "id", "orderNo", "createTime", "state", "num", "total");
                    item.add("details", lineViews(o));
                    list.add(item);
                }
            }
            list.sort(Json.desc("id"));
            return Json.ok(Json.array(Json.page(list, req)));
        });

        r.get("v1/order/%s", req -> {
            JsonObject o = order(s, req);
            JsonObject head = Json.pick(o, "orderNo", "state", "createTime", "payTime", "num", "total", "expressFee",
                    "recAddressId", "recName", "recMobile", "provinceName", "cityName", "countryName", "addressDetail",
                    "payChannel", "payRecordId", "postNo", "postCompanyId", "postCompanyName");
            head.addProperty("id", Json.lng(o, "id"));
            JsonObject result = new JsonObject();
            result.add("order", head);
            result.add("orderDetailList", lineViews(o));
            return Json.ok(result);
        });

        // asks for a refund of a paid order that has not shipped
        r.put("v1/order/%s", req -> move(order(s, req), 2, 4, "订单已发货或未支付，不能申请退款"));

        r.put("v1/order/confirm/%s", req -> move(order(s, req), 3, 7, "订单未发货，不能确认收货"));

        // after the goods are reviewed
        r.put("v1/order/complete/%s", req -> move(order(s, req), 7, 8, "订单不是待评价状态"));

        // unpaid, refunded and finished orders may be deleted
        r.put("v1/order/delete/%s", req -> {
            JsonObject o = order(s, req);
            long state = Json.lng(o, "state");
            if (state != 1 && state != 6 && state != 8) {
                return Json.fail(1, "订单进行中，不能删除");
            }
            o.addProperty("deleted", true);
            return Json.ok();
        });

        // while unpaid or not shipped
        r.put("v1/order/update/address/%s/%s", req -> {
            JsonObject o = order(s, req);
            JsonObject a = s.find("addresses", id(req.arg(1)));
            if (a == null || Json.lng(a, "userId") != Json.lng(o, "userId") || Json.lng(a, "state") != 1) {
                return Json.fail(404, "地址不存在");
            }
            if (Json.lng(o, "state") != 1 && Json.lng(o, "state") != 2) {
                return Json.fail(1, "订单已发货，不能修改地址");
            }
            copyAddress(o, a);
            return Json.ok();
        });

        // the order's parcels: one per line; empty until something ships
        r.get("v1/order/post/list", req -> {
            JsonObject o = s.need("orders", req.need("orderId"));
            if (Json.lng(o, "userId") != Json.lng(req.user(), "id") || deleted(o)) {
                return Json.fail(404, "订单不存在");
            }
            List<JsonObject> parcels = new ArrayList<>();
            boolean shipped = lines(o).stream().anyMatch(l -> !Json.str(l, "postNo").isEmpty());
            for (JsonObject line : shipped ? lines(o) : new ArrayList<JsonObject>()) {
                JsonObject p = Json.pick(line, "goodsName", "mainImg", "num", "fee", "postCompanyId", "postCompanyName");
                p.addProperty("state", Json.lng(o, "state"));
                p.addProperty("postNo", Json.str(line, "postNo").isEmpty() ? NOT_SHIPPED : Json.str(line, "postNo"));
                parcels.add(p);
            }
            return Json.ok(Json.array(parcels));
        });

        // tracking steps of a waybill, newest first
        r.get("v1/express/%s/%s", req -> {
            req.user();
            JsonObject track = track(s, req.arg(0));
            JsonObject result = new JsonObject();
            result.add("data", track == null || !track.has("steps") ? new JsonArray() : track.get("steps").deepCopy());
            return Json.ok(result);
        });
    }

    // ---- goods ----

    /** A goods row as ShopGoods, with attention (2 = collected by the user) and commentNum. */
    private static JsonObject goods(State s, JsonObject g, long uid) {
        JsonObject o = Json.pick(g, "id", "goodsType", "goodsName", "goodsTitle", "mainImg", "bannerImg", "detailImg",
                "fee", "showFee", "expressFee", "saleCount", "showSaleCount", "canShare", "stock");
        long id = Json.lng(g, "id");
        o.addProperty("goodsId", id);
        o.addProperty("commentNum", s.list("comments").stream()
                .filter(c -> "goods".equals(Json.str(c, "category")) && Json.lng(c, "relativedId") == id).count());
        o.addProperty("attention", uid != 0 && s.marks(uid, "collect:goods").contains(id) ? 2 : 1);
        return o;
    }

    private static long id(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            throw new Json.ApiError(404, "内容不存在或已下架");
        }
    }

    // ---- addresses ----

    private static List<JsonObject> addresses(State s, long uid) {
        return s.list("addresses").stream()
                .filter(a -> Json.lng(a, "userId") == uid && Json.lng(a, "state") == 1)
                .collect(Collectors.toList());
    }

    /** Takes the address fields of the request; name, phone, region and detail are required. */
    private static void fillAddress(JsonObject a, Req req) {
        String[][] required = {{"recName", "请输入收货人姓名"}, {"recMobile", "请输入收货人手机号码"},
                {"provinceName", "请选择省、市、区"}, {"addressDetail", "请输入详细地址"}};
        for (String[] f : required) {
            if (!req.has(f[0]) || req.str(f[0]).trim().isEmpty()) {
                throw new Json.ApiError(1, f[1]);
            }
        }
        if (!req.str("recMobile").trim().matches("1\\d{10}")) {
            throw new Json.ApiError(1, "请输入正确的手机号码");
        }
        for (String f : Arrays.asList("recName", "recMobile", "provinceId", "provinceName", "cityId", "cityName",
                "countryId", "countryName", "addressDetail")) {
            a.addProperty(f, req.has(f) ? req.str(f).trim() : "");
        }
    }

    /** When the address is the default, the user's other addresses are not. */
    private static void keepOneDefault(State s, JsonObject a) {
        if (Json.lng(a, "isDefault") != 1) {
            return;
        }
        for (JsonObject other : addresses(s, Json.lng(a, "userId"))) {
            if (other != a) {
                other.addProperty("isDefault", 0);
            }
        }
    }

    private static void copyAddress(JsonObject order, JsonObject a) {
        order.addProperty("recAddressId", Json.lng(a, "id"));
        for (String f : Arrays.asList("recName", "recMobile", "provinceName", "cityName", "countryName", "addressDetail")) {
            order.addProperty(f, Json.str(a, f));
        }
    }

    // ---- orders ----

    /**
     * PayRoutes' "goods" creation hook: makes the unpaid order of the pay order's goods (id →
     * count) and address, priced here (goods plus the highest express fee of its goods); a goods
     * count above its stock is refused and the pay order dropped.
     */
    static void createOrder(State s, JsonObject payOrder) {
        try {
            long uid = Json.lng(payOrder, "userId");
            JsonObject a = s.find("addresses", Json.lng(payOrder, "addressId"));
            if (a == null || Json.lng(a, "userId") != uid || Json.lng(a, "state") != 1) {
                throw new Json.ApiError(1, "请选择收货地址");
            }
            JsonObject order = new JsonObject();
            order.addProperty("userId", uid);
            order.addProperty("orderNo", Json.str(payOrder, "orderNo"));
            order.addProperty("state", 1);
            order.addProperty("createTime", Json.now());
            JsonArray details = new JsonArray();
            double goodsTotal = 0;
            double expressFee = 0;
            long num = 0;
            for (Map.Entry<String, JsonElement> e : payOrder.getAsJsonObject("goods").entrySet()) {
                JsonObject g = s.find("goods", id(e.getKey()));
                long n = e.getValue().getAsLong();
                if (g == null) {
                    throw new Json.ApiError(404, "商品不存在或已下架");
                }
                if (n < 1 || n > Json.lng(g, "stock")) {
                    throw new Json.ApiError(1, Json.str(g, "goodsName") + " 库存不足");
                }
                JsonObject line = Json.pick(g, "goodsName", "mainImg", "fee");
                line.addProperty("goodsId", Json.lng(g, "id"));
                line.addProperty("num", n);
                line.addProperty("postNo", "");
                details.add(line);
                goodsTotal += g.get("fee").getAsDouble() * n;
                expressFee = Math.max(expressFee, g.has("expressFee") ? g.get("expressFee").getAsDouble() : 0);
                num += n;
            }
            order.addProperty("num", num);
            order.addProperty("expressFee", expressFee);
            order.addProperty("total", Math.round((goodsTotal + expressFee) * 100) / 100.0);
            copyAddress(order, a);
            order.addProperty("payChannel", Json.lng(payOrder, "payType"));
            order.addProperty("payRecordId", Json.lng(payOrder, "id"));
            order.add("details", details);
            s.insert("orders", order);
            for (int i = 0; i < details.size(); i++) {
                details.get(i).getAsJsonObject().addProperty("id", Json.lng(order, "id") * 100 + i + 1);
            }
            payOrder.addProperty("objectId", Json.lng(order, "id"));
            payOrder.addProperty("total", order.get("total").getAsDouble());
        } catch (Json.ApiError e) {
            s.list("payOrders").remove(payOrder);
            throw e;
        }
    }

    /**
     * The seller ships a paid order: each line gets a waybill (one parcel per line) with its first
     * tracking steps, the order moves to state 3 and the buyer gets a shipped-order message.
     */
    public static void ship(State s, long orderId) {
        JsonObject o = s.need("orders", orderId);
        if (Json.lng(o, "state") != 2) {
            throw new IllegalStateException("order " + orderId + " is not waiting to ship");
        }
        String[][] companies = {{"SF", "顺丰速运"}, {"YTO", "圆通速递"}};
        List<JsonObject> lines = lines(o);
        for (int i = 0; i < lines.size(); i++) {
            JsonObject line = lines.get(i);
            String[] company = companies[i % companies.length];
            String postNo = company[0] + (System.currentTimeMillis() % 100000000L) + String.format("%04d", Json.lng(line, "id") % 10000);
            line.addProperty("postNo", postNo);
            line.addProperty("postCompanyId", company[0]);
            line.addProperty("postCompanyName", company[1]);
            JsonObject track = new JsonObject();
            track.addProperty("postNo", postNo);
            track.addProperty("postCompanyId", company[0]);
            track.addProperty("postCompanyName", company[1]);
            JsonArray steps = new JsonArray();
            steps.add(step("【" + Json.str(o, "cityName") + "】快件已发往收件城市，运输中"));
            steps.add(step("商家已发货，" + company[1] + "已揽收"));
            track.add("steps", steps);
            s.list("expressTracks").add(track);
        }
        if (!lines.isEmpty()) {
            o.addProperty("postNo", Json.str(lines.get(0), "postNo"));
            o.addProperty("postCompanyId", Json.str(lines.get(0), "postCompanyId"));
            o.addProperty("postCompanyName", Json.str(lines.get(0), "postCompanyName"));
        }
        o.addProperty("state", 3);
        MineRoutes.orderShipped(s, Json.lng(o, "userId"), orderId, lines);
    }

    private static JsonObject step(String context) {
        JsonObject step = new JsonObject();
        step.addProperty("time", Json.now());
        step.addProperty("context", context);
        return step;
    }

    private static JsonObject track(State s, String postNo) {
        return s.list("expressTracks").stream().filter(t -> Json.str(t, "postNo").equals(postNo)).findFirst().orElse(null);
    }

    /** The caller's own order named by the first path argument; deleted ones are gone. */
    private static JsonObject order(State s, Req req) {
        JsonObject o = s.find("orders", id(req.arg(0)));
        if (o == null || deleted(o) || Json.lng(o, "userId") != Json.lng(req.user(), "id")) {
            throw new Json.ApiError(404, "订单不存在");
        }
        return o;
    }

    private static JsonObject move(JsonObject order, int from, int to, String refusal) {
        if (Json.lng(order, "state") != from) {
            return Json.fail(1, refusal);
        }
        order.addProperty("state", to);
        return Json.ok();
    }

    private static boolean deleted(JsonObject o) {
        return o.has("deleted") && o.get("deleted").getAsBoolean();
    }

    private static List<JsonObject> lines(JsonObject order) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : order.getAsJsonArray("details")) {
            lines.add(e.getAsJsonObject());
        }
        return lines;
    }

    /** The order's lines as ShopGoods: id is the line, goodsId the goods. */
    private static JsonArray lineViews(JsonObject order) {
        return Json.array(lines(order).stream()
                .map(l -> Json.pick(l, "id", "goodsId", "goodsName", "mainImg", "fee", "num"))
                .collect(Collectors.toList()));
    }
}
