package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The Mine tab's lists: watch records, collections, follows, feedback, messages (the chased works,
 * v1/user/chase, are CatalogueRoutes').
 * <p>
 * Lists read the user's marks (follow:cv, follow:studio, collect:&lt;category&gt;, the same
 * names AccountRoutes' myInfo counts), newest mark first. The seed's "marks" rows ({userId, kind,
 * ids}) are put into the marks at start. Watch records are rows of "watchHistory" (userId,
 * category, radioId, dramaId, createTime), oldest first. Messages are rows of "messages" (type 1
 * comment reply, 2 shipped order, 3 praise, 4 official; userId 0 = everyone); other domains add
 * them through {@link #notify}, {@link #commentReplied}, {@link #commentPraised} and
 * {@link #orderShipped}; a user's read messages are the marks "msg:read".
 */
public final class MineRoutes {

    public static void register(Router r, State s) {
        for (JsonObject m : s.list("marks")) {
            Set<Long> ids = s.marks(Json.lng(m, "userId"), Json.str(m, "kind"));
            for (JsonElement id : m.getAsJsonArray("ids")) {
                ids.add(id.getAsLong());
            }
        }

        // ---- watch records ----

        // category drama | music | novel, paged; newest first
        r.get("v1/watch/his/list", req -> {
            long uid = Json.lng(req.user(), "id");
            String category = req.str("category");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject h : s.list("watchHistory")) {
                JsonObject d = s.find("dramas", Json.lng(h, "radioId"));
                if (Json.lng(h, "userId") == uid && d != null && (category == null || category.equals(Json.str(d, "category")))) {
                    JsonObject item = HomeRoutes.work(d);
                    item.addProperty("id", Json.lng(h, "id"));
                    item.addProperty("dramaId", Json.lng(h, "dramaId"));
                    item.addProperty("createTime", Json.str(h, "createTime"));
                    list.add(item);
                }
            }
            Collections.reverse(list);
            return Json.ok(Json.array(Json.page(list, req)));
        });

        // the player reports the episode being played: one record per work, moved to the front
        r.post("v1/watch/his/saveOrUpdate", req -> {
            recordWatch(s, Json.lng(req.user(), "id"), req.need("radioId"), req.lng("dramaId", 0));
            return Json.ok();
        });

        r.delete("v1/watch/his", req -> {
            long uid = Json.lng(req.user(), "id");
            JsonObject h = s.need("watchHistory", req.need("hisId"));
            if (Json.lng(h, "userId") != uid) {
                throw new Json.ApiError(404, "内容不存在或已下架");
            }
            s.list("watchHistory").remove(h);
            return Json.ok();
        });

        // ---- collections and follows (v1/user/chase: CatalogueRoutes) ----

        // category drama | novel | music (works) or goods
        r.get("v1/user/collect", req -> {
            long uid = Json.lng(req.user(), "id");
            String category = req.has("category") ? req.str("category") : "drama";
            List<JsonObject> list = new ArrayList<>();
            for (long id : newestFirst(s.marks(uid, "collect:" + category))) {
                if ("goods".equals(category)) {
                    JsonObject g = s.find("goods", id);
                    if (g != null) {
                        JsonObject item = Json.pick(g, "id", "goodsName", "goodsTitle", "mainImg", "fee", "showFee");
                        item.addProperty("goodsId", id);
                        item.addProperty("attention", 2);
                        list.add(item);
                    }
                } else {
                    JsonObject d = s.find("dramas", id);
                    if (d != null) {
                        list.add(HomeRoutes.work(d));
                    }
                }
            }
            return Json.ok(Json.array(Json.page(list, req)));
        });

        // objType studio | cv
        r.get("v1/user/attention", req -> {
            long uid = Json.lng(req.user(), "id");
            boolean studio = "studio".equals(req.str("objType"));
            List<JsonObject> list = new ArrayList<>();
            for (long id : newestFirst(s.marks(uid, studio ? "follow:studio" : "follow:cv"))) {
                JsonObject o = s.find(studio ? "studios" : "cvs", id);
                if (o == null) {
                    continue;
                }
                JsonObject item = studio
                        ? Json.pick(o, "id", "studioName", "studioImg", "studioBg", "introduction", "attentionCount")
                        : Json.pick(o, "id", "nickName", "headImg", "sign", "attentionCount");
                item.addProperty("worksCount", studio ? studioWorks(s, id) : cvWorks(s, id));
                item.addProperty(studio ? "selfAttention" : "attention", 2);
                list.add(item);
            }
            return Json.ok(Json.array(Json.page(list, req)));
        });

        // ---- feedback ----

        r.post("v1/feedback", req -> {
            JsonObject user = req.user();
            String content = req.str("content");
            if (content == null || content.isEmpty()) {
                return Json.fail(1, "请输入反馈内容");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", Json.lng(user, "id"));
            row.addProperty("content", content);
            row.addProperty("createTime", Json.now());
            s.insert("feedbacks", row);
            return Json.ok();
        });

        // ---- messages ----

        // one entry per type: the newest message's preview and the unread count
        r.get("v1/msg/type/list", req -> {
            long uid = Json.lng(req.user(), "id");
            JsonArray types = new JsonArray();
            for (int type = 1; type <= 4; type++) {
                List<JsonObject> msgs = messages(s, uid, type);
                JsonObject t = new JsonObject();
                t.addProperty("type", type);
                t.addProperty("unRead", msgs.stream().filter(m -> Json.lng(m, "state") == 1).count());
                if (!msgs.isEmpty()) {
                    t.addProperty("content", Json.str(msgs.get(0), "content"));
                    t.addProperty("nickName", Json.str(msgs.get(0), type == 1 ? "cnickName" : "nickName"));
                }
                types.add(t);
            }
            return Json.ok(types);
        });

        r.get("v1/msg/list", req -> {
            long uid = Json.lng(req.user(), "id");
            return Json.ok(Json.array(Json.page(messages(s, uid, (int) req.need("type")), req)));
        });

        r.put("v1/msg/read", req -> {
            long uid = Json.lng(req.user(), "id");
            JsonObject m = s.need("messages", req.need("msgId"));
            if (!visibleTo(m, uid)) {
                throw new Json.ApiError(404, "内容不存在或已下架");
            }
            s.marks(uid, "msg:read").add(Json.lng(m, "id"));
            return Json.ok();
        });

        // type 1..4, or empty for every type
        r.put("v1/msg/readAll", req -> {
            long uid = Json.lng(req.user(), "id");
            for (JsonObject m : s.list("messages")) {
                if (visibleTo(m, uid) && (!req.has("type") || Json.lng(m, "type") == req.need("type"))) {
                    s.marks(uid, "msg:read").add(Json.lng(m, "id"));
                }
            }
            return Json.ok();
        });
    }

    /**
     * The user's record of a work (radioId names the work or one of its parts) moves to the end
     * (newest) with the episode and time of now.
     */
    public static void recordWatch(State s, long userId, long radioId, long dramaId) {
        JsonObject d = PlayerRoutes.work(s, radioId);
        long workId = Json.lng(d, "id");
        s.list("watchHistory").removeIf(h -> Json.lng(h, "userId") == userId && Json.lng(h, "radioId") == workId);
        JsonObject h = new JsonObject();
        h.addProperty("userId", userId);
        h.addProperty("category", Json.str(d, "category"));
        h.addProperty("radioId", workId);
        h.addProperty("dramaId", dramaId);
        h.addProperty("createTime", Json.now());
        s.insert("watchHistory", h);
    }

    // ---- messages made by other domains ----

    /**
     * Adds a message of a type (1 comment reply, 2 shipped order, 3 praise, 4 official) for a
     * user (0 = everyone), made now. Fields by type: 1 and 3 fromUserId, commentId, commentUserId,
     * parentId (the thread's top comment), category, relativedId, relativedSecondId, content,
     * repliedUserId, repliedContent, repliedContentTime; 2 orderId, content, details [{goodsId,
     * goodsName, mainImg, num}]; 4 title, content.
     */
    public static JsonObject notify(State s, long userId, int type, JsonObject fields) {
        JsonObject m = fields.deepCopy();
        m.addProperty("type", type);
        m.addProperty("userId", userId);
        m.addProperty("createTime", Json.now());
        return s.insert("messages", m);
    }

    /** A new comment `reply` answering the comment `replied`: tells the replied comment's author. */
    public static void commentReplied(State s, JsonObject reply, JsonObject replied) {
        long to = Json.lng(replied, "userId");
        if (to != Json.lng(reply, "userId")) {
            JsonObject f = commentFields(reply, replied);
            f.addProperty("fromUserId", Json.lng(reply, "userId"));
            f.addProperty("commentId", Json.lng(reply, "id"));
            f.addProperty("commentUserId", Json.lng(reply, "userId"));
            f.addProperty("content", Json.str(reply, "content"));
            notify(s, to, 1, f);
        }
    }

    /** A user praised `comment`: tells its author. */
    public static void commentPraised(State s, long praiserId, JsonObject comment) {
        long to = Json.lng(comment, "userId");
        if (to != praiserId) {
            JsonObject f = commentFields(comment, comment);
            f.addProperty("fromUserId", praiserId);
            f.addProperty("commentId", Json.lng(comment, "id"));
            f.addProperty("commentUserId", to);
            f.addProperty("content", Json.str(comment, "content"));
            notify(s, to, 3, f);
        }
    }

    /** An order was shipped: tells its buyer; goods are rows with goodsName and mainImg. */
    public static void orderShipped(State s, long userId, long orderId, List<JsonObject> goods) {
        JsonObject f = new JsonObject();
        f.addProperty("orderId", orderId);
        JsonArray details = new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonObject g : goods) {
            details.add(Json.pick(g, "goodsId", "goodsName", "mainImg", "num"));
            names.add(Json.str(g, "goodsName"));
        }
        f.addProperty("content", String.join("、", names));
        f.add("details", details);
        notify(s, userId, 2, f);
    }

    private static JsonObject commentFields(JsonObject comment, JsonObject replied) {
        JsonObject f = Json.pick(comment, "category", "relativedId", "relativedSecondId", "contentImg");
        long parent = Json.lng(replied, "parentId");
        f.addProperty("parentId", parent != 0 ? parent : Json.lng(replied, "id"));
        f.addProperty("repliedUserId", Json.lng(replied, "userId"));
        f.addProperty("repliedContent", Json.str(replied, "content"));
        f.addProperty("repliedContentTime", Json.str(replied, "createTime"));
        return f;
    }

    // ---- helpers ----

    private static boolean visibleTo(JsonObject m, long uid) {
        long to = Json.lng(m, "userId");
        return to == 0 || to == uid;
    }

    /** The user's messages of a type, newest first, as MsgListResult.Message. */
    private static List<JsonObject> messages(State s, long uid, int type) {
        Set<Long> read = s.marks(uid, "msg:read");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : s.list("messages")) {
            if (Json.lng(m, "type") != type || !visibleTo(m, uid)) {
                continue;
            }
            JsonObject o = Json.pick(m, "title", "content", "createTime", "category", "commentId", "parentId",
                    "relativedId", "relativedSecondId", "repliedContent", "repliedContentTime", "contentImg",
                    "orderId", "details");
            o.addProperty("msgId", Json.lng(m, "id"));
            o.addProperty("state", read.contains(Json.lng(m, "id")) ? 2 : 1);
            if (type == 1 || type == 3) {
                JsonObject from = s.find("users", Json.lng(m, "fromUserId"));
                JsonObject author = s.find("users", Json.lng(m, "repliedUserId"));
                // 1: c* is the replier, nickName the replied comment's author; 3: nickName is the praiser
                JsonObject named = type == 1 ? author : from;
                if (named != null) {
                    o.addProperty("nickName", Json.str(named, "nickName"));
                    o.addProperty("headImg", Json.str(named, "headImg"));
                }
                if (type == 1 && from != null) {
                    o.addProperty("cnickName", Json.str(from, "nickName"));
                    o.addProperty("cHeadImg", Json.str(from, "headImg"));
                }
                o.addProperty("userId", Json.lng(m, "commentUserId"));
                JsonObject work = s.find("goods".equals(Json.str(m, "category")) ? "goods" : "dramas", Json.lng(m, "relativedId"));
                if (work != null) {
                    o.addProperty("dramaName", Json.str(work, work.has("goodsName") ? "goodsName" : "radioDramaName"));
                }
            }
            list.add(o);
        }
        list.sort(Json.desc("createTime"));
        return list;
    }

    /** Marks in the order they were made, newest first. */
    private static List<Long> newestFirst(Set<Long> marks) {
        List<Long> ids = new ArrayList<>(marks);
        Collections.reverse(ids);
        return ids;
    }

    private static long studioWorks(State s, long studioId) {
        return s.list("dramas").stream().filter(d -> Json.lng(d, "studioId") == studioId).count();
    }

    private static long cvWorks(State s, long cvId) {
        long n = 0;
        for (JsonObject d : s.list("dramas")) {
            for (JsonElement role : d.has("roles") ? d.getAsJsonArray("roles") : new JsonArray()) {
                if (Json.lng(role.getAsJsonObject(), "cvId") == cvId) {
                    n++;
                    break;
                }
            }
        }
        return n;
    }
}
