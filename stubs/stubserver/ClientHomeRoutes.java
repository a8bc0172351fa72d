package stubserver;

// Stands in for the client home paths of the app's API server: banners, carousel and site
// messages, balance, goods, activities, daily sign-in, wallet and points details, withdrawals,
// feedback and the wallet summary.

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.StubServer.Refusal;
import stubserver.Store.User;

/**
 * Tables used: banners, messages (userId absent = to everyone; readBy = ids of readers), goods,
 * activities, signRewards, balanceLog, integralLog, withdrawals, feedbacks; coupons is counted.
 */
public class ClientHomeRoutes {

    static void register(StubServer s) {
        Store st = s.store;
        // Banners and goods load before login too, so they need no token.
        s.route("banner/getbanner", r -> {
            String loc = r.str("Location");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : st.table("banners")) if (loc == null || loc.equals(Store.s(b, "location"))) out.add(b);
            return out;
        });
        s.userRoute("home/carouselMsg", r -> {
            List<JsonObject> events = new ArrayList<>();
            for (JsonObject b : st.table("balanceLog")) events.add(event(st, b, Store.s(b, "content") + " +" + Store.s(b, "money") + "元"));
            for (JsonObject w : st.table("withdrawals")) events.add(event(st, w, "提现" + Store.s(w, "money") + "元"));
            events.sort(Store.NEWEST);
            JsonArray list = new JsonArray();
            for (JsonObject e : events.subList(0, Math.min(10, events.size()))) list.add(Store.pick(e, "content"));
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        s.userRoute("home/msg", r -> {
            int unread = 0;
            for (JsonObject m : messages(st, r.user)) if (!readBy(m, r.user)) unread++;
            JsonObject o = new JsonObject();
            o.addProperty("count", unread);
            return o;
        });
        s.userRoute("home/msgList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : r.page(messages(st, r.user))) {
                if (!readBy(m, r.user)) m.getAsJsonArray("readBy").add(r.user.id);
                out.add(Store.pick(m, "id", "msgType", "content", "createTime"));
            }
            return out;
        });
        s.userRoute("home/balance", r -> {
            User u = r.user;
            int succ = 0;
            List<User> invited = st.children(u);
            for (User c : invited) if (c.cert > 0) succ++;
            JsonObject o = new JsonObject();
            o.addProperty("id", u.id);
            o.addProperty("userId", u.id);
            o.addProperty("balance", Store.money(u.balance));
            o.addProperty("integral", String.valueOf(u.integral));
            o.addProperty("invCode", u.invCode);
            o.addProperty("signNum", streak(u));
            o.addProperty("lastSignTime", u.lastSignDate);
            o.addProperty("spreadCount", String.valueOf(invited.size()));
            o.addProperty("spreadSuccCount", String.valueOf(succ));
            return o;
        });
        s.route("home/goodsList", r -> {
            List<JsonObject> on = new ArrayList<>();
            for (JsonObject g : st.table("goods")) if (Store.d(g, "status") == 1) on.add(g);
            return r.page(on);
        });
        s.userRoute("active/getActiveList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : st.table("activities")) {
                JsonObject e = Store.pick(a, "id", "imgUrl", "startTime", "endTime");
                e.add("title", a.get("activityName"));
                out.add(e);
            }
            out.sort(Comparator.comparing((JsonObject e) -> Store.s(e, "startTime")).reversed());
            return out;
        });
        s.userRoute("active/getActiveById", r -> {
            JsonObject a = null;
            for (JsonObject x : st.table("activities")) if (Store.s(x, "id").equals(r.str("id"))) a = x;
            if (a == null) throw new Refusal("活动不存在");
            String start = Store.s(a, "startTime"), end = Store.s(a, "endTime"), today = Store.today();
            int inv = 0, standard = 0;
            for (User c : st.children(r.user)) {
                if (c.createTime.compareTo(start) >= 0 && c.createTime.substring(0, 10).compareTo(end) <= 0) {
                    inv++;
                    if (c.cert > 0) standard++;
                }
            }
            JsonObject o = Store.pick(a, "activityName", "period", "describe");
            o.add("activityId", a.get("id"));
            o.addProperty("invTotal", inv);
            o.addProperty("tandardCount", standard);
            o.addProperty("status", today.compareTo(start) < 0 ? 0 : today.compareTo(end) <= 0 ? 1 : 2);
            return o;
        });
        s.userRoute("sign/getLastSignDate", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("isSign", Store.today().equals(r.user.lastSignDate) ? 1 : 0);
            o.addProperty("signNum", streak(r.user));
            o.addProperty("lastSignDate", r.user.lastSignDate);
            return o;
        });
        s.userRoute("sign/getSignActivity", r -> rewards(st));
        s.userRoute("sign/userSign", r -> {
            User u = r.user;
            if (Store.today().equals(u.lastSignDate)) throw new Refusal("今日已签到");
            u.signNum = streak(u) + 1;
            u.lastSignDate = Store.today();
            List<JsonObject> rewards = rewards(st);
            int points = (int) Store.d(rewards.get(Math.min(u.signNum, rewards.size()) - 1), "points");
            u.integral += points;
            JsonObject log = new JsonObject();
            log.addProperty("content", "签到奖励（连续第" + u.signNum + "天）");
            log.addProperty("money", String.valueOf(points));
            st.add("integralLog", u, log);
            return null;
        });
        s.userRoute("wallet/balanceDetail", r -> details(r.page(st.rowsOf("balanceLog", r.user))));
        s.userRoute("integral/detail", r -> details(r.page(st.rowsOf("integralLog", r.user))));
        s.userRoute("wallet/doWithdraw", r -> {
            double money = r.dbl("money", 0);
            if (money <= 0) throw new Refusal("请输入提现金额");
            if (money > r.user.balance) throw new Refusal("余额不足");
            if (money < 50) throw new Refusal("提现金额不小于50元");
            r.user.balance -= money;
            JsonObject w = new JsonObject();
            w.addProperty("money", Store.money(money));
            w.addProperty("status", 0);
            w.addProperty("productType", "余额提现");
            st.add("withdrawals", r.user, w);
            return null;
        });
        s.userRoute("profile/withdrawList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : r.page(st.rowsOf("withdrawals", r.user))) {
                out.add(Store.pick(w, "id", "money", "status", "productType", "productName", "createTime"));
            }
            return out;
        });
        s.userRoute("feedBack/uploadOpinion", r -> {
            String describe = r.str("describe");
            if (describe == null || describe.trim().isEmpty()) throw new Refusal("请输入反馈内容");
            JsonObject f = new JsonObject();
            f.addProperty("describe", describe);
            f.addProperty("userTel", r.str("userTel"));
            f.addProperty("status", 0);
            st.add("feedbacks", r.user, f);
            return null;
        });
        s.userRoute("feedBack/getFeedback", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : st.rowsOf("feedbacks", r.user)) {
                out.add(Store.pick(f, "id", "describe", "userTel", "status", "auditDescr", "createTime"));
            }
            return out;
        });
        s.userRoute("profile/getUserWallet", r -> {
            User u = r.user;
            double rebate = 0;
            for (JsonObject b : st.rowsOf("balanceLog", u)) rebate += Store.d(b, "money");
            int coupons = 0;
            for (JsonObject c : st.rowsOf("coupons", u)) if (Store.d(c, "status") == 0) coupons++;
            JsonObject o = new JsonObject();
            o.addProperty("balance", Store.money(u.balance));
            o.addProperty("integral", String.valueOf(u.integral));
            o.addProperty("invCode", u.invCode);
            o.addProperty("creditWater", Store.money(u.creditWater));
            o.addProperty("couponNum", coupons);
            o.addProperty("rebate", Store.money(rebate));
            return o;
        });
    }

    /** Days signed in a row, counting only if the last sign-in was today or yesterday. */
    private static int streak(User u) {
        String yesterday = LocalDate.now().minusDays(1).toString();
        return Store.today().equals(u.lastSignDate) || yesterday.equals(u.lastSignDate) ? u.signNum : 0;
    }

    /** The sign-in ladder, day 1 first: SignRewardInfo {points}. */
    private static List<JsonObject> rewards(Store st) {
        List<JsonObject> out = new ArrayList<>(st.table("signRewards"));
        out.sort(Comparator.comparingDouble(x -> Store.d(x, "day")));
        out.replaceAll(x -> Store.pick(x, "points"));
        return out;
    }

    /** BalanceDetailsInfo rows. */
    private static List<JsonObject> details(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : rows) out.add(Store.pick(b, "id", "content", "money", "createTime"));
        return out;
    }

    /** The messages a user sees (own and to everyone), newest first, each with a readBy list. */
    private static List<JsonObject> messages(Store st, User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : st.table("messages")) {
            String to = Store.s(m, "userId");
            if (to != null && !to.equals(u.id)) continue;
            if (!m.has("readBy")) m.add("readBy", new JsonArray());
            out.add(m);
        }
        out.sort(Store.NEWEST);
        return out;
    }

    private static boolean readBy(JsonObject m, User u) {
        return m.getAsJsonArray("readBy").contains(new JsonPrimitive(u.id));
    }

    /** A carousel line: the row's user (masked phone) and text, with the row's time. */
    private static JsonObject event(Store st, JsonObject row, String text) {
        User u = st.userById(Store.s(row, "userId"));
        JsonObject e = new JsonObject();
        e.addProperty("content", (u == null ? "" : Store.mask(u.phone) + " ") + text);
        e.add("createTime", row.get("createTime"));
        return e;
    }
}
