package stubserver;

// Stands in for the withholding paths of the app's API server (withhold/*) and for the product
// tree of terminal/productList, which the transfer screen uses too.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Refusal;
import stubserver.StubServer.Req;
import stubserver.Store.User;

/**
 * Tables (seed-withhold.json): productTree {id, name, parentId ("0" for a company), price on a
 * model}; agentTerminals {sn, agentId, merchantId (null while in stock), productModelId,
 * activateTime, createTime}; withholds {id, code, name, userId (the applying agent), ownerId (the
 * addressed agent), companyId, productTypeId, productModelId, sns, counts, price, amount, issue,
 * startTime, overdueRate, remark, status}. Status 0 pending, 1 refused, 2 normal, 3 overdue.
 * An instalment falls due each month from startTime; those due by today count as repaid once the
 * withholding runs (status 2; status 3 leaves its last due one unpaid).
 */
final class WithholdRoutes {
    private WithholdRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        st.seed("seed-withhold.json");
        s.userRoute("terminal/productList", r -> {
            String parent = r.str("id") == null || r.str("id").isEmpty() ? "0" : r.str("id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : st.table("productTree")) {
                if (parent.equals(Store.s(p, "parentId"))) out.add(Store.pick(p, "id", "name"));
            }
            return out;
        });
        s.userRoute("withhold/getProductPrice", r -> Store.pick(model(st, r.str("productModelId")), "price"));
        s.userRoute("withhold/getTerminalList", r -> free(st, r.user, r.str("productModelId")));
        s.userRoute("withhold/getUserList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (User c : st.children(r.user)) {
                if (c.userType != 2) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", c.id);
                o.addProperty("userName", c.userName);
                out.add(o);
            }
            return out;
        });
        s.userRoute("withhold/installmentList", r -> {
            List<JsonObject> out = new ArrayList<>();
            int period = 1;
            for (double money : plan(r.dbl("totalAmount", 0), r.num("num", 0))) {
                JsonObject o = new JsonObject();
                o.addProperty("period", period++);
                o.addProperty("money", money);
                out.add(o);
            }
            return out;
        });
        s.userRoute("withhold/saveWithHold", r -> save(st, r));
        s.userRoute("withhold/getMyWithholdList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : sorted(st)) if (r.user.id.equals(Store.s(w, "ownerId"))) out.add(listInfo(w));
            return out;
        });
        s.userRoute("withhold/getWithholdList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : sorted(st)) if (below(st, r.user, Store.s(w, "ownerId"))) out.add(listInfo(w));
            return r.page(out);
        });
        s.userRoute("withhold/withholdDetail", r -> {
            JsonObject w = visible(st, r);
            JsonObject o = new JsonObject();
            JsonObject info = Store.pick(w, "name", "counts", "ownerId", "amount", "issue", "overdueRate", "remark");
            info.addProperty("id", Integer.parseInt(Store.s(w, "id")));
            info.add("companyName", node(st, Store.s(w, "companyId")).get("name"));
            info.add("productType", node(st, Store.s(w, "productTypeId")).get("name"));
            info.add("productModel", node(st, Store.s(w, "productModelId")).get("name"));
            o.add("withhold", info);
            User owner = st.userById(Store.s(w, "ownerId"));
            JsonObject ownerInfo = new JsonObject();
            ownerInfo.addProperty("userName", owner.userName);
            ownerInfo.addProperty("phone", owner.phone);
            o.add("owner", ownerInfo);
            JsonArray plan = new JsonArray();
            List<Double> moneys = plan(Store.d(w, "amount"), (int) Store.d(w, "issue"));
            for (int i = 0; i < moneys.size(); i++) {
                JsonObject p = new JsonObject();
                p.addProperty("money", moneys.get(i));
                p.addProperty("dueDate", due(w, i + 1));
                plan.add(p);
            }
            o.add("repayment", plan);
            return o;
        });
        s.userRoute("withhold/updateWithhold", r -> {
            JsonObject w = visible(st, r);
            if (!r.user.id.equals(Store.s(w, "ownerId"))) throw new Refusal("只有代扣对象可以确认");
            if (Store.d(w, "status") != 0) throw new Refusal("该代扣已处理");
            // The popup sends 1 to confirm (the plan runs: 正常) and 2 to decline (拒绝).
            int action = r.num("status", 0);
            if (action != 1 && action != 2) throw new Refusal("参数错误: status");
            w.addProperty("status", action == 1 ? 2 : 1);
            return null;
        });
        s.userRoute("withhold/returnMoneyList", r -> {
            JsonObject w = byId(st, r.str("withholdId"));
            if (w == null || !(below(st, r.user, Store.s(w, "ownerId")) || r.user.id.equals(Store.s(w, "ownerId")))) {
                throw new Refusal("代扣不存在");
            }
            List<Double> moneys = plan(Store.d(w, "amount"), (int) Store.d(w, "issue"));
            List<JsonObject> out = new ArrayList<>();
            for (int period = repaid(w); period >= 1; period--) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Integer.parseInt(Store.s(w, "id")) * 100 + period);
                o.addProperty("withholdId", Integer.parseInt(Store.s(w, "id")));
                o.add("userId", w.get("ownerId"));
                o.addProperty("period", period);
                o.addProperty("returnTimes", period);
                o.addProperty("money", moneys.get(period - 1));
                o.addProperty("createTime", due(w, period) + " 00:00:00");
                o.addProperty("updateTime", due(w, period) + " 00:00:00");
                out.add(o);
            }
            return out;
        });
    }

    /** saveWithHold: DkSubmitBody; the SN ranges are resolved against the agent's free terminals. */
    private static Object save(Store st, Req r) {
        User owner = st.userById(r.str("userId"));
        if (owner == null || !r.user.id.equals(owner.parentId) || owner.userType != 2) throw new Refusal("请选择代扣对象");
        JsonObject model = model(st, r.str("productModelId"));
        List<String> free = free(st, r.user, r.str("productModelId"));
        JsonArray sns = new JsonArray();
        JsonElement ranges = r.body.get("snList");
        if (ranges != null && ranges.isJsonArray()) {
            for (JsonElement e : ranges.getAsJsonArray()) {
                JsonObject range = e.getAsJsonObject();
                String start = Store.s(range, "startSn"), end = Store.s(range, "endSn");
                if (start == null || start.isEmpty()) continue;
                int from = free.indexOf(start), to = free.indexOf(end == null || end.isEmpty() ? start : end);
                if (from < 0 || to < 0) throw new Refusal("SN号不可用: " + (from < 0 ? start : end));
                for (int i = Math.min(from, to); i <= Math.max(from, to); i++) {
                    if (!sns.contains(new JsonPrimitive(free.get(i)))) sns.add(free.get(i));
                }
            }
        }
        if (sns.size() == 0) throw new Refusal("请选择SN号");
        String startTime = r.str("startTime");
        if (startTime == null || startTime.isEmpty()) throw new Refusal("请选择开始扣款日期");
        try {
            LocalDate.parse(startTime);
        } catch (DateTimeParseException e) {
            throw new Refusal("开始扣款日期格式错误");
        }
        int issue = r.num("issue", 0);
        if (issue < 2 || issue > 6) throw new Refusal("请选择分期期数");
        double rate = r.dbl("overdueRate", 0);
        if (rate < 1.5 || rate > 3) throw new Refusal("逾期区间值1.5%~3.0%");
        JsonObject w = new JsonObject();
        w.addProperty("name", r.str("name"));
        w.addProperty("ownerId", owner.id);
        JsonObject type = node(st, Store.s(model, "parentId"));
        w.add("productModelId", model.get("id"));
        w.add("productTypeId", type.get("id"));
        w.add("companyId", type.get("parentId"));
        w.add("sns", sns);
        w.addProperty("counts", sns.size());
        w.add("price", model.get("price"));
        w.addProperty("amount", sns.size() * Store.d(model, "price"));
        w.addProperty("issue", issue);
        w.addProperty("startTime", startTime);
        w.addProperty("overdueRate", rate);
        w.addProperty("remark", r.str("remark"));
        w.addProperty("status", 0);
        st.add("withholds", r.user, w);
        w.addProperty("code", "DK" + Store.today().replace("-", "") + Store.s(w, "id"));
        return null;
    }

    /** The whole-yuan instalments of an amount: equal parts, the last one taking the rest. */
    static List<Double> plan(double amount, int num) {
        if (num < 1 || amount <= 0) throw new Refusal("请先选择设备和分期期数");
        List<Double> out = new ArrayList<>();
        double part = Math.floor(amount / num);
        for (int i = 1; i < num; i++) out.add(part);
        out.add(Math.round((amount - part * (num - 1)) * 100) / 100.0);
        return out;
    }

    /** The due date (yyyy-MM-dd) of a period, one month apart from startTime. */
    private static String due(JsonObject w, int period) {
        return LocalDate.parse(Store.s(w, "startTime")).plusMonths(period - 1).toString();
    }

    /** The periods repaid so far. */
    private static int repaid(JsonObject w) {
        int status = (int) Store.d(w, "status"), issue = (int) Store.d(w, "issue"), n = 0;
        if (status < 2) return 0;
        while (n < issue && due(w, n + 1).compareTo(Store.today()) <= 0) n++;
        return status == 3 ? Math.max(0, n - 1) : n;
    }

    /** DkListInfo of a withholding. */
    private static JsonObject listInfo(JsonObject w) {
        JsonObject o = Store.pick(w, "code", "name", "issue", "status", "startTime");
        o.addProperty("id", Integer.parseInt(Store.s(w, "id")));
        o.addProperty("returnTimes", repaid(w));
        o.addProperty("endTime", due(w, (int) Store.d(w, "issue")));
        return o;
    }

    /** The agent's terminals of a model in stock and in no pending or running withholding, by SN. */
    private static List<String> free(Store st, User u, String modelId) {
        model(st, modelId);
        List<String> held = new ArrayList<>();
        for (JsonObject w : st.table("withholds")) {
            if (Store.d(w, "status") != 1) for (JsonElement sn : w.getAsJsonArray("sns")) held.add(sn.getAsString());
        }
        List<String> out = new ArrayList<>();
        for (JsonObject t : st.table("agentTerminals")) {
            String sn = Store.s(t, "sn");
            if (u.id.equals(Store.s(t, "agentId")) && Store.s(t, "merchantId") == null
                    && modelId.equals(Store.s(t, "productModelId")) && !held.contains(sn)) out.add(sn);
        }
        out.sort(null);
        return out;
    }

    private static JsonObject model(Store st, String modelId) {
        JsonObject m = modelId == null ? null : node(st, modelId);
        if (m == null || !m.has("price")) throw new Refusal("请选择产品型号");
        return m;
    }

    private static JsonObject node(Store st, String id) {
        for (JsonObject p : st.table("productTree")) if (Store.s(p, "id").equals(id)) return p;
        return null;
    }

    private static JsonObject byId(Store st, String id) {
        for (JsonObject w : st.table("withholds")) if (Store.s(w, "id").equals(id)) return w;
        return null;
    }

    /** The withholding of the request's id, if the user is its owner or above its owner. */
    private static JsonObject visible(Store st, Req r) {
        JsonObject w = byId(st, r.str("id"));
        if (w == null || !(r.user.id.equals(Store.s(w, "ownerId")) || below(st, r.user, Store.s(w, "ownerId")))) {
            throw new Refusal("代扣不存在");
        }
        return w;
    }

    /** Whether the user of id is below u in the invitation tree. */
    private static boolean below(Store st, User u, String id) {
        User x = st.userById(id);
        while (x != null && x.parentId != null) {
            if (x.parentId.equals(u.id)) return true;
            x = st.userById(x.parentId);
        }
        return false;
    }

    private static List<JsonObject> sorted(Store st) {
        List<JsonObject> out = new ArrayList<>(st.table("withholds"));
        out.sort(Store.NEWEST);
        return out;
    }
}
