/*
 * Drives the client manager tab's statistics screens and the knowledge centre's article, video and
 * poster screens through the real login and main screens, checking shown texts and list sizes
 * against the stub server's store. Tests chain mainOf, click and follow, so each screen is started
 * from the intent the previous one asked for, and every step settles until the server's replies
 * have arrived. Private fields of fragments and activities are read by reflection to reach chart
 * data, the share popup and share listeners. Share tests fire the listener's onComplete
 * themselves, then check the article's share count and the single share row recorded for the user.
 */
package com.elranor.jnb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elranor.jnb.client.bean.ManagerTrendInfo;
import com.elranor.jnb.client.manager.ui.ClientManagerFragment;
import com.elranor.jnb.publics.article.ui.ArticleDetailedActivity;
import com.elranor.jnb.publics.article.ui.ChildArticleFrament;
import com.elranor.jnb.publics.article.ui.ChildPosterFrament;
import com.elranor.jnb.publics.article.ui.ChildVideoFrament;
import com.elranor.jnb.publics.article.ui.PosterDetailedActivity;
import com.elranor.jnb.publics.article.ui.VideoDetailedActivity;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import cn.sharesdk.framework.PlatformActionListener;
import razerdp.basepopup.BasePopupWindow;
import stubserver.Store;

/**
 * The client manager tab and its merchant statistics, and the knowledge centre,
 * from the main screen, as client 13800000001 whose invitees, browses, terminals and trades are
 * seeded in seed-manager.json, and articles in seed-article.json.
 */
public class ManagerJobsTest extends JobTestBase {
    /**
     * The yyyy-MM prefix of today's ISO date, matched with startsWith against store createTime
     * strings so expected counts cover the same month the screens show.
     */
    private static final String MONTH = LocalDate.now().toString().substring(0, 7);

    /** Activities of earlier tests are never destroyed, so their share listeners would stay on the bus. */
    @Before
    public void freshEventBus() throws Exception {
        // Nulling the private static default instance makes the next EventBus.getDefault() build a
        // new bus, so subscribers registered by activities of earlier tests get no events here.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @Test
    public void dashboardShowsTrendAndDistribution() throws Exception {
        // Logs in as a client and follows to the screen the login screen starts.
        Activity main = mainOf("13800000001", "client123");
        click(main, R.id.rl_tab_manager);
        // rows 阅读量 / 注册量 / 活跃量: total (this quarter) and today
        RecyclerView data = main.findViewById(R.id.rv_manager_data);
        assertEquals("阅读量", text(data, 0, R.id.tv_item_name));
        // The day cells carry a trend arrow glyph before or after the number; stripping both
        // arrows leaves the bare figure to compare.
        assertEquals("11", text(data, 0, R.id.tv_item_day).replaceAll("[↗↙]", ""));
        assertEquals("1", text(data, 1, R.id.tv_item_day).replaceAll("[↗↙]", ""));
        assertEquals("2", text(data, 2, R.id.tv_item_day).replaceAll("[↗↙]", ""));
        // the chart's seven days, today last: 11 reads, 1 registration, 2 active merchants
        ManagerTrendInfo trend = (ManagerTrendInfo) field(fragment((FragmentActivity) main, ClientManagerFragment.class), "trendInfo");
        assertEquals(7, trend.getLabels().size());
        // Labels are MM-dd: substring(5) of yyyy-MM-dd drops the year and its dash; index 6 is the
        // last of the seven days.
        assertEquals(LocalDate.now().toString().substring(5), trend.getLabels().get(6));
        assertEquals(11, trend.getRead().get(6).getY(), 0);
        assertEquals(1, trend.getRegin().get(6).getY(), 0);
        assertEquals(2, trend.getActive().get(6).getY(), 0);
        // and today's figure stands under today's label
        ValueFormatter axis = (ValueFormatter) field(fragment((FragmentActivity) main, ClientManagerFragment.class), "formatter");
        // Today's read point's x value, run through the fragment's axis formatter, must give
        // today's label, proving points and labels line up.
        assertEquals(trend.getLabels().get(6), axis.getAxisLabel(trend.getRead().get(6).getX(), null));
    }

    @Test
    public void invitedMerchantsPagedForThisMonth() {
        Activity yq = menu(0);
        assertEquals("20/11", totals(yq));
        RecyclerView data = yq.findViewById(R.id.rv_manager_data);
        // The first three rows are joined into one string so a single assert shows every name and
        // total on failure.
        assertEquals("邀请量 20 未注册 11 已注册 9", text(data, 0, R.id.tv_item_name) + " " + text(data, 0, R.id.tv_item_total) + " "
                + text(data, 1, R.id.tv_item_name) + " " + text(data, 1, R.id.tv_item_total) + " "
                + text(data, 2, R.id.tv_item_name) + " " + text(data, 2, R.id.tv_item_total));
        // the month goes out as yyyy-MM; a full first page lets the next page load
        RecyclerView list = yq.findViewById(R.id.rv_rz_details);
        // Ten rows form a full first page, which is why the following pull-up is expected to be
        // allowed.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("青青", text(list, 0, R.id.tv_item_yq_list_name));
        loadMore(yq, true);
        int inMonth = 0;
        // The expected size is counted from the store's browses of this month, so the check holds
        // on whatever day it runs.
        for (JsonObject b : server.store.rowsOf("browses", user("13800000001"))) {
            if (Store.s(b, "createTime").startsWith(MONTH)) inMonth++;
        }
        assertEquals(inMonth, list.getAdapter().getItemCount());
        // Once every row of the month is loaded, the screen must refuse a further page.
        loadMore(yq, false);
    }

    @Test
    public void registeredMerchantsSecondPageFollowsTheFirst() {
        Activity zc = menu(1);
        assertEquals("12/1", totals(zc));
        RecyclerView data = zc.findViewById(R.id.rv_manager_data);
        // Row 0 is not checked; the shown shares fit rounding of 8/12 to 67%, 2/8 to 25% and 1/8 =
        // 12.5% to 13%.
        assertEquals("入驻量 8 67%", row(data, 1));
        assertEquals("待拿货 2 25%", row(data, 2));
        assertEquals("待激活 1 13%", row(data, 3));
        RecyclerView list = zc.findViewById(R.id.rv_rz_details);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("138****0011", text(list, 0, R.id.tv_item_zc_phone));
        loadMore(zc, true);
        // Ten rows from the first page plus two from the second, matching the all-time total of
        // 12.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("刘芳", text(list, 11, R.id.tv_item_zc_name));
        // With all 12 loaded, no further page may be requested.
        loadMore(zc, false);
    }

    @Test
    public void settledMerchantsOfThisMonth() {
        Activity rz = menu(2);
        // Here the all-time total is 8; the next row's 25% fits 2 of those 8.
        assertEquals("8/1", totals(rz));
        assertEquals("日活跃 2 25%", row(rz.findViewById(R.id.rv_manager_data), 1));
        int inMonth = 0;
        // Settled merchants are the user's children with cert above zero created this month,
        // counted from the store.
        for (Store.User m : server.store.children(user("13800000001"))) {
            if (m.cert > 0 && m.createTime.startsWith(MONTH)) inMonth++;
        }
        RecyclerView list = rz.findViewById(R.id.rv_rz_details);
        assertEquals(inMonth, list.getAdapter().getItemCount());
        // This screen shows the phone unmasked, unlike the registered list.
        assertEquals("赵磊 13800000011 1", text(list, 0, R.id.tv_item_zc_name) + " " + text(list, 0, R.id.tv_item_zc_phone)
                + " " + text(list, 0, R.id.tv_item_zc_total));
    }

    @Test
    public void merchantWithoutInviteesSeesEmptyLists() {
        // Opens menu entry 0 itself, since menu() always logs in as the first client.
        Activity main = mainOf("13800000003", "client789");
        click(main, R.id.rl_tab_manager);
        click(row(main, R.id.rv_client_manager_menu, 0), R.id.cl_item_home_menu);
        Activity yq = follow(main);
        assertEquals("0/0", totals(yq));
        // With no rows the screen shows its empty view and hides the list.
        assertEquals(View.VISIBLE, yq.findViewById(R.id.el_details).getVisibility());
        assertEquals(View.GONE, yq.findViewById(R.id.rv_rz_details).getVisibility());
        // An empty first page must not allow a pull-up for more.
        loadMore(yq, false);
    }

    @Test
    public void knowledgeCentreTabsListEachType() {
        FragmentActivity articles = knowledgeCentre();
        // Every knowledge centre tab's fragment holds its list under the same id, so the fragment
        // is found by class first.
        RecyclerView list = listOf(articles, ChildArticleFrament.class);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("刷卡费率怎么算？一文看懂", text(list, 0, R.id.tv_item_article_title));
        click(articles, R.id.ll_tab_video);
        RecyclerView videos = listOf(articles, ChildVideoFrament.class);
        assertEquals(10, videos.getAdapter().getItemCount());
        ((SmartRefreshLayout) ((View) videos.getParent()).getParent()).autoLoadMore();
        settle();
        assertEquals(11, videos.getAdapter().getItemCount());
        click(articles, R.id.ll_tab_poster);
        assertEquals(3, listOf(articles, ChildPosterFrament.class).getAdapter().getItemCount());
    }

    @Test
    public void articleIsReadThenShareIsRecorded() throws Exception {
        // Opens the first article through its single-picture row layout.
        Activity detail = openItem(R.id.ll_tab_artice, ChildArticleFrament.class, 0, R.id.cl_item_article_single_picture);
        assertEquals(ArticleDetailedActivity.class, detail.getClass());
        ShadowWebView web = org.robolectric.Shadows.shadowOf((android.webkit.WebView) detail.findViewById(R.id.wv_detailed));
        // The web view must load the article's shareUrl as stored by the server.
        assertEquals(Store.s(article("601"), "shareUrl"), web.getLastLoadedUrl());
        assertEquals(321, (int) Store.d(article("601"), "playCount"));
        shareThroughWeChat(detail);
        assertShared("601", 42, "文章分享");
    }

    @Test
    public void videoPlaysWithRelatedVideosAndShareIsRecorded() throws Exception {
        // The video screen opened here is the second row of the video tab.
        Activity video = openItem(R.id.ll_tab_video, ChildVideoFrament.class, 1, R.id.cl_item_video_play);
        assertEquals(VideoDetailedActivity.class, video.getClass());
        assertEquals("第一笔交易怎么刷", text(video, R.id.tv_video_detailed_title));
        // The 28 shares shown before sharing become 29 once the share is recorded.
        assertEquals("464观看 · 28分享", text(video, R.id.tv_video_detailed_share));
        RecyclerView related = video.findViewById(R.id.rv_video_detailed);
        assertEquals(5, related.getAdapter().getItemCount());
        assertEquals("POS机开箱与激活", text(related, 0, R.id.tv_item_video_other_title));
        // The video screen has its own WeChat button instead of the share sheet, so only the
        // completion is fired afterwards.
        click(video, R.id.ll_video_detailed_weichat);
        complete(video);
        assertShared("612", 29, "视频分享");
    }

    @Test
    public void posterCarriesInviteQrAndShareIsRecorded() throws Exception {
        Activity poster = openItem(R.id.ll_tab_poster, ChildPosterFrament.class, 0, R.id.cl_item_poster);
        assertEquals(PosterDetailedActivity.class, poster.getClass());
        assertEquals("开业大吉 扫码入驻", text(poster, R.id.tv_detailed_title));
        assertEquals("76阅读", text(poster, R.id.tv_detailed_read_share));
        // the poster image with the QR code of the invite link drawn in its corner
        ImageView image = poster.findViewById(R.id.riv_poster_detailed);
        assertNotNull(image.getDrawable());
        // A 300-pixel intrinsic width checks the composed image's size, not just that one was set.
        assertEquals(300, image.getDrawable().getIntrinsicWidth());
        shareThroughWeChat(poster);
        assertShared("631", 13, "海报分享");
    }

    // ---- helpers ----

    private Activity mainOf(String phone, String password) {
        // userType 1 is the client login; follow starts what the login screen asked for next.
        return follow(login(phone, password, 1));
    }

    private Store.User user(String phone) {
        return server.store.userByPhone(phone);
    }

    private JsonObject article(String id) {
        // Linear scan of the articles table; an unknown id fails the test with that id as message.
        for (JsonObject a : server.store.table("articles")) if (id.equals(Store.s(a, "id"))) return a;
        throw new AssertionError(id);
    }

    /** The manager tab's menu entry at pos, opened. */
    private Activity menu(int pos) {
        // Always the first client, whose invitees and trades fill these screens.
        Activity main = mainOf("13800000001", "client123");
        click(main, R.id.rl_tab_manager);
        click(row(main, R.id.rv_client_manager_menu, pos), R.id.cl_item_home_menu);
        return follow(main);
    }

    /** Home menu 知识天地. */
    private FragmentActivity knowledgeCentre() {
        Activity main = mainOf("13800000001", "client123");
        // Home menu row 3 opens the knowledge centre.
        click(row(main, R.id.rv_home_menu, 3), R.id.cl_item_home_menu);
        return (FragmentActivity) follow(main);
    }

    /** Opens the knowledge centre on a tab and taps the row at pos, on its view clickId. */
    private Activity openItem(int tabId, Class<? extends Fragment> tab, int pos, int clickId) {
        FragmentActivity articles = knowledgeCentre();
        click(articles, tabId);
        // The row must already be laid out, because the view holder lookup returns null otherwise
        // and reading itemView would throw.
        click(listOf(articles, tab).findViewHolderForAdapterPosition(pos).itemView, clickId);
        return follow(articles);
    }

    private static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns the first attached fragment of the class, or fails naming the class.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError(type.getSimpleName());
    }

    private static RecyclerView listOf(FragmentActivity activity, Class<? extends Fragment> type) {
        return fragment(activity, type).getView().findViewById(R.id.rv_child_article);
    }

    /**
     * Gives a row's item view so click(View, id) can tap a child inside it.
     */
    private static View row(Activity activity, int listId, int pos) {
        return ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(pos).itemView;
    }

    /** An RzDataAdapter row: name, count, share. */
    private static String row(RecyclerView list, int pos) {
        // Name, count and share are joined by spaces, in the form the statistics asserts use.
        return text(list, pos, R.id.tv_item_rz_name) + " " + text(list, pos, R.id.tv_item_rz_nums) + " " + text(list, pos, R.id.tv_item_rz_hb);
    }

    private static String text(RecyclerView list, int pos, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }

    /** The screen's all-time and today's totals, as "all/today". */
    private static String totals(Activity activity) {
        // Reads the all-time and today's total cells and joins them with a slash.
        return text(activity, R.id.tv_rz_all_total) + "/" + text(activity, R.id.tv_rz_today_total);
    }

    /** Pulls up on the list; expectOn says whether the screen allows the next page. */
    private static void loadMore(Activity activity, boolean expectOn) {
        // autoLoadMore returns whether a load was started, which is compared with the screen's
        // expected paging state.
        assertEquals(expectOn, ((SmartRefreshLayout) activity.findViewById(R.id.srl_rz)).autoLoadMore());
        settle();
    }

    /** Opens the share sheet from the title bar and picks WeChat friends. */
    private static void shareThroughWeChat(Activity activity) throws Exception {
        click(activity, R.id.iv_base_right);
        // The popup's views are not in the activity's view tree, so its button is reached through
        // the popup itself.
        BasePopupWindow sheet = (BasePopupWindow) field(activity, "sharePopoup");
        sheet.findViewById(R.id.ll_popoup_weichat).performClick();
        settle();
        complete(activity);
    }

    /** WeChat reports the share as done (the ShareSDK stand-in itself reports WeChat missing). */
    private static void complete(Activity activity) throws Exception {
        ((PlatformActionListener) field(activity, "listener")).onComplete(null, 9, new HashMap<>());
        // Settles so the share-record request to the server completes before anything checks the
        // store.
        settle();
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField only searches the runtime class, so the named field must be declared on
        // that concrete class, not a superclass.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private void assertShared(String articleId, int shareCount, String source) {
        // The article's stored share count must have risen by the one recorded share.
        assertEquals(shareCount, (int) Store.d(article(articleId), "shareCount"));
        List<JsonObject> shares = server.store.rowsOf("shares", user("13800000001"));
        // Exactly one share row is expected, which relies on each test getting a fresh server and
        // store.
        assertEquals(1, shares.size());
        // The share row must carry the article id, the source type of the screen and the client's
        // invite code.
        assertEquals(articleId + " " + source + " C10001", Store.s(shares.get(0), "articleId") + " "
                + Store.s(shares.get(0), "sourceType") + " " + Store.s(shares.get(0), "invCode"));
    }
}
