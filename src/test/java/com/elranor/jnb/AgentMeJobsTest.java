/*
 * Drives the agent "me" tab through Robolectric screens and checks both what the screens show and
 * what lands in server.store. Each test starts from meTab or templates, which log in and walk
 * clicks through follow, so the activity chain follows the user's path. Helpers then read list
 * rows, popup windows and the latest dialog's text. Tests that change data (password, nickname,
 * bank cards, licences, policies) check the store rows afterwards. Tests that press the same
 * submit button twice sleep between the presses.
 */
package com.elranor.jnb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elranor.jnb.agent.me.DLAuthActivity;
import com.elranor.jnb.agent.me.DLCidAuthInfoActivity;
import com.elranor.jnb.agent.me.PolicyAddActivity;
import com.elranor.jnb.agent.me.PolicyDetailedActivity;
import com.elranor.jnb.agent.me.PolicyTemplateActivity;
import com.elranor.jnb.client.me.ui.AuthSuccessActivity;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.Store;

/** The agent me tab (profile, enterprise verification, policy templates). */
public class AgentMeJobsTest extends JobTestBase {

    /** Logs in as an agent and opens the me tab (page 4 of the agent main screen). */
    private Activity meTab(String phone, String pass) {
        // The login result is followed to the agent main screen, and the me tab is selected on
        // that same activity, so callers read the profile views from the returned activity.
        Activity main = follow(login(phone, pass, 2));
        click(main, R.id.tv_agent_tab_me);
        return main;
    }

    private PolicyTemplateActivity templates() {
        Activity main = meTab("13900000001", "agent123");
        // The policy entry sits on the me tab; following main gives the template list, cast
        // because the tests rely on that exact screen.
        click(main, R.id.ll_dl_me_pos);
        return (PolicyTemplateActivity) follow(main);
    }

    /** The add screen from the templates' title button, with the first upper-level policy picked. */
    private PolicyAddActivity addFromFirstUpper(PolicyTemplateActivity t) {
        click(t, R.id.tv_base_edit);
        PolicyAddActivity add = (PolicyAddActivity) follow(t);
        // Opening the template picker and pressing OK without moving the selection picks the first
        // upper-level policy listed.
        click(add, R.id.tv_policy_template);
        click(window(R.id.tv_popoup_ok), R.id.tv_popoup_ok);
        return add;
    }

    /** The row of a policy list that shows the text; its click opens the policy. */
    private static Activity openRow(Activity a, int list, String text) {
        // row finds the visible child that shows the text, the click goes to its inner item view,
        // and the screen this starts is returned.
        click(row(a.findViewById(list), text), R.id.cl_item_policy_template);
        return follow(a);
    }

    private JsonObject policyNamed(String name) {
        // Scans the policy table by name and returns the first match, or null when no row has that
        // name.
        for (JsonObject p : server.store.table("policies")) if (name.equals(Store.s(p, "policyName"))) return p;
        return null;
    }

    @Test
    public void profileShowsNamePhoneAndInviteCodeToCopy() {
        Activity main = meTab("13900000001", "agent123");
        assertEquals("王建国", text(main, R.id.tv_me_user_name));
        // The phone is shown masked: the middle four digits of 13900000001 become asterisks,
        // giving 139****0001.
        assertEquals("手机号：139****0001", text(main, R.id.tv_me_user_phone));
        assertEquals("A10001", text(main, R.id.tv_me_invitation_code));
        click(main, R.id.tv_me_invitation_copy);
        // The copy button puts the invite code on the system clipboard; the first clip item is
        // read back to compare.
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("A10001", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void setLoginPasswordBySmsCode() {
        Activity main = meTab("13900000001", "agent123");
        click(main, R.id.tv_me_user_pass_setting);
        View pop = window(R.id.acet_popoup_pass);
        // smsCode fills in the phone and the code the server issued, so the popup's submit gets
        // past the code check.
        smsCode(pop, "13900000001");
        type(pop, R.id.acet_popoup_pass, "newpass8");
        type(pop, R.id.acet_popoup_pass_confirm, "newpass8");
        click(pop, R.id.tv_popoup_bind_phone_submit);
        assertEquals("密码设置成功！", dialogText());
        // The server's user row holds the new password, so the change reached the server and not
        // only the UI.
        assertEquals("newpass8", server.store.userByPhone("13900000001").password);
    }

    @Test
    public void changeNickname() {
        Activity main = meTab("13900000001", "agent123");
        click(main, R.id.tv_me_user_name);
        View pop = window(R.id.acet_popoup_bind_invcode);
        // The same popup layout serves both inviter binding and nickname change; its title tells
        // which one opened.
        assertEquals("修改昵称", ((TextView) pop.findViewById(R.id.tv_popoup_bind_invcode)).getText().toString());
        type(pop, R.id.acet_popoup_bind_invcode, "王总");
        click(pop, R.id.tv_popoup_bind_invcode_submit);
        // Checked both in the store and on the me tab, which shows the new name without a reload.
        assertEquals("王总", user("13900000001").userName);
        assertEquals("王总", text(main, R.id.tv_me_user_name));
    }

    /** Binding a phone or an inviter is offered only while none is stored; setting a password needs a phone. */
    @Test
    public void phoneAndInviterPopupsOnlyWhenNoneStored() {
        Activity main = meTab("13900000001", "agent123");
        // With a phone and an inviter already stored, both clicks open nothing; shown turns a
        // failed window lookup into false.
        click(main, R.id.tv_me_user_phone);
        click(main, R.id.tv_me_invitation_code);
        assertFalse(shown(R.id.acet_popoup_bind_phone) || shown(R.id.acet_popoup_bind_invcode));

        // An account without a stored phone: password setting refused, phone binding offered.
        InfoPrefs.removeKey("user_phone");
        // Removing the phone from local prefs is enough for the tab to treat the account as having
        // none; the server row is not touched.
        click(main, R.id.tv_me_user_pass_setting);
        assertEquals("请先绑定手机号", dialogText());
        click(main, R.id.tv_me_user_phone);
        View pop = window(R.id.acet_popoup_bind_phone);
        smsCode(pop, "13900000009");
        click(pop, R.id.tv_popoup_bind_phone_submit);
        // The bound number is found on a user row by the new phone, and the tab shows it masked
        // the same way.
        assertEquals("13900000009", user("13900000009").phone);
        assertEquals("手机号：139****0009", text(main, R.id.tv_me_user_phone));
    }

    @Test
    public void bankAccountsSetDefaultAndUnbind() {
        Activity main = meTab("13900000001", "agent123");
        click(main, R.id.ll_dl_me_bank);
        Activity bank = follow(main);
        RecyclerView rv = bank.findViewById(R.id.rv_bank);
        // The message argument prints all the row texts, so a failed check shows what the list
        // held.
        assertTrue(texts(rv), texts(rv).contains("深圳市建国商贸有限公司") && texts(rv).contains("招商银行"));
        // Tapping the select mark on the company row makes card 1114 the default and clears it on
        // 1113.
        click(row(rv, "深圳市建国商贸有限公司"), R.id.iv_item_bank_select);
        assertEquals(1, Store.d(card("1114"), "isDefault"), 0);
        assertEquals(0, Store.d(card("1113"), "isDefault"), 0);
        // Unbind asks for confirmation; the latest AlertDialog's positive button is pressed, and
        // settle lets the request and the list refresh finish before the checks.
        click(row(rv, "6214830012345678"), R.id.tv_item_un_bind);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // The card is gone from the store (card returns null) and from the list.
        assertEquals(null, card("1113"));
        assertFalse(texts(rv).contains("6214830012345678"));
    }

    @Test
    public void enterpriseVerificationLicenceThenIdCard() throws Exception {
        Activity main = meTab("13900000003", "agent789");
        click(main, R.id.ll_dl_me_auth);
        Activity zz = follow(main);
        // pick grants permissions, taps the placeholder and answers the picker with a temp file,
        // so the licence picture is set before btn_zz.
        pick(zz, R.id.ll_auth_zz);
        click(zz, R.id.btn_zz);
        Activity licence = follow(zz);
        assertTrue(texts(licence.findViewById(R.id.ucl_qy)).contains("广州新民科技有限公司"));
        click(licence, R.id.btn_qy_submit);
        // The first licence row for this user holds the submitted credit code.
        assertEquals("91440101MA9W3N6R1K", Store.s(server.store.rowsOf("licences", user("13900000003")).get(0), "creditCode"));

        Activity cid = follow(licence);
        // Submitting with no pictures is refused with the front-picture message.
        click(cid, R.id.btn_cid_submit);
        assertEquals("请上传身份证正面照", dialogText());
        pick(cid, R.id.ll_auth_cid_front);
        pick(cid, R.id.ll_auth_cid_back);
        // Once both sides are picked the button label changes; the sleep keeps the second press on
        // the same button from going unanswered.
        assertEquals("下一步", text(cid, R.id.btn_cid_submit));
        sleepPastDoubleClick();
        click(cid, R.id.btn_cid_submit);
        Activity confirm = follow(cid);
        assertTrue(texts(confirm.findViewById(R.id.ucl_card)).contains("44010619881120531X"));
        click(confirm, R.id.btn_submit);
        // Confirming sets cert to 1 on the server user and leads to the success screen.
        assertEquals(1, user("13900000003").cert);
        assertTrue(follow(confirm) instanceof AuthSuccessActivity);
    }

    @Test
    public void verificationDataCompanyAndPersonalTabs() {
        Activity main = meTab("13900000001", "agent123");
        click(main, R.id.ll_dl_me_auth);
        Activity auth = follow(main);
        assertTrue(auth instanceof DLAuthActivity);
        assertTrue(texts(auth.findViewById(R.id.vp_dl_auth)).contains("深圳市建国商贸有限公司"));
        click(auth, R.id.tv_dl_auth_gr);
        // After the personal tab is tapped, the pager's second child holds the personal page,
        // whose texts must show the name and ID number.
        String gr = texts(((ViewPager) auth.findViewById(R.id.vp_dl_auth)).getChildAt(1));
        assertTrue(gr, gr.contains("王建国") && gr.contains("440304198502143010"));
        // Complete company data: the re-upload row does nothing.
        click(auth, R.id.cl_dl_auth_qy);
        // No activity is queued, so this row starts nothing while the company data is complete.
        assertEquals(null, shadowOf(auth).getNextStartedActivity());
    }

    /** A verified agent without a saved licence re-uploads it from the company tab; the ID card on file is kept. */
    @Test
    public void verifiedAgentWithoutLicenceReuploadsFromCompanyTab() throws Exception {
        Activity main = meTab("13900000002", "agent456");
        click(main, R.id.ll_dl_me_auth);
        Activity auth = follow(main);
        click(auth, R.id.cl_dl_auth_qy);
        Activity zz = follow(auth);
        pick(zz, R.id.ll_auth_zz);
        click(zz, R.id.btn_zz);
        Activity licence = follow(zz);
        click(licence, R.id.btn_qy_submit);
        Activity confirm = follow(licence);
        // After the licence the flow goes straight to the ID confirmation screen with no ID
        // picture step, because the card on file is kept.
        assertTrue(confirm instanceof DLCidAuthInfoActivity);
        click(confirm, R.id.btn_submit);
        assertTrue(follow(confirm) instanceof AuthSuccessActivity);
        // The new licence row for this user holds the company name.
        assertEquals("上海晓梅信息技术有限公司", Store.s(server.store.rowsOf("licences", user("13900000002")).get(0), "companyName"));
    }

    @Test
    public void templatesListUpperLevelAndOwnPolicies() {
        PolicyTemplateActivity t = templates();
        // rv_superior lists the upper-level policies and rv_subordinate the agent's own.
        String upper = texts(t.findViewById(R.id.rv_superior)), own = texts(t.findViewById(R.id.rv_subordinate));
        assertTrue(upper, upper.contains("平台标准政策") && upper.contains("政策编号：PT2024002"));
        assertTrue(own, own.contains("王建国团队政策") && own.contains("春季试行政策") && own.contains("查看"));
        // Upper-level policies must not appear in the own list.
        assertFalse(own, own.contains("平台标准政策"));
    }

    @Test
    public void createTemplateFromUpperLevelPolicy() {
        PolicyTemplateActivity t = templates();
        PolicyAddActivity add = addFromFirstUpper(t);
        // The first upper policy's name and fast rate fill the form as defaults.
        assertEquals("平台高返政策", text(add, R.id.tv_policy_template));
        assertEquals("0.6", text(add, R.id.acet_policy_fast));
        // type gets the decor view, so the field is found anywhere in the window.
        type(add.getWindow().getDecorView(), R.id.acet_policy_basic, "华东渠道政策");
        type(add.getWindow().getDecorView(), R.id.acet_policy_fast, "0.65");
        // The first activation row's reward is typed through that row's item view.
        type(((RecyclerView) add.findViewById(R.id.rv_activation)).getChildAt(0), R.id.et_item_activation_reward, "120");
        click(add, R.id.tv_policy_submit);

        JsonObject p = policyNamed("华东渠道政策");
        // superId links the new row to the picked upper policy; sfProfit takes the typed 0.65,
        // while ptProfit holds a value not typed in this test.
        assertEquals("702", Store.s(p, "superId"));
        assertEquals(0.65, Store.d(p, "sfProfit"), 1e-9);
        assertEquals(0.55, Store.d(p, "ptProfit"), 1e-9);
        assertEquals(120, Store.d(p.getAsJsonArray("activates").get(0).getAsJsonObject(), "reward"), 1e-9);
        assertTrue(add.isFinishing());
        // After submit the add screen finishes and the template list shows the new name, so the
        // list reloads on return.
        assertTrue(texts(t.findViewById(R.id.rv_subordinate)).contains("华东渠道政策"));
    }

    @Test
    public void editOwnTemplate() {
        PolicyTemplateActivity t = templates();
        PolicyAddActivity edit = (PolicyAddActivity) openRow(t, R.id.rv_subordinate, "王建国团队政策");
        assertEquals("修改政策模板", text(edit, R.id.tv_base_title));
        assertEquals("平台标准政策", text(edit, R.id.tv_policy_template));
        // The template picker is disabled when editing, so the upper policy cannot be changed.
        assertFalse(edit.findViewById(R.id.tv_policy_template).isEnabled());
        assertEquals("0.36", text(edit, R.id.acet_policy_cloud));
        // Counted before submit, because an edit must update the row in place.
        int count = server.store.table("policies").size();
        type(edit.getWindow().getDecorView(), R.id.acet_policy_basic, "王建国团队政策二期");
        type(edit.getWindow().getDecorView(), R.id.acet_policy_cloud, "0.4");
        click(edit, R.id.tv_policy_submit);

        JsonObject p = policyNamed("王建国团队政策二期");
        // The renamed row keeps id 711 and superId 701, and the table size is unchanged, so no new
        // policy was added.
        assertEquals("711", Store.s(p, "id"));
        assertEquals("701", Store.s(p, "superId"));
        assertEquals(0.4, Store.d(p, "ysfProfit"), 1e-9);
        assertEquals(count, server.store.table("policies").size());
        assertEquals("修改成功", dialogText());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void deleteTemplateFromEditScreen() {
        PolicyTemplateActivity t = templates();
        PolicyAddActivity edit = (PolicyAddActivity) openRow(t, R.id.rv_subordinate, "王建国团队政策");
        // In edit mode the title button reads "删除".
        assertEquals("删除", text(edit, R.id.tv_base_edit));
        // The delete confirmation is accepted through the latest AlertDialog's positive button,
        // then settle waits for the request.
        click(edit, R.id.tv_base_edit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();

        // Deletion is soft: the row stays with isDel 1, which is why policyNamed still finds it.
        assertEquals(1, Store.d(policyNamed("王建国团队政策"), "isDel"), 0);
        assertTrue(edit.isFinishing());
        // The reloaded list offers only "查看" on it now, which opens the read-only detail.
        assertTrue(openRow(t, R.id.rv_subordinate, "王建国团队政策") instanceof PolicyDetailedActivity);
    }

    @Test
    public void detailOfUpperLevelAndDeletedPolicies() {
        PolicyTemplateActivity t = templates();
        Activity d = openRow(t, R.id.rv_superior, "平台标准政策");
        assertEquals("PT2024001", text(d, R.id.tv_policy_detailed_number));
        // The rate is shown with a percent sign appended: 0.55 becomes "0.55%".
        assertEquals("0.55%", text(d, R.id.tv_policy_fast));
        String rules = texts(d.findViewById(R.id.rv_del_policy));
        // The rules list renders each rule as a sentence with its days, amounts and reward.
        assertTrue(rules, rules.contains("30天内激活，奖励100.0元") && rules.contains("首次达标奖励")
                && rules.contains("60天内刷30000.0元，奖励60.0元"));
        // Bound again, the rows keep their titles.
        RecyclerView rv = d.findViewById(R.id.rv_del_policy);
        // Rebinding all rows must rebuild the same texts, so the titles must not depend on the
        // first bind.
        rv.getAdapter().notifyDataSetChanged();
        settle();
        assertEquals(rules, texts(rv));

        // A deleted own policy opens the read-only detail screen, not the edit screen.
        d = openRow(t, R.id.rv_subordinate, "春季试行政策");
        assertTrue(d instanceof PolicyDetailedActivity);
        assertEquals("0.62%", text(d, R.id.tv_policy_fast));
    }

    @Test
    public void policyChecks_emptyFieldsAndRatesBelowUpperLevelRefused() {
        PolicyTemplateActivity t = templates();
        // The add screen is opened without picking a template, so the first submit meets the
        // empty-template check.
        click(t, R.id.tv_base_edit);
        PolicyAddActivity add = (PolicyAddActivity) follow(t);
        int count = server.store.table("policies").size();
        // The table size is kept to show that no refused submit stored a row.
        click(add, R.id.tv_policy_submit);
        assertEquals("请选择政策模板", dialogText());

        click(add, R.id.tv_policy_template);
        click(window(R.id.tv_popoup_ok), R.id.tv_popoup_ok);
        // The checks run in order (template, name, then ordinary rate), and each submit stops at
        // the first one that fails.
        add.findViewById(R.id.tv_policy_submit).performClick();
        assertEquals("请输入政策名称", dialogText());
        View root = add.getWindow().getDecorView();
        type(root, R.id.acet_policy_basic, "低价政策");
        // Clearing the ordinary field removes its prefilled value, so its empty check fires.
        type(root, R.id.acet_policy_ordinary, "");
        // Without the wait, the repeated press of the same submit would not get a new message.
        sleepPastDoubleClick();
        add.findViewById(R.id.tv_policy_submit).performClick();
        assertEquals("请输入普通到账比例", dialogText());

        // The upper level's flash rate is 0.6: the field warns as it is typed, the submit refuses.
        type(root, R.id.acet_policy_ordinary, "0.55");
        type(root, R.id.acet_policy_fast, "0.5");
        // The fast field is checked as it changes, so typing 0.5 under the upper level's 0.6
        // raises a toast before any submit.
        assertEquals("设定标准不能小于上级", ShadowToast.getTextOfLatestToast());
        sleepPastDoubleClick();
        add.findViewById(R.id.tv_policy_submit).performClick();
        assertEquals("闪电到账设定标准不能小于上级", dialogText());

        // The server holds the same rule against the upper level's current rates.
        server.store.table("policies").stream().filter(p -> "702".equals(Store.s(p, "id"))).findFirst().get().addProperty("vipProfit", 0.7);
        // Policy 702's vipProfit was raised in the store after the form was filled from it, so the
        // form's own check passes and the refusal comes from the server.
        type(root, R.id.acet_policy_fast, "0.6");
        sleepPastDoubleClick();
        click(add, R.id.tv_policy_submit);
        assertEquals("VIP闪电到账设定标准不能小于上级", dialogText());
        // The count and the unfinished screen show that the refused submit changed neither the
        // store nor the screen.
        assertEquals(count, server.store.table("policies").size());
        assertFalse(add.isFinishing());
    }

    // ---- helpers ----

    private JsonObject card(String id) {
        // Returns null when no card has the id; callers use that to assert a removal.
        for (JsonObject c : server.store.table("bankCards")) if (id.equals(Store.s(c, "id"))) return c;
        return null;
    }

    private static View row(RecyclerView rv, String text) {
        // Only attached children are searched, so a row scrolled out of view is not found; the
        // error lists what was visible.
        for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        throw new AssertionError(text + " not in " + texts(rv));
    }

    private Store.User user(String phone) {
        // Reads the current server row on every call, so assertions see later updates.
        return server.store.userByPhone(phone);
    }

    /** Taps a picture placeholder and answers the picture picker with a new file. */
    private static void pick(Activity a, int placeholder) throws Exception {
        // Granting the permissions first lets the click go to the picker and not to a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        click(a, placeholder);
        // The picker is started for a result; its request intent is answered below.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        File file = File.createTempFile("pic", ".jpg");
        // The file only needs to exist with some content; its path is handed over as the
        // compressed path.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(file.getPath());
        // putIntentResult packs the media list into a result intent, which is delivered as
        // RESULT_OK to the requesting activity; settle then lets the screen update.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        settle();
    }

    private static void sleepPastDoubleClick() {
        try {
            // Waits 1.1 seconds; tests call it just before a second press of the same control.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // An interruption becomes an unchecked exception and fails the test.
            throw new IllegalStateException(e);
        }
    }

    /** The message of the latest tip or message dialog. */
    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        List<String> out = new ArrayList<>();
        // collect gathers the texts in view order, and the last one is taken as the message.
        collect(d.getWindow().getDecorView(), out);
        return out.get(out.size() - 1);
    }

    /** Types the phone into a phone popup, asks for a code and types the code the server sent. */
    private void smsCode(View pop, String phone) {
        type(pop, R.id.acet_popoup_bind_phone, phone);
        click(pop, R.id.tv_popoup_bind_phone_code);
        // server.lastCode gives the code most recently sent to that phone by the request just
        // above.
        type(pop, R.id.acet_popoup_bind_phone_code, server.lastCode(phone));
    }

    private static boolean shown(int id) {
        try {
            // window signals a missing window either by null or by an AssertionError; both give
            // false.
            return window(id) != null;
        } catch (AssertionError e) {
            return false;
        }
    }

}
