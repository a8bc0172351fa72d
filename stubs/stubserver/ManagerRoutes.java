/*
 * Seeds the shared Store from seed-manager.json, then registers user routes that recompute their
 * answers on each request from the requesting user's browse rows and invited merchants, with their
 * terminals and trades. A timestamp is counted in a date range by comparing its first ten
 * characters with the range's ISO dates, so every timestamp needs at least ten characters. The
 * ranges come from periods() and the seven-day loop, both based on LocalDate.now(), so the same
 * data gives different counts on different days.
 */
package stubserver;

// Stands in for the merchant statistics paths of the app's API server: the client manager tab's
// trend and analysis, the invited, registered and settled merchants' statistics and lists, and the
// lists of terminals not yet activated or not yet qualified.

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.Store.User;

/**
 * Tables used (seed-manager.json, where a row's daysAgo and at become its createTime and
 * activeDaysAgo its activateTime): browses (visits of a user's invite link, userStatus 1 = filled
 * in), inviteeTerminals and inviteeTrades (by merchantId), loginLog. A user's merchants are the
 * users it invited; the certified ones are settled, on the day they registered.
 */
final class ManagerRoutes {
    /** Days a received terminal has to be activated, and an activated one to reach STANDARD. */
    static final int ACTIVATE_DAYS = 60, STANDARD_DAYS = 90;
    /** Trade amount that makes a terminal qualified. */
    static final double STANDARD = 10000;

    private ManagerRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        st.seed("seed-manager.json");
        s.userRoute("statis/trend", r -> {
            List<String> reads = times(st.rowsOf("browses", r.user)), regs = regTimes(st.children(r.user));
            List<JsonObject> trades = trades(st, st.children(r.user));
            JsonArray x = new JsonArray();
            JsonObject y = new JsonObject();
            for (int i = 6; i >= 0; i--) {
                LocalDate d = LocalDate.now().minusDays(i);
                LocalDate[] day = {d, d};
                String label = d.format(DateTimeFormatter.ofPattern("MM-dd"));
                x.add(label);
                int read = count(reads, day), regin = count(regs, day), act = active(trades, day);
                if (read + regin + act == 0) continue; // a day without any count is left out of y
                JsonObject c = new JsonObject();
                c.addProperty("readCount", read);
                c.addProperty("reginCount", regin);
                c.addProperty("activeCount", act);
                y.add(label, c);
            }
            JsonObject data = new JsonObject();
            data.add("x", x);
            data.add("y", y);
            return raw(data);
        });
        s.userRoute("statis/analysis", r -> {
            List<String> reads = times(st.rowsOf("browses", r.user)), regs = regTimes(st.children(r.user));
            List<JsonObject> trades = trades(st, st.children(r.user));
            String[] names = {"nowQuarter", "beforeQuarter", "nowMonth", "beforeMonth", "nowWeek", "beforeWeek", "today", "yesterDay"};
            LocalDate[][] p = periods();
            JsonObject o = new JsonObject();
            for (int i = 0; i < names.length; i++) {
                JsonObject c = new JsonObject();
                c.addProperty("totalRead", count(reads, p[i]));
                c.addProperty("totalRegis", count(regs, p[i]));
                c.addProperty("totalUse", active(trades, p[i]));
                o.add(names[i], c);
            }
            return o;
        });
        s.userRoute("statis/attenStatis", r -> {
            List<String> all = new ArrayList<>(), reg = new ArrayList<>(), unreg = new ArrayList<>();
            for (JsonObject b : st.rowsOf("browses", r.user)) {
                all.add(Store.s(b, "createTime"));
                (Store.d(b, "userStatus") != 0 ? reg : unreg).add(Store.s(b, "createTime"));
            }
            JsonObject o = new JsonObject();
            o.add("invCode", periodCounts(all));
            o.add("register", periodCounts(reg));
            o.add("unRegister", periodCounts(unreg));
            return o;
        });
        s.userRoute("statis/attenMer/browse", r -> totals(times(st.rowsOf("browses", r.user))));
        s.userRoute("statis/browseList", r -> {
            String month = r.str("month");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : st.rowsOf("browses", r.user)) {
                if (month == null || month.isEmpty() || Store.s(b, "createTime").startsWith(month)) {
                    out.add(Store.pick(b, "browseUserNickname", "stayTime", "userStatus", "createTime", "resource"));
                }
            }
            return r.page(out);
        });
        s.userRoute("statis/registerStatis", r -> {
            List<User> regs = st.children(r.user);
            int settled = 0, waitReceive = 0, waitAct = 0, success = 0, unActivated = 0;
            for (User m : settled(regs)) {
                settled++;
                List<JsonObject> ts = terminals(st, m);
                int act = activated(ts).size();
                unActivated += ts.size() - act;
                if (ts.isEmpty()) waitReceive++;
                else if (act == 0) waitAct++;
                else success++;
            }
            JsonObject o = new JsonObject();
            o.add("registerMap", share(settled, regs.size(), "register", regs.size()));
            o.add("waitReceiveMap", share(waitReceive, settled, "register", regs.size()));
            o.add("activateMap", share(waitAct, settled, "unActivate", unActivated));
            JsonObject count = totals(regTimes(regs));
            count.addProperty("waitAct", String.valueOf(waitAct));
            count.addProperty("waitReceive", String.valueOf(waitReceive));
            count.addProperty("success", String.valueOf(success));
            count.addProperty("other", String.valueOf(regs.size() - settled));
            o.add("registerCount", count);
            return o;
        });
        s.userRoute("statis/regMer/list", r -> {
            List<User> regs = st.children(r.user);
            regs.sort(Comparator.comparing((User m) -> m.createTime).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (User m : r.page(regs)) {
                JsonObject o = new JsonObject();
                o.addProperty("userName", m.userName);
                o.addProperty("phone", m.phone);
                List<JsonObject> logins = st.rowsOf("loginLog", m);
                if (!logins.isEmpty()) o.add("lastLoginTime", logins.get(0).get("createTime"));
                out.add(o);
            }
            return out;
        });
        s.userRoute("statis/succStatis", r -> {
            List<User> settled = settled(st.children(r.user));
            List<JsonObject> trades = trades(st, settled);
            LocalDate[][] p = periods();
            JsonObject o = new JsonObject();
            o.add("dayMap", activeShare(trades, p[6], settled.size(), "day"));
            o.add("weekMap", activeShare(trades, p[4], settled.size(), "week"));
            o.add("monthMap", activeShare(trades, p[2], settled.size(), "curMonth"));
            return o;
        });
        s.userRoute("statis/succMer/browse", r -> totals(regTimes(settled(st.children(r.user)))));
        s.userRoute("statis/succMer/list", r -> {
            String name = r.str("userName"), date = r.str("date");
            int activated = r.num("activatedState", 0), standard = r.num("standardState", 0);
            List<JsonObject> out = new ArrayList<>();
            for (User m : settled(st.children(r.user))) {
                List<JsonObject> ts = terminals(st, m);
                boolean isActivated = !activated(ts).isEmpty(), isStandard = false;
                for (JsonObject t : ts) isStandard |= tradeSum(st, t) >= STANDARD;
                // state 0 = any, 1 = has such a terminal, 2 = has none
                if ((name != null && !m.userName.contains(name)) || (date != null && !m.createTime.startsWith(date))
                        || (activated != 0 && isActivated != (activated == 1)) || (standard != 0 && isStandard != (standard == 1))) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("userName", m.userName);
                o.addProperty("phone", m.phone);
                o.addProperty("date", m.createTime.substring(0, 10));
                o.addProperty("total", ts.size());
                out.add(o);
            }
            out.sort(Comparator.comparing((JsonObject o) -> Store.s(o, "date")).reversed());
            return out;
        });
        s.userRoute("merMgt/unActivatedList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (User m : st.children(r.user)) {
                for (JsonObject t : terminals(st, m)) {
                    if (!t.has("activateTime")) out.add(terminalRow(t, m, "createTime", ACTIVATE_DAYS));
                }
            }
            out.sort(Comparator.comparingDouble((JsonObject o) -> Store.d(o, "time")).reversed());
            return out;
        });
        s.userRoute("merMgt/unStandardList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (User m : st.children(r.user)) {
                for (JsonObject t : activated(terminals(st, m))) {
                    if (tradeSum(st, t) < STANDARD) out.add(terminalRow(t, m, "activateTime", STANDARD_DAYS));
                }
            }
            out.sort(Comparator.comparingDouble((JsonObject o) -> Store.d(o, "time")).reversed());
            return out;
        });
    }

    /** [from, to] of: this and last quarter, this and last month, this week (from Monday) and last, today, yesterday. */
    private static LocalDate[][] periods() {
        LocalDate t = LocalDate.now(), m = t.withDayOfMonth(1), w = t.minusDays(t.getDayOfWeek().getValue() - 1);
        LocalDate q = m.withMonth((t.getMonthValue() - 1) / 3 * 3 + 1);
        return new LocalDate[][]{{q, t}, {q.minusMonths(3), q.minusDays(1)}, {m, t}, {m.minusMonths(1), m.minusDays(1)},
                {w, t}, {w.minusDays(7), w.minusDays(1)}, {t, t}, {t.minusDays(1), t.minusDays(1)}};
    }

    private static boolean in(String time, LocalDate[] range) {
        String day = time.substring(0, 10);
        return day.compareTo(range[0].toString()) >= 0 && day.compareTo(range[1].toString()) <= 0;
    }

    private static int count(List<String> times, LocalDate[] range) {
        int n = 0;
        for (String t : times) if (in(t, range)) n++;
        return n;
    }

    /** Merchants with a trade in the range. */
    private static int active(List<JsonObject> trades, LocalDate[] range) {
        Set<String> ids = new HashSet<>();
        for (JsonObject t : trades) if (in(Store.s(t, "createTime"), range)) ids.add(Store.s(t, "merchantId"));
        return ids.size();
    }

    private static List<String> times(List<JsonObject> rows) {
        List<String> out = new ArrayList<>();
        for (JsonObject r : rows) out.add(Store.s(r, "createTime"));
        return out;
    }

    private static List<String> regTimes(List<User> users) {
        List<String> out = new ArrayList<>();
        for (User u : users) out.add(u.createTime);
        return out;
    }

    private static List<User> settled(List<User> merchants) {
        List<User> out = new ArrayList<>();
        for (User m : merchants) if (m.cert > 0) out.add(m);
        return out;
    }

    private static List<JsonObject> terminals(Store st, User m) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.table("inviteeTerminals")) if (m.id.equals(Store.s(t, "merchantId"))) out.add(t);
        return out;
    }

    private static List<JsonObject> activated(List<JsonObject> terminals) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : terminals) if (t.has("activateTime")) out.add(t);
        return out;
    }

    private static List<JsonObject> trades(Store st, List<User> merchants) {
        Set<String> ids = new HashSet<>();
        for (User m : merchants) ids.add(m.id);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.table("inviteeTrades")) if (ids.contains(Store.s(t, "merchantId"))) out.add(t);
        return out;
    }

    private static double tradeSum(Store st, JsonObject terminal) {
        double sum = 0;
        for (JsonObject t : st.table("inviteeTrades")) {
            if (Store.s(terminal, "snNumber").equals(Store.s(t, "snNumber"))) sum += Store.d(t, "amount");
        }
        return sum;
    }

    /** YqRequestInfo's counts of the given times. */
    private static JsonObject periodCounts(List<String> times) {
        String[] names = {"curMonth", "lastMonth", "week", "lastWeek", "today", "yesterday"};
        LocalDate[][] p = periods();
        JsonObject o = new JsonObject();
        o.addProperty("total", times.size());
        for (int i = 0; i < names.length; i++) o.addProperty(names[i], count(times, p[i + 2]));
        return o;
    }

    /** YqTotalInfo of the given times: today, yesterday, all. */
    private static JsonObject totals(List<String> times) {
        LocalDate[][] p = periods();
        JsonObject o = new JsonObject();
        o.addProperty("todayBrowse", count(times, p[6]));
        o.addProperty("yesterdayBrowse", count(times, p[7]));
        o.addProperty("historyBrowse", times.size());
        return o;
    }

    /** Share of part in whole, in whole percent. */
    private static String rate(int part, int whole) {
        return String.valueOf(whole == 0 ? 0 : Math.round(part * 100.0 / whole));
    }

    /** A ZcBean map: {total: part, rate: part of whole, field: value}, all as text. */
    private static JsonObject share(int part, int whole, String field, int value) {
        JsonObject o = new JsonObject();
        o.addProperty("total", String.valueOf(part));
        o.addProperty("rate", rate(part, whole));
        o.addProperty(field, String.valueOf(value));
        return o;
    }

    /** An RzInfo map: {field: merchants active in the range, rate: their share of the settled}. */
    private static JsonObject activeShare(List<JsonObject> trades, LocalDate[] range, int settled, String field) {
        JsonObject o = new JsonObject();
        o.addProperty(field, active(trades, range));
        o.addProperty("rate", rate(active(trades, range), settled));
        return o;
    }

    /** ClientActivationInfo of a terminal: days since its since-time, and that time plus limit days. */
    private static JsonObject terminalRow(JsonObject t, User m, String since, int limit) {
        JsonObject o = Store.pick(t, "productType", "productModel", "snNumber");
        o.addProperty("userName", m.userName);
        o.addProperty("mobile", m.phone);
        LocalDate from = LocalDate.parse(Store.s(t, since).substring(0, 10));
        o.addProperty("time", ChronoUnit.DAYS.between(from, LocalDate.now()));
        o.addProperty("expireTime", from.plusDays(limit).toString());
        return o;
    }

    /** A reply for the paths the app reads as a raw ResponseBody. */
    private static StubServer.Raw raw(JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "0000");
        o.addProperty("msg", "成功");
        o.add("data", data);
        return new StubServer.Raw(o.toString());
    }
}
