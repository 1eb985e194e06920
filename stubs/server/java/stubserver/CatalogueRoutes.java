/*
 * Every route reads the State lists (dramas, cvs, studios, conditions, hotKeys, goods) and the
 * per-user marks. It filters and orders them with sorted, pages them with Json.page and shapes
 * works through HomeRoutes.work, so a work looks the same here as on the home feed. Follow and
 * unfollow change both the caller's mark set and the row's attentionCount.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Catalogue, people, rankings, timetable and search: works filtered by the index conditions, CVs
 * and studios with the caller's follows (marks "follow:cv" / "follow:studio"), rankings computed
 * from listens, rewards and updates, the weekly timetable read from each work's "每周X更新", the
 * chase page (marks "chase"), hot keys and keyword search.
 */
public final class CatalogueRoutes {

    private static final String WEEKDAYS = "日一二三四五六";

    public static void register(Router r, State s) {
        // the tag rows of one category (drama, music)
        r.get("v1/dict/index/condition", req -> {
            String category = req.has("category") ? req.str("category") : "drama";
            for (JsonObject c : s.list("conditions")) {
                if (Json.str(c, "category").equals(category)) {
                    JsonObject o = c.deepCopy();
                    o.remove("category");
                    return Json.ok(o);
                }
            }
            return Json.ok(new JsonObject());
        });

        // the index lists: category (drama when absent) and the chosen tags, most listened first
        r.get("v1/works/list", req -> {
            String category = req.has("category") ? req.str("category") : "drama";
            Predicate<JsonObject> filter = d -> Json.str(d, "category").equals(category);
            for (String tag : new String[]{"timeState", "radioType", "radioStyle", "processState", "feeType"}) {
                if (req.has(tag)) {
                    String value = req.str(tag);
                    filter = filter.and(d -> Json.str(d, tag).equals(value));
                }
            }
            return Json.ok(works(Json.page(sorted(s.list("dramas"), filter, Json.desc("listenedCount")), req)));
        });

        r.get("v1/cv/list", req -> {
            long uid = req.userId();
            List<JsonObject> list = sorted(s.list("cvs"), c -> true, Json.desc("attentionCount"));
            return Json.ok(Json.array(Json.page(list, req).stream().map(c -> cv(s, c, uid)).collect(Collectors.toList())));
        });

        r.get("v1/cv", req -> Json.ok(cv(s, s.need("cvs", req.need("cvId")), req.userId())));

        r.get("v1/cv/works", req -> {
            long cvId = req.need("cvId");
            s.need("cvs", cvId);
            return Json.ok(works(Json.page(sorted(s.list("dramas"), d -> cvIds(d).contains(cvId), Json.desc("createTime")), req)));
        });

        r.get("v1/studio", req -> {
            JsonObject studio = s.need("studios", req.need("studioId"));
            long id = Json.lng(studio, "id");
            JsonObject o = Json.pick(studio, "id", "studioName", "studioImg", "studioBg", "introduction", "attentionCount");
            o.addProperty("worksCount", s.list("dramas").stream().filter(d -> Json.lng(d, "studioId") == id).count());
            o.addProperty("selfAttention", s.marks(req.userId(), "follow:studio").contains(id) ? 2 : 1);
            return Json.ok(o);
        });

        r.get("v1/studio/works", req -> {
            long id = Json.lng(s.need("studios", req.need("studioId")), "id");
            String category = req.str("category");
            Predicate<JsonObject> filter = d -> Json.lng(d, "studioId") == id
                    && (category == null || category.isEmpty() || Json.str(d, "category").equals(category));
            return Json.ok(works(Json.page(sorted(s.list("dramas"), filter, Json.desc("createTime")), req)));
        });

        // actionType 1 follow, 2 unfollow; objType cv | studio; the row's attentionCount follows
        r.post("v1/action/attention", req -> {
            long uid = Json.lng(req.user(), "id");
            String objType = req.str("objType");
            if (!"cv".equals(objType) && !"studio".equals(objType)) {
                return Json.fail(1, "参数错误：objType");
            }
            JsonObject target = s.need("cv".equals(objType) ? "cvs" : "studios", req.need("relativeId"));
            Set<Long> marks = s.marks(uid, "follow:" + objType);
            long id = Json.lng(target, "id");
            boolean changed = req.integer("actionType", 1) == 2 ? marks.remove(id) : marks.add(id);
            if (changed) {
                target.addProperty("attentionCount", Math.max(0, Json.lng(target, "attentionCount") + (marks.contains(id) ? 1 : -1)));
            }
            return Json.ok();
        });

        // rankings of the dramas: newest update, listens, rewards, and the free ones by listens
        Predicate<JsonObject> isDrama = d -> "drama".equals(Json.str(d, "category"));
        r.get("v1/rank/todays", req -> Json.ok(works(Json.page(sorted(s.list("dramas"), isDrama,
                Comparator.comparing(HomeRoutes::latestTime).reversed()), req))));
        r.get("v1/rank/drama", req -> Json.ok(works(Json.page(sorted(s.list("dramas"), isDrama, Json.desc("listenedCount")), req))));
        r.get("v1/rank/reward", req -> Json.ok(works(Json.page(sorted(s.list("dramas"), isDrama, Json.desc("rewardCount")), req))));
        r.get("v1/rank/frees", req -> Json.ok(works(Json.page(sorted(s.list("dramas"),
                isDrama.and(d -> Json.lng(d, "needFee") != 2), Json.desc("listenedCount")), req))));

        // the timetable of one date (yyyy-MM-dd, today when absent): the works that update on its
        // weekday ("每周X更新") and existed by then, grouped by the hour of their updates
        r.get("v1/charse/list", req -> {
            Date date;
            try {
                date = req.has("date") ? new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(req.str("date")) : new Date();
            } catch (ParseException e) {
                return Json.fail(1, "日期格式错误");
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            String day = "每周" + WEEKDAYS.charAt(calendar.get(Calendar.DAY_OF_WEEK) - 1) + "更新";
            String end = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date) + " 23:59:59";
            Map<String, List<JsonObject>> byTime = new TreeMap<>();
            for (JsonObject d : sorted(s.list("dramas"), d -> Json.str(d, "updateTimeDesc").replace("每周天", "每周日").equals(day)
                    && Json.str(d, "createTime").compareTo(end) <= 0, Json.desc("listenedCount"))) {
                String time = HomeRoutes.latestTime(d);
                byTime.computeIfAbsent(time.length() >= 16 ? time.substring(11, 16) : "00:00", k -> new ArrayList<>()).add(HomeRoutes.work(d));
            }
            List<JsonObject> groups = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : byTime.entrySet()) {
                JsonObject g = new JsonObject();
                g.addProperty("planDate", e.getKey());
                g.add("data", Json.array(e.getValue()));
                groups.add(g);
            }
            return Json.ok(Json.array(Json.page(groups, req)));
        });

        // the chase page: the caller's chased works, the "chase" banners, and the most listened
        // dramas not chased yet
        r.get("v2/index/chase", req -> {
            Set<Long> chased = s.marks(req.userId(), "chase");
            JsonObject o = new JsonObject();
            List<JsonObject> banners = new ArrayList<>();
            for (JsonObject b : HomeRoutes.banners(s, "chase")) {
                banners.add(Json.pick(b, "bannerImg", "jumpValue"));
            }
            o.add("banners", Json.array(banners));
            o.add("chaseWorks", Json.array(chasedWorks(s, chased)));
            o.add("recommends", works(sorted(s.list("dramas"), isDrama.and(d -> !chased.contains(Json.lng(d, "id"))),
                    Json.desc("listenedCount")).stream().limit(4).collect(Collectors.toList())));
            return Json.ok(o);
        });

        r.get("v1/user/chase", req -> Json.ok(Json.array(Json.page(chasedWorks(s, s.marks(Json.lng(req.user(), "id"), "chase")), req))));

        r.post("v1/hotkey/search/hotkey", req -> {
            List<JsonObject> keys = s.list("hotKeys").stream().sorted(Comparator.comparingLong(k -> Json.lng(k, "sort")))
                    .map(k -> Json.pick(k, "keyName")).collect(Collectors.toList());
            return Json.ok(Json.array(Json.page(keys, req)));
        });

        // key matches a work's name, author, producer, introduction, tag names or CV names
        r.post("v1/home/drama/searching", req -> {
            String category = req.has("category") ? req.str("category") : "drama";
            return Json.ok(works(Json.page(searchWorks(s, category, key(req)), req)));
        });

        r.post("v1/home/cv/searching", req -> {
            long uid = req.userId();
            return Json.ok(Json.array(Json.page(searchCvs(s, key(req)), req).stream().map(c -> cv(s, c, uid)).collect(Collectors.toList())));
        });

        // one page of each kind of result for the key
        r.post("v1/home/comprehensive/searching", req -> {
            String key = key(req);
            long uid = req.userId();
            JsonObject o = new JsonObject();
            o.add("dramas", works(Json.page(searchWorks(s, "drama", key), req)));
            o.add("musics", works(Json.page(searchWorks(s, "music", key), req)));
            o.add("cvs", Json.array(Json.page(searchCvs(s, key), req).stream().map(c -> cv(s, c, uid)).collect(Collectors.toList())));
            o.add("goods", Json.array(Json.page(s.list("goods").stream().filter(g -> contains(key,
                    Json.str(g, "goodsName"), Json.str(g, "goodsTitle"))).collect(Collectors.toList()), req)));
            return Json.ok(o);
        });
    }

    private static String key(Req req) {
        return req.has("key") ? req.str("key").trim().toLowerCase(Locale.ROOT) : "";
    }

    private static boolean contains(String key, String... texts) {
        for (String text : texts) {
            if (text != null && text.toLowerCase(Locale.ROOT).contains(key)) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> searchWorks(State s, String category, String key) {
        JsonObject tags = null;
        for (JsonObject c : s.list("conditions")) {
            if (Json.str(c, "category").equals(category)) {
                tags = c;
            }
        }
        JsonObject conditions = tags;
        return sorted(s.list("dramas"), d -> {
            if (!Json.str(d, "category").equals(category)) {
                return false;
            }
            List<String> texts = new ArrayList<>();
            texts.add(Json.str(d, "radioDramaName"));
            texts.add(Json.str(d, "author"));
            texts.add(Json.str(d, "producer"));
            texts.add(Json.str(d, "introduction"));
            for (long cvId : cvIds(d)) {
                JsonObject cv = s.find("cvs", cvId);
                if (cv != null) {
                    texts.add(Json.str(cv, "nickName"));
                }
            }
            if (conditions != null) {
                for (Map.Entry<String, JsonElement> row : conditions.entrySet()) {
                    if (!row.getValue().isJsonArray()) {
                        continue;
                    }
                    for (JsonElement tag : row.getValue().getAsJsonArray()) {
                        String value = Json.str(tag.getAsJsonObject(), "value");
                        if (!value.isEmpty() && value.equals(Json.str(d, row.getKey()))) {
                            texts.add(Json.str(tag.getAsJsonObject(), "name"));
                        }
                    }
                }
            }
            return contains(key, texts.toArray(new String[0]));
        }, Json.desc("listenedCount"));
    }

    private static List<JsonObject> searchCvs(State s, String key) {
        return sorted(s.list("cvs"), c -> contains(key, Json.str(c, "nickName"), Json.str(c, "sign")), Json.desc("attentionCount"));
    }

    /** A CV (CVBean) with its works count and whether the caller follows it (attention 2) or not (1). */
    private static JsonObject cv(State s, JsonObject c, long uid) {
        long id = Json.lng(c, "id");
        JsonObject o = Json.pick(c, "id", "nickName", "headImg", "sign", "attentionCount");
        o.addProperty("cvId", id);
        o.addProperty("worksCount", s.list("dramas").stream().filter(d -> cvIds(d).contains(id)).count());
        o.addProperty("attention", s.marks(uid, "follow:cv").contains(id) ? 2 : 1);
        return o;
    }

    private static List<JsonObject> chasedWorks(State s, Set<Long> chased) {
        List<JsonObject> list = new ArrayList<>();
        for (long id : chased) {
            JsonObject d = s.find("dramas", id);
            if (d != null) {
                list.add(0, HomeRoutes.work(d)); // latest chase first
            }
        }
        return list;
    }

    private static List<Long> cvIds(JsonObject d) {
        List<Long> ids = new ArrayList<>();
        if (d.has("roles")) {
            for (JsonElement role : d.getAsJsonArray("roles")) {
                ids.add(Json.lng(role.getAsJsonObject(), "cvId"));
            }
        }
        return ids;
    }

    private static List<JsonObject> sorted(List<JsonObject> rows, Predicate<JsonObject> filter, Comparator<JsonObject> order) {
        return rows.stream().filter(filter).sorted(order).collect(Collectors.toList());
    }

    private static com.google.gson.JsonArray works(List<JsonObject> dramas) {
        return Json.array(dramas.stream().map(HomeRoutes::work).collect(Collectors.toList()));
    }
}
