/*
 * Robolectric tests of the client's main screen and home tab, run against a stub server whose
 * Store the tests seed before logging in and read back afterwards. Most tests log in through
 * home(), follow the activities that taps start, and compare screen texts, popups and dialogs with
 * values derived from the Store. Launches and taps go through the JobTestBase helpers. The private
 * helpers at the end read views, dialogs and started intents. next() consumes the intent it
 * returns, so each call sees only what was started since.
 */
package com.elranor.jnb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elranor.jnb.agent.me.ProfitRecordActivity;
import com.elranor.jnb.client.home.ui.BanlanceDetailedActivity;
import com.elranor.jnb.client.home.ui.MessageActivity;
import com.elranor.jnb.client.me.ui.FeedBackActivity;
import com.elranor.jnb.client.me.ui.FeedBackHistoryActivity;
import com.elranor.jnb.client.me.ui.WebViewActivity;
import com.elranor.jnb.publics.login.IdentitySelectedActivity;
import com.elranor.jnb.publics.utli.InfoPrefs;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

import stubserver.Store;

/** Client main screen and home tab: navigation, the home jobs, and the login gate of the tabs. */
public class ClientHomeJobsTest extends JobTestBase {

    /** InfoPrefs keeps its first SharedPreferences across tests, so each test starts logged out. */
    @Before
    public void loggedOut() {
        InfoPrefs.deleteData();
    }

    // ---- one test per job ----

    @Test
    public void guideSubmitOpensTheClientScreenAndLaterStartsGoStraightToTheRolesScreen() {
        // Permissions are granted up front, as on a device where the user has already allowed
        // them.
        Activity splash = start(SplashActivity.class, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        click(splash, R.id.btn_splash_ok);
        // Moves the guide to page index 2 before the submit tap.
        find(splash.findViewById(R.id.bannner_splash), ViewPager.class).setCurrentItem(2);
        click(splash, R.id.tv_splash_submit);
        assertTrue(splash.isFinishing());
        follow(splash); // the client main screen stores "home"

        // A second start skips the permission panel; the next two asserts show the stored login
        // type picks the main screen, 2 leading to the agent one.
        Activity later = start(SplashActivity.class, null);
        assertEquals(View.GONE, later.findViewById(R.id.cl_permission).getVisibility());
        assertEquals(MainClientActivity.class.getName(), next(later).getComponent().getClassName());
        InfoPrefs.setIntData("user_login_type", 2);
        assertEquals(MainAgentActivity.class.getName(), next(start(SplashActivity.class, null)).getComponent().getClassName());
    }

    @Test
    public void homeShowsWhatTheServerComputedForTheUser() {
        // Changed before login so that the server's counts reflect it; the expected numbers are
        // then derived from the Store, not fixed.
        server.store.userByPhone("13800000003").cert = 0; // one invitee fewer is verified
        List<Store.User> invited = server.store.children(server.store.userByPhone("13800000001"));
        Activity main = home("13800000001", "client123");
        assertEquals("268.50", text(main, R.id.tv_home_balance));
        assertEquals("120", text(main, R.id.tv_home_integral));
        assertEquals(String.valueOf(invited.size()), text(main, R.id.tv_home_invitation));
        assertEquals(String.valueOf(invited.stream().filter(u -> u.cert > 0).count()), text(main, R.id.tv_home_invitation_success));
        assertEquals("4", text(main, R.id.tv_client_home_msg_nums));
        ViewGroup notices = main.findViewById(R.id.vf_home);
        // The notice flipper holds at most ten entries, e.g. 7 balance events and 5 withdrawals
        // give 10.
        assertEquals(Math.min(10, server.store.table("balanceLog").size() + server.store.table("withdrawals").size()),
                notices.getChildCount()); // the newest ten balance events
        // Three digits, four asterisks, four digits (a masked eleven-digit number), a space, then
        // text ending in 元.
        assertTrue(text(notices.getChildAt(0), R.id.tv_client_home_carousel).matches("\\d{3}\\*{4}\\d{4} .+元"));
        // Only goods with status 1 are expected in the recommended list.
        assertEquals(server.store.table("goods").stream().filter(g -> g.get("status").getAsInt() == 1).count(),
                count(main, R.id.rv_home_recommend)); // the goods on sale
        assertEquals("C10001", InfoPrefs.getData("invCode"));
    }

    @Test
    public void dailySignInAddsTheDaysPointsOncePerDay() {
        Activity main = home("13800000001", "client123");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // No last sign date is seeded for this user, so the streak shown starts at 0.
        assertEquals("已连续签到 0 天", text(popup.getContentView(), R.id.tv_popoup_sign_days));
        click(popup.getContentView(), R.id.tv_popoup_sign_submit);
        assertFalse(popup.isShowing());
        // The first day of a streak adds 5 points: 120 becomes 125.
        assertEquals("125", text(main, R.id.tv_home_integral));
        Store.User u = server.store.userByPhone("13800000001");
        assertEquals(Store.today(), u.lastSignDate);
        assertEquals(125, u.integral);

        start(MainClientActivity.class, null); // a later start the same day
        // The latest popup is still the same one and is closed, so no second sign-in popup was
        // made the same day.
        assertEquals(popup, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertFalse(popup.isShowing());
    }

    @Test
    public void messagesListNewestFirstAndReadingClearsTheBadge() {
        Activity main = home("13800000001", "client123");
        click(main, R.id.iv_client_home_msg);
        Activity messages = follow(main);
        assertTrue(messages instanceof MessageActivity);
        // Four messages, the same number the home badge showed.
        assertEquals(4, count(messages, R.id.rv_message));
        View first = row(messages, R.id.rv_message, 0);
        assertEquals("系统消息", text(first, R.id.tv_item_message_title));
        assertEquals("积分商城上新，签到积分可兑换好礼。", text(first, R.id.tv_item_message_content));

        Activity again = start(MainClientActivity.class, null);
        // A freshly started main screen hides the badge, so the read state comes back from the
        // server.
        assertEquals(View.INVISIBLE, again.findViewById(R.id.tv_client_home_msg_nums).getVisibility());
    }

    @Test
    public void menuOpensTheTaskCentreWithTheUsersInviteCode() {
        Activity main = home("13800000001", "client123");
        row(main, R.id.rv_home_menu, 1).performClick();
        Intent web = next(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("任务中心", web.getStringExtra("web_title"));
        // The task centre URL carries the same invite code that home stored in InfoPrefs.
        assertTrue(web.getStringExtra("web_url").endsWith("/pagesActivity/task/index?inviteCode=C10001"));
    }

    @Test
    public void rewardTabLoadsTheFreeOrderPageWithTheInviteCode() {
        Activity main = home("13800000001", "client123");
        click(main, R.id.iv_main_jlzx);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.nsvp_home)).getCurrentItem());
        ViewPager pager = main.findViewById(R.id.nsvp_home);
        // The page's fragment view must already exist here, which it does once the tab tap has
        // shown page 2.
        WebView web = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/pagesActivity/free/index?isApp=1&inviteCode=C10001"));
    }

    @Test
    public void balanceDetailsAndAWithdrawalFromFiftyUpToTheBalance() {
        Activity main = home("13800000001", "client123");
        click(main, R.id.tv_home_balance);
        Activity details = follow(main);
        assertTrue(details instanceof BanlanceDetailedActivity);
        assertEquals("收益明细", text(details, R.id.tv_base_title));
        assertEquals(3, count(details, R.id.rv_balance_detailed));
        // 20 is below 50, and then 300 is above the 268.50 balance; the Store still holds one
        // withdrawal row afterwards, so neither rejected amount was recorded.
        View popup = withdraw(details, "20");
        assertEquals("提现金额不小于50元", dialogText());
        type(popup, R.id.acet_popoup_withdrawal, "300");
        again(popup, R.id.tv_popoup_withdrawal_submit);
        assertEquals("余额不足", dialogText());
        assertEquals(1, server.store.rowsOf("withdrawals", server.store.userByPhone("13800000001")).size());

        type(popup, R.id.acet_popoup_withdrawal, "100");
        again(popup, R.id.tv_popoup_withdrawal_submit);
        // 268.50 − 100 = 168.50, shown on screen and kept by the server.
        assertEquals("168.50", text(details, R.id.tv_balance_detailed));
        assertEquals(168.5, server.store.userByPhone("13800000001").balance, 0.001);
        // Index 0 is the new row, so the server lists withdrawals newest first.
        assertEquals("100.00", Store.s(server.store.rowsOf("withdrawals", server.store.userByPhone("13800000001")).get(0), "money"));
    }

    @Test
    public void pointsDetails() {
        Activity main = home("13800000001", "client123");
        click(main, R.id.tv_home_integral);
        Activity details = follow(main);
        assertEquals("积分明细", text(details, R.id.tv_base_title));
        assertEquals("120", text(details, R.id.tv_balance_detailed));
        assertEquals(View.INVISIBLE, details.findViewById(R.id.iv_withdrawal).getVisibility());
        assertEquals(4, count(details, R.id.rv_balance_detailed));
        assertEquals("+10", text(row(details, R.id.rv_balance_detailed, 0), R.id.tv_item_invitation_detailed_price));
    }

    @Test
    public void withdrawalRecordsFromTheBalanceDetails() {
        Activity main = home("13800000001", "client123");
        // Sets a product name on the seeded withdrawal so the older row's name field can be
        // checked.
        server.store.rowsOf("withdrawals", server.store.userByPhone("13800000001")).get(0).addProperty("productName", "嘉联支付");
        click(main, R.id.tv_home_balance);
        Activity details = follow(main);
        withdraw(details, "60");
        click(details, R.id.tv_base_edit);
        Activity records = follow(details);
        assertTrue(records instanceof ProfitRecordActivity);
        assertEquals(2, count(records, R.id.rv_profit_record));
        View newest = row(records, R.id.rv_profit_record, 0);
        // The new withdrawal of 60 is listed as 60.0, while the seeded one shows as paid.
        assertEquals("60.0", text(newest, R.id.tv_item_profit_record_money));
        assertEquals("待审批", text(newest, R.id.tv_item_profit_record_status));
        assertEquals("已打款", text(row(records, R.id.rv_profit_record, 1), R.id.tv_item_profit_record_status));
        assertEquals("嘉联支付", text(row(records, R.id.rv_profit_record, 1), R.id.tv_item_profit_record_name));
    }

    @Test
    public void feedbackSentThenListedInTheHistory() {
        Activity main = home("13800000001", "client123");
        click(main, R.id.ll_home_customer);
        Activity feedback = follow(main);
        assertTrue(feedback instanceof FeedBackActivity);
        type(root(feedback), R.id.acet_feedback_content, "hello");
        click(feedback, R.id.btn_feedback_submit);
        // Content alone, without a phone number, gives an error dialog, and the table keeps its
        // one row, which the history below lists beside the new one.
        assertEquals(feedback.getString(R.string.error_feedback_msg), dialogText());
        assertEquals(1, server.store.table("feedbacks").size());

        type(root(feedback), R.id.acet_feedback_content, "签到积分什么时候可以兑换？");
        type(root(feedback), R.id.acet_feedback_phone, "13800000001");
        again(root(feedback), R.id.btn_feedback_submit);
        assertEquals("反馈成功", dialogText());
        click(feedback, R.id.tv_base_edit);
        Activity history = follow(feedback);
        assertTrue(history instanceof FeedBackHistoryActivity);
        // Two rows: the earlier one and the one just sent, newest first.
        assertEquals(2, count(history, R.id.rv_feedback_history));
        View newest = row(history, R.id.rv_feedback_history, 0);
        assertEquals("签到积分什么时候可以兑换？", text(newest, R.id.tv_item_feedback_history_ask));
        assertEquals("待解决", text(newest, R.id.tv_item_feedback_history_status));
    }

    // ---- the checks the jobs rest on ----

    @Test
    public void managerRewardAndShopTabsNeedALoginHomeAndMeDoNot() {
        Activity main = start(MainClientActivity.class, null);
        ViewPager pager = main.findViewById(R.id.nsvp_home);
        // next() consumes each started intent, so every tab is checked against a fresh start; the
        // pager stays on page 0 each time.
        for (int tab : new int[]{R.id.rl_tab_manager, R.id.iv_main_jlzx, R.id.rl_tab_shops}) {
            click(main, tab);
            assertEquals(IdentitySelectedActivity.class.getName(), next(main).getComponent().getClassName());
            assertEquals(0, pager.getCurrentItem());
        }
        click(main, R.id.rl_tab_me);
        // Me opens page 4 without starting anything, even when logged out.
        assertEquals(4, pager.getCurrentItem());
        assertNull(shadowOf(main).getNextStartedActivity());

        Activity in = home("13800000001", "client123");
        pager = in.findViewById(R.id.nsvp_home);
        click(in, R.id.rl_tab_shops);
        assertEquals(3, pager.getCurrentItem());
        click(in, R.id.rl_tab_manager);
        assertEquals(1, pager.getCurrentItem());
        assertNull(shadowOf(in).getNextStartedActivity());
    }

    @Test
    public void homeTapsAskForALoginThenForIdentityVerification() {
        Activity out = start(MainClientActivity.class, null);
        click(out, R.id.tv_home_balance);
        assertEquals(IdentitySelectedActivity.class.getName(), next(out).getComponent().getClassName());

        Activity unverified = home("13800000002", "client456");
        click(unverified, R.id.tv_home_balance);
        // The second user is logged in but not verified, so nothing starts and a dialog asks for
        // verification instead.
        assertNull(shadowOf(unverified).getNextStartedActivity());
        assertTrue(dialogText().contains("实名认证"));
    }

    @Test
    public void signInContinuesYesterdaysStreak() {
        Store.User u = server.store.userByPhone("13800000001");
        // LocalDate.toString gives the ISO date, the form this test expects lastSignDate in; a
        // sign-in yesterday keeps the streak going.
        u.lastSignDate = LocalDate.now().minusDays(1).toString();
        Activity main = home("13800000001", "client123");
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("已连续签到 3 天", text(popup, R.id.tv_popoup_sign_days));
        click(popup, R.id.tv_popoup_sign_submit);
        assertEquals(4, u.signNum);
        assertEquals("130", text(main, R.id.tv_home_integral)); // day 4 of the ladder gives 10
    }

    @Test
    public void detailsLoadTheNextPageOnPullUp() {
        Store.User u = server.store.userByPhone("13800000001");
        // Twelve rows are added to the three seeded ones, 15 in all: the first page shows 10 and a
        // pull up loads the other 5.
        for (int i = 0; i < 12; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("content", "交易分润");
            row.addProperty("money", "1.00");
            server.store.add("balanceLog", u, row);
        }
        Activity main = home("13800000001", "client123");
        click(main, R.id.tv_home_balance);
        Activity details = follow(main);
        assertEquals(10, count(details, R.id.rv_balance_detailed));
        ((SmartRefreshLayout) details.findViewById(R.id.srl_balance)).autoLoadMore();
        // Lets the next page's reply arrive before the rows are counted.
        settle();
        assertEquals(15, count(details, R.id.rv_balance_detailed));
    }

    // ---- helpers ----

    /** Logs in as a client through the login screen and opens the main screen it starts. */
    private Activity home(String phone, String password) {
        // Login type 1 is the client role here; follow opens the screen the login screen starts.
        return follow(login(phone, password, 1));
    }

    /** Opens the withdrawal popup of the balance details, enters an amount and submits it. */
    private static View withdraw(Activity details, String amount) {
        click(details, R.id.iv_withdrawal);
        // The latest popup window of the app is the withdrawal popup the icon tap just opened.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        type(popup, R.id.acet_popoup_withdrawal, amount);
        click(popup, R.id.tv_popoup_withdrawal_submit);
        // Returned so a test can enter another amount in the same popup and submit again.
        return popup;
    }

    /** Taps the same view again once NoDoubleClickListener's 800 ms have passed (click settled 600). */
    private static void again(View root, int id) {
        try {
            // 600 + 250 = 850 ms, just past the 800 ms.
            Thread.sleep(250);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        click(root, id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The item view at a position of a list on screen. */
    private static View row(Activity a, int id, int position) {
        // The position must already be laid out; items without a view holder cannot be read.
        return ((RecyclerView) a.findViewById(id)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent next(Activity a) {
        // Reading the intent consumes it, so a second call returns the next one or fails.
        Intent i = shadowOf(a).getNextStartedActivity();
        if (i == null) throw new AssertionError("nothing started from " + a.getClass().getSimpleName());
        return i;
    }

    private static String dialogText() {
        StringBuilder out = new StringBuilder();
        // The texts of every TextView in the latest dialog, buttons included, are joined with no
        // separator, so an equality check passes only when the dialog has no other text.
        texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        // A parent's text comes before its children's, in child order.
        if (v instanceof TextView) out.append(((TextView) v).getText());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static <T extends View> T find(View v, Class<T> cls) {
        // Depth-first and pre-order; null when no view of the class exists.
        if (cls.isInstance(v)) return cls.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), cls);
            if (t != null) return t;
        }
        return null;
    }
}
