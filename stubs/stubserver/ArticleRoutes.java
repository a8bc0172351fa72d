package stubserver;

// Stands in for the knowledge centre paths of the app's API server: article, video and poster
// lists, an item's detail, related videos and share records.

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.StubServer.Refusal;

/**
 * Tables used (seed-article.json): articles (type 1 article, 2 video, 3 poster; itemType picks the
 * article row's layout), shares. Opening an item counts a read, a recorded share a share. The
 * banner of location 4 comes from banner/getbanner.
 */
final class ArticleRoutes {
    /** How many videos the related list holds, most watched first. */
    static final int RELATED = 5;
    private static final String[] DETAIL = {"id", "title", "subTitle", "content", "posters", "shareUrl", "createTime",
            "updateTime", "playCount", "shareCount"};

    private ArticleRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        st.seed("seed-article.json");
        s.userRoute("articles/articleList", r -> {
            int type = r.num("type", 1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : st.table("articles")) {
                if (Store.d(a, "type") == type) {
                    out.add(Store.pick(a, "id", "title", "subTitle", "posters", "shareUrl", "createTime", "width", "height",
                            "playCount", "shareCount", "itemType"));
                }
            }
            out.sort(Store.NEWEST);
            return r.page(out);
        });
        s.userRoute("articles/articleDatil", r -> {
            JsonObject a = article(st, r.str("articleId"));
            a.addProperty("playCount", (int) Store.d(a, "playCount") + 1);
            return Store.pick(a, DETAIL);
        });
        s.userRoute("articles/relaVideo", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : st.table("articles")) if (Store.d(a, "type") == 2) out.add(Store.pick(a, DETAIL));
            out.sort(Comparator.comparingDouble((JsonObject a) -> Store.d(a, "playCount")).reversed());
            return out.subList(0, Math.min(RELATED, out.size()));
        });
        s.userRoute("share/shareRecord", r -> {
            JsonObject a = article(st, r.str("articleId"));
            a.addProperty("shareCount", (int) Store.d(a, "shareCount") + 1);
            JsonObject share = new JsonObject();
            share.addProperty("articleId", Store.s(a, "id"));
            share.addProperty("sourceType", r.str("sourceType"));
            share.addProperty("invCode", r.str("invCode"));
            st.add("shares", r.user, share);
            return null;
        });
    }

    private static JsonObject article(Store st, String id) {
        for (JsonObject a : st.table("articles")) if (Store.s(a, "id").equals(id)) return a;
        throw new Refusal("文章不存在");
    }
}
