/*
 * Drives the shop screens end to end under Robolectric against the server set up by JobTestBase.
 * Each test logs in, opens a screen, clicks through RecyclerView items, dialogs and popups, then
 * checks both the texts on screen and the rows the server's store holds. The helpers share one
 * pattern: act on a view, settle, then follow the activity that action started. client() must run
 * before the client's shop screens, because they show the balance, points and shipping address
 * that it writes to InfoPrefs.
 */
package com.elranor.jnb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elranor.jnb.agent.home.AgentShopsActivity;
import com.elranor.jnb.client.me.ui.OrderManagerActivity;
import com.elranor.jnb.publics.shops.ui.CreateOrderSuccessActivity;
import com.elranor.jnb.publics.shops.ui.ProductActivity;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** The points mall, products, cart, buying, paying and orders. */
public class ShopJobsTest extends JobTestBase {

    /**
     * Runs before each test: InfoPrefs keeps its data across tests, so without this a cart count
     * or address saved by one test would show up in the next.
     */
    @Before
    public void freshPrefs() {
        InfoPrefs.deleteData();
    }

    /** Waits out the app's guard against double clicks on one view. */
    private static void pause() {
        // Sleeping past the guard's window lets a second click on the same view through; addToCart
        // relies on it to count two adds.
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            // Rethrown unchecked so callers need no throws clause; an interrupt fails the test.
            throw new IllegalStateException(e);
        }
    }

    /** Logs in and drops the main screen that the login opened (the shop screens start here). */
    private void signIn(String phone, String password, int userType) {
        login(phone, password, userType);
        // login leaves the main screen in the application's queue of started activities; draining
        // it until null means the next follow sees only what the shop screens start.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drained
        }
    }

    /** Logs in as the rich client with what the me tab and the address list store for the shop. */
    private Store.User client() {
        // Type 1 is the client login; browseMallAndShare logs in an agent with 2.
        signIn("13800000001", "client123", 1);
        Store.User u = server.store.userByPhone("13800000001");
        // The goods detail later shows this balance as 268.50 for this user.
        InfoPrefs.setData("balance", Store.money(u.balance));
        InfoPrefs.setData("integral", String.valueOf(u.integral));
        // The first stored address becomes the shipping address. Each pair below maps a prefs
        // suffix, before the colon, to a field of the address row, after it: name:realName writes
        // address_user_name from realName.
        JsonObject a = server.store.rowsOf("addresses", u).get(0);
        InfoPrefs.setData("address_id", Store.s(a, "id"));
        for (String f : new String[]{"name:realName", "phone:phone", "province:province", "city:city", "district:district", "detail:detail"}) {
            InfoPrefs.setData("address_user_" + f.split(":")[0], Store.s(a, f.split(":")[1]));
        }
        return u;
    }

    /** The mall (ShopsFragment), as the agent home's mall icon opens it. */
    private static Activity mall() {
        return start(AgentShopsActivity.class, null);
    }

    /** The item view at a position of a RecyclerView, laid out as on a phone screen. */
    private static View item(RecyclerView rv, int pos) {
        // Width exactly 1080, height at most 8000 lets the list lay out enough rows. A position
        // outside the laid-out rows has no view holder, and the next call throws
        // NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Clicks a view of an item of a RecyclerView. */
    private static void clickItem(Activity a, int rvId, int pos, int viewId) {
        // Goes through item() so the list is measured and laid out first; a RecyclerView that was
        // never laid out has no view holders to click.
        item(a.findViewById(rvId), pos).findViewById(viewId).performClick();
        settle();
    }

    /** The texts of the tip or dialog shown last. */
    private static String tip() {
        StringBuilder out = new StringBuilder();
        // Reads the latest dialog Robolectric recorded, so any later dialog replaces a tip shown
        // earlier in the test.
        texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        // Depth-first, appending each TextView's text and then '|' as a separator; two TextViews
        // holding a and b give "a|b|".
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        // The instanceof test in the loop condition keeps the cast from running on a leaf view.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    private static void dialogOk() {
        // button1 is the platform id of an AlertDialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        settle();
    }

    /** The order list of a tab of the order screen (0 products, 1 mall goods). */
    private static RecyclerView orderTab(Activity orders, int tab) {
        ViewPager vp = orders.findViewById(R.id.vp_order);
        // Switching the page and settling lets the pager create that tab's fragment, whose getView
        // is null until then.
        vp.setCurrentItem(tab);
        settle();
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(tab).getView().findViewById(R.id.rv_order);
    }

    /** Opens the order at a position of a tab of the order list. */
    private static Activity openOrder(Activity orders, int tab, int pos) {
        // cl_item_order is the clickable part of an order row; follow returns the detail screen it
        // opens.
        item(orderTab(orders, tab), pos).findViewById(R.id.cl_item_order).performClick();
        settle();
        return follow(orders);
    }

    /** Clicks a view of the popup on screen. */
    private static void clickPopup(int id) {
        // A popup is its own window and not part of the activity's view tree, so every root view
        // the window manager holds is searched, and the first one with the id is clicked.
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View v = WindowManagerGlobal.getInstance().getRootView(name).findViewById(id);
            if (v != null) {
                v.performClick();
                settle();
                return;
            }
        }
        // Reached when no window holds the id, for example when the popup was never shown.
        throw new AssertionError("no popup view " + id);
    }

    private JsonObject order(Store.User u, int index) {
        // In the buy tests index 0 is the order just created; in payUnpaidOrderByBalance it is the
        // client's unpaid order.
        return server.store.rowsOf("orders", u).get(index);
    }

    /** Detail of the mall goods 得力中性笔 (hot list position 5). */
    private static Activity penDetail() {
        Activity shops = mall();
        // Position 5 of the hot list is the pen; buyNowNeedsAnAddressAndEnoughPoints uses position
        // 0 for a dearer item.
        clickItem(shops, R.id.rv_shops_hot_commodity, 5, R.id.cv_item_shops_hot);
        return follow(shops);
    }

    @Test
    public void browseMallAndShare() {
        // Logs in as an agent (type 2); this test needs none of client()'s prefs.
        signIn("13900000001", "agent123", 2);
        Activity shops = mall();
        assertEquals(6, count(shops, R.id.rv_shops_menu));
        assertEquals(6, count(shops, R.id.rv_shops_hot_commodity));
        assertEquals(2, count(shops, R.id.rv_shops_recommend));
        assertEquals(View.VISIBLE, shops.findViewById(R.id.iv_shops_back).getVisibility());
        // The share click must open no dialog: the number of shown dialogs is taken before it and
        // compared after.
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(shops, R.id.iv_shops_header_share);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void browseCategory() {
        client();
        Activity shops = mall();
        // Menu position 1 opens the 家用电器 category as a new screen with 2 goods.
        clickItem(shops, R.id.rv_shops_menu, 1, R.id.ll_item_menu);
        Activity list = follow(shops);
        assertEquals("家用电器", text(list, R.id.tv_base_title));
        assertEquals(2, count(list, R.id.rv_shops_menu));
        clickItem(list, R.id.rv_shops_menu, 0, R.id.cv_item_shops_hot);
        assertEquals("苏泊尔电饭煲4L", text(follow(list), R.id.tv_commodity_details_title));
    }

    @Test
    public void browseProductsByCategory() {
        client();
        Activity products = start(ProductActivity.class, null);
        // All products make 4 rows; menu position 2 narrows the same list to 2 in place, with no
        // new screen.
        assertEquals(4, count(products, R.id.rv_product_list));
        clickItem(products, R.id.rv_product_menu, 2, R.id.cl_item_product);
        assertEquals(2, count(products, R.id.rv_product_list));
        clickItem(products, R.id.rv_product_list, 0, R.id.cl_item_product_list);
        Activity detail = follow(products);
        assertEquals("乐刷电签POS", text(detail, R.id.tv_commodity_details_title));
        assertEquals("99.00", text(detail, R.id.tv_commodity_details_price));
        assertEquals("产品详情", text(detail, R.id.tv_commodity_details_label));
    }

    @Test
    public void goodsDetail() {
        client();
        // Balance and address come from client()'s prefs. With cart_nums cleared, the detail asks
        // the server, which counts the 1 item already in this client's cart.
        Activity detail = penDetail();
        assertEquals("得力中性笔12支装", text(detail, R.id.tv_commodity_details_title));
        assertEquals("9.90", text(detail, R.id.tv_commodity_details_price));
        assertEquals("99积分", text(detail, R.id.tv_commodity_details_integral));
        assertEquals("商品来自京东", text(detail, R.id.tv_commodity_details_tips));
        assertEquals("268.50", text(detail, R.id.tv_commodity_details_blance));
        assertEquals("广东省深圳市南山区科技园南路88号3栋501", text(detail, R.id.tv_commodity_details_address));
        assertEquals("1", text(detail, R.id.tv_commodity_details_cart_point));
        // Sharing only has to return without throwing; no outcome is checked.
        click(detail, R.id.iv_commodity_details_share);
    }

    @Test
    public void addToCart() {
        Store.User u = client();
        Activity detail = penDetail();
        // Two adds of the pen: the count goes 1 → 2 → 3, and the pen's cart row holds number 2.
        click(detail, R.id.tv_commodity_details_plus_cart);
        pause();
        click(detail, R.id.tv_commodity_details_plus_cart);
        assertEquals("3", text(detail, R.id.tv_commodity_details_cart_point));
        JsonObject row = server.store.rowsOf("cart", u).get(0);
        assertEquals("得力中性笔12支装", Store.s(row, "title"));
        assertEquals(2, (int) Store.d(row, "number"));
        InfoPrefs.removeKey("cart_nums"); // as logging out does: the next detail asks the server
        // Seeing 3 again shows the server's count matches the one the detail kept locally.
        assertEquals("3", text(penDetail(), R.id.tv_commodity_details_cart_point));
    }

    @Test
    public void manageCart() {
        Store.User u = client();
        Activity detail = penDetail();
        click(detail, R.id.tv_commodity_details_plus_cart);
        // The cart now holds the pen and the item already there, 2 rows.
        click(detail, R.id.tv_commodity_details_cart);
        Activity cart = follow(detail);
        assertEquals(2, count(cart, R.id.rv_cart));
        // Row 0 is the pen: selecting it and pressing plus makes 2 × 9.90 = 19.80. Selecting row 1
        // adds its price: 298.80 − 19.80 = 279.00.
        clickItem(cart, R.id.rv_cart, 0, R.id.iv_item_cart_selected);
        clickItem(cart, R.id.rv_cart, 0, R.id.iv_item_cart_plus);
        clickItem(cart, R.id.rv_cart, 1, R.id.iv_item_cart_selected);
        assertEquals("298.80", text(cart, R.id.tv_cart_total_price));
        // The plus reaches the server, not just the screen.
        assertEquals(2, (int) Store.d(server.store.rowsOf("cart", u).get(0), "number"));
        // Deleting selected row 1 removes the row, its 279.00 from the total (leaving 19.80), and
        // its row on the server.
        clickItem(cart, R.id.rv_cart, 1, R.id.btn_item_cart_delete);
        assertEquals(1, count(cart, R.id.rv_cart));
        assertEquals("19.80", text(cart, R.id.tv_cart_total_price));
        assertEquals(1, server.store.rowsOf("cart", u).size());
    }

    @Test
    public void buyWithCouponPaidByBalance() {
        Store.User u = client();
        Activity detail = penDetail();
        click(detail, R.id.ll_commodity_details_pay);
        Activity create = follow(detail);
        assertEquals("张伟", text(create, R.id.tv_create_order_address_user));
        // The coupon picker lists 2; picking the first closes it and hands the coupon back to the
        // order screen.
        click(create, R.id.tv_create_order_discount_number);
        Activity coupons = follow(create);
        assertEquals(2, count(coupons, R.id.rv_coupon));
        clickItem(coupons, R.id.rv_coupon, 0, R.id.cl_item_coupon);
        assertTrue(coupons.isFinishing());
        assertTrue(text(create, R.id.tv_create_order_discount_number).startsWith("无门槛券 -5.0"));
        click(create, R.id.iv_create_order_balance_pay_select);
        click(create, R.id.tv_create_submit);
        // Worked numbers: 9.90 − 5.00 coupon = 4.90 paid, and the balance drops from 268.50 to
        // 263.60. Status 2 is what the order detail later shows as 待发货.
        JsonObject o = order(u, 0);
        assertEquals("2", Store.s(o, "status"));
        assertEquals(4.9, Store.d(o, "payAmount"), 0.001);
        assertEquals(263.6, u.balance, 0.001);
        assertEquals(21, u.integral);
        assertTrue(create.isFinishing());
        assertEquals(CreateOrderSuccessActivity.class, follow(create).getClass());
    }

    @Test
    public void weChatPayResultOpensSuccess() {
        Store.User u = client();
        Activity detail = penDetail();
        click(detail, R.id.ll_commodity_details_pay);
        Activity create = follow(detail);
        // With neither balance nor Alipay picked, submitting leaves the order at status 0 with a
        // prepay id from the server.
        click(create, R.id.tv_create_submit);
        assertEquals("0", Store.s(order(u, 0), "status"));
        assertTrue(Store.s(order(u, 0), "prepayId").startsWith("wx"));

        // errCode 0 is the SDK's success code; toBundle writes the response into the extras the
        // entry activity reads.
        Bundle b = new Bundle();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        resp.toBundle(b);
        // The extras copy a reply from the WeChat app: a token key, message content carrying this
        // app's id, SDK version 0, the sending package, and a checksum value from the SDK's own
        // call over that same content, version and package.
        String content = "weixin://sendresp?appid=" + com.elranor.jnb.publics.utli.IHelperUtils.WEICHAT_APP_ID;
        Intent wx = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0, "com.tencent.mm"));
        // Success closes both the entry activity and the order screen, and the order screen is the
        // one that starts CreateOrderSuccessActivity.
        Activity entry = org.robolectric.Robolectric.buildActivity(WXPayEntryActivity.class, wx).setup().get();
        settle();
        assertTrue(entry.isFinishing());
        assertTrue(create.isFinishing());
        assertEquals(CreateOrderSuccessActivity.class.getName(),
                shadowOf(create).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void alipayCannotCompleteHereSoTheOrderStaysUnpaid() {
        Store.User u = client();
        Activity detail = penDetail();
        click(detail, R.id.ll_commodity_details_pay);
        Activity create = follow(detail);
        click(create, R.id.iv_create_order_alipay_seleted);
        click(create, R.id.tv_create_submit);
        // Alipay's failure arrives later, so settle is repeated up to 20 times until the 支付失败 tip
        // shows.
        for (int i = 0; i < 20 && !tip().contains("支付失败"); i++) {
            settle();
        }
        assertTrue(tip().contains("支付失败"));
        // The failure leaves the order unpaid (status 0) and the balance at 268.50.
        assertEquals("0", Store.s(order(u, 0), "status"));
        assertEquals(268.5, u.balance, 0.001);
    }

    @Test
    public void afterPaymentRecommendationsAndOrders() {
        client();
        Activity detail = penDetail();
        click(detail, R.id.ll_commodity_details_pay);
        Activity create = follow(detail);
        click(create, R.id.iv_create_order_balance_pay_select);
        click(create, R.id.tv_create_submit);
        Activity success = follow(create);
        // The success screen recommends 3 goods, and the first opens its detail.
        assertEquals(3, count(success, R.id.rv_order_success));
        clickItem(success, R.id.rv_order_success, 0, R.id.cv_item_shops_hot);
        assertEquals("金龙鱼大米5kg", text(follow(success), R.id.tv_commodity_details_title));
        // The order list button closes the success screen. The mall tab then holds 2 orders, one
        // more than orderTabs sees, and the new one comes first, waiting to ship.
        click(success, R.id.iv_create_order_list);
        assertTrue(success.isFinishing());
        Activity orders = follow(success);
        assertEquals(2, orderTab(orders, 1).getAdapter().getItemCount());
        assertEquals("待发货", text(openOrder(orders, 1, 0), R.id.tv_order_detailed_status));
    }

    @Test
    public void orderTabs() {
        client();
        Activity orders = start(OrderManagerActivity.class, null);
        // The products tab has 2 orders, the first unpaid with a 199.0 deposit; the mall tab has
        // 1.
        RecyclerView products = orderTab(orders, 0);
        View first = item(products, 0);
        assertEquals(2, products.getAdapter().getItemCount());
        assertEquals("待付款", ((TextView) first.findViewById(R.id.tv_item_order_label)).getText().toString());
        assertEquals("押金：199.0元", ((TextView) first.findViewById(R.id.tv_item_order_price)).getText().toString());
        assertEquals(1, orderTab(orders, 1).getAdapter().getItemCount());
    }

    @Test
    public void cancellingAPaidOrderRefunds() {
        Store.User u = client();
        // The product order at position 1 awaits approval, so its button cancels.
        Activity detail = openOrder(start(OrderManagerActivity.class, null), 0, 1);
        assertEquals("待审批", text(detail, R.id.tv_order_detailed_status));
        assertEquals("取消订单", text(detail, R.id.btn_order_submit));
        // Confirming the dialog sets status 5 and refunds: 268.50 + 198.00 = 466.50. The detail
        // screen then closes.
        click(detail, R.id.btn_order_submit);
        dialogOk();
        assertEquals("5", Store.s(server.store.rowsOf("orders", u).get(1), "status"));
        assertEquals(466.5, u.balance, 0.001);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void payUnpaidOrderByBalance() {
        Store.User u = client();
        Activity orders = start(OrderManagerActivity.class, null);
        Activity detail = openOrder(orders, 0, 0);
        assertEquals("待付款", text(detail, R.id.tv_order_detailed_status));
        // Paying opens a popup with a NumberPicker as the first child of fl_popoup_select's first
        // child. setValue alone does not call the value-change listener, so the test calls it by
        // hand for value 2 before pressing OK.
        click(detail, R.id.btn_order_submit);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        NumberPicker wheel = (NumberPicker) ((ViewGroup) ((ViewGroup) popup.findViewById(R.id.fl_popoup_select)).getChildAt(0)).getChildAt(0);
        wheel.setValue(2);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, 2);
        clickPopup(R.id.tv_popoup_ok);
        // Paid: status 1, balance 268.50 − 199.00 = 69.50, the detail closed, and the list's first
        // order now shows 待审批.
        assertEquals("1", Store.s(order(u, 0), "status"));
        assertEquals(69.5, u.balance, 0.001);
        assertTrue(detail.isFinishing());
        assertEquals("待审批", ((TextView) item(orderTab(orders, 0), 0).findViewById(R.id.tv_item_order_label)).getText().toString());
    }

    @Test
    public void buyNowNeedsAnAddressAndEnoughPoints() {
        client();
        // Without the province key the address counts as unset: buy now shows a tip and starts no
        // screen.
        InfoPrefs.removeKey("address_user_province");
        Activity detail = penDetail();
        click(detail, R.id.ll_commodity_details_pay);
        assertTrue(tip().contains("请选择收货地址"));
        assertNull(shadowOf(detail).getNextStartedActivity());

        Activity shops = mall();
        // Hot position 0 costs more points than the client has: the detail shows 2670 short, and
        // buy now refuses with a tip and no new screen.
        clickItem(shops, R.id.rv_shops_hot_commodity, 0, R.id.cv_item_shops_hot);
        Activity band = follow(shops);
        assertEquals("还差2670积分", text(band, R.id.tv_commodity_details_pay_tipps));
        click(band, R.id.ll_commodity_details_pay);
        assertTrue(tip().contains("抱歉,您的积分不足！"));
        assertNull(shadowOf(band).getNextStartedActivity());
    }

    @Test
    public void cartQuantityStopsAtOne() {
        Store.User u = client();
        Activity detail = penDetail();
        // Opens the cart without adding anything. Row 0 holds number 1, and reduce must not take
        // it lower.
        click(detail, R.id.tv_commodity_details_cart);
        Activity cart = follow(detail);
        clickItem(cart, R.id.rv_cart, 0, R.id.iv_item_cart_reduce);
        assertEquals(1, (int) Store.d(server.store.rowsOf("cart", u).get(0), "number"));
    }
}
