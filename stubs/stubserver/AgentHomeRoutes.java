package stubserver;

// Stands in for the agent home paths of the app's API server: home banner, agent info, profit,
// bill (treadFlow), device lists, merchant and channel lists, policies to issue, terminal list
// and SN transfer.

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.Refusal;
import stubserver.StubServer.Req;
import stubserver.Store.User;

import static stubserver.AgentChannelRoutes.scope;
import static stubserver.AgentChannelRoutes.terminals;
import static stubserver.AgentChannelRoutes.trades;

/**
 * Scope, terminals and trades as in AgentChannelRoutes (a user and everyone below it). Tables:
 * agentTerminals {sn, agentId, merchantId (null while in the agent's stock), productModelId,
 * activateTime, transferTime, createTime}, merchantTrades {merchantId, sn, amount, createTime},
 * productTree (names of companies, types and models), policies {id, userId (owner), policyName,
 * ...PolicyInfo}, issuedPolicies {policyId, userId (receiver), superId (issuer)}, convertedAgents
 * {userId} (the sub-agents turned from merchants into B-side agents), revenues {userId,
 * productName, money, createTime} (an agent's profit by product, beside its balanceLog rows). A
 * terminal is standard (达标) once its trades reach AgentChannelRoutes.STANDARD. A month filter
 * "yyyy-MM" on terminal figures means "as at the end of that month".
 */
final class AgentHomeRoutes {
    private AgentHomeRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        st.seed("seed-agenthome.json");
        s.userRoute("home/banner", r -> st.table("banners"));
        s.userRoute("profile/getAgentInfo", r -> agentInfo(st, r.user));
        s.userRoute("profile/myRevenue", r -> {
            Map<String, Double> byProduct = new LinkedHashMap<>();
            double total = 0, withdraw = 0;
            List<JsonObject> rows = st.rowsOf("revenues", r.user);
            rows.addAll(st.rowsOf("balanceLog", r.user));
            for (JsonObject b : rows) {
                String name = b.has("productName") ? Store.s(b, "productName") : Store.s(b, "content");
                byProduct.merge(name, Store.d(b, "money"), Double::sum);
                total += Store.d(b, "money");
            }
            for (JsonObject w : st.rowsOf("withdrawals", r.user)) withdraw += Store.d(w, "money");
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Double> e : byProduct.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("productName", e.getKey());
                o.addProperty("balance", e.getValue());
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("balance", r.user.balance);
            o.addProperty("total", total);
            o.addProperty("withdraw", withdraw);
            o.add("list", list);
            return o;
        });
        s.userRoute("agent/treadFlow", r -> {
            String month = r.str("month"), type = r.str("userType"), name = r.str("userName");
            List<JsonObject> rows = new ArrayList<>();
            double tread = 0, all = 0;
            for (User c : st.children(r.user)) {
                if (type != null && !type.isEmpty() && !type.equals(String.valueOf(c.userType))) continue;
                if (!matches(c, name, null)) continue;
                double inMonth = 0;
                for (JsonObject t : trades(st, ids(st, c))) {
                    all += Store.d(t, "amount");
                    if (month == null || month.isEmpty() || Store.s(t, "createTime").startsWith(month)) inMonth += Store.d(t, "amount");
                }
                tread += inMonth;
                JsonObject o = new JsonObject();
                o.addProperty("userType", c.userType);
                o.addProperty("userName", c.userName);
                o.addProperty("trade", inMonth);
                rows.add(o);
            }
            rows.sort(Comparator.comparingDouble(o -> -Store.d(o, "trade")));
            JsonObject o = new JsonObject();
            o.addProperty("tread", Double.parseDouble(Store.money(tread)));
            o.addProperty("treadTotal", Store.money(all));
            o.add("list", array(r.page(rows)));
            return o;
        });
        s.userRoute("device/list", r -> devices(st, r, scope(st, r.user)));
        s.userRoute("device/listBySuper", r -> devices(st, r, ids(st, below(st, r.user, r.str("superId")))));
        s.userRoute("agent/merchantList", r -> {
            int type = r.num("type", 1), convert = r.num("isConvert", 0);
            String month = r.str("month");
            Set<String> converted = new HashSet<>();
            for (JsonObject c : st.table("convertedAgents")) converted.add(Store.s(c, "userId"));
            List<JsonObject> rows = new ArrayList<>();
            for (User c : st.children(r.user)) {
                if (c.userType != type || !matches(c, r.str("userName"), r.str("phone"))) continue;
                if (type == 2 && converted.contains(c.id) != (convert == 1)) continue;
                int[] n = counts(st, terminals(st, ids(st, c)), month);
                JsonObject o = new JsonObject();
                o.addProperty("id", c.id);
                o.addProperty("userName", c.userName);
                o.addProperty("phone", c.phone);
                o.addProperty("getNum", n[0]);
                o.addProperty("activeNum", n[1]);
                o.addProperty("standardNum", n[2]);
                o.addProperty("regDate", c.createTime.substring(0, 10));
                rows.add(o);
            }
            rows.sort(Comparator.comparing((JsonObject o) -> Store.s(o, "regDate")).reversed());
            JsonObject o = new JsonObject();
            User sup = r.user.parentId == null ? null : st.userById(r.user.parentId);
            if (r.num("needSuper", 0) == 1 && sup != null) {
                JsonObject x = new JsonObject();
                x.addProperty("superName", sup.userName);
                x.addProperty("phone", sup.phone);
                o.add("super", x);
            }
            o.add("list", array(r.page(rows)));
            return o;
        });
        s.userRoute("policy/getPolicys", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : st.table("policies")) {
                if (r.user.id.equals(Store.s(p, "userId")) && Store.d(p, "isDel") == 0) out.add(p);
            }
            out.sort(Store.NEWEST);
            return out;
        });
        s.userRoute("policy/issuePolicy", r -> {
            JsonObject policy = null;
            for (JsonObject p : st.table("policies")) if (Store.s(p, "id").equals(r.str("policyId"))) policy = p;
            if (policy == null || !r.user.id.equals(Store.s(policy, "userId")) || Store.d(policy, "isDel") != 0) {
                throw new Refusal("政策不存在");
            }
            User to = st.userById(r.str("userId"));
            if (to == null || to.userType != 2 || !r.user.id.equals(to.parentId)) throw new Refusal("只能向直属代理商下发政策");
            JsonObject issued = null;
            for (JsonObject i : st.table("issuedPolicies")) if (to.id.equals(Store.s(i, "userId"))) issued = i;
            if (issued != null && Store.s(policy, "id").equals(Store.s(issued, "policyId"))) throw new Refusal("该代理商已在使用此政策");
            if (issued != null) st.table("issuedPolicies").remove(issued);
            JsonObject i = new JsonObject();
            i.add("policyId", policy.get("id"));
            i.addProperty("superId", r.user.id);
            st.add("issuedPolicies", to, i);
            return null;
        });
        s.userRoute("terminal/terminalList", r -> {
            String month = r.str("month"), type = r.str("userType");
            int[] n = counts(st, terminals(st, scope(st, r.user)), month);
            List<JsonObject> rows = new ArrayList<>();
            for (User c : st.children(r.user)) {
                if (type != null && !type.isEmpty() && !type.equals(String.valueOf(c.userType))) continue;
                if (!matches(c, r.str("userName"), r.str("phone"))) continue;
                int[] m = counts(st, terminals(st, ids(st, c)), month);
                JsonObject o = new JsonObject();
                o.addProperty("userId", c.id);
                o.addProperty("userName", c.userName);
                o.addProperty("phone", c.phone);
                o.addProperty("createTime", c.createTime.substring(0, 10));
                o.addProperty("userType", c.userType);
                o.addProperty("product", m[0]);
                o.addProperty("activation", m[1]);
                o.addProperty("standard", m[2]);
                rows.add(o);
            }
            rows.sort(Comparator.comparing((JsonObject o) -> Store.s(o, "createTime")).reversed());
            JsonObject o = new JsonObject();
            o.addProperty("product", n[0]);
            o.addProperty("activation", n[1]);
            o.addProperty("standard", n[2]);
            o.addProperty("unbinding", n[3]);
            o.addProperty("binding", n[0] - n[3]);
            o.addProperty("cashBack", n[4]);
            o.add("list", array(r.page(rows)));
            return o;
        });
        s.userRoute("terminal/terminalTransfer", r -> transfer(st, r));
    }

    /**
     * terminalTransfer: type 1 moves the agent's stock in [startSn, endSn] to a direct merchant or
     * sub-agent, type 2 (回拨) takes such terminals back; count must equal the terminals in the range.
     */
    private static Object transfer(Store st, Req r) {
        int type = r.num("type", 1);
        User to = st.userById(r.str("belongUserId"));
        if (to == null || !r.user.id.equals(to.parentId)) throw new Refusal("划入对象不存在");
        String start = r.str("startSn"), end = r.str("endSn"), model = r.str("productModel");
        if (start == null || end == null || start.isEmpty() || end.isEmpty()) throw new Refusal("请输入起始和结束编号");
        if (start.length() != end.length() || start.compareTo(end) > 0) throw new Refusal("起始编号不能大于结束编号");
        int count = r.num("count", 0);
        if (count < 1) throw new Refusal("划拨数量不能小于1");
        List<JsonObject> range = new ArrayList<>();
        for (JsonObject t : st.table("agentTerminals")) {
            String sn = Store.s(t, "sn");
            if (sn.length() == start.length() && sn.compareTo(start) >= 0 && sn.compareTo(end) <= 0) range.add(t);
        }
        range.sort(Comparator.comparing(t -> Store.s(t, "sn")));
        if (range.isEmpty()) throw new Refusal("号段内没有机具");
        boolean merchant = to.userType == 1;
        for (JsonObject t : range) {
            String agent = Store.s(t, "agentId"), holder = Store.s(t, "merchantId");
            boolean ok = type == 1 ? r.user.id.equals(agent) && holder == null
                    : merchant ? r.user.id.equals(agent) && to.id.equals(holder) && Store.s(t, "activateTime") == null
                    : to.id.equals(agent) && holder == null;
            if (!ok) throw new Refusal("机具" + Store.s(t, "sn") + (type == 1 ? "不在您的库存中" : "不可回拨"));
            if (model != null && !model.isEmpty() && !model.equals(Store.s(t, "productModelId"))) {
                throw new Refusal("机具" + Store.s(t, "sn") + "不是所选型号");
            }
        }
        if (count != range.size()) throw new Refusal("号段内共" + range.size() + "台机具，与划拨数量" + count + "不符");
        for (JsonObject t : range) {
            if (merchant && type == 1) t.addProperty("merchantId", to.id);
            else if (merchant) t.remove("merchantId");
            else t.addProperty("agentId", type == 1 ? to.id : r.user.id);
            t.addProperty("transferTime", Store.now());
        }
        return null;
    }

    /** AgentInfo: balance, month and total trade of own merchants and of sub-agents' teams, activations, terminal counts. */
    private static JsonObject agentInfo(Store st, User u) {
        String month = Store.today().substring(0, 7);
        double trade = 0, sub = 0, tradeAll = 0, subAll = 0;
        for (User c : st.children(u)) {
            for (JsonObject t : trades(st, ids(st, c))) {
                double a = Store.d(t, "amount");
                boolean now = Store.s(t, "createTime").startsWith(month);
                if (c.userType == 2) {
                    subAll += a;
                    sub += now ? a : 0;
                } else {
                    tradeAll += a;
                    trade += now ? a : 0;
                }
            }
        }
        List<JsonObject> terms = terminals(st, scope(st, u));
        LocalDate today = LocalDate.now(), monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        int[] act = new int[4];
        for (JsonObject t : terms) {
            String at = Store.s(t, "activateTime");
            if (at == null) continue;
            LocalDate d = LocalDate.parse(at.substring(0, 10));
            if (d.equals(today)) act[0]++;
            if (d.equals(today.minusDays(1))) act[1]++;
            if (!d.isBefore(monday) && !d.isAfter(today)) act[2]++;
            if (!d.isBefore(monday.minusWeeks(1)) && d.isBefore(monday)) act[3]++;
        }
        int[] n = counts(st, terms, null);
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.id);
        o.addProperty("balance", u.balance);
        o.addProperty("trade", Double.parseDouble(Store.money(trade)));
        o.addProperty("subTread", Double.parseDouble(Store.money(sub)));
        o.addProperty("treadTotal", Store.money(tradeAll));
        o.addProperty("subTreadTotal", Store.money(subAll));
        o.addProperty("todayAct", act[0]);
        o.addProperty("yesterdayAct", act[1]);
        o.addProperty("currentWeek", act[2]);
        o.addProperty("preWeek", act[3]);
        o.addProperty("productTotal", n[0]);
        o.addProperty("activationTotal", n[1]);
        o.addProperty("standardTotal", n[2]);
        return o;
    }

    /**
     * MachinesDelInfo rows of the scope's terminals, filtered by state (activeState 1: activated;
     * standardState 0 any, 1 reached, 2 not reached), month and holder name or phone.
     */
    private static List<JsonObject> devices(Store st, Req r, Set<String> ids) {
        String month = r.str("month"), name = r.str("userName");
        boolean active = r.num("activeState", 0) == 1;
        int standard = r.num("standardState", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : terminals(st, ids)) {
            String sn = Store.s(t, "sn");
            boolean activated = Store.s(t, "activateTime") != null, reached = water(st, sn) >= AgentChannelRoutes.STANDARD;
            if ((active && !activated) || (standard != 0 && reached != (standard == 1)) || !upTo(t, month)) continue;
            User holder = st.userById(Store.s(t, t.has("merchantId") ? "merchantId" : "agentId"));
            if (!matches(holder, name, null) && !matches(holder, null, name)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("snNumber", sn);
            o.addProperty("userName", holder.userName);
            o.addProperty("productType", name(st, Store.s(t, "productModelId")));
            o.addProperty("transferTime", Store.s(t, t.has("transferTime") ? "transferTime" : "createTime"));
            o.addProperty("activatedState", activated ? 1 : 0);
            o.addProperty("standardState", reached ? 1 : 0);
            o.addProperty("creditWater", water(st, sn));
            out.add(o);
        }
        out.sort(Comparator.comparing(o -> Store.s(o, "snNumber")));
        return r.page(out);
    }

    /** Counts of terminals at the end of month (all when empty): total, activated, standard, in stock, cash-back (activated within 30 days). */
    private static int[] counts(Store st, List<JsonObject> terms, String month) {
        int[] n = new int[5];
        for (JsonObject t : terms) {
            if (!upTo(t, month)) continue;
            String at = Store.s(t, "activateTime");
            n[0]++;
            if (at != null && (month == null || month.isEmpty() || at.substring(0, 7).compareTo(month) <= 0)) {
                n[1]++;
                if (water(st, Store.s(t, "sn")) >= AgentChannelRoutes.STANDARD) n[2]++;
                String from = Store.s(t, "createTime");
                if (ChronoUnit.DAYS.between(LocalDate.parse(from.substring(0, 10)), LocalDate.parse(at.substring(0, 10))) <= 30) n[4]++;
            }
            if (!t.has("merchantId")) n[3]++;
        }
        return n;
    }

    private static boolean upTo(JsonObject t, String month) {
        return month == null || month.isEmpty() || Store.s(t, "createTime").substring(0, 7).compareTo(month) <= 0;
    }

    /** Whether a user's name contains name and phone contains phone (empty filters pass). */
    private static boolean matches(User u, String name, String phone) {
        return (name == null || name.isEmpty() || u.userName.contains(name)) && (phone == null || phone.isEmpty() || u.phone.contains(phone));
    }

    /** The user of id if it is below u, else a refusal. */
    private static User below(Store st, User u, String id) {
        for (User c : AgentChannelRoutes.below(st, u)) if (c.id.equals(id)) return c;
        throw new Refusal("无权查看该用户的机具");
    }

    /** The ids whose terminals and trades count for a direct user: an agent's scope, a merchant alone. */
    private static Set<String> ids(Store st, User c) {
        return c.userType == 2 ? scope(st, c) : Set.of(c.id);
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o);
        return a;
    }

    private static double water(Store st, String sn) {
        double sum = 0;
        for (JsonObject t : st.table("merchantTrades")) if (sn.equals(Store.s(t, "sn"))) sum += Store.d(t, "amount");
        return sum;
    }

    /** The name of a productTree node, or the id when the tree lacks it. */
    private static String name(Store st, String id) {
        for (JsonObject p : st.table("productTree")) if (Store.s(p, "id").equals(id)) return Store.s(p, "name");
        return id;
    }
}
