/*
 * The v2/index feed walks the homeSections rows in order and lets section build each one from the
 * current dramas, cvs, goods and banners, dropping any section that would be empty. work,
 * firstEpisode, latestEpisode and latestTime are shared with CatalogueRoutes, so list items and
 * update times are computed one way.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Start and home: launch ad, newest app version, banners and the recommend feed (v2/index), whose
 * sections are described by the "homeSections" rows and filled from the current state.
 */
public final class HomeRoutes {

    public static void register(Router r, State s) {
        r.get("v1/screen", req -> {
            req.userOrNull();
            List<JsonObject> ads = new ArrayList<>();
            for (JsonObject ad : s.list("ads")) {
                ads.add(Json.pick(ad, "imgPath", "category", "radioId"));
            }
            return Json.ok(Json.array(ads));
        });

        // the entry with the highest versionCode; null when the data names none
        r.get("v1/app/latest", req -> {
            JsonObject latest = s.list("appVersions").stream()
                    .max(Comparator.comparingLong(v -> Json.lng(v, "versionCode"))).orElse(null);
            return Json.ok(latest == null ? null : Json.pick(latest, "version", "content", "packageUrl", "force"));
        });

        // modelAlias: "goods" (shop), "recommend", "chase"
        r.get("v1/banner/list", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : banners(s, req.str("modelAlias"))) {
                list.add(Json.pick(b, "bannerImg", "jumpValue"));
            }
            return Json.ok(Json.array(Json.page(list, req)));
        });

        // modelAlias "recommend"; sections in seed order, optionally paged
        r.get("v2/index", req -> {
            String alias = req.has("modelAlias") ? req.str("modelAlias") : "recommend";
            Set<Long> followed = s.marks(req.userId(), "follow:cv");
            List<JsonObject> sections = new ArrayList<>();
            for (JsonObject spec : s.list("homeSections")) {
                String page = spec.has("modelAlias") ? Json.str(spec, "modelAlias") : "recommend";
                JsonObject section = page.equals(alias) ? section(s, spec, alias, followed) : null;
                if (section != null) {
                    sections.add(section);
                }
            }
            return Json.ok(Json.array(Json.page(sections, req)));
        });
    }

    /** Banners of one modelAlias in their sort order. */
    static List<JsonObject> banners(State s, String modelAlias) {
        return s.list("banners").stream()
                .filter(b -> Json.str(b, "modelAlias").equals(modelAlias))
                .sorted(Comparator.comparingLong(b -> Json.lng(b, "sort")))
                .collect(Collectors.toList());
    }

    /** One feed section, or null when it would be empty. */
    private static JsonObject section(State s, JsonObject spec, String alias, Set<Long> followedCvs) {
        String type = Json.str(spec, "classType");
        int size = spec.has("size") ? (int) Json.lng(spec, "size") : 6;
        String sortBy = spec.has("sortBy") ? Json.str(spec, "sortBy") : "listenedCount";
        JsonObject section = Json.pick(spec, "classType", "className", "classNameEn");
        List<JsonObject> items = new ArrayList<>();
        switch (type) {
            case "banner_1_1":
                for (JsonObject b : banners(s, alias)) {
                    items.add(Json.pick(b, "bannerImg", "backgroundImg", "jumpValue"));
                }
                break;
            case "work_1N_1":
            case "work_2N_1":
            case "work_3N_1":
                String category = Json.str(spec, "category");
                items = top(s.list("dramas"), d -> Json.str(d, "category").equals(category), Json.desc(sortBy), size)
                        .stream().map(HomeRoutes::work).collect(Collectors.toList());
                break;
            case "rank_1":
                // today = latest updates, radios = most played, rewards = most rewarded, frees = free
                List<JsonObject> dramas = s.list("dramas");
                Predicate<JsonObject> isDrama = d -> "drama".equals(Json.str(d, "category"));
                JsonObject rank = new JsonObject();
                rank.add("todays", works(top(dramas, isDrama, Comparator.comparing(HomeRoutes::latestTime).reversed(), size)));
                rank.add("radios", works(top(dramas, isDrama, Json.desc("listenedCount"), size)));
                rank.add("rewards", works(top(dramas, isDrama, Json.desc("rewardCount"), size)));
                rank.add("frees", works(top(dramas, isDrama.and(d -> Json.lng(d, "needFee") != 2), Json.desc("listenedCount"), size)));
                section.add("objData", rank);
                return rank.getAsJsonArray("radios").size() == 0 ? null : section;
            case "cv_1_1":
                for (JsonObject cv : top(s.list("cvs"), c -> true, Json.desc("attentionCount"), size)) {
                    JsonObject item = Json.pick(cv, "id", "nickName", "headImg", "sign", "attentionCount");
                    item.addProperty("cvId", Json.lng(cv, "id"));
                    item.addProperty("attention", followedCvs.contains(Json.lng(cv, "id")) ? 2 : 1);
                    items.add(item);
                }
                break;
            case "goods_2N_1":
                for (JsonObject g : top(s.list("goods"), g -> true, Json.desc(sortBy), size)) {
                    JsonObject item = Json.pick(g, "id", "goodsName", "goodsTitle", "mainImg", "fee", "showFee");
                    item.addProperty("goodsId", Json.lng(g, "id"));
                    items.add(item);
                }
                break;
            default:
                return null;
        }
        if (items.isEmpty()) {
            return null;
        }
        section.add("listData", Json.array(items));
        return section;
    }

    /** The first `size` rows passing the filter, in the given order. */
    private static List<JsonObject> top(List<JsonObject> rows, Predicate<JsonObject> filter,
                                        Comparator<JsonObject> order, int size) {
        return rows.stream().filter(filter).sorted(order).limit(size).collect(Collectors.toList());
    }

    private static JsonArray works(List<JsonObject> dramas) {
        return Json.array(dramas.stream().map(HomeRoutes::work).collect(Collectors.toList()));
    }

    /**
     * A drama (work) as a list item (DramaBean): id and radioId both name the work, latestName is
     * its newest episode.
     */
    public static JsonObject work(JsonObject d) {
        JsonObject o = Json.pick(d, "id", "category", "radioDramaName", "radioImg", "radioGridImg", "introduction",
                "author", "studioId", "needFee", "fee", "oriFee", "listenedCount", "chaseCount", "updateTimeDesc", "radioType");
        o.addProperty("radioId", Json.lng(d, "id"));
        JsonObject latest = latestEpisode(d);
        if (latest != null) {
            o.addProperty("latestName", Json.str(latest, "dramaName"));
        }
        // music opens the player straight from the list, which plays dramaId (its first track)
        JsonObject first = firstEpisode(d);
        if ("music".equals(Json.str(d, "category")) && first != null) {
            o.addProperty("dramaId", Json.lng(first, "id"));
            o.addProperty("dramaName", Json.str(first, "dramaName"));
            o.addProperty("dramaImg", Json.str(first, "dramaImg"));
        }
        return o;
    }

    /** The work's first episode, or null. */
    public static JsonObject firstEpisode(JsonObject d) {
        for (JsonElement part : d.getAsJsonArray("parts")) {
            for (JsonElement ep : part.getAsJsonObject().getAsJsonArray("dramas")) {
                return ep.getAsJsonObject();
            }
        }
        return null;
    }

    /** The work's newest episode (last of its last non-empty part), or null. */
    public static JsonObject latestEpisode(JsonObject d) {
        JsonObject latest = null;
        for (JsonElement part : d.getAsJsonArray("parts")) {
            for (JsonElement ep : part.getAsJsonObject().getAsJsonArray("dramas")) {
                latest = ep.getAsJsonObject();
            }
        }
        return latest;
    }

    static String latestTime(JsonObject d) {
        JsonObject latest = latestEpisode(d);
        return latest == null ? Json.str(d, "createTime") : Json.str(latest, "createTime");
    }
}
