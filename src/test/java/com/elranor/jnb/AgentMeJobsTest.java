package com.elranor.jnb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranor.jnb.agent.me.PolicyAddActivity;
import com.elranor.jnb.agent.me.PolicyDetailedActivity;
import com.elranor.jnb.agent.me.PolicyTemplateActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/** Issue 16: the agent me tab (profile, enterprise verification, policy templates). */
public class AgentMeJobsTest extends JobTestBase {

    /** Logs in as an agent and opens the me tab (page 4 of the agent main screen). */
    private Activity meTab(String phone, String pass) {
        Activity main = follow(login(phone, pass, 2));
        click(main, R.id.tv_agent_tab_me);
        return main;
    }

    private PolicyTemplateActivity templates() {
        Activity main = meTab("13900000001", "agent123");
        click(main, R.id.ll_dl_me_pos);
        return (PolicyTemplateActivity) follow(main);
    }

    /** The add screen from the templates' title button, with the first upper-level policy picked. */
    private PolicyAddActivity addFromFirstUpper(PolicyTemplateActivity t) {
        click(t, R.id.tv_base_edit);
        PolicyAddActivity add = (PolicyAddActivity) follow(t);
        click(add, R.id.tv_policy_template);
        click(window(R.id.tv_popoup_ok), R.id.tv_popoup_ok);
        return add;
    }

    /** The row of a policy list that shows the text; its click opens the policy. */
    private static Activity openRow(Activity a, int list, String text) {
        RecyclerView rv = a.findViewById(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) {
                click(rv.getChildAt(i), R.id.cl_item_policy_template);
                return follow(a);
            }
        }
        throw new AssertionError(text + " not in " + texts(rv));
    }

    private JsonObject policyNamed(String name) {
        for (JsonObject p : server.store.table("policies")) if (name.equals(Store.s(p, "policyName"))) return p;
        return null;
    }

    @Test
    public void j80_templatesListUpperLevelAndOwnPolicies() {
        PolicyTemplateActivity t = templates();
        String upper = texts(t.findViewById(R.id.rv_superior)), own = texts(t.findViewById(R.id.rv_subordinate));
        assertTrue(upper, upper.contains("平台标准政策") && upper.contains("政策编号：PT2024002"));
        assertTrue(own, own.contains("王建国团队政策") && own.contains("春季试行政策") && own.contains("查看"));
        assertFalse(own, own.contains("平台标准政策"));
    }

    @Test
    public void j81_createTemplateFromUpperLevelPolicy() {
        PolicyTemplateActivity t = templates();
        PolicyAddActivity add = addFromFirstUpper(t);
        assertEquals("平台高返政策", text(add, R.id.tv_policy_template));
        assertEquals("0.6", text(add, R.id.acet_policy_fast));
        type(add.getWindow().getDecorView(), R.id.acet_policy_basic, "华东渠道政策");
        type(add.getWindow().getDecorView(), R.id.acet_policy_fast, "0.65");
        type(((RecyclerView) add.findViewById(R.id.rv_activation)).getChildAt(0), R.id.et_item_activation_reward, "120");
        click(add, R.id.tv_policy_submit);

        JsonObject p = policyNamed("华东渠道政策");
        assertEquals("702", Store.s(p, "superId"));
        assertEquals(0.65, Store.d(p, "sfProfit"), 1e-9);
        assertEquals(0.55, Store.d(p, "ptProfit"), 1e-9);
        assertEquals(120, Store.d(p.getAsJsonArray("activates").get(0).getAsJsonObject(), "reward"), 1e-9);
        assertTrue(add.isFinishing());
        assertTrue(texts(t.findViewById(R.id.rv_subordinate)).contains("华东渠道政策"));
    }

    @Test
    public void j82_editOwnTemplate() {
        PolicyTemplateActivity t = templates();
        PolicyAddActivity edit = (PolicyAddActivity) openRow(t, R.id.rv_subordinate, "王建国团队政策");
        assertEquals("修改政策模板", text(edit, R.id.tv_base_title));
        assertEquals("平台标准政策", text(edit, R.id.tv_policy_template));
        assertFalse(edit.findViewById(R.id.tv_policy_template).isEnabled());
        assertEquals("0.36", text(edit, R.id.acet_policy_cloud));
        int count = server.store.table("policies").size();
        type(edit.getWindow().getDecorView(), R.id.acet_policy_basic, "王建国团队政策二期");
        type(edit.getWindow().getDecorView(), R.id.acet_policy_cloud, "0.4");
        click(edit, R.id.tv_policy_submit);

        JsonObject p = policyNamed("王建国团队政策二期");
        assertEquals("711", Store.s(p, "id"));
        assertEquals(0.4, Store.d(p, "ysfProfit"), 1e-9);
        assertEquals(count, server.store.table("policies").size());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void j83_deleteTemplateFromEditScreen() {
        PolicyTemplateActivity t = templates();
        PolicyAddActivity edit = (PolicyAddActivity) openRow(t, R.id.rv_subordinate, "王建国团队政策");
        assertEquals("删除", text(edit, R.id.tv_base_edit));
        click(edit, R.id.tv_base_edit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();

        assertEquals(1, Store.d(policyNamed("王建国团队政策"), "isDel"), 0);
        assertTrue(edit.isFinishing());
        // The reloaded list offers only "查看" on it now, which opens the read-only detail.
        assertTrue(openRow(t, R.id.rv_subordinate, "王建国团队政策") instanceof PolicyDetailedActivity);
    }

    @Test
    public void j84_detailOfUpperLevelAndDeletedPolicies() {
        PolicyTemplateActivity t = templates();
        Activity d = openRow(t, R.id.rv_superior, "平台标准政策");
        assertEquals("PT2024001", text(d, R.id.tv_policy_detailed_number));
        assertEquals("0.55%", text(d, R.id.tv_policy_fast));
        String rules = texts(d.findViewById(R.id.rv_del_policy));
        assertTrue(rules, rules.contains("30天内激活，奖励100.0元") && rules.contains("首次达标奖励")
                && rules.contains("60天内刷30000.0元，奖励60.0元"));

        d = openRow(t, R.id.rv_subordinate, "春季试行政策");
        assertTrue(d instanceof PolicyDetailedActivity);
        assertEquals("0.62%", text(d, R.id.tv_policy_fast));
    }

    @Test
    public void policyChecks_emptyFieldsAndRatesBelowUpperLevelRefused() {
        PolicyTemplateActivity t = templates();
        click(t, R.id.tv_base_edit);
        PolicyAddActivity add = (PolicyAddActivity) follow(t);
        int count = server.store.table("policies").size();
        click(add, R.id.tv_policy_submit);
        assertEquals("请选择政策模板", dialogText());

        click(add, R.id.tv_policy_template);
        click(window(R.id.tv_popoup_ok), R.id.tv_popoup_ok);
        add.findViewById(R.id.tv_policy_submit).performClick();
        assertEquals("请输入政策名称", dialogText());
        View root = add.getWindow().getDecorView();
        type(root, R.id.acet_policy_basic, "低价政策");
        type(root, R.id.acet_policy_ordinary, "");
        sleepPastDoubleClick();
        add.findViewById(R.id.tv_policy_submit).performClick();
        assertEquals("请输入普通到账比例", dialogText());

        // The upper level's flash rate is 0.6: the field warns as it is typed, the submit refuses.
        type(root, R.id.acet_policy_ordinary, "0.55");
        type(root, R.id.acet_policy_fast, "0.5");
        assertEquals("设定标准不能小于上级", ShadowToast.getTextOfLatestToast());
        sleepPastDoubleClick();
        add.findViewById(R.id.tv_policy_submit).performClick();
        assertEquals("闪电到账设定标准不能小于上级", dialogText());

        // The server holds the same rule against the upper level's current rates.
        server.store.table("policies").stream().filter(p -> "702".equals(Store.s(p, "id"))).findFirst().get().addProperty("vipProfit", 0.7);
        type(root, R.id.acet_policy_fast, "0.6");
        sleepPastDoubleClick();
        click(add, R.id.tv_policy_submit);
        assertEquals("VIP闪电到账设定标准不能小于上级", dialogText());
        assertEquals(count, server.store.table("policies").size());
        assertFalse(add.isFinishing());
    }

    // ---- helpers ----

    private static void sleepPastDoubleClick() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The message of the latest tip or message dialog. */
    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        List<String> out = new ArrayList<>();
        collect(d.getWindow().getDecorView(), out);
        return out.get(out.size() - 1);
    }

    /** The root of the shown window (a popup) that holds the view id. */
    private static View window(int id) {
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View v = WindowManagerGlobal.getInstance().getRootView(name);
            if (v != null && v.isShown() && v.findViewById(id) != null) return v;
        }
        throw new AssertionError("no window shows the view");
    }

    private static String texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return String.join("|", out);
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
