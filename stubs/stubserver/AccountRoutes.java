package stubserver;

// Stands in for the account paths of the app's API server: SMS codes, registration, logins,
// password change, WeChat binding, user info and the invite check.

import com.google.gson.JsonObject;

import stubserver.StubServer.Refusal;
import stubserver.StubServer.Req;
import stubserver.Store.User;

/**
 * Bodies: LoginBody {account, password, userType}, RegisterBody {account, password, invCode,
 * smsCode, smsKey, userType}, ForgetPassBody {phone, newPassword, smsCode, smsKey},
 * WeiChatLoginBody {openId, unionid, userName, userType, phone, invCode, password}; account,
 * phone and passwords RSA-encrypted with the server's key (a plain 11-digit phone is taken as is).
 */
public class AccountRoutes {

    static void register(StubServer s) {
        Store st = s.store;
        s.route("sms/send", r -> sms(st, r));
        s.route("sms/sendSms", r -> sms(st, r));
        s.route("user/register", r -> {
            String phone = phone(st, r, "account");
            if (st.userByPhone(phone) != null) throw new Refusal("该手机号已注册");
            String pass = password(st, r, "password", true);
            int type = r.num("userType", 1);
            User parent = inviter(st, r.str("invCode"), type);
            checkCode(st, r, phone);
            st.newUser(phone, type, parent).password = pass;
            return null;
        });
        s.userRoute("user/invRegister", r -> {
            String phone = st.decrypt(r.str("account"));
            if (phone == null) phone = st.phoneOfKey(r.str("smsKey"));
            if (phone == null) phone = phone(st, r, "account");
            if (st.userByPhone(phone) != null) throw new Refusal("该手机号已注册");
            String inv = r.str("invCode");
            User parent = inv == null || inv.isEmpty() ? r.user : st.userByInvCode(inv);
            if (parent == null) throw new Refusal("邀请码不存在");
            String pass = password(st, r, "password", false);
            checkCode(st, r, phone);
            st.newUser(phone, r.num("userType", 2), parent).password = pass;
            return null;
        });
        s.route("user/loginForPass", r -> {
            User u = st.userByPhone(phone(st, r, "account"));
            String pass = st.decrypt(r.str("password"));
            if (u == null || u.password == null || !u.password.equals(pass)) throw new Refusal("账号或密码错误");
            return token(st, role(u, r.num("userType", 0)));
        });
        s.route("user/loginForSms", r -> {
            String phone = phone(st, r, r.str("account") != null ? "account" : "phone");
            User u = st.userByPhone(phone);
            if (u == null) throw new Refusal("该手机号未注册");
            role(u, r.num("userType", 0));
            checkCode(st, r, phone);
            return token(st, u);
        });
        s.route("user/changePass", r -> {
            String phone = phone(st, r, "phone");
            User u = st.userByPhone(phone);
            if (u == null) throw new Refusal("该手机号未注册");
            String pass = password(st, r, "newPassword", true);
            checkCode(st, r, phone);
            u.password = pass;
            return null;
        });
        s.route("user/appCheckWeChat", r -> {
            User u = wxUser(st, r);
            return u == null ? null : token(st, role(u, r.num("userType", 0)));
        });
        s.route("user/appWxLogin", r -> {
            String phone = r.str("phone");
            if (phone == null || !phone.matches("1\\d{10}")) throw new Refusal("手机号格式不正确");
            if (!st.codeSent(phone)) throw new Refusal("请先获取验证码");
            int type = r.num("userType", 1);
            User u = st.userByPhone(phone), bound = wxUser(st, r);
            if (bound != null && bound != u) throw new Refusal("该微信已绑定其他账号");
            if (u != null) role(u, type);
            String pass = password(st, r, "password", false);
            if (u == null) {
                u = st.newUser(phone, type, inviter(st, r.str("invCode"), type));
                if (r.str("userName") != null) u.userName = r.str("userName");
            }
            if (pass != null) u.password = pass;
            u.openId = r.str("openId");
            u.unionid = r.str("unionid");
            return token(st, u);
        });
        s.userRoute("profile/userInfo", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("userName", r.user.userName);
            o.addProperty("phone", r.user.phone);
            o.addProperty("cert", r.user.cert);
            return o;
        });
        s.userRoute("profile/checkInvite", r -> {
            String phone = r.str("phone");
            if (phone == null || !phone.matches("1\\d{10}")) throw new Refusal("手机号格式不正确");
            if (st.userByPhone(phone) != null) throw new Refusal("该手机号已注册，不能邀请");
            return null;
        });
    }

    /** sms/send and sms/sendSms: SmsInfo {smsKey, exist, invCode (of the account's inviter)}. */
    private static Object sms(Store st, Req r) {
        String phone = r.str("phone");
        if (phone == null || !phone.matches("1\\d{10}")) throw new Refusal("手机号格式不正确");
        String type = r.str("type");
        if (type == null || type.isEmpty()) throw new Refusal("缺少短信类型");
        User u = st.userByPhone(phone);
        User parent = u == null || u.parentId == null ? null : st.userById(u.parentId);
        JsonObject o = new JsonObject();
        o.addProperty("smsKey", st.issueCode(phone, type));
        o.addProperty("exist", u != null);
        if (parent != null) o.addProperty("invCode", parent.invCode);
        return o;
    }

    /** The phone in field f: RSA-decrypted, or a plain 11-digit number. */
    private static String phone(Store st, Req r, String f) {
        String v = r.str(f);
        String p = v != null && v.matches("1\\d{10}") ? v : st.decrypt(v);
        if (p == null || !p.matches("1\\d{10}")) throw new Refusal("手机号格式不正确");
        return p;
    }

    /** The decrypted password in field f (6 to 20 characters), or null when optional and absent. */
    private static String password(Store st, Req r, String f, boolean required) {
        String v = r.str(f);
        if (v == null || v.isEmpty()) {
            if (required) throw new Refusal("请输入密码");
            return null;
        }
        String p = st.decrypt(v);
        if (p == null) throw new Refusal("密码解密失败");
        if (p.length() < 6 || p.length() > 20) throw new Refusal("密码长度为6-20位");
        return p;
    }

    private static void checkCode(Store st, Req r, String phone) {
        String code = r.str("smsCode") != null ? r.str("smsCode") : r.str("code");
        if (code == null || !st.useCode(phone, r.str("smsKey"), code)) throw new Refusal("验证码错误");
    }

    /** The inviter of a new account; an agent (userType 2) must give one. */
    private static User inviter(Store st, String invCode, int userType) {
        if (invCode == null || invCode.isEmpty()) {
            if (userType == 2) throw new Refusal("请输入邀请码");
            return null;
        }
        User p = st.userByInvCode(invCode);
        if (p == null) throw new Refusal("邀请码不存在");
        return p;
    }

    private static User wxUser(Store st, Req r) {
        String union = r.str("unionid"), open = r.str("openId");
        for (User u : st.users) {
            if ((union != null && union.equals(u.unionid)) || (open != null && open.equals(u.openId))) return u;
        }
        return null;
    }

    /** The account, if it has the role the app logs in as (userType 0: any). */
    private static User role(User u, int userType) {
        if (userType != 0 && userType != u.userType) {
            throw new Refusal(u.userType == 2 ? "该账号为代理商账号，请选择代理商身份登录" : "该账号为商户账号，请选择商户身份登录");
        }
        return u;
    }

    /** TokenInfo of a new login. */
    private static JsonObject token(Store st, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("token", st.login(u));
        o.addProperty("userId", u.id);
        o.addProperty("phone", u.phone);
        o.addProperty("invCode", u.invCode);
        o.addProperty("cert", u.cert);
        o.addProperty("certification", u.cert);
        return o;
    }
}
