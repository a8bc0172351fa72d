package stubserver;

// Stands in for the statistics paths of the app's API server behind the agent channel and merchant
// tabs (agent/mgt/*, agent/merchantStatis, merMgt/*), computed from users, terminals and trades.

import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.Store.User;

/**
 * A user's scope is the user and everyone below in the invitation tree; merchants are its client
 * users. Tables: agentTerminals (see WithholdRoutes; a terminal belongs to a scope through its
 * merchantId, or through its agentId while in stock) and merchantTrades {merchantId, sn, amount,
 * createTime}. A terminal is activated once it has an activateTime, and reaches the standard
 * (达标) once its trades sum to {@link #STANDARD}.
 */
final class AgentChannelRoutes {
    static final double STANDARD = 10000;

    private AgentChannelRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        st.seed("seed-channel.json");
        s.userRoute("agent/mgt/trade", r -> {
            Set<String> ids = scope(st, r.user);
            double trade = 0, income = 0;
            for (JsonObject t : trades(st, ids)) trade += Store.d(t, "amount");
            for (JsonObject b : st.rowsOf("balanceLog", r.user)) income += Store.d(b, "money");
            int[] un = new int[3], low = new int[3];
            for (JsonObject t : terminals(st, ids)) {
                String act = Store.s(t, "activateTime");
                if (act == null) age(un, Store.s(t, "createTime"));
                else if (water(st, Store.s(t, "sn")) < STANDARD) age(low, act);
            }
            JsonObject o = new JsonObject();
            o.addProperty("trade", Double.parseDouble(Store.money(trade)));
            o.addProperty("income", Double.parseDouble(Store.money(income)));
            String[] ends = {"", "30", "60"};
            for (int i = 0; i < 3; i++) {
                o.addProperty("unActivate" + ends[i], un[i]);
                o.addProperty("unStandard" + ends[i], low[i]);
            }
            return o;
        });
        s.userRoute("agent/mgt/invNum", r -> {
            List<String> dates = new ArrayList<>();
            for (User c : below(st, r.user)) dates.add(c.createTime);
            int[] n = periods(dates);
            JsonObject o = new JsonObject();
            String[] names = {"total", "toDay", "yesterDay", "nowWeek", "beforeWeek", "month", "lastMonth"};
            for (int i = 0; i < names.length; i++) o.addProperty(names[i], n[i]);
            return o;
        });
        s.userRoute("agent/merchantStatis", r -> {
            Set<String> ids = scope(st, r.user);
            List<String> agents = new ArrayList<>(), acts = new ArrayList<>();
            int[] trading = new int[7];
            for (User c : below(st, r.user)) {
                if (c.userType == 2) agents.add(c.createTime);
                if (c.userType != 1) continue;
                List<String> days = new ArrayList<>();
                for (JsonObject t : trades(st, Set.of(c.id))) days.add(Store.s(t, "createTime"));
                int[] n = periods(days);
                for (int i = 0; i < 7; i++) if (n[i] > 0) trading[i]++;
            }
            for (JsonObject t : terminals(st, ids)) if (Store.s(t, "activateTime") != null) acts.add(Store.s(t, "activateTime"));
            JsonObject o = new JsonObject();
            o.add("trade", section("trade", periods(agents)));
            o.add("register", section("", periods(acts)));
            o.add("activate", section("activate", trading));
            return o;
        });
        s.userRoute("agent/mgt/leaderboard", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (User a : st.users) {
                if (a.userType != 2) continue;
                Set<String> ids = scope(st, a);
                int active = 0;
                for (JsonObject t : terminals(st, ids)) if (Store.s(t, "activateTime") != null) active++;
                JsonObject o = new JsonObject();
                o.addProperty("userName", a.userName);
                o.addProperty("activeNum", active);
                o.addProperty("payTotal", trades(st, ids).size());
                out.add(o);
            }
            out.sort(Comparator.comparingDouble((JsonObject o) -> -Store.d(o, "payTotal")).thenComparingDouble(o -> -Store.d(o, "activeNum")));
            return top(out);
        });
        s.userRoute("merMgt/merchantStatis", r -> {
            // 自营用户: my own client invitees; 自营管理: clients they brought in, and so on below them;
            // 用户拓新: clients below my sub-agents.
            List<String> zt = new ArrayList<>(), tk = new ArrayList<>(), zg = new ArrayList<>();
            for (User c : below(st, r.user)) {
                if (c.userType != 1) continue;
                if (r.user.id.equals(c.parentId)) {
                    zt.add(c.createTime);
                    continue;
                }
                boolean viaAgent = false;
                for (User p = st.userById(c.parentId); p != null && !p.id.equals(r.user.id); p = st.userById(p.parentId)) {
                    viaAgent |= p.userType == 2;
                }
                (viaAgent ? zg : tk).add(c.createTime);
            }
            List<String> all = new ArrayList<>(zt);
            all.addAll(tk);
            all.addAll(zg);
            JsonObject o = new JsonObject();
            o.add("ztMap", section("", periods(zt)));
            o.add("tkMap", section("", periods(tk)));
            o.add("zgMap", section("", periods(zg)));
            o.add("totalMap", section("", periods(all)));
            return o;
        });
        s.userRoute("merMgt/getZtData", r -> sort(merchants(st, r.user), "totalWater", r.str("sortType")));
        s.userRoute("merMgt/getCtData", r -> sort(merchants(st, r.user), "tolalNum", r.str("sortType")));
        s.userRoute("merMgt/getZgData", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : merchants(st, r.user)) {
                JsonObject o = Store.pick(m, "userName", "phone", "tolalNum", "activeNum");
                out.add(o);
            }
            out.sort(Comparator.comparingDouble((JsonObject o) -> -Store.d(o, "activeNum")).thenComparingDouble(o -> -Store.d(o, "tolalNum")));
            return top(out);
        });
        s.userRoute("merMgt/getCgData", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (User a : below(st, r.user)) {
                if (a.userType != 2) continue;
                int un = 0;
                for (JsonObject t : terminals(st, scope(st, a))) if (Store.s(t, "activateTime") == null) un++;
                JsonObject o = new JsonObject();
                o.addProperty("userName", a.userName);
                o.addProperty("tolalNum", un);
                out.add(o);
            }
            out.sort(Comparator.comparingDouble(o -> -Store.d(o, "tolalNum")));
            return top(out);
        });
    }

    /** Everyone below u in the invitation tree, nearest first. */
    static List<User> below(Store st, User u) {
        List<User> out = new ArrayList<>(st.children(u));
        for (int i = 0; i < out.size(); i++) out.addAll(st.children(out.get(i)));
        return out;
    }

    /** The ids of u and of everyone below u. */
    static Set<String> scope(Store st, User u) {
        Set<String> ids = new HashSet<>();
        ids.add(u.id);
        for (User c : below(st, u)) ids.add(c.id);
        return ids;
    }

    /** Terminals of the scope: at its merchants, or in stock with its agents. */
    static List<JsonObject> terminals(Store st, Set<String> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.table("agentTerminals")) {
            String m = Store.s(t, "merchantId");
            if (m != null ? ids.contains(m) : ids.contains(Store.s(t, "agentId"))) out.add(t);
        }
        return out;
    }

    static List<JsonObject> trades(Store st, Set<String> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.table("merchantTrades")) if (ids.contains(Store.s(t, "merchantId"))) out.add(t);
        return out;
    }

    /** The trades of one terminal, summed. */
    private static double water(Store st, String sn) {
        double sum = 0;
        for (JsonObject t : st.table("merchantTrades")) if (sn.equals(Store.s(t, "sn"))) sum += Store.d(t, "amount");
        return sum;
    }

    /** Counts a date into n: all, at least 30 days ago, at least 60 days ago. */
    private static void age(int[] n, String date) {
        long days = ChronoUnit.DAYS.between(LocalDate.parse(date.substring(0, 10)), LocalDate.now());
        n[0]++;
        if (days >= 30) n[1]++;
        if (days >= 60) n[2]++;
    }

    /** Counts of dates: total, today, yesterday, this week, last week, this month, last month. */
    private static int[] periods(List<String> dates) {
        LocalDate today = LocalDate.now(), monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        String month = today.toString().substring(0, 7), lastMonth = today.minusMonths(1).toString().substring(0, 7);
        int[] n = new int[7];
        for (String date : dates) {
            LocalDate d = LocalDate.parse(date.substring(0, 10));
            n[0]++;
            if (d.equals(today)) n[1]++;
            if (d.equals(today.minusDays(1))) n[2]++;
            if (!d.isBefore(monday) && !d.isAfter(today)) n[3]++;
            if (!d.isBefore(monday.minusWeeks(1)) && d.isBefore(monday)) n[4]++;
            if (date.startsWith(month)) n[5]++;
            if (date.startsWith(lastMonth)) n[6]++;
        }
        return n;
    }

    /** A section of counts named prefix + Total/Today/..., or total/today/... without a prefix. */
    private static JsonObject section(String prefix, int[] n) {
        String[] names = {"Total", "Today", "Yesterday", null, null, "CurMonth", "LastMonth"};
        JsonObject o = new JsonObject();
        for (int i = 0; i < names.length; i++) {
            if (names[i] == null) continue;
            String name = prefix.isEmpty() ? Character.toLowerCase(names[i].charAt(0)) + names[i].substring(1) : prefix + names[i];
            o.addProperty(name, n[i]);
        }
        return o;
    }

    /** One row per merchant below u: userName, phone, tolalNum (terminals), activeNum, totalWater, lastConsumptionDate. */
    private static List<JsonObject> merchants(Store st, User u) {
        List<JsonObject> out = new ArrayList<>();
        for (User c : below(st, u)) {
            if (c.userType != 1) continue;
            int total = 0, active = 0;
            for (JsonObject t : st.table("agentTerminals")) {
                if (!c.id.equals(Store.s(t, "merchantId"))) continue;
                total++;
                if (Store.s(t, "activateTime") != null) active++;
            }
            double water = 0;
            String last = null;
            for (JsonObject t : trades(st, Set.of(c.id))) {
                water += Store.d(t, "amount");
                String day = Store.s(t, "createTime").substring(0, 10);
                if (last == null || day.compareTo(last) > 0) last = day;
            }
            JsonObject o = new JsonObject();
            o.addProperty("userName", c.userName);
            o.addProperty("phone", c.phone);
            o.addProperty("tolalNum", total);
            o.addProperty("activeNum", active);
            o.addProperty("totalWater", Double.parseDouble(Store.money(water)));
            if (last != null) o.addProperty("lastConsumptionDate", last);
            out.add(o);
        }
        return out;
    }

    /** ZtInfo rows (no phone) sorted by a field: sortType "1" ascending, else descending. */
    private static List<JsonObject> sort(List<JsonObject> rows, String field, String sortType) {
        Comparator<JsonObject> by = Comparator.comparingDouble(o -> Store.d(o, field));
        rows.sort("1".equals(sortType) ? by : by.reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : rows) out.add(Store.pick(m, "userName", "tolalNum", "totalWater", "lastConsumptionDate"));
        return out;
    }

    private static List<JsonObject> top(List<JsonObject> rows) {
        return new ArrayList<>(rows.subList(0, Math.min(10, rows.size())));
    }
}
