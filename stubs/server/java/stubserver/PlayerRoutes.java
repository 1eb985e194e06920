/*
 * Registers GET, POST and DELETE handlers on a Router that read and change the shared State. Every
 * handler resolves its radioId through work(), so a part id and a work id lead to the same work
 * row, and an unknown id ends in a 404 ApiError. Responses are built from fields picked out of
 * stored rows plus derived values, with yes/no flags written as 2 and 1. Chase and praise counters
 * move only when the user's mark set actually changed, so a repeated request leaves the count as
 * it was. Top comments are rows whose parentId is absent or null, and floor numbers, comment
 * counts and episode lists are recomputed from the tables on every request rather than stored.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Drama detail, the player, danmaku, comments and sharing.
 * <p>
 * A "radioId" the app sends names a work (a row of "dramas") or one of its parts (the app treats
 * a part as a radio of its own: v1/works/collect lists them); both resolve to the work. Chases
 * are the marks "chase"; purchases and rewarders are PayRoutes'. Barrages are rows of "barrages" (dramaId = episode, relativeTime in ms, userId,
 * content); "barrageFilters" rows ({userId, type}) name users whose barrages are hidden. Comments
 * are rows of "comments" (parentId null for a top comment); praises are the marks
 * "praise:comment"; reports are rows of "complaints". Lyrics: "subtitles" rows ({dramaId, subtitlePath})
 * give an episode its LRC file.
 */
public final class PlayerRoutes {

    public static void register(Router r, State s) {
        // the parts of the work, each named as a radio
        r.get("v1/works/collect", req -> {
            JsonObject d = work(s, req.need("radioId"));
            JsonArray parts = d.getAsJsonArray("parts");
            List<JsonObject> list = new ArrayList<>();
            for (int i = 0; i < parts.size(); i++) {
                JsonObject part = parts.get(i).getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("radioId", Json.lng(part, "id"));
                o.addProperty("name", Json.str(part, "partName"));
                o.addProperty("current", i == parts.size() - 1);
                list.add(o);
            }
            return Json.ok(Json.array(list));
        });

        r.get("v2/works/detail", req -> Json.ok(detail(s, req, work(s, req.need("radioId")))));

        // episodes of one part: radioPartId, else radioId naming a part, else the work's first part
        r.get("v2/part/works/list", req -> {
            JsonObject d = work(s, req.need("radioId"));
            JsonObject part = part(d, req.lng("radioPartId", 0));
            if (part == null) {
                part = part(d, req.lng("radioId", 0));
            }
            if (part == null) {
                part = d.getAsJsonArray("parts").get(0).getAsJsonObject();
            }
            return Json.ok(Json.array(episodes(s, d, part)));
        });

        // the player's data of the work, with the episode's purchase state
        r.get("v2/works/drama/detail", req -> {
            long uid = req.userId();
            JsonObject d = work(s, req.need("radioId"));
            JsonObject ep = episode(d, req.lng("radioPartDramaId", 0));
            JsonObject part = ep == null ? null : partOf(d, Json.lng(ep, "id"));
            if (ep == null) {
                part = d.getAsJsonArray("parts").get(0).getAsJsonObject();
                ep = part.getAsJsonArray("dramas").get(0).getAsJsonObject();
            }
            JsonObject o = Json.pick(d, "id", "studioId", "radioDramaName", "radioImg", "category", "buyType", "fee",
                    "oriFee", "shareCount", "rewardCount", "openReward");
            o.addProperty("partDramaFee", Json.lng(ep, "fee"));
            o.addProperty("partDramaNeedFee", Json.lng(ep, "needFee") == 2 ? 2 : 1);
            o.addProperty("partDramaBought", PayRoutes.ownsEpisode(s, uid, Json.lng(d, "id"), Json.lng(ep, "id")) ? 2 : 1);
            o.addProperty("bought", PayRoutes.ownsWork(s, uid, Json.lng(d, "id")) ? 2 : 1);
            o.addProperty("freeDuration", Json.lng(ep, "freeDuration"));
            o.addProperty("selfChase", s.marks(uid, "chase").contains(Json.lng(d, "id")) ? 2 : 1);
            o.addProperty("chaseNum", Json.lng(d, "chaseCount"));
            o.addProperty("commentNum", comments(s, "drama", Json.lng(d, "id"), null).size());
            o.addProperty("awardCount", Json.lng(d, "rewardCount"));
            JsonArray parts = new JsonArray();
            for (JsonElement p : d.getAsJsonArray("parts")) {
                JsonObject pi = new JsonObject();
                pi.addProperty("id", Json.lng(p.getAsJsonObject(), "id"));
                pi.addProperty("radioId", Json.lng(p.getAsJsonObject(), "id"));
                pi.addProperty("partName", Json.str(p.getAsJsonObject(), "partName"));
                parts.add(pi);
            }
            o.add("partList", parts);
            o.add("partDramas", Json.array(episodes(s, d, part)));
            return Json.ok(o);
        });

        // actionType 1 chases, 2 stops chasing
        r.post("v1/action/chase", req -> {
            long uid = Json.lng(req.user(), "id");
            JsonObject d = work(s, req.need("radioId"));
            long id = Json.lng(d, "id");
            Set<Long> chased = s.marks(uid, "chase");
            boolean changed = req.integer("actionType", 1) == 2 ? chased.remove(id) : chased.add(id);
            if (changed) {
                d.addProperty("chaseCount", Json.lng(d, "chaseCount") + (chased.contains(id) ? 1 : -1));
            }
            return Json.ok();
        });

        r.post("v1/works/radio/listen/addone", req -> {
            req.userOrNull();
            JsonObject d = work(s, req.need("radioId"));
            d.addProperty("listenedCount", Json.lng(d, "listenedCount") + 1);
            return Json.ok();
        });

        r.post("v1/works/drama/share", req -> {
            req.userOrNull();
            JsonObject d = work(s, req.need("radioId"));
            d.addProperty("shareCount", Json.lng(d, "shareCount") + 1);
            return Json.ok();
        });

        // ---- danmaku ----

        // the barrages of one minute of an episode; dataVersion changes with every new one
        r.get("v1/barrage/list2", req -> {
            long dramaId = req.need("dramaId");
            int minute = req.integer("minute", 0);
            List<JsonObject> all = s.list("barrages").stream().filter(b -> Json.lng(b, "dramaId") == dramaId)
                    .collect(Collectors.toList());
            JsonObject o = new JsonObject();
            o.addProperty("dataVersion", all.size());
            o.addProperty("minute", minute);
            o.addProperty("dramaId", dramaId);
            o.add("barrages", Json.array(all.stream().filter(b -> Json.lng(b, "relativeTime") / 60000 == minute)
                    .sorted(Comparator.comparingLong(b -> Json.lng(b, "relativeTime")))
                    .map(b -> Json.pick(b, "userId", "relativeTime", "content")).collect(Collectors.toList())));
            return Json.ok(o);
        });

        r.post("v1/barrage", req -> {
            long uid = Json.lng(req.user(), "id");
            String content = req.has("content") ? req.str("content").trim() : "";
            if (content.isEmpty()) {
                return Json.fail(1, "请输入内容");
            }
            long dramaId = req.need("dramaId");
            if (episodeAnywhere(s, dramaId) == null) {
                throw new Json.ApiError(404, "内容不存在或已下架");
            }
            JsonObject b = new JsonObject();
            b.addProperty("dramaId", dramaId);
            b.addProperty("userId", uid);
            b.addProperty("relativeTime", Math.max(0, req.lng("relativeTime", 0)));
            b.addProperty("content", content);
            b.addProperty("createTime", Json.now());
            return Json.ok(Json.pick(s.insert("barrages", b), "id"));
        });

        r.get("v1/barrage/filter/list", req -> {
            JsonObject o = new JsonObject();
            o.add("users", Json.array(Json.page(s.list("barrageFilters"), req).stream()
                    .map(f -> Json.pick(f, "userId", "type")).collect(Collectors.toList())));
            return Json.ok(o);
        });

        // ---- comments ----

        // top comments of a work (drama/music/novel) or goods, optionally of one episode;
        // state 3 hottest first, else newest first (maxCid pins the newest id of the first page)
        r.get("v1/comment/list", req -> {
            long uid = req.userId();
            String category = req.has("category") ? req.str("category") : "drama";
            long relativedId = relativedId(s, category, req.lng("relativedId", 0));
            Long second = req.has("relativedSecondId") && req.lng("relativedSecondId", -1) > 0 ? req.lng("relativedSecondId", 0) : null;
            List<JsonObject> top = comments(s, category, relativedId, second);
            Map<Long, Integer> floors = new LinkedHashMap<>();
            for (int i = 0; i < top.size(); i++) {
                floors.put(Json.lng(top.get(i), "id"), i + 1);
            }
            List<JsonObject> list = new ArrayList<>(top);
            if (req.integer("state", 1) == 3) {
                list.sort(Json.desc("praiseCount").thenComparing(Json.desc("id")));
            } else {
                list.sort(Json.desc("id"));
                long maxCid = req.lng("maxCid", 0);
                if (maxCid > 0) {
                    list.removeIf(c -> Json.lng(c, "id") > maxCid);
                }
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : Json.page(list, req)) {
                JsonObject o = comment(s, c, uid);
                o.addProperty("currentFloor", floors.get(Json.lng(c, "id")));
                List<JsonObject> replies = replies(s, Json.lng(c, "id"));
                o.addProperty("commentCount", replies.size());
                o.add("subComments", Json.array(replies.stream().limit(2).map(x -> comment(s, x, uid)).collect(Collectors.toList())));
                out.add(o);
            }
            return Json.ok(Json.array(out));
        });

        // the replies of one top comment, oldest first
        r.get("v1/comment/sub/list", req -> {
            long uid = req.userId();
            List<JsonObject> replies = replies(s, req.need("parentId"));
            replies.sort(Comparator.comparingLong(c -> Json.lng(c, "id")));
            return Json.ok(Json.array(Json.page(replies, req).stream().map(c -> comment(s, c, uid)).collect(Collectors.toList())));
        });

        // a new comment (relativedIds, as the app names it, or relativedId; an order's review
        // names each of its goods, comma-separated, and gets a comment on each) or a reply (parentId)
        r.post("v1/comment", req -> {
            JsonObject user = req.user();
            String content = req.has("content") ? req.str("content").trim() : "";
            if (content.isEmpty()) {
                return Json.fail(1, "请填写内容");
            }
            String category = req.has("category") ? req.str("category") : "drama";
            JsonObject parent = req.has("parentId") ? s.need("comments", req.need("parentId")) : null;
            JsonObject replied = req.has("replyCommentId") ? s.need("comments", req.need("replyCommentId")) : parent;
            String[] ids = (req.has("relativedIds") ? req.str("relativedIds")
                    : String.valueOf(parent == null ? req.need("relativedId") : 0)).split(",");
            JsonObject c = new JsonObject();
            if (parent != null) {
                c.addProperty("parentId", Json.lng(parent, "id"));
                c.addProperty("category", Json.str(parent, "category"));
                c.addProperty("relativedId", Json.lng(parent, "relativedId"));
                c.add("relativedSecondId", parent.get("relativedSecondId"));
                c.addProperty("replyUserId", Json.lng(replied, "userId"));
            } else {
                long id = Long.parseLong(ids[0].trim());
                c.add("parentId", JsonNull.INSTANCE);
                c.addProperty("category", category);
                c.addProperty("relativedId", relativedId(s, category, id));
                long second = req.lng("relativedSecondId", -1);
                if (second > 0) {
                    c.addProperty("relativedSecondId", second);
                } else {
                    c.add("relativedSecondId", JsonNull.INSTANCE);
                }
                c.addProperty("replyUserId", 0);
            }
            c.addProperty("userId", Json.lng(user, "id"));
            c.addProperty("content", content);
            c.addProperty("contentImg", req.has("contentImg") ? req.str("contentImg") : "");
            c.addProperty("praiseCount", 0);
            c.addProperty("createTime", Json.now());
            s.insert("comments", c);
            for (int i = 1; parent == null && i < ids.length; i++) {
                JsonObject more = c.deepCopy();
                more.addProperty("relativedId", relativedId(s, category, Long.parseLong(ids[i].trim())));
                s.insert("comments", more);
            }
            if (replied != null) {
                MineRoutes.commentReplied(s, c, replied);
            }
            return Json.ok();
        });

        // actionType 1 praises, 2 takes the praise back
        r.post("v1/comment/praise", req -> {
            long uid = Json.lng(req.user(), "id");
            JsonObject c = s.need("comments", req.need("commentId"));
            Set<Long> praised = s.marks(uid, "praise:comment");
            long id = Json.lng(c, "id");
            boolean praise = req.integer("actionType", 1) != 2;
            if (praise ? praised.add(id) : praised.remove(id)) {
                c.addProperty("praiseCount", Math.max(0, Json.lng(c, "praiseCount") + (praise ? 1 : -1)));
                if (praise) {
                    MineRoutes.commentPraised(s, uid, c);
                }
            }
            return Json.ok();
        });

        // only one's own comment; a top comment goes with its replies
        r.delete("v1/comment", req -> {
            long uid = Json.lng(req.user(), "id");
            JsonObject c = s.need("comments", req.need("commentId"));
            if (Json.lng(c, "userId") != uid) {
                return Json.fail(403, "只能删除自己的评论");
            }
            long id = Json.lng(c, "id");
            s.list("comments").removeIf(x -> x == c || Json.lng(x, "parentId") == id);
            return Json.ok();
        });

        // objectType 7 = a comment
        r.post("v1/complaint", req -> {
            long uid = Json.lng(req.user(), "id");
            String content = req.has("content") ? req.str("content").trim() : "";
            if (content.isEmpty()) {
                return Json.fail(1, "请选择举报原因");
            }
            int type = req.integer("objectType", 7);
            long objectId = req.need("objectId");
            if (type == 7) {
                s.need("comments", objectId);
            }
            JsonObject c = new JsonObject();
            c.addProperty("userId", uid);
            c.addProperty("objectType", type);
            c.addProperty("objectId", objectId);
            c.addProperty("content", content);
            c.addProperty("createTime", Json.now());
            s.insert("complaints", c);
            return Json.ok();
        });
    }

    // ---- works, parts, episodes ----

    /** The work a radioId names: a work's id or one of its parts' ids; "not found" otherwise. */
    public static JsonObject work(State s, long radioId) {
        JsonObject d = s.find("dramas", radioId);
        if (d != null) {
            return d;
        }
        for (JsonObject w : s.list("dramas")) {
            if (part(w, radioId) != null) {
                return w;
            }
        }
        throw new Json.ApiError(404, "内容不存在或已下架");
    }

    private static JsonObject part(JsonObject d, long partId) {
        for (JsonElement p : d.getAsJsonArray("parts")) {
            if (Json.lng(p.getAsJsonObject(), "id") == partId) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject partOf(JsonObject d, long episodeId) {
        for (JsonElement p : d.getAsJsonArray("parts")) {
            for (JsonElement e : p.getAsJsonObject().getAsJsonArray("dramas")) {
                if (Json.lng(e.getAsJsonObject(), "id") == episodeId) {
                    return p.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject episode(JsonObject d, long episodeId) {
        JsonObject part = partOf(d, episodeId);
        if (part == null) {
            return null;
        }
        for (JsonElement e : part.getAsJsonArray("dramas")) {
            if (Json.lng(e.getAsJsonObject(), "id") == episodeId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject episodeAnywhere(State s, long episodeId) {
        for (JsonObject d : s.list("dramas")) {
            JsonObject ep = episode(d, episodeId);
            if (ep != null) {
                return ep;
            }
        }
        return null;
    }

    private static JsonArray roles(JsonObject d) {
        return d.has("roles") ? d.getAsJsonArray("roles") : new JsonArray();
    }

    /** Episodes of a part as DramaBean / PartDramaInfoBean: radioId and radioPartId name the part. */
    private static List<JsonObject> episodes(State s, JsonObject d, JsonObject part) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : part.getAsJsonArray("dramas")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.remove("createTime");
            o.addProperty("dramaPath", "files/silence/" + Json.lng(o, "duration") + ".wav");
            o.addProperty("radioId", Json.lng(part, "id"));
            o.addProperty("radioPartId", Json.lng(part, "id"));
            o.addProperty("category", Json.str(d, "category"));
            o.addProperty("commentCount", comments(s, Json.str(d, "category"), Json.lng(d, "id"), Json.lng(o, "id")).size());
            for (JsonObject sub : s.list("subtitles")) {
                if (Json.lng(sub, "dramaId") == Json.lng(o, "id")) {
                    o.addProperty("subtitlePath", Json.str(sub, "subtitlePath"));
                }
            }
            list.add(o);
        }
        return list;
    }

    /** The drama detail page's DramaBean. */
    private static JsonObject detail(State s, Req req, JsonObject d) {
        long uid = req.userId();
        long id = Json.lng(d, "id");
        JsonObject o = Json.pick(d, "id", "category", "radioDramaName", "radioImg", "radioGridImg", "introduction",
                "author", "producer", "studioId", "needFee", "fee", "oriFee", "listenedCount", "shareCount",
                "rewardCount", "updateTimeDesc", "radioType", "radioStyle", "createTime", "openReward");
        o.addProperty("radioId", id);
        int episodes = 0;
        JsonArray parts = new JsonArray();
        for (JsonElement p : d.getAsJsonArray("parts")) {
            episodes += p.getAsJsonObject().getAsJsonArray("dramas").size();
            JsonObject pb = new JsonObject();
            pb.addProperty("id", Json.lng(p.getAsJsonObject(), "id"));
            pb.addProperty("radioId", Json.lng(p.getAsJsonObject(), "id"));
            pb.addProperty("partName", Json.str(p.getAsJsonObject(), "partName"));
            parts.add(pb);
        }
        o.addProperty("dramaNum", episodes);
        o.add("partList", parts);
        o.add("partDramas", Json.array(episodes(s, d, d.getAsJsonArray("parts").get(0).getAsJsonObject())));
        o.addProperty("radioState", "2".equals(Json.str(d, "processState")) ? 2 : 1);
        o.addProperty("chaseNum", Json.lng(d, "chaseCount"));
        o.addProperty("selfChase", s.marks(uid, "chase").contains(id) ? 2 : 1);
        o.addProperty("bought", PayRoutes.ownsWork(s, uid, id) ? 2 : 1);
        o.addProperty("commentNum", comments(s, Json.str(d, "category"), id, null).size());
        o.addProperty("awardCount", Json.lng(d, "rewardCount"));
        o.add("awardList", Json.array(PayRoutes.rewarders(s, 3, id, false)));
        JsonArray main = new JsonArray();
        JsonArray sub = new JsonArray();
        for (JsonElement e : roles(d)) {
            JsonObject role = e.getAsJsonObject();
            JsonObject cv = s.find("cvs", Json.lng(role, "cvId"));
            JsonObject o2 = new JsonObject();
            o2.addProperty("cvId", Json.lng(role, "cvId"));
            o2.addProperty("cvName", cv == null ? "" : Json.str(cv, "nickName"));
            o2.addProperty("cvHeadIng", cv == null ? "" : Json.str(cv, "headImg"));
            o2.addProperty("playName", Json.str(role, "playName"));
            (role.has("main") && role.get("main").getAsBoolean() ? main : sub).add(o2);
        }
        o.add("mainCvList", main);
        o.add("subCvList", sub);
        String category = Json.str(d, "category");
        o.add("recDramaList", Json.array(s.list("dramas").stream()
                .filter(x -> Json.str(x, "category").equals(category) && Json.lng(x, "id") != id)
                .sorted(Json.desc("listenedCount")).limit(6).map(HomeRoutes::work).collect(Collectors.toList())));
        return o;
    }

    // ---- comments ----

    /** A work's comments are kept under the work's id, whatever radioId the app sent. */
    private static long relativedId(State s, String category, long id) {
        return "goods".equals(category) || id <= 0 ? id : Json.lng(work(s, id), "id");
    }

    /** Top comments in posting order. */
    private static List<JsonObject> comments(State s, String category, long relativedId, Long second) {
        return s.list("comments").stream()
                .filter(c -> !c.has("parentId") || c.get("parentId").isJsonNull())
                .filter(c -> Json.str(c, "category").equals(category) && Json.lng(c, "relativedId") == relativedId)
                .filter(c -> second == null || Json.lng(c, "relativedSecondId") == second)
                .sorted(Comparator.comparingLong(c -> Json.lng(c, "id")))
                .collect(Collectors.toList());
    }

    /** Replies of a top comment, newest first. */
    private static List<JsonObject> replies(State s, long parentId) {
        List<JsonObject> list = s.list("comments").stream().filter(c -> Json.lng(c, "parentId") == parentId)
                .collect(Collectors.toList());
        list.sort(Json.desc("id"));
        return list;
    }

    /** A comment as CommentBean, with its author, the replied user and the caller's praise. */
    private static JsonObject comment(State s, JsonObject c, long uid) {
        JsonObject o = Json.pick(c, "id", "parentId", "userId", "content", "contentImg", "createTime", "category",
                "relativedId", "relativedSecondId", "praiseCount", "replyUserId");
        JsonObject author = s.find("users", Json.lng(c, "userId"));
        o.addProperty("nickName", author == null ? "" : Json.str(author, "nickName"));
        o.addProperty("headImg", author == null ? "" : Json.str(author, "headImg"));
        JsonObject replied = s.find("users", Json.lng(c, "replyUserId"));
        if (replied != null) {
            o.addProperty("replyUserNickName", Json.str(replied, "nickName"));
        }
        o.addProperty("hasPraise", s.marks(uid, "praise:comment").contains(Json.lng(c, "id")) ? 2 : 1);
        if (!"goods".equals(Json.str(c, "category")) && Json.lng(c, "relativedSecondId") > 0) {
            JsonObject ep = episodeAnywhere(s, Json.lng(c, "relativedSecondId"));
            if (ep != null) {
                o.addProperty("dramaName", Json.str(ep, "dramaName"));
            }
        }
        o.addProperty("commentCount", replies(s, Json.lng(c, "id")).size());
        return o;
    }
}
