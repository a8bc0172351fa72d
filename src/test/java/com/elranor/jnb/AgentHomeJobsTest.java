/*
 * Drives the agent main screen and the screens its home tab opens, logged in as a seeded agent
 * account. Assertions cover shown texts, started intents and rows of the stub server's store
 * tables. home, open and menu chain login, a tap and follow, so each test begins one screen deep.
 * withdraw, toTransfer and submit replay the popups of a flow. list lays a RecyclerView out tall
 * so that rows below the fold can be read. Some tests write rows straight into the store (trade,
 * newUser) before the screen loads them.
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
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elranor.jnb.agent.channel.ChannelInvitationActivity;
import com.elranor.jnb.agent.channel.ChildTobFragment;
import com.elranor.jnb.agent.home.TransferActivity;
import com.elranor.jnb.publics.login.IdentitySelectedActivity;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/**
 * The agent main screen and its home tab, as the agent 郑强 (13600000303) of
 * seed-agenthome.json, under the agent 孙涛; no other seed touches their team and terminals.
 */
public class AgentHomeJobsTest extends JobTestBase {

    /** Logs in as the agent and lands on the agent main screen, home tab. */
    private Activity home() {
        // Logs in with role 2 and follows to the main screen. The instance check catches a landing
        // on the client screen instead.
        Activity main = follow(login("13600000303", "agent303", 2));
        assertTrue(main instanceof MainAgentActivity);
        return main;
    }

    /** Opens a screen from a view of the home tab. */
    private Activity open(int id) {
        Activity main = home();
        click(main, id);
        return follow(main);
    }

    /** Opens a screen from the home menu (0 商户, 1 聚道, 2 终端). */
    private Activity menu(int position) {
        Activity main = home();
        // getChildAt counts only laid-out children, so the menu entry must be visible on the home
        // tab.
        click(((RecyclerView) main.findViewById(R.id.rv_agent_home)).getChildAt(position), R.id.ll_item_agent_home_menu);
        return follow(main);
    }

    @Test
    public void mainScreenAsksForLoginOnGatedTabsAndHomeEntries() {
        // The prefs object outlives a test; start logged out whatever ran before.
        InfoPrefs.deleteData();
        // With no session, every gated tab and home entry opens the role picker instead of its own
        // content.
        MainAgentActivity main = start(MainAgentActivity.class, null);
        for (int id : new int[]{R.id.tv_agent_tab_channel, R.id.tv_agent_tab_merchant, R.id.tv_agent_tab_product,
                R.id.tv_agent_home_balance, R.id.iv_agent_home_channel}) {
            click(main, id);
            // getNextStartedActivity removes each intent, so every iteration checks the intent
            // from its own tap.
            assertEquals(IdentitySelectedActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // None of the gated taps moved the pager off its first page.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.nsvp_agent)).getCurrentItem());
    }

    @Test
    public void dashboardShowsBalanceCountsAndUnread() {
        Activity main = home();
        assertEquals("860.00", text(main, R.id.tv_agent_home_balance));
        assertEquals("15", text(main, R.id.tv_agent_home_machines));
        assertEquals("4", text(main, R.id.tv_agent_home_activation));
        assertEquals("1", text(main, R.id.tv_agent_home_standard));
        assertEquals("11台", text(main, R.id.tv_dl_wjh_total));
        assertEquals("11台", text(main, R.id.tv_dl_wjh_60));
        assertEquals("3台", text(main, R.id.tv_dl_wdb_total));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_agent_home_msg_nums).getVisibility());
        // The unread badge is shown with a positive count taken from the server.
        assertTrue(Integer.parseInt(text(main, R.id.tv_agent_home_msg_nums)) > 0);
    }

    @Test
    public void inviteMerchantSharesToWeChat() {
        Activity main = home();
        click(main, R.id.iv_agent_home_merchant);
        click(window(R.id.ll_popoup_weichat), R.id.ll_popoup_weichat);
        // Sharing to WeChat cannot complete here, so the screen reports failure in a toast.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inviteSubAgentBySmsThenShowQrPoster() {
        Activity inv = open(R.id.iv_agent_home_channel);
        assertTrue(inv instanceof ChannelInvitationActivity);
        type(root(inv), R.id.acet_channel_phone, "13600000399");
        click(inv, R.id.tv_channel_code);
        type(root(inv), R.id.acet_channel_code, server.lastCode("13600000399"));
        click(inv, R.id.btn_channel_invitation_ok);
        Store.User made = server.store.userByPhone("13600000399");
        // The new sub-agent is created under the logged-in agent's id 303 with role 2, and the
        // invitation screen finishes.
        assertEquals("303", made.parentId);
        assertEquals(2, made.userType);
        assertTrue(inv.isFinishing());

        inv = start(ChannelInvitationActivity.class, null);
        // The storage permission is granted first, so Robolectric reports it as held when the QR
        // entry is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        click(inv, R.id.ll_channel_invitation_qr);
        assertTrue(((ImageView) window(R.id.iv_qrcode).findViewById(R.id.iv_qrcode)).getDrawable() != null);
    }

    @Test
    public void invitationChecks() {
        Activity inv = open(R.id.iv_agent_home_channel);
        click(inv, R.id.btn_channel_invitation_ok);
        assertEquals(inv.getString(R.string.error_get_sms_msg), dialogText());
        type(root(inv), R.id.acet_channel_phone, "13700000305");
        click(inv, R.id.tv_channel_code);
        // An already registered phone is refused before any SMS is sent, as the null lastCode
        // shows.
        assertEquals("该手机号已注册，不能邀请", dialogText());
        assertNull(server.lastCode("13700000305"));
    }

    @Test
    public void profitByProductThenWithdraw() {
        Activity profit = open(R.id.tv_agent_home_balance);
        // The profit screen shows the balance with one decimal. The balance after a withdrawal is
        // shown with two.
        assertEquals("860.0", text(profit, R.id.tv_profit_balance));
        assertEquals("860.0", text(profit, R.id.tv_profit_total));
        assertEquals("0.0", text(profit, R.id.tv_profit_withdrawal));
        String rows = texts(profit.findViewById(R.id.rv_me_profit));
        // A row's texts are joined with "|", so each product row reads as its name and its amount.
        assertTrue(rows, rows.contains("嘉联支付|￥500.0") && rows.contains("乐刷|￥360.0"));
        // 860 − 100 = 760 on screen and in the store, then 760 − 100 = 660.
        withdraw(profit, "100");
        assertEquals("760.00", text(profit, R.id.tv_profit_balance));
        assertEquals(760, server.store.userByPhone("13600000303").balance, 1e-9);
        withdraw(profit, "100");
        assertEquals("660.00", text(profit, R.id.tv_profit_balance));
    }

    @Test
    public void withdrawChecksBalanceAndMinimum() {
        Activity profit = open(R.id.tv_agent_home_balance);
        // 900 exceeds the 860 balance, and 30 is below the 50 minimum. The stored balance stays at
        // 860.
        withdraw(profit, "900");
        assertEquals("余额不足", dialogText());
        withdraw(profit, "30");
        assertEquals("提现金额不小于50元", dialogText());
        assertEquals(860, server.store.userByPhone("13600000303").balance, 1e-9);
    }

    @Test
    public void billOfChannelsAndMerchantsThisMonth() {
        // Adds a 300 trade stamped now, so it counts in this month's bill and appears under the
        // first channel row.
        trade("309", "JLA826090000203", 300);
        Activity bill = open(R.id.tv_agent_home_month);
        assertEquals("300.0", text(bill, R.id.tv_bill_money));
        assertEquals("2800.00", text(bill, R.id.tv_bill_month));
        assertTrue(texts(bill.findViewById(R.id.rv_bill)).startsWith("渠道|刘洋|300.0|渠道|黄磊|0.0"));
        // A new label takes effect only after tv_status_find is tapped.
        click(bill, R.id.tv_bill_label_merchant);
        click(bill, R.id.tv_status_find);
        assertEquals("14300.00", text(bill, R.id.tv_bill_month));
        assertTrue(texts(bill.findViewById(R.id.rv_bill)).contains("商户|陈亮|0.0"));
        type(root(bill), R.id.acet_bill_search_merchant_input, "陈亮");
        later();
        click(bill, R.id.tv_status_find);
        assertEquals("商户|陈亮|0.0", texts(bill.findViewById(R.id.rv_bill)));
        // Clearing the search box restores the full merchant list.
        type(root(bill), R.id.acet_bill_search_merchant_input, "");
        later();
        click(bill, R.id.tv_status_find);
        assertTrue(texts(bill.findViewById(R.id.rv_bill)).contains("商户|王芳|0.0"));
    }

    @Test
    public void activatedDevicesFromTheCounts() {
        Activity devices = open(R.id.tv_agent_home_activation);
        // Each device row contains one "SN：", so counting that label counts rows.
        String rows = texts(list(devices, R.id.rv_del));
        assertEquals(4, count(rows, "SN："));
        assertTrue(rows, rows.contains("已达标|SN：|JLA826090000101|持有人：|陈亮|交易额：|12200.0"));
        assertFalse(rows, rows.contains("未激活"));
        // Filter by standard leaves 1 row, by activation 4, and by not standard 3. That is 4
        // activated minus 1 standard, with no inactive devices.
        click(devices, R.id.tv_status_standard);
        click(devices, R.id.tv_status_find);
        rows = texts(list(devices, R.id.rv_del));
        assertEquals(rows, 1, count(rows, "SN："));
        click(devices, R.id.tv_status_activation);
        click(devices, R.id.tv_status_find);
        rows = texts(list(devices, R.id.rv_del));
        assertEquals(rows, 4, count(rows, "SN："));
        assertFalse(rows, rows.contains("未激活"));
        click(devices, R.id.tv_status_unstandard);
        click(devices, R.id.tv_status_find);
        rows = texts(list(devices, R.id.rv_del));
        assertEquals(rows, 3, count(rows, "SN："));
        assertFalse(rows, rows.contains("未激活") || rows.contains("已达标"));
    }

    @Test
    public void directMerchantsThenTheirDevicesAndCall() {
        Activity list = menu(0);
        assertEquals("孙涛", text(list, R.id.tv_channel_manager_company));
        assertEquals("联系方式：136****0300", text(list, R.id.tv_channel_manager_phone));
        RecyclerView rv = list.findViewById(R.id.rv_channel_menu);
        // The row shows a masked phone, but the call intent below dials the full number.
        assertEquals("王芳|拨打|137****0306|机具 |1台|激活 |1台|达标 |0台|注册日期 |2026-09-14", texts(rv.getChildAt(0)));
        click(rv.getChildAt(1), R.id.item_channel_call);
        Intent call = shadowOf(list).getNextStartedActivity();
        assertEquals("tel:13700000305", call.getData().toString());
        click(rv.getChildAt(1), R.id.cl_item_channel_manager);
        Activity devices = follow(list);
        assertEquals(3, count(texts(list(devices, R.id.rv_del)), "SN："));
    }

    @Test
    public void merchantListLoadsTheNextPageOnPullUp() {
        Store.User agent = server.store.userByPhone("13600000303");
        // Creates eleven direct merchants with phones 13700000400 to 13700000410 under the agent.
        // After autoLoadMore, all 13 merchants, the seeded ones plus these eleven, must be in the
        // adapter.
        for (int i = 0; i < 11; i++) server.store.newUser(String.format("137000004%02d", i), 1, agent);
        Activity list = menu(0);
        ((SmartRefreshLayout) list.findViewById(R.id.srl_channel_manager)).autoLoadMore();
        settle();
        assertEquals(13, ((RecyclerView) list.findViewById(R.id.rv_channel_menu)).getAdapter().getItemCount());
    }

    @Test
    public void channelsByTabAndSearchByName() {
        Activity b = menu(1);
        // The first "|"-separated field of the sub-agent list is the first row's name.
        assertEquals("黄磊", texts(b.findViewById(R.id.rv_channel_child)).split("\\|")[0]);
        click(b, R.id.ll_indicator_to_b);
        // The 转B端 page lists the sub-agents turned from merchants: 刘洋.
        String tob = texts(page(b, ChildTobFragment.class));
        // The 转B端 page lists only sub-agents turned from merchants, so the plain sub-agent must
        // not appear on it.
        assertTrue(tob, tob.startsWith("刘洋|") && !tob.contains("黄磊"));
        click(b, R.id.ll_indicator_merchant);
        type(root(b), R.id.acet_channel_search_user_input, "王");
        click(b, R.id.tv_status_find);
        // A name search makes the result layout visible.
        assertEquals(View.VISIBLE, b.findViewById(R.id.el_layout).getVisibility());
        click(b, R.id.ll_indicator_achievement);
        // The achievement indicator is the third page of the pager, index 2.
        assertEquals(2, ((ViewPager) b.findViewById(R.id.nsvp_channel_b)).getCurrentItem());
    }

    @Test
    public void issuePolicyToSubAgent() {
        Activity b = menu(1);
        // Tapping the issue icon of the first sub-agent opens a policy popup. Confirming its
        // preselected entry leads to a second confirm dialog.
        click(((RecyclerView) b.findViewById(R.id.rv_channel_child)).getChildAt(0), R.id.iv_item_channel_b);
        click(window(R.id.tv_popoup_ok), R.id.tv_popoup_ok);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialogText(), dialogText().contains("您当前要下发的政策为:《郑强激活政策》"));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("下发成功", dialogText());
        JsonObject issued = issuedTo("308");
        // The issue is recorded in the store for user 308 with policy id 512.
        assertEquals("512", Store.s(issued, "policyId"));
    }

    @Test
    public void terminalTotalsAndHolders() {
        Activity pos = menu(2);
        // 15 terminals in total: 10 unbound plus 5 bound.
        assertEquals("15", text(pos, R.id.tv_pos_sums));
        assertEquals("10", text(pos, R.id.tv_pos_unbind));
        assertEquals("5", text(pos, R.id.tv_pos_bind));
        String rows = texts(list(pos, R.id.rv_pos));
        assertTrue(rows, rows.startsWith("黄磊|渠道|136****0308|机具 |0台"));
        assertTrue(rows, rows.contains("陈亮|商户|137****0305|机具 |3台|激活 |2台|达标 |1台"));
        click(pos, R.id.tv_pos_label_agent);
        click(pos, R.id.tv_status_find);
        rows = texts(list(pos, R.id.rv_pos));
        // The agent label with find drops all merchant rows.
        assertTrue(rows, rows.startsWith("黄磊|渠道") && !rows.contains("商户"));
    }

    @Test
    public void transferSnRangeToMerchant() {
        Activity pos = menu(2);
        TransferActivity transfer = toTransfer(pos, "陈亮");
        assertEquals("陈亮", text(transfer, R.id.tv_transfer_name));
        // Range 101 to 103 with quantity 3 assigns all three terminals to merchant 305. That
        // leaves 10 − 3 = 7 unbound and raises the holder from 3 to 6 machines.
        submit(transfer, "JLA826100000101", "JLA826100000103", "3");
        assertEquals("划拨成功", dialogText());
        assertTrue(transfer.isFinishing());
        for (String sn : new String[]{"JLA826100000101", "JLA826100000102", "JLA826100000103"}) {
            assertEquals("305", Store.s(terminal(sn), "merchantId"));
        }
        // Lets the terminal list reload after the transfer screen finishes.
        settle();
        assertEquals("7", text(pos, R.id.tv_pos_unbind));
        assertTrue(texts(list(pos, R.id.rv_pos)).contains("陈亮|商户|137****0305|机具 |6台"));
    }

    @Test
    public void transferChecksRangeOwnershipAndQuantity() {
        TransferActivity transfer = toTransfer(menu(2), "陈亮");
        // The checks in order: start above end, a terminal outside the agent's stock, a count that
        // differs from the range, and an empty count. None of them assigns a merchant.
        submit(transfer, "JLA826100000103", "JLA826100000101", "3");
        assertEquals("起始编号不能大于结束编号", dialogText());
        submit(transfer, "JLA826090000101", "JLA826090000103", "3");
        assertEquals("机具JLA826090000101不在您的库存中", dialogText());
        submit(transfer, "JLA826100000101", "JLA826100000103", "2");
        assertEquals("号段内共3台机具，与划拨数量2不符", dialogText());
        submit(transfer, "JLA826100000101", "JLA826100000103", "");
        assertEquals(transfer.getString(R.string.transfer_sums_input), dialogText());
        assertNull(Store.s(terminal("JLA826100000101"), "merchantId"));
    }

    // ---- steps ----

    private void withdraw(Activity profit, String money) {
        click(profit, R.id.tv_withdrawal);
        View popup = window(R.id.acet_popoup_withdrawal);
        type(popup, R.id.acet_popoup_withdrawal, money);
        click(popup, R.id.tv_popoup_withdrawal_submit);
    }

    /** From the terminal list, the transfer screen of a holder, with the first product and type 划拨 picked. */
    private static TransferActivity toTransfer(Activity pos, String holder) {
        RecyclerView rv = list(pos, R.id.rv_pos);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Taps every row whose first field is the holder's name. follow then picks up the
            // transfer screen.
            if (texts(rv.getChildAt(i)).startsWith(holder + "|")) click(rv.getChildAt(i), R.id.cl_item_pos_manager);
        }
        TransferActivity transfer = (TransferActivity) follow(pos);
        click(transfer, R.id.tv_transfer_product);
        click(window(R.id.tv_popoup_ok), R.id.tv_popoup_ok);
        click(transfer, R.id.tv_transfer_type);
        click(window(R.id.tv_popoup_ok), R.id.tv_popoup_ok);
        assertEquals("嘉联支付传统POSJL-A8", text(transfer, R.id.tv_transfer_product));
        assertEquals("划拨", text(transfer, R.id.tv_transfer_type));
        return transfer;
    }

    /** Fills the SN range and quantity, submits and confirms. */
    private static void submit(TransferActivity transfer, String start, String end, String sums) {
        type(root(transfer), R.id.acet_begin_id, start);
        type(root(transfer), R.id.acet_end_id, end);
        type(root(transfer), R.id.acet_sums, sums);
        click(transfer, R.id.tv_transfer_submit);
        // An empty quantity fails locally with a tip and no confirm dialog, so there is no
        // positive button to press.
        if (sums.isEmpty()) return;
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    private void trade(String merchantId, String sn, double amount) {
        JsonObject t = new JsonObject();
        t.addProperty("merchantId", merchantId);
        t.addProperty("sn", sn);
        t.addProperty("amount", amount);
        // The trade is stamped with the current time so it falls within this month.
        t.addProperty("createTime", Store.now());
        server.store.table("merchantTrades").add(t);
    }

    private JsonObject terminal(String sn) {
        // Returns the first terminal with that SN, or null.
        for (JsonObject t : server.store.table("agentTerminals")) if (sn.equals(Store.s(t, "sn"))) return t;
        return null;
    }

    private JsonObject issuedTo(String userId) {
        for (JsonObject i : server.store.table("issuedPolicies")) if (userId.equals(Store.s(i, "userId"))) return i;
        return null;
    }

    // ---- views ----

    private static View page(Activity a, Class<?> fragment) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            // Returns the view of the first fragment of that class. A missing page fails with its
            // name rather than returning null.
            if (fragment.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no page " + fragment.getSimpleName());
    }

    /** The list laid out tall enough to hold every row (the screen shows only the first few). */
    private static RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // The width stays exactly as laid out. A height of at most 6000 px lets the RecyclerView
        // bind every row it can fit, not only those on screen.
        int width = View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY);
        rv.measure(width, View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        return rv;
    }

    private static int count(String s, String part) {
        // The limit of −1 keeps trailing empty strings, so a match at the very end still counts.
        // For example, "aSNbSN" split on "SN" gives ["a","b",""], which is 2 matches.
        // Pattern.quote makes characters such as "|" literal.
        return s.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    /** The texts of the latest dialog (a tip shows just its message). */
    private static String dialogText() {
        // A tip dialog reads as just its message, so it compares equal to the expected text.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

}
