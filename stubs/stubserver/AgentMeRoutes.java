package stubserver;

// Stands in for the agent me-tab paths of the app's API server: policy templates (upper-level and
// own lists, detail, save and edit, delete) and the business licence (recognition and save).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.StubServer.Refusal;
import stubserver.StubServer.Req;
import stubserver.Store.User;

/**
 * Table policies {id, userId (owner; absent for the platform's), superId (the upper-level policy it
 * was made from), policyName, policySerial, sfProfit, ptProfit, ysfProfit, vipProfit, isDel, del,
 * status, createTime, activates, levels}; a reward rule is {id, policyId, type (1 activation,
 * 2 swipe), days, amount, reward}. A user's upper-level policies are those issued to it
 * (issuedPolicies {policyId, userId}), or the platform's for an agent without an upper agent.
 * A template's rates may not be below those of the policy it was made from. Business licences:
 * licenceRecords {userId, DLZzAuthInfo fields} is the register's record of the user's company,
 * which stands in for recognising an uploaded picture (uploads, see MeRoutes; no OCR here);
 * licences holds the licence a user saved.
 */
final class AgentMeRoutes {
    /** DLZzAuthInfo: a business licence's fields. */
    static final String[] LICENCE = {"creditCode", "companyName", "companyType", "legalPerson", "capital", "registerDate", "validDate", "businessRange"};
    private static final String[] RATES = {"sfProfit", "ptProfit", "ysfProfit", "vipProfit"};
    private static final String[] RATE_NAMES = {"闪电到账", "普通到账", "云付到账", "VIP闪电到账"};

    private AgentMeRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        st.seed("seed-agentme.json");
        s.userRoute("policy/getUserPolicy", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : upper(st, r.user)) out.add(view(st, p));
            return out;
        });
        s.userRoute("policy/getPolicyList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : st.rowsOf("policies", r.user)) out.add(view(st, p));
            return out;
        });
        s.userRoute("policy/getPolicyById", r -> {
            JsonObject p = policy(st, r.str("id"));
            if (p == null || !(r.user.id.equals(Store.s(p, "userId")) || upper(st, r.user).contains(p))) {
                throw new Refusal("政策不存在");
            }
            JsonObject v = view(st, p), o = new JsonObject();
            JsonArray rules = new JsonArray();
            rules.addAll(v.getAsJsonArray("activates"));
            rules.addAll(v.getAsJsonArray("levels"));
            o.add("policy", v);
            o.add("activated", rules);
            return o;
        });
        s.userRoute("policy/savePolicy", r -> save(st, r, false));
        s.userRoute("policy/editPolicy", r -> save(st, r, true));
        s.userRoute("certification/getLicenseInfo", r -> {
            String url = r.str("license");
            boolean up = false;
            for (JsonObject u : st.rowsOf("uploads", r.user)) up |= url != null && url.endsWith(Store.s(u, "key"));
            if (!up) throw new Refusal("请上传营业执照");
            List<JsonObject> rec = st.rowsOf("licenceRecords", r.user);
            return rec.isEmpty() ? null : Store.pick(rec.get(0), LICENCE);
        });
        s.userRoute("certification/saveLicense", r -> {
            String code = r.str("creditCode");
            if (code == null || !code.matches("[0-9A-Z]{18}")) throw new Refusal("统一社会信用代码不正确");
            for (String f : new String[]{"companyName", "legalPerson"}) {
                if (r.str(f) == null || r.str(f).isEmpty()) throw new Refusal("请上传营业执照");
            }
            JsonObject l = licence(st, r.user);
            if (l == null) l = st.add("licences", r.user, new JsonObject());
            for (String f : LICENCE) l.addProperty(f, r.str(f));
            return null;
        });
        s.userRoute("policy/delPolicy", r -> {
            JsonObject p = own(st, r.user, r.str("id"));
            if (p == null) throw new Refusal("政策不存在");
            if (Store.d(p, "isDel") > 0) throw new Refusal("该政策已删除");
            p.addProperty("isDel", 1);
            p.addProperty("del", 1);
            p.addProperty("status", false);
            return null;
        });
    }

    /**
     * PolicyBody {id, superId, policyName, four rates, activated, standard (JSON text of
     * [{days, amount, reward}])}. Saving makes a new template from a superId among the upper-level
     * policies; editing changes the own policy named by id, and a superId sent with it becomes that
     * policy's superior.
     */
    private static Object save(Store st, Req r, boolean edit) {
        String name = r.str("policyName");
        if (name == null || name.trim().isEmpty()) throw new Refusal("请输入政策名称");
        JsonObject p = edit ? own(st, r.user, r.str("id")) : null;
        if (edit && p == null) throw new Refusal("政策不存在");
        JsonObject sup;
        if (p != null) {
            if (Store.d(p, "isDel") > 0) throw new Refusal("该政策已删除");
            sup = policy(st, r.str("superId") != null ? r.str("superId") : Store.s(p, "superId"));
        } else {
            sup = null;
            for (JsonObject u : upper(st, r.user)) if (Store.s(u, "id").equals(r.str("superId"))) sup = u;
            if (sup == null) throw new Refusal("请选择政策模板");
        }
        for (int i = 0; i < RATES.length; i++) {
            if (sup != null && r.dbl(RATES[i], 0) < Store.d(sup, RATES[i])) throw new Refusal(RATE_NAMES[i] + "设定标准不能小于上级");
        }
        if (p == null) {
            p = new JsonObject();
            p.addProperty("superId", Store.s(sup, "id"));
            p.addProperty("isDel", 0);
            p.addProperty("del", 0);
            p.addProperty("status", true);
            st.add("policies", r.user, p);
            p.addProperty("policySerial", "ZC" + Store.s(p, "id"));
        } else if (r.str("superId") != null) {
            p.addProperty("superId", r.str("superId"));
        }
        p.addProperty("policyName", name.trim());
        for (String f : RATES) p.addProperty(f, r.dbl(f, 0));
        p.add("activates", rules(st, p, r.str("activated"), 1));
        p.add("levels", rules(st, p, r.str("standard"), 2));
        return null;
    }

    /** Reward rules of one type from the JSON text the app sends. */
    private static JsonArray rules(Store st, JsonObject p, String json, int type) {
        JsonArray out = new JsonArray();
        if (json == null || json.isEmpty()) return out;
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject(), rule = new JsonObject();
            rule.addProperty("id", st.newId());
            rule.add("policyId", p.get("id"));
            rule.addProperty("type", type);
            rule.addProperty("days", (int) Store.d(in, "days"));
            rule.addProperty("amount", Store.d(in, "amount"));
            rule.addProperty("reward", Store.d(in, "reward"));
            out.add(rule);
        }
        return out;
    }

    /** A user's upper-level policies that are not deleted, newest first. */
    private static List<JsonObject> upper(Store st, User u) {
        User parent = u.parentId == null ? null : st.userById(u.parentId);
        List<JsonObject> out = new ArrayList<>();
        if (parent == null || parent.userType != 2) {
            for (JsonObject p : st.table("policies")) if (Store.s(p, "userId") == null && Store.d(p, "isDel") == 0) out.add(p);
        } else {
            for (JsonObject i : st.rowsOf("issuedPolicies", u)) {
                JsonObject p = policy(st, Store.s(i, "policyId"));
                if (p != null && Store.d(p, "isDel") == 0) out.add(p);
            }
        }
        out.sort(Store.NEWEST);
        return out;
    }

    /** The business licence the user saved, or null. */
    static JsonObject licence(Store st, User u) {
        List<JsonObject> rows = st.rowsOf("licences", u);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static JsonObject policy(Store st, String id) {
        for (JsonObject p : st.table("policies")) if (id != null && id.equals(Store.s(p, "id"))) return p;
        return null;
    }

    private static JsonObject own(Store st, User u, String id) {
        JsonObject p = policy(st, id);
        return p != null && u.id.equals(Store.s(p, "userId")) ? p : null;
    }

    /** PolicyInfo: the row with the name of the policy it was made from, rules by days. */
    private static JsonObject view(Store st, JsonObject p) {
        JsonObject o = p.deepCopy();
        JsonObject sup = policy(st, Store.s(p, "superId"));
        if (sup != null) o.add("superName", sup.get("policyName"));
        for (String k : new String[]{"activates", "levels"}) {
            List<JsonObject> rules = new ArrayList<>();
            if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) rules.add(e.getAsJsonObject());
            rules.sort(Comparator.comparingDouble(x -> Store.d(x, "days")));
            JsonArray a = new JsonArray();
            rules.forEach(a::add);
            o.add(k, a);
        }
        return o;
    }
}
