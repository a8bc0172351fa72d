/*
 * Exercises the agent's channel statistics, merchant rankings and withholding flows from the agent
 * main screen, checking shown figures against rows put into server.store. tab logs in, stores the
 * main activity in the main field and returns the chosen tab's page; page, withholdList and
 * addScreen build on that field, so tab must run first. ownTree adds an agent subtree with
 * terminals and trades whose numbers the channel and merchant tests check, while the withholding
 * tests use seeded agents and withhold rows. Lists are read through item, which lays each
 * RecyclerView out before fetching holders, and popups through top, the last shown window.
 */
package com.elranor.jnb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elranor.jnb.agent.channel.AgentChannelFragment;
import com.elranor.jnb.agent.home.DkAddActivity;
import com.elranor.jnb.agent.home.DkListActivity;
import com.elranor.jnb.agent.home.DkXqActivity;
import com.elranor.jnb.agent.merchant.ChildCGFragment;
import com.elranor.jnb.agent.merchant.ChildCTFragment;
import com.elranor.jnb.agent.merchant.ChildZGFragment;
import com.elranor.jnb.agent.merchant.ChildZTFragment;
import com.elranor.jnb.agent.merchant.MerchantManagerFragment;
import com.google.gson.JsonObject;
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/**
 * Jobs of the agent channel and merchant tabs and of withholdings, from the
 * agent main screen. Withholdings use the seed (agent 13900000001 above agent 13900000002); the
 * statistics use an agent subtree of the test's own, so other seeds do not change the figures.
 */
public class AgentOpsJobsTest extends JobTestBase {
    /**
     * Set by tab on each login; page, withholdList and the dial check read it.
     */
    private MainAgentActivity main;

    /** The channel tab's trade, terminal, invitation and activation figures and the ranking. */
    @Test
    public void channelTabShowsFiguresOfTheAgentsTree() {
        // The subtree is built before login, so the tab's first load includes it.
        ownTree();
        View tab = tab("13911110000", "agent789", R.id.tv_agent_tab_channel, AgentChannelFragment.class);
        // Total trade sums the three trade rows: 12000 + 300.5 + 200 = 12500.5.
        assertEquals("12500.5", text(tab, R.id.tv_jy_total));
        assertEquals("0.0", text(tab, R.id.tv_sy_total));
        // The two terminals without activation, T2 (held 40 days) and T4 (held 70 days), make the
        // total of 2; both are past 30 days and only T4 is past 60.
        assertEquals("2台", text(tab, R.id.tv_dl_wjh_total));
        assertEquals("2台", text(tab, R.id.tv_dl_wjh_30));
        assertEquals("1台", text(tab, R.id.tv_dl_wjh_60));
        assertEquals("1台", text(tab, R.id.tv_dl_wdb_total));
        assertEquals("0台", text(tab, R.id.tv_dl_wdb_30));
        assertEquals("3↗", text(tab, R.id.tv_channel_day));
        assertEquals("3", text(tab, R.id.tv_channel_total));
        View agents = item(tab, R.id.rv_agent_channel_sj, 0), activated = item(tab, R.id.rv_agent_channel_sj, 1);
        assertEquals("1", text(agents, R.id.tv_item_total));
        assertEquals("2", text(activated, R.id.tv_item_total));
        assertEquals("2↗", text(item(tab, R.id.rv_agent_channel_sj, 2), R.id.tv_item_day));
        // The agent's ranking row counts two activated terminals (T1 and T3) and three trades.
        View mine = row(tab, R.id.rv_ranking, R.id.iv_item_ranking_name, "测试代理");
        assertEquals("2", text(mine, R.id.iv_item_ranking_activation));
        assertEquals("3", text(mine, R.id.iv_item_ranking_transaction));
    }

    /** Merchant totals, then the four ranking tabs; a ZG row dials its merchant. */
    @Test
    public void merchantTabShowsTotalsAndRankings() {
        ownTree();
        View tab = tab("13911110000", "agent789", R.id.tv_agent_tab_merchant, MerchantManagerFragment.class);
        // Summary rows are read by position; item lays the list out before the holder lookup.
        assertEquals("1", text(item(tab, R.id.rv_agent_channel_sj, 0), R.id.tv_item_total));
        assertEquals("0", text(item(tab, R.id.rv_agent_channel_sj, 1), R.id.tv_item_total));
        assertEquals("1", text(item(tab, R.id.rv_agent_channel_sj, 2), R.id.tv_item_total));
        assertEquals("2", text(item(tab, R.id.rv_agent_channel_sj, 3), R.id.tv_item_day));
        // ZT is the merchant pager's starting page; 甲商户 leads with 12000.0 traded.
        View zt = page(ChildZTFragment.class);
        assertEquals("甲商户", text(item(zt, R.id.rv_zt, 0), R.id.tv_item_zt_name));
        assertEquals("12000.0", text(item(zt, R.id.rv_zt, 0), R.id.tv_item_zt_sums));

        click(tab, R.id.cl_indicator_zg);
        View zg = page(ChildZGFragment.class);
        assertEquals("2", text(item(zg, R.id.rv_zg, 0), R.id.tv_item_zg_sums));
        // Tapping the ZG row starts a dial intent for the merchant's phone, 13911110001, which is
        // 甲商户 in ownTree.
        click(item(zg, R.id.rv_zg, 0), R.id.ll_item_zg);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13911110001", dial.getData().toString());

        click(tab, R.id.cl_indicator_cg);
        View cg = page(ChildCGFragment.class);
        assertEquals("乙代理", text(item(cg, R.id.rv_cg, 0), R.id.tv_item_cg_name));
        assertEquals("1", text(item(cg, R.id.rv_cg, 0), R.id.tv_item_cg_unregister));
    }

    /** Ranking rules: ZT sorts by trade and CT by terminal count, each tap turning the order round. */
    @Test
    public void rankingTabsSortBothWays() {
        ownTree();
        View tab = tab("13911110000", "agent789", R.id.tv_agent_tab_merchant, MerchantManagerFragment.class);
        View zt = page(ChildZTFragment.class);
        // The first tap puts 丙商户 (500.5 traded) ahead of 甲商户 (12000), so ZT now sorts ascending by
        // trade.
        click(zt, R.id.tv_zt_sort);
        assertEquals("丙商户", text(item(zt, R.id.rv_zt, 0), R.id.tv_item_zt_name));
        later();
        click(zt, R.id.tv_zt_sort);
        assertEquals("甲商户", text(item(zt, R.id.rv_zt, 0), R.id.tv_item_zt_name));

        click(tab, R.id.cl_indicator_ct);
        View ct = page(ChildCTFragment.class);
        // CT first shows the higher terminal count: 甲商户 holds T1 and T2 (2) and 丙商户 only T3 (1);
        // the tap reverses the order.
        assertEquals("2", text(item(ct, R.id.rv_ct, 0), R.id.tv_item_ct_nums));
        click(ct, R.id.tv_sort_ct);
        assertEquals("1", text(item(ct, R.id.rv_ct, 0), R.id.tv_item_ct_nums));
        assertEquals("丙商户", text(item(ct, R.id.rv_ct, 0), R.id.tv_item_ct_name));
    }

    /** My own withholdings above, my sub-agents' below, from the channel menu 代扣管理. */
    @Test
    public void withholdListShowsMineAndMySubAgents() {
        DkListActivity list = withholdList("13900000001", "agent123");
        // The seed gives this agent two own withholdings and two of its sub-agents'.
        assertEquals(2, count(list, R.id.rv_dk_sj));
        assertEquals("待确定", text(item(list, R.id.rv_dk_sj, 0), R.id.tv_item_dk_status));
        assertEquals("逾期", text(item(list, R.id.rv_dk_sj, 1), R.id.tv_item_dk_status));
        assertEquals(2, count(list, R.id.rv_dk_xj));
        assertEquals("《电签POS分期付款》", text(item(list, R.id.rv_dk_xj, 0), R.id.tv_item_dk_name));
        assertEquals("共3期/已还2期", text(item(list, R.id.rv_dk_xj, 1), R.id.tv_item_dk_fq));
    }

    /** Withholding list rules: the sub-agents' list comes 10 a page; a full page lets the next one load. */
    @Test
    public void subAgentListPagesByTen() {
        // Twelve copies of seeded withholding 2 are added; with the two seeded rows, the sub-agent
        // list has 14.
        for (int i = 0; i < 12; i++) {
            JsonObject w = withhold("2").deepCopy();
            // Ids 100 to 111 keep the copies distinct from the seeded rows.
            w.addProperty("id", String.valueOf(100 + i));
            // i % 9 + 1 keeps the day between 1 and 9, so the single-digit day string stays valid.
            w.addProperty("createTime", "2026-11-0" + (i % 9 + 1) + " 10:00:00");
            server.store.table("withholds").add(w);
        }
        DkListActivity list = withholdList("13900000001", "agent123");
        // The first page stops at 10.
        assertEquals(10, count(list, R.id.rv_dk_xj));
        ((SmartRefreshLayout) list.findViewById(R.id.srl_dk)).autoLoadMore();
        settle();
        // The second page adds the remaining 4; a page shorter than 10 ends the list, so a further
        // load is refused.
        assertEquals(14, count(list, R.id.rv_dk_xj));
        assertFalse(((SmartRefreshLayout) list.findViewById(R.id.srl_dk)).autoLoadMore());
    }

    /** The addressed agent opens its pending withholding and confirms it. */
    @Test
    public void addressedAgentConfirmsPendingWithholding() {
        DkListActivity list = withholdList("13900000002", "agent456");
        assertEquals(View.VISIBLE, list.findViewById(R.id.el_dk_xj).getVisibility());
        // Tapping a pending row opens the confirmation popup, not a detail screen.
        click(item(list, R.id.rv_dk_sj, 0), R.id.cv_item_dk);
        View popup = top();
        assertEquals("嘉联支付-电签POS-JL-Q1", text(popup, R.id.tv_dk_fq_xx_cp));
        LocalDate start = LocalDate.now().plusDays(20);
        // Two instalments of 99.0 start 20 days from today and fall a month apart; the expected
        // text is built with LocalDate, so it matches on any day.
        assertEquals("第1期 99.0元 " + start + "\n第2期 99.0元 " + start.plusMonths(1), text(popup, R.id.tv_dk_fq_date));
        click(popup, R.id.tv_dk_submit);
        // Confirming sets status 2 on the server row and relabels the row "正常".
        assertEquals(2.0, Store.d(withhold("2"), "status"), 0);
        assertEquals("正常", text(item(list, R.id.rv_dk_sj, 0), R.id.tv_item_dk_status));
    }

    /** Confirmation rules: declining refuses the withholding; a running one opens its detail instead. */
    @Test
    public void declineRefusesAndRunningRowOpensDetail() {
        DkListActivity list = withholdList("13900000002", "agent456");
        click(item(list, R.id.rv_dk_sj, 0), R.id.cv_item_dk);
        click(top(), R.id.tv_dk_cancle);
        // Declining sets status 1, and the row reads "拒绝".
        assertEquals(1.0, Store.d(withhold("2"), "status"), 0);
        assertEquals("拒绝", text(item(list, R.id.rv_dk_sj, 0), R.id.tv_item_dk_status));
        click(item(list, R.id.rv_dk_sj, 1), R.id.cv_item_dk);
        // The second row is running, so its tap starts the detail screen instead of the popup.
        assertEquals(DkXqActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /** An application over two SNs in three instalments is stored with its plan's inputs. */
    @Test
    public void applyForWithholdingOverTwoSnsInThreeInstalments() {
        DkAddActivity add = addScreen("13900000001", "agent123");
        fill(add, true);
        assertEquals("2", text(add, R.id.acet_dk_add_nums));
        // The 398 total is split in three: 398 / 3 rounded down is 132 for the first two, and the
        // last takes the rest, 398 − 264 = 134.
        assertEquals("第1期：132.0元\n第2期：132.0元\n第3期：134.0元", text(add, R.id.tv_dk_add_money_fqs_tips));
        click(add, R.id.tv_dk_submit);
        JsonObject w = server.store.table("withholds").get(server.store.table("withholds").size() - 1);
        // The picked SN range 1 to 2 is stored as an array of both numbers.
        assertEquals("[\"JL0A8000004\",\"JL0A8000005\"]", w.get("sns").toString());
        assertEquals("2", Store.s(w, "ownerId"));
        // Pressing OK on the date popup without a change gives today as the start.
        assertEquals(LocalDate.now().toString(), Store.s(w, "startTime"));
        assertEquals(3, (int) Store.d(w, "issue"));
        assertEquals(398, Store.d(w, "amount"), 0);
        assertEquals(2.0, Store.d(w, "overdueRate"), 0);
        assertEquals("首批", Store.s(w, "remark"));
    }

    /** Application rules: no merchant, no SN, no product, an overdue rate out of range, no start date. */
    @Test
    public void applicationChecks() {
        DkAddActivity add = addScreen("13900000002", "agent456");
        // For this agent each choice is refused with its message: the instalment count needs a
        // product first, the merchant choice needs merchants, and the SN choice needs SNs to
        // assign.
        click(add, R.id.tv_dk_add_money_fqs);
        assertTrue(shown().contains("请选择分期产品"));
        click(add, R.id.tv_dk_add_money_user);
        assertTrue(shown().contains("您名下没有商户"));
        click(add, R.id.tv_dk_add_cp);
        click(top(), R.id.tv_popoup_ok);
        click(item(add, R.id.rv_dk, 0), R.id.tv_dk_sn_start);
        assertTrue(shown().contains("没有可划拨的SN号"));

        add = addScreen("13900000001", "agent123");
        int before = server.store.table("withholds").size();
        fill(add, false);
        // "." is not a number and gets the same range message as an out-of-range rate.
        type(add.getWindow().getDecorView(), R.id.acet_dk_add_money_yq, ".");
        click(add, R.id.tv_dk_submit);
        assertTrue(shown().contains("逾期区间值1.5%~3.0%"));
        // Closes any wait dialog before the next attempt.
        WaitDialog.dismiss();
        // 3.5 is above the 3.0 top of the range.
        type(add.getWindow().getDecorView(), R.id.acet_dk_add_money_yq, "3.5");
        later();
        click(add, R.id.tv_dk_submit);
        assertTrue(shown().contains("逾期区间值1.5%~3.0%"));
        // 3 sits on the top edge and passes, so the missing-date check comes next; nothing is
        // stored throughout.
        type(add.getWindow().getDecorView(), R.id.acet_dk_add_money_yq, "3");
        later();
        click(add, R.id.tv_dk_submit);
        assertTrue(shown().contains("请选择开始扣款日期"));
        assertEquals(before, server.store.table("withholds").size());
    }

    /** A running withholding's repayments and its instalment plan. */
    @Test
    public void withholdingDetailShowsRepaymentsAndPlan() {
        // A start one month and one day back puts two instalment dates in the past, which matches
        // "已还2期".
        LocalDate start = LocalDate.now().minusMonths(1).minusDays(1);
        withhold("1").addProperty("startTime", start.toString());
        DkListActivity list = withholdList("13900000001", "agent123");
        click(item(list, R.id.rv_dk_xj, 1), R.id.cv_item_dk);
        DkXqActivity detail = (DkXqActivity) follow(list);
        assertEquals("共3期/已还2期", text(detail, R.id.tv_dk_xq_fq));
        assertEquals("正常", text(detail, R.id.tv_dk_xq_status));
        View hk = detail.findViewById(R.id.rv_dk_hk);
        assertEquals(2, ((RecyclerView) hk).getAdapter().getItemCount());
        // The newest repayment comes first, so the top row is instalment 2.
        assertEquals("正常还款第2期", text(item(detail, R.id.rv_dk_hk, 0), R.id.tv_item_hk_name));
        assertEquals("￥ 199", text(item(detail, R.id.rv_dk_hk, 0), R.id.tv_item_hk_amount));
        click(detail, R.id.tv_dk_xq_tab_fq);
        assertEquals("3台", text(detail, R.id.tv_dk_fq_xx_sl));
        // The plan lines are built from the same start date, one month apart.
        assertEquals("第1期 199.0元 " + start + "\n第2期 199.0元 " + start.plusMonths(1)
                + "\n第3期 199.0元 " + start.plusMonths(2), text(detail, R.id.tv_dk_fq_date));
    }

    // ---- helpers ----

    /**
     * Agent 测试代理 13911110000/agent789 with client 甲商户 (terminal T1 activated 40 days ago with
     * 12000 traded, T2 not activated) and sub-agent 乙代理 with client 丙商户 (T3 activated 10 days
     * ago with 300.5 + 200 traded) and T4 in stock for 70 days.
     */
    private void ownTree() {
        Store st = server.store;
        // Each user is created under its parent, so the sub-agent and both clients belong to this
        // agent's tree.
        Store.User a = st.newUser("13911110000", 2, null), sub = st.newUser("13911110002", 2, a);
        Store.User m1 = st.newUser("13911110001", 1, a), m2 = st.newUser("13911110003", 1, sub);
        a.password = "agent789";
        a.cert = 1;
        a.userName = "测试代理";
        sub.userName = "乙代理";
        m1.userName = "甲商户";
        m2.userName = "丙商户";
        // daysHeld sets createTime and daysActive the activation time; -1 leaves a terminal not
        // activated.
        terminal("T1", a, m1, 40, 40);
        terminal("T2", a, m1, 40, -1);
        terminal("T3", sub, m2, 10, 10);
        terminal("T4", sub, null, 70, -1);
        trade(m1, "T1", 12000);
        trade(m2, "T3", 300.5);
        trade(m2, "T3", 200);
    }

    private void terminal(String sn, Store.User agent, Store.User merchant, int daysHeld, int daysActive) {
        JsonObject t = new JsonObject();
        t.addProperty("sn", sn);
        t.addProperty("agentId", agent.id);
        // A null merchant leaves the terminal unassigned, as for T4 in stock.
        if (merchant != null) t.addProperty("merchantId", merchant.id);
        t.addProperty("productModelId", "111");
        t.addProperty("createTime", LocalDate.now().minusDays(daysHeld) + " 09:00:00");
        // A negative daysActive leaves out activateTime, which keeps the terminal not activated.
        if (daysActive >= 0) t.addProperty("activateTime", LocalDate.now().minusDays(daysActive) + " 10:00:00");
        server.store.table("agentTerminals").add(t);
    }

    private void trade(Store.User merchant, String sn, double amount) {
        JsonObject t = new JsonObject();
        t.addProperty("merchantId", merchant.id);
        t.addProperty("sn", sn);
        t.addProperty("amount", amount);
        t.addProperty("createTime", Store.now());
        server.store.table("merchantTrades").add(t);
    }

    /** Logs in as an agent and opens a tab of the agent main screen; returns the tab's page. */
    private View tab(String phone, String pass, int tabId, Class<? extends Fragment> page) {
        // Logs in afresh and records main for the other helpers.
        main = (MainAgentActivity) follow(login(phone, pass, 2));
        click(main, tabId);
        // Returns the view of the first fragment of the given class among the main screen's
        // fragments.
        return fragment(main.getSupportFragmentManager().getFragments(), page);
    }

    /** A page of the merchant tab's pager. */
    private View page(Class<? extends Fragment> page) {
        // The merchant tab's pages live in its child fragment manager, so the tab fragment is
        // found by its view and then its children are searched.
        View tab = fragment(main.getSupportFragmentManager().getFragments(), MerchantManagerFragment.class);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getView() == tab) return fragment(f.getChildFragmentManager().getFragments(), page);
        }
        throw new AssertionError("no merchant tab");
    }

    private static View fragment(List<Fragment> fragments, Class<? extends Fragment> page) {
        // The first instance wins; the error names the missing page.
        for (Fragment f : fragments) if (page.isInstance(f)) return f.getView();
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** The withholding list, opened from the channel tab's menu entry 代扣管理. */
    private DkListActivity withholdList(String phone, String pass) {
        View tab = tab(phone, pass, R.id.tv_agent_tab_channel, AgentChannelFragment.class);
        // The fourth menu item (index 3) is the withholding entry.
        click(item(tab, R.id.rv_channel_menu, 3), R.id.cl_item_home_menu);
        return (DkListActivity) follow(main);
    }

    /** The application form, opened from the list's title button 代扣设置. */
    private DkAddActivity addScreen(String phone, String pass) {
        DkListActivity list = withholdList(phone, pass);
        click(list, R.id.tv_base_edit);
        return (DkAddActivity) follow(list);
    }

    /** Fills the form: first product, SNs 1 to 2 of the picker, first sub-agent, 3 instalments, rate 2. */
    private void fill(DkAddActivity add, boolean withDate) {
        click(add, R.id.tv_dk_add_cp);
        click(top(), R.id.tv_popoup_ok);
        click(item(add, R.id.rv_dk, 0), R.id.tv_dk_sn_start);
        click(item(top(), R.id.rv_popoup_sn, 0), R.id.iv_item_dk_sn);
        click(item(add, R.id.rv_dk, 0), R.id.tv_dk_sn_end);
        click(item(top(), R.id.rv_popoup_sn, 1), R.id.iv_item_dk_sn);
        click(add, R.id.tv_dk_add_money_user);
        click(top(), R.id.tv_popoup_ok);
        if (withDate) {
            click(add, R.id.tv_dk_add_money_date);
            click(top(), R.id.tv_popoup_date_ok);
        }
        click(add, R.id.tv_dk_add_money_fqs);
        // The instalment popup's NumberPicker is found by type, as it is looked up without an id.
        NumberPicker wheel = find(top(), NumberPicker.class);
        wheel.setValue(1);
        // NumberPicker.setValue does not call the change listener, so the listener is called by
        // hand with old value 0 and new value 1.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, 1);
        click(top(), R.id.tv_popoup_ok);
        type(add.getWindow().getDecorView(), R.id.acet_dk_add_money_yq, "2");
        type(add.getWindow().getDecorView(), R.id.acet_dk_add_money_bz, "首批");
    }

    private JsonObject withhold(String id) {
        for (JsonObject w : server.store.table("withholds")) if (id.equals(Store.s(w, "id"))) return w;
        // Throws instead of returning null, so a wrong id fails at once.
        throw new AssertionError("no withholding " + id);
    }

    /** The root view of the window shown last (a popup or dialog over the screen). */
    private static View top() {
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        List<View> shown = new ArrayList<>();
        for (String name : wm.getViewRootNames()) {
            View v = wm.getRootView(name);
            // Only visible roots count, and the last one collected is taken as the top window.
            if (v != null && v.isShown()) shown.add(v);
        }
        return shown.get(shown.size() - 1);
    }

    /** Every text on the top window. */
    private static String shown() {
        StringBuilder out = new StringBuilder();
        texts(top(), out);
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        // Each TextView's text goes on its own line, children depth first.
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // Depth first; the first match is returned, or null if there is none.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View item(Activity activity, int listId, int position) {
        return item(activity.getWindow().getDecorView(), listId, position);
    }

    /** The item view of a list at a position, after laying the list out. */
    private static View item(View root, int listId, int position) {
        RecyclerView rv = root.findViewById(listId);
        // Measuring at 1080 wide and at most 4000 tall, then laying out, makes the RecyclerView
        // bind holders for the rows that fit, which findViewHolderForAdapterPosition needs.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of a list whose text view shows the given text. */
    private static View row(View root, int listId, int textId, String text) {
        RecyclerView rv = root.findViewById(listId);
        // Walks the adapter positions, laying the list out for each lookup, and compares the given
        // text view's text exactly.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = item(root, listId, i);
            if (text.equals(text(row, textId))) return row;
        }
        throw new AssertionError("no row " + text);
    }
}
