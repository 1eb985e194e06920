package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Buying, rewards, cherish, recharge and payment, trade records, drama manager.
 *
 * <p>Every payment is a row of "payOrders" (its id is the app's payRecordId), keyed by orderNo:
 * userId, bizType (1 recharge, 2 reward, 3 purchase, 4 goods), type (recharge, drama, part,
 * reward, gift, goods), payType (1 WeChat, 3 Alipay, 4 cotton), objectType/objectId/objectCount,
 * cotton (金萝卜), total (元), state (1 unpaid, 2 paid), createTime, remark.
 * <ul>
 * <li>Cotton payments (bizType 2 and 3) are paid at once from the user's candyNum, or refused
 * when it is too low.</li>
 * <li>Money orders (bizType 1 and 4) are created unpaid: v1/pay and v1/pay/acquireConfig answer
 * the pay parameters (prepayid = orderNo) and nothing here ever pays them. Only the test hook
 * StubServer.markOrderPaid(orderNo) → {@link #markPaid} does, as the pay service's notice would;
 * a paid recharge adds its cotton to candyNum.</li>
 * <li>Goods orders belong to the shop: ShopRoutes registers {@code PayRoutes.onCreated("goods",
 * hook)} to make its order when v1/pay is called with bizType 4 (the pay order then holds the
 * request's "goods" and "addressId"; the hook sets the pay order's "objectId" to the shop order's
 * id and may set "total"), and {@code PayRoutes.onPaid("goods", hook)} to move its order on when
 * the pay order is marked paid. Without hooks a goods order is priced from the goods rows.</li>
 * </ul>
 * Owned works are rows of "ownedWorks" (userId, objectType 1 whole / 2 single episode, radioId,
 * dramaId, copies, source buy | exchange | gift); gifts between users are rows of "workGifts".
 * Other domains ask {@link #ownsWork}, {@link #ownsEpisode} and {@link #rewarders}.
 */
public final class PayRoutes {

    public static final int UNPAID = 1;
    public static final int PAID = 2;

    /** What happens to a pay order of a type when it is created or paid (see the class comment). */
    public interface Hook {
        void run(State s, JsonObject payOrder);
    }

    private static final Map<String, Hook> CREATED = new ConcurrentHashMap<>();
    private static final Map<String, Hook> ON_PAID = new ConcurrentHashMap<>();

    public static void onCreated(String type, Hook hook) {
        CREATED.put(type, hook);
    }

    public static void onPaid(String type, Hook hook) {
        ON_PAID.put(type, hook);
    }

    public static void register(Router r, State s) {
        // seed rows give "daysAgo" instead of a fixed time, so the week's ranks have rows too
        for (JsonObject o : s.list("payOrders")) {
            if (o.has("daysAgo")) {
                o.addProperty("createTime", time(System.currentTimeMillis() - Json.lng(o, "daysAgo") * 86_400_000L));
                o.remove("daysAgo");
            }
        }

        r.get("v1/cotton/list", req -> {
            req.userOrNull();
            List<JsonObject> list = s.list("recharges").stream()
                    .map(c -> Json.pick(c, "id", "num", "monery")).collect(Collectors.toList());
            return Json.ok(Json.array(list));
        });

        r.get("rewardImage/list", req -> {
            req.userOrNull();
            List<JsonObject> list = s.list("gifts").stream()
                    .map(g -> Json.pick(g, "id", "name", "imgPath", "num")).collect(Collectors.toList());
            return Json.ok(Json.array(list));
        });

        r.post("v1/pay", req -> {
            JsonObject user = req.user();
            switch (req.integer("bizType", 0)) {
                case 1:
                    return Json.ok(payModel(recharge(s, user, req)));
                case 4:
                    return Json.ok(payModel(goods(s, user, req)));
                case 2:
                    return Json.ok(view(reward(s, user, req)));
                case 3:
                    return Json.ok(view(purchase(s, user, req)));
                default:
                    return Json.fail(1, "不支持的业务类型");
            }
        });

        // pays an existing unpaid order again, maybe by another channel
        r.post("v1/pay/acquireConfig", req -> {
            JsonObject order = s.find("payOrders", req.need("payRecordId"));
            if (order == null || Json.lng(order, "userId") != Json.lng(req.user(), "id")) {
                return Json.fail(404, "订单不存在");
            }
            if (Json.lng(order, "state") != UNPAID) {
                return Json.fail(30002, "订单已支付");
            }
            order.addProperty("payType", moneyPayType(req));
            return Json.ok(payModel(order));
        });

        // year + month (text), paged; paid orders only, newest first
        r.get("v1/user/trade/list", req -> {
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject o : month(s, req)) {
                JsonObject rec = Json.pick(o, "id", "bizType", "payType", "objectId", "objectType", "remark", "createTime", "total");
                rec.addProperty("cottonTotal", Json.lng(o, "cotton"));
                records.add(rec);
            }
            JsonObject result = new JsonObject();
            result.add("records", Json.array(Json.page(records, req)));
            result.addProperty("total", records.size());
            return Json.ok(result);
        });

        r.get("v1/user/trade/statistics", req -> {
            double money = 0, goods = 0;
            long bought = 0, spent = 0;
            for (JsonObject o : month(s, req)) {
                int biz = (int) Json.lng(o, "bizType");
                if (biz == 1) {
                    money += o.get("total").getAsDouble();
                    bought += Json.lng(o, "cotton");
                } else if (biz == 4) {
                    goods += o.get("total").getAsDouble();
                } else {
                    spent += Json.lng(o, "cotton");
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("cottonExchangeMoneyTotal", money);
            result.addProperty("cottonExpendTotal", spent);
            result.addProperty("purchaseMoneyTotal", goods);
            result.addProperty("cottonExchangeTotal", bought);
            return Json.ok(result);
        });

        r.get("v1/user/trade/detail", req -> {
            JsonObject o = s.find("payOrders", req.need("recordId"));
            if (o == null || Json.lng(o, "userId") != Json.lng(req.user(), "id")) {
                return Json.fail(404, "记录不存在");
            }
            JsonObject d = Json.pick(o, "bizType", "objectType", "orderNo", "createTime", "total");
            d.addProperty("amount", Math.max(1, Json.lng(o, "objectCount")));
            d.addProperty("cottonTotal", Json.lng(o, "cotton"));
            d.addProperty("fee", Json.lng(o, "cotton"));
            JsonObject[] target = target(s, o);
            if (target[0] != null) {
                d.addProperty("radioDramaName", Json.str(target[0], "radioDramaName"));
                d.addProperty("radioImg", Json.str(target[0], "radioImg"));
            }
            if (target[1] != null) {
                // an episode's name and cover, or a favourite role's name and head
                boolean role = target[1].has("playName");
                d.addProperty("dramaName", Json.str(target[1], role ? "playName" : "dramaName"));
                d.addProperty("dramaImg", Json.str(target[1], role ? "headImg" : "dramaImg"));
            }
            return Json.ok(d);
        });

        // rewarders of a work (or one of its parts): objectType 3, objectId, cycle 1 the last 7 days | 2 all time
        r.get("v1/rank/user/reward", req -> Json.ok(Json.array(Json.page(rewarders(s,
                req.integer("objectType", 3), Json.lng(PlayerRoutes.work(s, req.need("objectId")), "id"), req.integer("cycle", 2) == 1), req))));

        // ---- cherish: a drama's favourite roles ----

        r.get("v1/drama/favorite/list", req -> {
            long radioId = Json.lng(PlayerRoutes.work(s, req.need("radioId")), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : s.list("favorites")) {
                if (Json.lng(f, "radioId") == radioId) {
                    JsonObject o = Json.pick(f, "headImg", "playName");
                    o.addProperty("favoriteId", Json.lng(f, "id"));
                    list.add(o);
                }
            }
            return Json.ok(Json.array(list));
        });

        r.get("v1/drama/favorite", req -> {
            long uid = Json.lng(req.user(), "id");
            JsonObject f = s.need("favorites", req.need("favoriteId"));
            JsonObject o = Json.pick(f, "cardImgPath", "backendImg", "playName", "likeCount", "studioId");
            o.addProperty("hasLike", s.marks(uid, "like:favorite").contains(Json.lng(f, "id")) ? 2 : 1);
            return Json.ok(o);
        });

        // objType 1 (a favourite role), relativeId, actionType 1 like | 2 unlike
        r.post("v1/action/like", req -> {
            long uid = Json.lng(req.user(), "id");
            JsonObject f = s.need("favorites", req.need("relativeId"));
            boolean like = req.integer("actionType", 1) == 1;
            Set<Long> likes = s.marks(uid, "like:favorite");
            if (like ? likes.add(Json.lng(f, "id")) : likes.remove(Json.lng(f, "id"))) {
                f.addProperty("likeCount", Json.lng(f, "likeCount") + (like ? 1 : -1));
            }
            return Json.ok();
        });

        // gift boxes: giftType 1 opens when everyone's feeding reaches openCondition, giftType 2
        // when the user's own feeding (userPraiseCount) does
        r.get("v1/drama/favorite/gift/list", req -> {
            long uid = Json.lng(req.user(), "id");
            long favoriteId = req.need("favoriteId");
            long all = fed(s, favoriteId, 0);
            long mine = fed(s, favoriteId, uid);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : s.list("favoriteGifts")) {
                if (Json.lng(g, "favoriteId") != favoriteId) {
                    continue;
                }
                JsonObject o = Json.pick(g, "giftBoxName", "sort", "openCondition", "giftType", "cardImgPath", "audioPath");
                long reached = Json.lng(g, "giftType") == 2 ? mine : all;
                o.addProperty("userPraiseCount", mine);
                o.addProperty("canOpen", reached >= Json.lng(g, "openCondition"));
                o.addProperty("differCount", Math.max(0, Json.lng(g, "openCondition") - reached));
                list.add(o);
            }
            list.sort((a, b) -> Long.compare(Json.lng(a, "sort"), Json.lng(b, "sort")));
            return Json.ok(Json.array(list));
        });

        // feeders of a favourite by amount: favoriteId, isWeek 2 the last 7 days | 1 all time
        r.get("v1/drama/favorite/award/list", req -> Json.ok(Json.array(Json.page(rewarders(s, 6,
                req.need("favoriteId"), req.integer("isWeek", 1) == 2), req))));

        r.get("v1/drama/favorite/comment/list", req -> {
            req.user();
            long favoriteId = req.need("favoriteId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : s.list("favoriteComments")) {
                if (Json.lng(c, "favoriteId") == favoriteId) {
                    JsonObject u = s.find("users", Json.lng(c, "userId"));
                    JsonObject o = Json.pick(c, "id", "comment", "createTime");
                    o.addProperty("headImg", u == null ? "" : Json.str(u, "headImg"));
                    o.addProperty("nickName", u == null ? "" : Json.str(u, "nickName"));
                    list.add(o);
                }
            }
            list.sort(Json.desc("id"));
            return Json.ok(Json.array(Json.page(list, req)));
        });

        r.post("v1/drama/favorite/comment", req -> {
            JsonObject user = req.user();
            JsonObject f = s.need("favorites", req.need("favoriteId"));
            String text = req.str("comment");
            if (text == null || text.trim().isEmpty()) {
                return Json.fail(1, "请输入内容");
            }
            JsonObject c = new JsonObject();
            c.addProperty("favoriteId", Json.lng(f, "id"));
            c.addProperty("userId", Json.lng(user, "id"));
            c.addProperty("comment", text.trim());
            c.addProperty("createTime", Json.now());
            s.insert("favoriteComments", c);
            return Json.ok();
        });

        // ---- drama manager ----

        // worksType 1/2 my bought whole/single, 3/4 given, 5/6 received
        r.get("v1/user/worksList", req -> {
            long uid = Json.lng(req.user(), "id");
            int worksType = req.integer("worksType", 1);
            int objectType = worksType % 2 == 1 ? 1 : 2;
            List<JsonObject> list = new ArrayList<>();
            if (worksType <= 2) {
                for (JsonObject w : s.list("ownedWorks")) {
                    if (Json.lng(w, "userId") == uid && Json.lng(w, "objectType") == objectType
                            && !"gift".equals(Json.str(w, "source"))) {
                        JsonObject o = work(s, w);
                        o.addProperty("worksId", Json.lng(w, "id"));
                        o.addProperty("leftSendNum", Json.lng(w, "copies") - 1);
                        o.addProperty("canExchange", objectType == 1 && "buy".equals(Json.str(w, "source"))
                                && offer(s, uid, Json.lng(w, "radioId")) != null);
                        list.add(o);
                    }
                }
            } else {
                boolean given = worksType <= 4;
                for (JsonObject g : s.list("workGifts")) {
                    if (Json.lng(g, given ? "fromUserId" : "toUserId") == uid && Json.lng(g, "objectType") == objectType) {
                        JsonObject o = work(s, g);
                        JsonObject other = s.find("users", Json.lng(g, given ? "toUserId" : "fromUserId"));
                        o.addProperty("nickName", Json.str(other, "nickName"));
                        o.addProperty("headImg", Json.str(other, "headImg"));
                        list.add(o);
                    }
                }
            }
            list.sort(Json.desc("createTime"));
            return Json.ok(Json.array(Json.page(list, req)));
        });

        // trades a bought work for the one its exchange offer names, once
        r.post("v1/user/exchange", req -> {
            long uid = Json.lng(req.user(), "id");
            long source = req.need("sourceRadioId");
            if (findOwned(s, uid, 1, source, 0, "buy") == null) {
                return Json.fail(30003, "未购买该剧，无法兑换");
            }
            JsonObject offer = s.list("exchangeOffers").stream()
                    .filter(x -> Json.lng(x, "sourceRadioId") == source).findFirst().orElse(null);
            if (offer == null) {
                return Json.fail(30004, "该剧没有可兑换的作品");
            }
            if (!s.marks(uid, "exchanged").add(Json.lng(offer, "id"))) {
                return Json.fail(30005, "已兑换过，不能重复兑换");
            }
            own(s, uid, 1, Json.lng(offer, "targetRadioId"), 0, 1, "exchange");
            return Json.ok();
        });

        // gives one spare copy (copies beyond the user's own) to the user with this account
        r.post("v1/user/giving", req -> {
            JsonObject user = req.user();
            long uid = Json.lng(user, "id");
            String account = req.str("account") == null ? "" : req.str("account").trim();
            JsonObject to = null;
            for (JsonObject u : s.list("users")) {
                if (!account.isEmpty() && (account.equalsIgnoreCase(Json.str(u, "account"))
                        || account.equals(Json.str(u, "mobile")) || account.equalsIgnoreCase(Json.str(u, "email")))) {
                    to = u;
                }
            }
            if (to == null) {
                return Json.fail(30006, "该账号不存在");
            }
            if (Json.lng(to, "id") == uid) {
                return Json.fail(30007, "不能赠送给自己");
            }
            JsonObject w = s.find("ownedWorks", req.need("worksId"));
            if (w == null || Json.lng(w, "userId") != uid || Json.lng(w, "copies") < 2) {
                return Json.fail(30008, "没有可赠送的份数");
            }
            w.addProperty("copies", Json.lng(w, "copies") - 1);
            own(s, Json.lng(to, "id"), (int) Json.lng(w, "objectType"), Json.lng(w, "radioId"), Json.lng(w, "dramaId"), 1, "gift");
            JsonObject g = Json.pick(w, "objectType", "radioId", "dramaId");
            g.addProperty("fromUserId", uid);
            g.addProperty("toUserId", Json.lng(to, "id"));
            g.addProperty("createTime", Json.now());
            s.insert("workGifts", g);
            return Json.ok();
        });
    }

    // ---- ownership, asked by the detail and player routes too ----

    /** True when the user owns the whole work (bought, exchanged or received). */
    public static boolean ownsWork(State s, long userId, long radioId) {
        return s.list("ownedWorks").stream().anyMatch(w -> Json.lng(w, "userId") == userId
                && Json.lng(w, "objectType") == 1 && Json.lng(w, "radioId") == radioId);
    }

    /** True when the user owns the episode, alone or with its whole work. */
    public static boolean ownsEpisode(State s, long userId, long radioId, long episodeId) {
        return ownsWork(s, userId, radioId) || s.list("ownedWorks").stream().anyMatch(w -> Json.lng(w, "userId") == userId
                && Json.lng(w, "objectType") == 2 && Json.lng(w, "dramaId") == episodeId);
    }

    /**
     * Users who paid cotton to an object (objectType 3 a work, 4 an episode, 6 a favourite role)
     * as AwardBean rows (headImg, nickName, total), most first.
     */
    public static List<JsonObject> rewarders(State s, int objectType, long objectId, boolean lastWeek) {
        String since = time(System.currentTimeMillis() - 7 * 86_400_000L);
        Map<Long, Long> totals = new LinkedHashMap<>();
        for (JsonObject o : s.list("payOrders")) {
            if (Json.lng(o, "bizType") == 2 && Json.lng(o, "state") == PAID && Json.lng(o, "objectType") == objectType
                    && Json.lng(o, "objectId") == objectId && (!lastWeek || Json.str(o, "createTime").compareTo(since) >= 0)) {
                totals.merge(Json.lng(o, "userId"), Json.lng(o, "cotton"), Long::sum);
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<Long, Long> e : totals.entrySet()) {
            JsonObject u = s.find("users", e.getKey());
            JsonObject a = new JsonObject();
            a.addProperty("userId", e.getKey());
            a.addProperty("nickName", u == null ? "" : Json.str(u, "nickName"));
            a.addProperty("headImg", u == null ? "" : Json.str(u, "headImg"));
            a.addProperty("total", e.getValue());
            list.add(a);
        }
        list.sort(Json.desc("total"));
        return list;
    }

    // ---- paying ----

    /** The pay service's notice that the order is paid: runs the order type's effect once. */
    public static void markPaid(State s, String orderNo) {
        JsonObject order = s.list("payOrders").stream().filter(o -> Json.str(o, "orderNo").equals(orderNo))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("no pay order " + orderNo));
        if (Json.lng(order, "state") == PAID) {
            return;
        }
        order.addProperty("state", PAID);
        order.addProperty("payTime", Json.now());
        if ("recharge".equals(Json.str(order, "type"))) {
            JsonObject user = s.find("users", Json.lng(order, "userId"));
            user.addProperty("candyNum", Json.lng(user, "candyNum") + Json.lng(order, "cotton"));
        }
        Hook hook = ON_PAID.get(Json.str(order, "type"));
        if (hook != null) {
            hook.run(s, order);
        }
    }

    /** exchangeType 1 a recharge option (cottonId), 2 a custom count (exchangeTotal) at 0.1 元 each. */
    private static JsonObject recharge(State s, JsonObject user, Req req) {
        long cotton;
        double total;
        if (req.integer("exchangeType", 1) == 2) {
            cotton = req.lng("exchangeTotal", 0);
            if (cotton <= 0) {
                throw new Json.ApiError(1, "请输入充值个数");
            }
            total = Math.round(cotton * 10.0) / 100.0;
        } else {
            JsonObject option = s.find("recharges", req.need("cottonId"));
            if (option == null) {
                throw new Json.ApiError(404, "充值档位不存在");
            }
            cotton = Json.lng(option, "num");
            total = option.get("monery").getAsDouble();
        }
        JsonObject o = order(s, user, 1, "recharge", moneyPayType(req), 0, 0, 1, cotton, total);
        o.addProperty("remark", "充值" + cotton + "个金萝卜");
        return o;
    }

    private static JsonObject goods(State s, JsonObject user, Req req) {
        JsonElement goods = req.json("goods");
        if (goods == null || !goods.isJsonObject() || goods.getAsJsonObject().size() == 0) {
            throw new Json.ApiError(1, "请选择商品");
        }
        double total = 0;
        long count = 0;
        for (Map.Entry<String, JsonElement> e : goods.getAsJsonObject().entrySet()) {
            JsonObject g = s.find("goods", Long.parseLong(e.getKey()));
            long n = e.getValue().getAsLong();
            total += g == null ? 0 : g.get("fee").getAsDouble() * n;
            count += n;
        }
        JsonObject o = order(s, user, 4, "goods", moneyPayType(req), 0, 0, count, 0, total);
        o.add("goods", goods.deepCopy());
        o.addProperty("addressId", req.lng("addressId", 0));
        o.addProperty("remark", "商品订单");
        Hook hook = CREATED.get("goods");
        if (hook != null) {
            hook.run(s, o);
        }
        return o;
    }

    /** cottonCandy in all, to a work (objectType 3), an episode (4) or a favourite role (6). */
    private static JsonObject reward(State s, JsonObject user, Req req) {
        int objectType = req.integer("objectType", 0);
        long objectId = objectType == 3 ? Json.lng(PlayerRoutes.work(s, req.need("objectId")), "id") : req.need("objectId");
        long cotton = req.need("cottonCandy");
        String name;
        if (objectType == 3) {
            name = "打赏《" + Json.str(s.need("dramas", objectId), "radioDramaName") + "》";
        } else if (objectType == 4) {
            name = "打赏" + Json.str(episode(s, objectId)[1], "dramaName");
        } else if (objectType == 6) {
            name = "投喂" + Json.str(s.need("favorites", objectId), "playName");
        } else {
            throw new Json.ApiError(1, "参数错误：objectType");
        }
        if (cotton <= 0) {
            throw new Json.ApiError(1, "请选择礼物");
        }
        JsonObject gift = req.has("rewardImgId") ? s.find("gifts", req.lng("rewardImgId", 0)) : null;
        long count = gift == null || Json.lng(gift, "num") <= 0 ? 1 : Math.max(1, cotton / Json.lng(gift, "num"));
        spend(user, cotton);
        JsonObject o = order(s, user, 2, objectType == 6 ? "gift" : "reward", 4, objectType, objectId, count, cotton, 0);
        o.addProperty("state", PAID);
        o.addProperty("remark", name);
        if (objectType == 3) {
            JsonObject d = s.find("dramas", objectId);
            d.addProperty("rewardCount", Json.lng(d, "rewardCount") + 1);
        }
        return o;
    }

    /** objectType 1 a whole work, 2 one episode; objectCount copies at the server's price. */
    private static JsonObject purchase(State s, JsonObject user, Req req) {
        int objectType = req.integer("objectType", 1);
        long objectId = req.need("objectId");
        long count = Math.max(1, req.lng("objectCount", 1));
        JsonObject[] target = objectType == 2 ? episode(s, objectId) : new JsonObject[]{s.need("dramas", objectId), null};
        JsonObject priced = objectType == 2 ? target[1] : target[0];
        long fee = Math.round(priced.get("fee").getAsDouble());
        if (Json.lng(priced, "needFee") != 2 || fee <= 0) {
            throw new Json.ApiError(30001, "该作品免费，无需购买");
        }
        spend(user, fee * count);
        long uid = Json.lng(user, "id");
        own(s, uid, objectType, Json.lng(target[0], "id"), objectType == 2 ? objectId : 0, count, "buy");
        JsonObject o = order(s, user, 3, objectType == 2 ? "part" : "drama", 4, objectType, objectId, count, fee * count, 0);
        o.addProperty("state", PAID);
        o.addProperty("remark", "购买《" + Json.str(target[0], "radioDramaName") + "》"
                + (objectType == 2 ? Json.str(target[1], "dramaName") : "全集"));
        return o;
    }

    private static void spend(JsonObject user, long cotton) {
        if (Json.lng(user, "candyNum") < cotton) {
            throw new Json.ApiError(30000, "金萝卜余额不足，请先充值");
        }
        user.addProperty("candyNum", Json.lng(user, "candyNum") - cotton);
    }

    private static int moneyPayType(Req req) {
        int payType = req.integer("payType", 0);
        if (payType != 1 && payType != 3) {
            throw new Json.ApiError(1, "请选择支付方式");
        }
        return payType;
    }

    private static JsonObject order(State s, JsonObject user, int bizType, String type, int payType, int objectType,
                                    long objectId, long count, long cotton, double total) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", Json.lng(user, "id"));
        o.addProperty("bizType", bizType);
        o.addProperty("type", type);
        o.addProperty("payType", payType);
        o.addProperty("objectType", objectType);
        o.addProperty("objectId", objectId);
        o.addProperty("objectCount", count);
        o.addProperty("cotton", cotton);
        o.addProperty("total", total);
        o.addProperty("state", UNPAID);
        o.addProperty("createTime", Json.now());
        s.insert("payOrders", o);
        o.addProperty("orderNo", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date())
                + String.format("%06d", Json.lng(o, "id")));
        return o;
    }

    /** PayModel: WeChat's fields (prepayid = orderNo) and Alipay's orderString. */
    private static JsonObject payModel(JsonObject order) {
        String orderNo = Json.str(order, "orderNo");
        JsonObject m = new JsonObject();
        m.addProperty("appid", "wx-stub-app");
        m.addProperty("partnerid", "stub-merchant");
        // The prepay id here is only the pay order's orderNo. WeChat Pay issues the prepayid from
        // its own order-creation call.
        m.addProperty("prepayid", orderNo);
        m.addProperty("remark", "Sign=WXPay");
        m.addProperty("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
        m.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // This sign is the hex of Java's String hashCode over orderNo plus total. WeChat Pay's
        // sign is instead a digest of the payment parameters made with the merchant's key.
        m.addProperty("sign", Integer.toHexString((orderNo + Json.str(order, "total")).hashCode()));
        // This orderString holds only three plain fields and no signature. Alipay's app payment
        // string is signed and carries fields such as app_id and biz_content.
        m.addProperty("orderString", "out_trade_no=" + orderNo + "&total_amount=" + Json.str(order, "total")
                + "&subject=" + Json.str(order, "remark"));
        return m;
    }

    /** What a cotton payment answers: the pay order's id, number, cotton and remark. */
    private static JsonObject view(JsonObject order) {
        return Json.pick(order, "id", "orderNo", "cotton", "remark");
    }

    /** The user's paid orders of the request's year and month, newest first. */
    private static List<JsonObject> month(State s, Req req) {
        long uid = Json.lng(req.user(), "id");
        String prefix = req.str("year") + "-" + String.format("%02d", req.integer("month", 0));
        Predicate<JsonObject> mine = o -> Json.lng(o, "userId") == uid && Json.lng(o, "state") == PAID
                && Json.str(o, "createTime").startsWith(prefix);
        return s.list("payOrders").stream().filter(mine).sorted(Json.desc("id")).collect(Collectors.toList());
    }

    /** The work and the episode or favourite role a pay order is for (either may be null). */
    private static JsonObject[] target(State s, JsonObject o) {
        long id = Json.lng(o, "objectId");
        int biz = (int) Json.lng(o, "bizType");
        int type = (int) Json.lng(o, "objectType");
        if ((biz == 3 && type == 2) || (biz == 2 && type == 4)) {
            return episode(s, id);
        }
        if (biz == 2 && type == 6) {
            JsonObject f = s.find("favorites", id);
            return new JsonObject[]{f == null ? null : s.find("dramas", Json.lng(f, "radioId")), f};
        }
        return new JsonObject[]{biz == 2 || biz == 3 ? s.find("dramas", id) : null, null};
    }

    /** {work, episode} of an episode id; refused when there is none. */
    static JsonObject[] episode(State s, long episodeId) {
        for (JsonObject d : s.list("dramas")) {
            for (JsonElement part : d.getAsJsonArray("parts")) {
                for (JsonElement ep : part.getAsJsonObject().getAsJsonArray("dramas")) {
                    if (Json.lng(ep.getAsJsonObject(), "id") == episodeId) {
                        return new JsonObject[]{d, ep.getAsJsonObject()};
                    }
                }
            }
        }
        throw new Json.ApiError(404, "内容不存在或已下架");
    }

    private static JsonObject findOwned(State s, long uid, int objectType, long radioId, long dramaId, String source) {
        return s.list("ownedWorks").stream().filter(w -> Json.lng(w, "userId") == uid
                && Json.lng(w, "objectType") == objectType && Json.lng(w, "radioId") == radioId
                && Json.lng(w, "dramaId") == dramaId && Json.str(w, "source").equals(source)).findFirst().orElse(null);
    }

    private static void own(State s, long uid, int objectType, long radioId, long dramaId, long copies, String source) {
        JsonObject w = findOwned(s, uid, objectType, radioId, dramaId, source);
        if (w == null) {
            w = new JsonObject();
            w.addProperty("userId", uid);
            w.addProperty("objectType", objectType);
            w.addProperty("radioId", radioId);
            w.addProperty("dramaId", dramaId);
            w.addProperty("copies", 0);
            w.addProperty("source", source);
            s.insert("ownedWorks", w);
        }
        w.addProperty("copies", Json.lng(w, "copies") + copies);
        w.addProperty("createTime", Json.now());
    }

    /** The exchange offer the user can still use for a work, or null. */
    private static JsonObject offer(State s, long uid, long radioId) {
        return s.list("exchangeOffers").stream().filter(x -> Json.lng(x, "sourceRadioId") == radioId
                && !s.marks(uid, "exchanged").contains(Json.lng(x, "id"))).findFirst().orElse(null);
    }

    /** Cotton fed to a favourite role, by everyone (userId 0) or by one user. */
    private static long fed(State s, long favoriteId, long userId) {
        return rewarders(s, 6, favoriteId, false).stream()
                .filter(a -> userId == 0 || Json.lng(a, "userId") == userId).mapToLong(a -> Json.lng(a, "total")).sum();
    }

    /** An owned or given work as a DramaBean row: the work, its episode (objectType 2), when. */
    private static JsonObject work(State s, JsonObject w) {
        JsonObject d = s.find("dramas", Json.lng(w, "radioId"));
        JsonObject o = HomeRoutes.work(d);
        o.addProperty("objectType", Json.lng(w, "objectType"));
        o.addProperty("createTime", Json.str(w, "createTime"));
        if (Json.lng(w, "objectType") == 2) {
            o.addProperty("dramaName", Json.str(episode(s, Json.lng(w, "dramaId"))[1], "dramaName"));
        }
        return o;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }
}
