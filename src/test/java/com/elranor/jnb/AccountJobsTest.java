/*
 * Drives the account screens end to end under Robolectric, starting every test logged out, then
 * tapping and typing through the activities and checking what follows: the next started intent,
 * the tip dialog's text, the values left in InfoPrefs and the users held in the stub server's
 * store. Replies arrive asynchronously, so code, next and assertTip call settle in bounded rounds
 * instead of asserting at once, and pause sleeps between repeated taps on one view. The first
 * group of tests walks each user job from start to finish. The second group checks the local and
 * server-side checks those jobs depend on.
 */
package com.elranor.jnb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.elranor.jnb.client.me.ui.WebViewActivity;
import com.elranor.jnb.publics.login.CodeActivity;
import com.elranor.jnb.publics.login.ForgetPassActivity;
import com.elranor.jnb.publics.login.IdentitySelectedActivity;
import com.elranor.jnb.publics.login.LoginActivity;
import com.elranor.jnb.publics.login.RegisterActivity;
import com.elranor.jnb.publics.login.WxLoginBindPhoneActivity;
import com.elranor.jnb.publics.net.body.WeiChatLoginBody;
import com.elranor.jnb.publics.utli.InfoPrefs;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;

import stubserver.Store;

/** Accounts: role choice, logins, password reset, WeChat binding, registration, agreements, logout. */
public class AccountJobsTest extends JobTestBase {

    /** InfoPrefs keeps its first SharedPreferences across tests, so each test starts logged out. */
    @Before
    public void loggedOut() {
        // Removes any saved session so that isLogin starts false. Without this, a login stored by
        // an earlier test would carry over and change which screens open.
        InfoPrefs.deleteData();
    }

    // ---- one test per job ----

    @Test
    public void rolePickerOpensLoginOfTheRoleOrRegistration() {
        // With no role chosen, login opens with the merchant title. Choosing the agent row
        // afterwards changes the title of the next login screen.
        IdentitySelectedActivity picker = start(IdentitySelectedActivity.class, null);
        click(picker, R.id.tv_identity_login);
        assertEquals("商户登录", text(follow(picker), R.id.tv_login_title));
        click(picker, R.id.ll_identity_agent);
        // The login view was tapped moments ago, so wait out the double-tap guard or this second
        // tap would be dropped.
        pause();
        click(picker, R.id.tv_identity_login);
        assertEquals("代理登录", text(follow(picker), R.id.tv_login_title));
        click(picker, R.id.tv_identity_register);
        // Registration opens whichever role row is selected.
        assertEquals(RegisterActivity.class.getName(), next(picker).getComponent().getClassName());
    }

    @Test
    public void passwordLoginStoresTheSessionAndOpensTheRolesMainScreen() {
        IdentitySelectedActivity picker = start(IdentitySelectedActivity.class, null);
        click(picker, R.id.ll_identity_agent);
        click(picker, R.id.tv_identity_login);
        // The result of follow is cast to LoginActivity here, so it yields the activity that the
        // picker started.
        LoginActivity login = (LoginActivity) follow(picker);
        type(root(login), R.id.lil_phone, "13900000001");
        type(root(login), R.id.lil_pass, "agent123");
        click(login, R.id.tv_login_submit);
        assertEquals(MainAgentActivity.class.getName(), next(login).getComponent().getClassName());
        // A successful login finishes both the login screen and the role picker beneath it.
        assertTrue(login.isFinishing() && picker.isFinishing());
        // The stored login type matches the role: 2 here for the agent, and 1 in the client tests
        // that land on MainClientActivity.
        assertEquals(2, InfoPrefs.getIntData("user_login_type"));
        assertTrue(InfoPrefs.isLogin());
        assertEquals("A10001", InfoPrefs.getData("invCode"));
        // Maps the saved token back to a user on the stub server, which proves the stored token
        // belongs to this phone's account.
        assertEquals("13900000001", server.store.userByToken(InfoPrefs.getData("token")).phone);
    }

    @Test
    public void smsCodeLogin() {
        // role(1) puts user_type 1 into the extras, so the client login opens directly without the
        // picker.
        LoginActivity login = start(LoginActivity.class, role(1));
        click(login, R.id.ll_login_code);
        Activity sms = follow(login);
        smsCode(sms, R.id.lcil_code_phone, R.id.tv_code_send, R.id.lcil_code_code, "13800000002");
        click(sms, R.id.btn_code_submit);
        assertEquals(MainClientActivity.class.getName(), next(sms).getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(1, InfoPrefs.getIntData("user_login_type"));
        assertEquals("13800000002", server.store.userByToken(InfoPrefs.getData("token")).phone);
    }

    @Test
    public void passwordResetBySmsThenLoginWithTheNewPassword() {
        LoginActivity login = start(LoginActivity.class, role(1));
        click(login, R.id.tv_forget_pass);
        Activity forget = follow(login);
        smsCode(forget, R.id.lcil_forget_phone, R.id.tv_forget_code, R.id.lcil_forget_code, "13800000003");
        type(root(forget), R.id.lcil_forget_pass, "newpass9");
        type(root(forget), R.id.lcil_forget_pass_confirm, "newpass9");
        click(forget, R.id.btn_forget_submit);
        // The tip closes itself after 1.5 s, so two seconds of looper time must pass before the
        // screen finishes.
        assertTip("密码修改成功");
        later(2);
        assertTrue(forget.isFinishing());
        assertEquals("newpass9", server.store.userByPhone("13800000003").password);
        // login submits the credentials and returns the login screen, so next on it gives the main
        // screen that the login started.
        Activity main = login("13800000003", "newpass9", 1);
        assertEquals(MainClientActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void wechatLoginOfAnUnboundAccountOpensTheBindingScreen() {
        LoginActivity login = start(LoginActivity.class, role(2));
        click(login, R.id.ll_login_weichat);
        // Tapping the WeChat button starts no activity in this environment. The test therefore
        // delivers the authorisation result itself through onComplete.
        assertNull(shadowOf(login).getNextStartedActivity()); // the stand-in: WeChat is not installed
        // The openid passed here has no bound account on the server, which sends the flow to the
        // binding screen.
        login.onComplete(null, 8, wechat("wx-open-1"));
        Intent bind = next(login);
        assertEquals(WxLoginBindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        // The role chosen on login is carried into the binding screen's extras.
        assertEquals(2, bind.getIntExtra("user_type", 0));
        // Nothing is stored as a session until binding completes.
        assertFalse(InfoPrefs.isLogin());
    }

    @Test
    public void wechatBindingCreatesTheAccountAndLaterWechatLoginsGoStraightIn() {
        Activity bind = start(WxLoginBindPhoneActivity.class, wechatExtras(2, "wx-open-2"));
        smsCode(bind, R.id.acet_wx_phone, R.id.tv_wx_bind_code, R.id.acet_wx_code, "13700000007");
        click(bind, R.id.btn_wx_bind_submit);
        // For a new account the invite code is required, so submitting without one shows the
        // invite error.
        assertTip(bind.getString(R.string.error_incode_msg));
        type(root(bind), R.id.acet_wx_invcode, "A10001");
        type(root(bind), R.id.acet_wx_pass, "wxpass1");
        type(root(bind), R.id.acet_wx_pass_confirm, "wxpass1");
        pause();
        click(bind, R.id.btn_wx_bind_submit);
        assertEquals(MainAgentActivity.class.getName(), next(bind).getComponent().getClassName());
        assertEquals(2, InfoPrefs.getIntData("user_login_type"));
        Store.User u = server.store.userByPhone("13700000007");
        assertEquals(2, u.userType);
        // The new account hangs under the holder of code A10001, whose id in the store is 1. The
        // openid and password are saved on the same user.
        assertEquals("1", u.parentId);
        assertEquals("wx-open-2", u.openId);
        assertEquals("wxpass1", u.password);

        // A later WeChat login with the now-bound openid skips the binding screen and goes
        // straight to the agent main screen.
        LoginActivity login = start(LoginActivity.class, role(2));
        login.onComplete(null, 8, wechat("wx-open-2"));
        assertEquals(MainAgentActivity.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void registerAnAgentWithTheIssuedCodeThenLogIn() {
        IdentitySelectedActivity picker = start(IdentitySelectedActivity.class, null);
        click(picker, R.id.tv_identity_register);
        Activity reg = follow(picker);
        smsCode(reg, R.id.lcil_register_phone, R.id.tv_register_code, R.id.lcil_register_code, "13700000008");
        // Row 1 of the role wheel is the agent role.
        pickRole(reg, 1);
        type(root(reg), R.id.lcil_register_invitation, "A10001");
        type(root(reg), R.id.lcil_register_pass, "agent789");
        type(root(reg), R.id.lcil_register_pass_confirm, "agent789");
        click(reg, R.id.btn_register_submit);
        // Before anything is sent, a confirm dialog names the chosen role.
        assertTrue(dialogText().contains("您当前注册的角色为《代理》"));
        confirm();
        assertTip("注册成功");
        // This lets the 1.5 s tip close. After that the screen opens the agent login with
        // user_type 2 and finishes both itself and the picker.
        later(2);
        Intent toLogin = next(reg);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals(2, toLogin.getIntExtra("user_type", 0));
        assertTrue(picker.isFinishing() && reg.isFinishing());
        assertEquals("1", server.store.userByPhone("13700000008").parentId);
        Activity login = login("13700000008", "agent789", 2);
        assertEquals(MainAgentActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals(2, InfoPrefs.getIntData("user_login_type"));
    }

    @Test
    public void agreementLinksOpenTheirPagesInTheWebView() {
        LoginActivity login = start(LoginActivity.class, role(1));
        click(login, R.id.tv_agreement_policy);
        Activity web = follow(login);
        assertTrue(web instanceof WebViewActivity);
        assertEquals("《隐私政策》", text(web, R.id.tv_base_title));
        assertEquals("https://m.payapp.example/pagesH5/agreement/index?type=2",
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToTheRolePicker() {
        // login returns the login screen, and follow on it gives the main client screen.
        Activity main = follow(login("13800000001", "client123", 1));
        click(main, R.id.rl_tab_me);
        click(main, R.id.btn_out);
        assertTrue(dialogText().startsWith("退出提示"));
        confirm();
        assertEquals(IdentitySelectedActivity.class.getName(), next(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        // Both the login flag and the stored token are removed, and the app's in-memory token is
        // cleared as well.
        assertFalse(InfoPrefs.isLogin() || InfoPrefs.contains("token"));
        assertNull(JnbApp.getInstance().getUserToken());
    }

    // ---- the checks the jobs rest on ----

    @Test
    public void loginChecksPhoneAndPasswordLocallyThenTheAccountAndRoleOnTheServer() {
        // A ten-digit phone fails the local check, so the phone message appears and no request is
        // made.
        LoginActivity login = login("1380000000", "client123", 1);
        assertTip(login.getString(R.string.error_phone_msg));
        // login already tapped submit on this screen, so wait out the double-tap guard before
        // tapping it again.
        pause();
        type(root(login), R.id.lil_phone, "13800000001");
        // A five-character password fails the local password check.
        type(root(login), R.id.lil_pass, "12345");
        click(login, R.id.tv_login_submit);
        assertTip(login.getString(R.string.error_pass_msg));
        pause();
        type(root(login), R.id.lil_pass, "wrongpass");
        click(login, R.id.tv_login_submit);
        // The format is valid, so the server answers, and the wrong password is rejected there.
        assertTip("账号或密码错误");
        // The client account exists, but logging in with role 2 gets a role message from the
        // server. No screen starts and no session is stored.
        login = login("13800000001", "client123", 2);
        assertTip("该账号为商户账号，请选择商户身份登录");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(InfoPrefs.isLogin());
    }

    @Test
    public void smsScreensNeedTheIssuedCode() {
        Activity code = start(CodeActivity.class, role(1));
        type(root(code), R.id.lcil_code_phone, "13800000002");
        type(root(code), R.id.lcil_code_code, "123456");
        // Submitting before any code was requested gives error_get_sms_msg instead of a wrong-code
        // reply.
        click(code, R.id.btn_code_submit);
        assertTip(code.getString(R.string.error_get_sms_msg));
        click(code, R.id.tv_code_send);
        String issued = code("13800000002");
        // Types whichever of two codes differs from the one the server issued, so the wrong-code
        // branch is reached whatever was generated. For example, if 123456 was issued, 654321 is
        // typed.
        type(root(code), R.id.lcil_code_code, issued.equals("123456") ? "654321" : "123456");
        pause();
        click(code, R.id.btn_code_submit);
        assertTip("验证码错误");
        assertNull(shadowOf(code).getNextStartedActivity());

        Activity forget = start(ForgetPassActivity.class, null);
        smsCode(forget, R.id.lcil_forget_phone, R.id.tv_forget_code, R.id.lcil_forget_code, "13800000003");
        type(root(forget), R.id.lcil_forget_pass, "newpass9");
        type(root(forget), R.id.lcil_forget_pass_confirm, "newpass8");
        click(forget, R.id.btn_forget_submit);
        assertTip(forget.getString(R.string.error_confirm_msg));
        // The mismatched confirmation stopped the reset locally, so the seeded password is
        // unchanged.
        assertEquals("client789", server.store.userByPhone("13800000003").password);
    }

    @Test
    public void registrationChecksRoleInviteCodeAndPasswordsBeforeAsking() {
        Activity reg = start(RegisterActivity.class, null);
        // A nine-digit phone is refused before any code is sent.
        type(root(reg), R.id.lcil_register_phone, "137000000");
        click(reg, R.id.tv_register_code);
        assertTip(reg.getString(R.string.error_phone_msg));
        type(root(reg), R.id.lcil_register_phone, "13700000009");
        pause();
        click(reg, R.id.tv_register_code);
        type(root(reg), R.id.lcil_register_code, code("13700000009"));
        type(root(reg), R.id.lcil_register_pass, "client123");
        type(root(reg), R.id.lcil_register_pass_confirm, "client124");
        click(reg, R.id.btn_register_submit);
        // The role is checked first, so its error appears even though the passwords also differ.
        assertTip(reg.getString(R.string.error_select_msg));
        pickRole(reg, 1);
        pause();
        click(reg, R.id.btn_register_submit);
        // With the agent role, a missing invite code is the next check to fail.
        assertTip(reg.getString(R.string.error_incode_msg));
        pickRole(reg, 0);
        pause();
        // With the merchant role (row 0), the empty invite code passes, so the password mismatch
        // is reported next.
        click(reg, R.id.btn_register_submit);
        assertTip(reg.getString(R.string.error_confirm_msg));
        type(root(reg), R.id.lcil_register_pass_confirm, "client123");
        type(root(reg), R.id.lcil_register_invitation, "X99999");
        pause();
        click(reg, R.id.btn_register_submit);
        // Everything now passes locally, so the confirm dialog appears. The server then rejects
        // the unknown invite code, and no user is created.
        confirm();
        assertTip("邀请码不存在");
        assertNull(server.store.userByPhone("13700000009"));
    }

    @Test
    public void wechatBindingPrefillsTheInviterOfAnExistingAccount() {
        Activity bind = start(WxLoginBindPhoneActivity.class, wechatExtras(1, "wx-open-3"));
        click(bind, R.id.btn_wx_bind_submit);
        // Submitting without an SMS code first gives error_get_sms_msg.
        assertTip(bind.getString(R.string.error_get_sms_msg));
        smsCode(bind, R.id.acet_wx_phone, R.id.tv_wx_bind_code, R.id.acet_wx_code, "13800000002");
        TextView inv = bind.findViewById(R.id.acet_wx_invcode);
        // The phone already belongs to an account, so the inviter's code is filled in and locked.
        // Submit is disabled, and the other button binds the openid to the existing account.
        assertEquals("C10001", inv.getText().toString());
        assertFalse(inv.isEnabled());
        assertFalse(bind.findViewById(R.id.btn_wx_bind_submit).isEnabled());
        assertTrue(bind.findViewById(R.id.btn_wx_bind_or).isEnabled());
        click(bind, R.id.btn_wx_bind_or);
        assertEquals(MainClientActivity.class.getName(), next(bind).getComponent().getClassName());
        assertEquals("wx-open-3", server.store.userByPhone("13800000002").openId);
    }

    // ---- helpers ----

    /** Types the phone, taps the screen's send button and types the code the server sent. */
    private void smsCode(Activity a, int phoneField, int sendButton, int codeField, String phone) {
        // The phone must be typed before tapping send, because the screen reads the field when it
        // requests the code.
        type(root(a), phoneField, phone);
        click(a, sendButton);
        type(root(a), codeField, code(phone));
    }

    /** The SMS code the server sent to phone, once its reply has reached the screen. */
    private String code(String phone) {
        // The server can record the code before the screen has processed its reply, so one more
        // settle runs after the loop. The result is null if no code appeared within eight rounds.
        for (int i = 0; i < 8 && server.lastCode(phone) == null; i++) settle();
        settle();
        return server.lastCode(phone);
    }

    private static Bundle role(int userType) {
        // The screens and the binding intent read the role under the key user_type.
        Bundle b = new Bundle();
        b.putInt("user_type", userType);
        return b;
    }

    /** The extras LoginActivity gives the binding screen after an unbound WeChat sign-in. */
    private static Bundle wechatExtras(int userType, String openId) {
        WeiChatLoginBody body = new WeiChatLoginBody();
        body.setUserType(String.valueOf(userType));
        body.setOpenId(openId);
        // The unionid and nickname match what the wechat helper produces for the same openid.
        body.setUnionid("u-" + openId);
        body.setUserName("微信用户");
        Bundle b = role(userType);
        b.putSerializable(WeiChatLoginBody.class.getName(), body);
        return b;
    }

    /** What ShareSDK hands LoginActivity after the user authorised WeChat. */
    private static HashMap<String, Object> wechat(String openId) {
        HashMap<String, Object> m = new HashMap<>();
        m.put("openid", openId);
        m.put("unionid", "u-" + openId);
        m.put("nickname", "微信用户");
        return m;
    }

    /** Picks a row of the role popup (0 商户, 1 代理) as a user turning its wheel and tapping 确定. */
    private static void pickRole(Activity reg, int row) {
        click(reg, R.id.lcil_register_select);
        // The role wheel lives in the most recently shown PopupWindow, not in the activity's own
        // view tree.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        NumberPicker wheel = find(popup, NumberPicker.class);
        int old = wheel.getValue();
        // NumberPicker.setValue does not call the value-change listener, so the next line calls it
        // by hand with the old and new rows, as a user's swipe would.
        wheel.setValue(row);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, row);
        popup.findViewById(R.id.tv_popoup_ok).performClick();
        // Lets the screen handle the chosen role before the test continues.
        settle();
    }

    private static <T extends View> T find(View v, Class<T> cls) {
        // Searches depth-first and returns the first match in pre-order, or null when no view of
        // that class exists.
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The activity that a started last, waiting up to 5 s for a slow reply. */
    private static Intent next(Activity a) {
        for (int i = 0; i < 8; i++) {
            // getNextStartedActivity removes the intent it returns, so each started screen is seen
            // only once across calls.
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next != null) return next;
            settle();
        }
        // Eight rounds passed without anything being started.
        throw new AssertionError("nothing started from " + a.getClass().getSimpleName());
    }

    /** The texts of the dialog on screen (tip, or title and message of a confirm dialog). */
    private static String dialogText() {
        StringBuilder out = new StringBuilder();
        // Reads the most recently shown dialog, even if it has already been dismissed.
        texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
        return out.toString();
    }

    /** Asserts the tip on screen, waiting up to 5 s for a slow reply to bring it. */
    private static void assertTip(String expected) {
        // Polls until the text matches, then asserts once more so that a mismatch fails with both
        // texts shown.
        for (int i = 0; i < 8 && !expected.equals(dialogText()); i++) settle();
        assertEquals(expected, dialogText());
    }

    private static void texts(View v, StringBuilder out) {
        // Buttons are skipped, so a confirm dialog reads as its title followed directly by its
        // message, with no separator. That is why startsWith can match the title.
        if (v instanceof TextView && !(v instanceof android.widget.Button)) out.append(((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Taps 立即注册 / 立即退出 on the confirm dialog. */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the dialog's action reach the server and the screen before asserting.
        settle();
    }

    /** Lets the given seconds of app time pass (the tips close themselves after 1.5 s). */
    private static void later(int seconds) {
        // idleFor moves the main looper's clock forward, which runs every delayed task due within
        // that time, such as the tip's self-close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        settle();
    }

    /** Waits out NoDoubleClickListener's interval before tapping the same view again. */
    private static void pause() {
        try {
            // This blocks the test thread for 300 ms of real time. An interrupt is rethrown
            // unchecked so the test fails rather than tapping too early.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
