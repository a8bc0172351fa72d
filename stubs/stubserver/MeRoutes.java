/*
 * Seeds the shared Store from seed-me.json, then registers routes that read and change its rows in
 * place; bad input stops a handler with a Refusal that carries the message shown to the user. A
 * picture can only be uploaded with a token found in qiniuTokens, which qiniu/getToken adds, and
 * certification and bank-card routes accept a picture URL only if its key matches one of the
 * requesting user's uploads. Device routes use holder() to decide who has a device: the user in
 * belongUserId if above zero, otherwise the owner in userId. Trade totals are rounded through
 * Store.money.
 */
package stubserver;

// Stands in for the client me-tab paths of the app's API server: nickname, phone and inviter,
// picture upload (the Qiniu stand-in posts here), certification and card recognition, bank cards,
// card-swipe trend and day wallet, invitation rewards, addresses, devices and their statistics.

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import stubserver.StubServer.Raw;
import stubserver.StubServer.Refusal;
import stubserver.StubServer.Req;
import stubserver.Store.User;

/**
 * Tables (seed-me.json): certifications (the identity on file per user; images once saved),
 * bankBins (card prefix to bank), bankCards (bankType 1 personal, 2 corporate), addresses,
 * machineModels, machines (no userId: in stock; belongUserId: the invitee it was transferred to;
 * inboundState 1 bought, 0 bound by SN), machineTrades (a row's daysAgo and at become its
 * createTime), invRewards (rewardType 1 money, 0 points); qiniuTokens and uploads (key, bytes in
 * Base64) are filled here.
 * Recognition: no OCR here, so an ID card reads as the certification on file, a bank card as
 * nothing (the form is typed in).
 */
final class MeRoutes {
    /** Base of uploaded pictures' URLs: the app appends the key. */
    private static final String UPLOAD_URL = "https://img.example/jnb/upload/";

    private MeRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        st.seed("seed-me.json");

        // profile
        s.userRoute("profile/updateNikeName", r -> {
            String name = r.str("nikeName");
            if (name == null || name.trim().isEmpty()) throw new Refusal("请输入昵称");
            if (name.length() > 20) throw new Refusal("昵称不能超过20个字");
            r.user.userName = name.trim();
            return null;
        });
        s.userRoute("profile/updatePhone", r -> {
            String phone = r.str("phone");
            if (phone == null || !phone.matches("1\\d{10}")) throw new Refusal("手机号格式不正确");
            User other = st.userByPhone(phone);
            if (other != null && other != r.user) throw new Refusal("该手机号已被其他账号绑定");
            if (!st.useCode(phone, r.str("smsKey"), String.valueOf(r.str("smsCode")))) throw new Refusal("验证码错误");
            r.user.phone = phone;
            return null;
        });
        s.userRoute("profile/setInvCode", r -> {
            String code = r.str("invCode");
            if (r.user.parentId != null) throw new Refusal("您已绑定过邀请码，不能重复绑定");
            User inviter = code == null || code.isEmpty() ? null : st.userByInvCode(code);
            if (inviter == null) throw new Refusal("邀请码不存在");
            if (inviter == r.user) throw new Refusal("不能绑定自己的邀请码");
            r.user.parentId = inviter.id;
            return null;
        });

        // pictures
        s.userRoute("qiniu/getToken", r -> {
            JsonObject t = new JsonObject();
            t.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            st.add("qiniuTokens", r.user, t);
            JsonObject o = new JsonObject();
            o.addProperty("qiniuToken", Store.s(t, "token"));
            o.addProperty("qiniuUrl", UPLOAD_URL);
            return o;
        });
        s.route("qiniu/upload", r -> {
            JsonObject t = find(st.table("qiniuTokens"), "token", r.str("token"));
            String key = r.str("key");
            if (t == null) throw new Refusal("上传凭证无效");
            if (key == null || key.isEmpty()) throw new Refusal("缺少文件名");
            JsonObject u = new JsonObject();
            u.addProperty("key", key);
            u.addProperty("bytes", Base64.getEncoder().encodeToString(r.bytes));
            st.add("uploads", st.userById(Store.s(t, "userId")), u);
            JsonObject o = new JsonObject();
            o.addProperty("key", key);
            return new Raw(o.toString());
        });

        // certification
        s.userRoute("certification/getIdCardCert", r -> {
            uploaded(st, r, "idCardFront", "请上传身份证正面照");
            uploaded(st, r, "idCardBack", "请上传身份证反面照");
            JsonObject c = find(st.rowsOf("certifications", r.user), "userId", r.user.id);
            return c == null ? null : Store.pick(c, "realName", "idCardNo", "sex", "startDate", "endDate", "nation");
        });
        s.userRoute("certification/saveCert", r -> {
            String name = r.str("realName"), no = r.str("idCardNo");
            if (name == null || name.isEmpty()) throw new Refusal("请填写姓名");
            if (!idCardValid(no)) throw new Refusal("身份证号码不正确");
            uploaded(st, r, "idCardFront", "请上传身份证正面照");
            uploaded(st, r, "idCardBack", "请上传身份证反面照");
            JsonObject c = find(st.rowsOf("certifications", r.user), "userId", r.user.id);
            if (c == null) c = st.add("certifications", r.user, new JsonObject());
            for (String f : new String[]{"realName", "idCardNo", "sex", "nation", "startDate", "endDate", "idCardFront", "idCardBack"}) {
                c.addProperty(f, r.str(f));
            }
            r.user.cert = 1;
            return null;
        });
        s.userRoute("certification/getUserInfo", r -> {
            JsonObject c = find(st.rowsOf("certifications", r.user), "userId", r.user.id);
            if (r.user.cert <= 0 || c == null) throw new Refusal("您还未完成实名认证");
            JsonObject o = Store.pick(c, "realName", "sex", "idCardNo", "idCardFront", "idCardBack", "startDate", "endDate");
            JsonObject l = AgentMeRoutes.licence(st, r.user);
            if (l != null) for (String f : AgentMeRoutes.LICENCE) o.add(f, l.get(f));
            return o;
        });
        s.userRoute("certification/getBankCardInfo", r -> {
            uploaded(st, r, "bankCardImg", "请上传银行卡照片");
            return new JsonObject();
        });

        // bank cards
        s.userRoute("certification/getBankCardList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.rowsOf("bankCards", r.user)) {
                out.add(Store.pick(c, "id", "isDefault", "bankType", "company", "accountName", "bank", "cardNo"));
            }
            out.sort(Comparator.comparingDouble(c -> -Store.d(c, "isDefault")));
            return out;
        });
        s.userRoute("certification/bindBankCard", r -> bindCard(st, r, 1));
        s.userRoute("certification/bindPublicBankCard", r -> bindCard(st, r, 2));
        s.userRoute("certification/setDefault", r -> makeDefault(st, "bankCards", r, "银行卡不存在"));
        s.userRoute("certification/setDel", r -> remove(st, "bankCards", r, "银行卡不存在"));

        // card-swipe quota and invitation rewards
        s.userRoute("terminal/terminalWalletTrend", r -> {
            JsonArray x = new JsonArray();
            JsonObject zs = new JsonObject(), yq = new JsonObject();
            List<String> own = new ArrayList<>(), invited = new ArrayList<>();
            for (JsonObject m : st.table("machines")) {
                User holder = st.userById(holder(m));
                if (holder == r.user) own.add(Store.s(m, "terminalNo"));
                else if (holder != null && r.user.id.equals(holder.parentId)) invited.add(Store.s(m, "terminalNo"));
            }
            for (int i = 5; i >= 0; i--) {
                String month = LocalDate.now().minusMonths(i).toString().substring(0, 7);
                x.add(month);
                zs.addProperty(month, (int) sum(trades(st, own, month, month)));
                yq.addProperty(month, (int) sum(trades(st, invited, month, month)));
            }
            JsonObject data = new JsonObject();
            data.add("x", x);
            data.add("y-zs", zs);
            data.add("y-yq", yq);
            JsonObject o = new JsonObject();
            o.addProperty("code", "0000");
            o.addProperty("msg", "成功");
            o.add("data", data);
            return new Raw(o.toString());
        });
        s.userRoute("terminal/terminalDayWallet", r -> {
            String day = date(r.str("id"));
            List<String> own = new ArrayList<>();
            for (JsonObject m : st.table("machines")) if (r.user.id.equals(holder(m))) own.add(Store.s(m, "terminalNo"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : trades(st, own, day, day)) {
                JsonObject e = Store.pick(t, "amount");
                e.add("terminalId", t.get("terminalNo"));
                e.add("tradeTime", t.get("createTime"));
                list.add(e);
            }
            return dayList(list);
        });
        s.userRoute("profile/invRewards", r -> {
            double balance = 0;
            int integral = 0;
            List<JsonObject> rows = st.rowsOf("invRewards", r.user);
            for (JsonObject w : rows) {
                if (Store.d(w, "rewardType") > 0) balance += Store.d(w, "money");
                else integral += (int) Store.d(w, "money");
            }
            JsonArray records = new JsonArray();
            for (JsonObject w : r.page(rows)) records.add(Store.pick(w, "content", "createTime", "money", "rewardType"));
            JsonObject list = new JsonObject();
            list.add("records", records);
            JsonObject o = new JsonObject();
            o.addProperty("balance", Double.parseDouble(Store.money(balance)));
            o.addProperty("integral", integral);
            o.add("list", list);
            return o;
        });

        // addresses
        s.userRoute("profile/address", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : st.rowsOf("addresses", r.user)) {
                out.add(Store.pick(a, "id", "realName", "phone", "province", "city", "district", "detail", "isDefault"));
            }
            out.sort(Comparator.comparingDouble(a -> -Store.d(a, "isDefault")));
            return out;
        });
        s.userRoute("profile/saveAddress", r -> {
            JsonObject a = address(r, new JsonObject());
            a.addProperty("isDefault", st.rowsOf("addresses", r.user).isEmpty() ? 1 : 0);
            st.add("addresses", r.user, a);
            return null;
        });
        s.userRoute("profile/updateAddress", r -> {
            address(r, owned(st, "addresses", r, "地址不存在"));
            return null;
        });
        s.userRoute("profile/setDefaultAddress", r -> makeDefault(st, "addresses", r, "地址不存在"));
        s.userRoute("profile/delAddress", r -> remove(st, "addresses", r, "地址不存在"));

        // devices
        s.userRoute("machine/list", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject m : st.table("machines")) {
                if (r.user.id.equals(Store.s(m, "userId")) || r.user.id.equals(holder(m))) mine.add(m);
            }
            mine.sort(Comparator.comparing(m -> Store.s(m, "terminalNo")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : r.page(mine)) out.add(machine(st, m, r.user));
            return out;
        });
        s.userRoute("machine/getChildList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (User c : st.children(r.user)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", c.id);
                o.addProperty("userName", c.userName);
                out.add(o);
            }
            return out;
        });
        s.userRoute("machine/terminalTransfer", r -> {
            JsonObject m = find(st.table("machines"), "terminalNo", r.str("startSn"));
            if (m == null || !r.user.id.equals(Store.s(m, "userId"))) throw new Refusal("设备不存在");
            String to = r.str("belongUserId"), now = holder(m);
            to = to == null ? null : String.valueOf((long) Double.parseDouble(to));
            if (r.num("type", 1) == 2) {
                if (now.equals(r.user.id) || !now.equals(to)) throw new Refusal("该设备未划拨给此商户");
                m.addProperty("belongUserId", 0);
            } else {
                if (!now.equals(r.user.id)) throw new Refusal("该设备已划拨，请先回拨");
                User child = to == null ? null : st.userById(to);
                if (child == null || !r.user.id.equals(child.parentId)) throw new Refusal("只能划拨给您邀请的商户");
                m.addProperty("belongUserId", Long.parseLong(child.id));
            }
            return null;
        });
        s.userRoute("userInfo/unbinding", r -> {
            JsonObject m = find(st.table("machines"), "terminalNo", r.str("sn"));
            if (m == null || !r.user.id.equals(Store.s(m, "userId"))) throw new Refusal("设备不存在");
            if (!r.user.id.equals(holder(m)) || Store.d(m, "inboundState") > 0) throw new Refusal("该设备不能解绑");
            m.remove("userId");
            return null;
        });
        s.userRoute("product/getProductModel", r -> {
            JsonObject model = model(st, stock(st, r.str("sn")));
            return Store.pick(model, "payCompany", "productType", "productModel");
        });
        s.userRoute("userInfo/binding", r -> {
            JsonObject m = stock(st, r.str("sn"));
            if (m.has("userId")) throw new Refusal("该设备已被绑定");
            m.addProperty("userId", r.user.id);
            m.addProperty("belongUserId", 0);
            m.addProperty("inboundState", 0);
            m.addProperty("activatedState", 0);
            m.addProperty("standardState", 0);
            m.addProperty("deliverTime", Store.now());
            return null;
        });
        s.userRoute("terminal/terminalStatis", r -> {
            List<String> sn = List.of(Store.s(mine(st, r), "terminalNo"));
            LocalDate today = LocalDate.now(), week = today.with(DayOfWeek.MONDAY);
            LocalDate month = today.withDayOfMonth(1), quarter = month.withMonth((month.getMonthValue() - 1) / 3 * 3 + 1);
            JsonObject o = new JsonObject();
            o.addProperty("nowWeek", sum(trades(st, sn, week.toString(), today.toString())));
            o.addProperty("beforeWeek", sum(trades(st, sn, week.minusWeeks(1).toString(), week.minusDays(1).toString())));
            o.addProperty("month", sum(trades(st, sn, month.toString(), today.toString())));
            o.addProperty("beforeMonth", sum(trades(st, sn, month.minusMonths(1).toString(), month.minusDays(1).toString())));
            o.addProperty("nowQuarter", sum(trades(st, sn, quarter.toString(), today.toString())));
            o.addProperty("beforeQuarter", sum(trades(st, sn, quarter.minusMonths(3).toString(), quarter.minusDays(1).toString())));
            o.addProperty("total", sum(trades(st, sn, "0000", "9999")));
            return o;
        });
        s.userRoute("terminal/terminalDayStatis", r -> {
            String day = date(r.str("date"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : trades(st, List.of(Store.s(mine(st, r), "terminalNo")), day, day)) {
                JsonObject e = Store.pick(t, "amount");
                e.add("tradeTime", t.get("createTime"));
                list.add(e);
            }
            return dayList(list);
        });
    }

    /** The first row whose field equals value, or null. */
    private static JsonObject find(List<JsonObject> rows, String field, String value) {
        for (JsonObject r : rows) if (value != null && value.equals(Store.s(r, field))) return r;
        return null;
    }

    /** The user's row of a table with the request's id. */
    private static JsonObject owned(Store st, String table, Req r, String missing) {
        JsonObject row = find(st.rowsOf(table, r.user), "id", r.str("id"));
        if (row == null) throw new Refusal(missing);
        return row;
    }

    /** Makes the user's row with the request's id the only default one of the table. */
    private static Object makeDefault(Store st, String table, Req r, String missing) {
        JsonObject row = owned(st, table, r, missing);
        for (JsonObject x : st.rowsOf(table, r.user)) x.addProperty("isDefault", x == row ? 1 : 0);
        return null;
    }

    private static Object remove(Store st, String table, Req r, String missing) {
        st.table(table).remove(owned(st, table, r, missing));
        return null;
    }

    /** Checks that the picture URL in field f is one this user uploaded. */
    private static void uploaded(Store st, Req r, String f, String missing) {
        String url = r.str(f);
        String key = url == null || !url.startsWith(UPLOAD_URL) ? null : url.substring(UPLOAD_URL.length());
        if (find(st.rowsOf("uploads", r.user), "key", key) == null) throw new Refusal(missing);
    }

    /** An 18-character resident ID number with its birth date and check digit right. */
    static boolean idCardValid(String no) {
        if (no == null || !no.matches("\\d{17}[\\dX]")) return false;
        try {
            LocalDate.parse(no.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (no.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == no.charAt(17);
    }

    /** certification/bindBankCard (bankType 1) and bindPublicBankCard (2, with the company). */
    private static Object bindCard(Store st, Req r, int type) {
        String no = r.str("cardNo"), name = r.str("accountName"), company = r.str("company");
        if (no == null || !no.matches("\\d{15,19}")) throw new Refusal("银行卡号不正确");
        if (name == null || name.isEmpty()) throw new Refusal("请输入持卡人姓名");
        if (type == 2 && (company == null || company.isEmpty())) throw new Refusal("请输入公司名称");
        if (find(st.rowsOf("bankCards", r.user), "cardNo", no) != null) throw new Refusal("该银行卡已绑定");
        String bank = r.str("bank");
        if (bank == null || bank.isEmpty()) {
            bank = "银行卡";
            for (JsonObject b : st.table("bankBins")) if (no.startsWith(Store.s(b, "bin"))) bank = Store.s(b, "bank");
        }
        JsonObject c = new JsonObject();
        c.addProperty("bankType", type);
        c.addProperty("accountName", name);
        if (type == 2) c.addProperty("company", company);
        c.addProperty("bank", bank);
        c.addProperty("cardNo", no);
        c.addProperty("bankCardImg", r.str("bankCardImg"));
        c.addProperty("isDefault", st.rowsOf("bankCards", r.user).isEmpty() ? 1 : 0);
        st.add("bankCards", r.user, c);
        return null;
    }

    /** Fills an address row from AddressBody after checking every field. */
    private static JsonObject address(Req r, JsonObject a) {
        String[][] fields = {{"realName", "请输入收货人姓名"}, {"phone", "请输入手机号码"}, {"province", "请选择所在地区"},
                {"city", "请选择所在地区"}, {"district", "请选择所在地区"}, {"detail", "请输入详细地址"}};
        for (String[] f : fields) {
            String v = r.str(f[0]);
            if (v == null || v.trim().isEmpty()) throw new Refusal(f[1]);
            a.addProperty(f[0], v.trim());
        }
        if (!Store.s(a, "phone").matches("1\\d{10}")) throw new Refusal("请输入正确的手机号码");
        return a;
    }

    /** Whose hands a device is in: the invitee it was transferred to, else its owner (null: stock). */
    private static String holder(JsonObject m) {
        String to = Store.s(m, "belongUserId");
        return to != null && Double.parseDouble(to) > 0 ? String.valueOf((long) Double.parseDouble(to)) : Store.s(m, "userId");
    }

    /** MachinesInfo of a device as its owner or holder sees it. */
    private static JsonObject machine(Store st, JsonObject m, User viewer) {
        JsonObject model = model(st, m);
        String sn = Store.s(m, "terminalNo");
        boolean owner = viewer.id.equals(Store.s(m, "userId"));
        String month = LocalDate.now().toString().substring(0, 7), last = LocalDate.now().minusMonths(1).toString().substring(0, 7);
        JsonObject o = Store.pick(m, "terminalNo", "deliverTime", "activatedState", "standardState");
        o.add("terminalName", model.get("productModel"));
        o.add("productType", model.get("productType"));
        o.addProperty("inboundState", owner ? (int) Store.d(m, "inboundState") : 1);
        o.addProperty("belongUserId", owner ? (long) Store.d(m, "belongUserId") : 0);
        o.addProperty("isTransfer", !owner ? 0 : viewer.id.equals(holder(m)) ? 1 : 2);
        o.addProperty("totalWater", Store.money(sum(trades(st, List.of(sn), "0000", "9999"))));
        o.addProperty("monthWater", sum(trades(st, List.of(sn), month, month)));
        o.addProperty("lastMonthWater", sum(trades(st, List.of(sn), last, last)));
        return o;
    }

    private static JsonObject model(Store st, JsonObject m) {
        return find(st.table("machineModels"), "id", Store.s(m, "modelId"));
    }

    /** A device of the platform by SN. */
    private static JsonObject stock(Store st, String sn) {
        JsonObject m = find(st.table("machines"), "terminalNo", sn == null ? null : sn.toUpperCase());
        if (m == null) throw new Refusal("未查询到该设备，请核对SN号");
        return m;
    }

    /** The device of the request's sn that the user owns or holds. */
    private static JsonObject mine(Store st, Req r) {
        JsonObject m = find(st.table("machines"), "terminalNo", r.str("sn"));
        if (m == null || !(r.user.id.equals(Store.s(m, "userId")) || r.user.id.equals(holder(m)))) throw new Refusal("设备不存在");
        return m;
    }

    /** Trades of the given SNs whose createTime starts within [from, to] (dates or months). */
    private static List<JsonObject> trades(Store st, List<String> sns, String from, String to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.table("machineTrades")) {
            String at = Store.s(t, "createTime");
            if (sns.contains(Store.s(t, "terminalNo")) && at.substring(0, from.length()).compareTo(from) >= 0
                    && at.substring(0, to.length()).compareTo(to) <= 0) out.add(t);
        }
        out.sort(Comparator.comparing(t -> Store.s(t, "createTime")));
        return out;
    }

    private static double sum(List<JsonObject> rows) {
        double v = 0;
        for (JsonObject t : rows) v += Store.d(t, "amount");
        return Double.parseDouble(Store.money(v));
    }

    /** A day's list with its total: PayCardInfo and TerminalDayInfo. */
    private static JsonObject dayList(List<JsonObject> list) {
        JsonObject o = new JsonObject();
        o.addProperty("total", sum(list));
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        o.add("list", a);
        return o;
    }

    /** A yyyy-MM-dd date parameter. */
    private static String date(String d) {
        if (d == null || !d.matches("\\d{4}-\\d{2}-\\d{2}")) throw new Refusal("日期格式不正确");
        return d;
    }
}
