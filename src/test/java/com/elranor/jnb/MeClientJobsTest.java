/*
 * Drives the client "me" tab through its screens against the stub server and checks both what the
 * screens show and what ends up in server.store. Each test logs in through meTab, taps into a
 * screen, and gets each newly started screen from follow; popups and dialogs are reached through
 * popup, tap and put, which search every open window rather than the activity. Picture pickers,
 * the camera preview, the calendar grid and pull-to-load lists are driven by the helpers at the
 * end. InfoPrefs is one static store shared across tests, so the @Before method empties it before
 * each test.
 */
package com.elranor.jnb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranor.jnb.client.bean.ManagerTrendInfo;
import com.elranor.jnb.client.home.ui.ActivityScanerCode;
import com.elranor.jnb.client.me.ui.BankClientActivity;
import com.elranor.jnb.client.me.ui.MachinesAddActivity;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Map;

import stubserver.Store;

/** Jobs of the client me tab, each from the tab. */
public class MeClientJobsTest extends JobTestBase {

    /** InfoPrefs keeps one static store across tests: start each test with it empty. */
    @Before
    public void emptyPrefs() {
        InfoPrefs.deleteData();
    }

    @Test
    public void profileWalletHideAndCopy() {
        // The values checked below are the seeded profile of store user id "3" as returned by the
        // stub server.
        Activity main = meTab("13800000001", "client123");
        assertEquals("张伟", text(main, R.id.tv_me_user_name));
        // The phone keeps its first three and last four digits and masks the middle four, so
        // 13800000001 shows as 138****0001.
        assertEquals("手机号：138****0001", text(main, R.id.tv_me_user_phone));
        assertEquals("268.50", text(main, R.id.tv_me_balance));
        assertEquals("120", text(main, R.id.tv_me_integral));
        assertEquals("35640.00", text(main, R.id.tv_me_pay_by_card));
        // The eye toggle hides the balance by swapping in a password transformation and records
        // the choice in InfoPrefs; emptyPrefs clears that flag before the next test, so every test
        // starts with the balance shown.
        click(main, R.id.iv_me_open);
        TextView balance = main.findViewById(R.id.tv_me_balance);
        assertTrue(balance.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(InfoPrefs.getBooleanData("user_balance_hide"));
        // Copying puts the invitation code onto the system clipboard, and the assertion reads it
        // back from the primary clip.
        click(main, R.id.tv_me_invitation_copy);
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("C10001", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void changeNickname() {
        Activity main = meTab("13800000001", "client123");
        // Tapping the name opens a popup window, so put and tap look up the popup's views through
        // the top window that holds them, not through main.
        click(main, R.id.tv_me_user_name);
        put(R.id.acet_popoup_bind_invcode, "伟哥");
        tap(R.id.tv_popoup_bind_invcode_submit);
        assertEquals("伟哥", text(main, R.id.tv_me_user_name));
        // The name is checked both on screen and in the store, so a change that only updates the
        // view still fails.
        assertEquals("伟哥", server.store.userByPhone("13800000001").userName);
    }

    @Test
    public void bindPhoneWhenNoneStored() {
        Activity main = meTab("13800000001", "client123");
        // The phone cached at login is dropped before the tap, so the screen finds no stored phone
        // when it handles the tap.
        InfoPrefs.removeKey("user_phone");
        click(main, R.id.tv_me_user_phone);
        phoneAndCode("13800000009");
        tap(R.id.tv_popoup_bind_phone_submit);
        // User id "3" is the logged-in client, so the new number is written to that same account.
        assertEquals("13800000009", server.store.userById("3").phone);
        assertEquals("手机号：138****0009", text(main, R.id.tv_me_user_phone));
    }

    @Test
    public void setPasswordBySms() {
        Activity main = meTab("13800000001", "client123");
        click(main, R.id.tv_me_user_pass_setting);
        // The password popup shares the phone and code inputs and the submit id of the bind-phone
        // popup, so phoneAndCode and the submit tap work for both.
        phoneAndCode("13800000001");
        put(R.id.acet_popoup_pass, "newpass1");
        put(R.id.acet_popoup_pass_confirm, "newpass1");
        tap(R.id.tv_popoup_bind_phone_submit);
        assertEquals("newpass1", server.store.userByPhone("13800000001").password);
        // The outcome appears in a dialog; dialogText joins every text in it, so contains matches
        // the message wherever it sits.
        assertTrue(dialogText().contains("密码设置成功"));
    }

    @Test
    public void bindInviterOnce() {
        Activity main = meTab("13800000004", "client000");
        click(main, R.id.tv_me_invitation_code);
        put(R.id.acet_popoup_bind_invcode, "C10001");
        tap(R.id.tv_popoup_bind_invcode_submit);
        // C10001 is the invitation code of user id "3" (shown on that user's tab in
        // profileWalletHideAndCopy), so binding it sets the new user's parentId to "3".
        assertEquals("3", server.store.userByPhone("13800000004").parentId);
        assertEquals("C10001", text(main, R.id.tv_me_invitation_code));
    }

    @Test
    public void inviteCodeEmptyOrSecondOneRefused() {
        Activity main = meTab("13800000005", "client111");
        click(main, R.id.tv_me_invitation_code);
        // Submitting with an empty input is refused with a toast.
        tap(R.id.tv_popoup_bind_invcode_submit);
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        put(R.id.acet_popoup_bind_invcode, "A10001");
        // The same submit view is tapped a second time, so the test first waits out the
        // double-click guard; without the wait the second tap would be dropped and the toast would
        // not change.
        sleep(900);
        tap(R.id.tv_popoup_bind_invcode_submit);
        assertEquals("您已绑定过邀请码，不能重复绑定", ShadowToast.getTextOfLatestToast());
        // The refused second code leaves the seeded parent "1101" in place.
        assertEquals("1101", server.store.userByPhone("13800000005").parentId);
    }

    @Test
    public void verifyIdentityThroughTheGate() throws Exception {
        Activity success = verifyId();
        assertEquals("保存成功", text(success, R.id.tv_auth_success_content));
        // User id "4" is the client verifyId logs in as; cert 1 marks that user as verified.
        assertEquals(1, server.store.userByPhone("13800000002").cert);
        JsonObject cert = server.store.rowsOf("certifications", server.store.userById("4")).get(0);
        // Only the start of the uploaded image's URL is checked, because the part after "auth_" is
        // not fixed.
        assertTrue(Store.s(cert, "idCardFront").startsWith("https://img.example/jnb/upload/auth_"));
        assertEquals("2018-07-08", Store.s(cert, "startDate"));
        // the picture's bytes are kept under the key its URL ends with
        JsonObject up = null;
        // Each upload row is matched by checking that the front image URL ends with "/" plus the
        // row's key.
        for (JsonObject u : server.store.rowsOf("uploads", server.store.userById("4"))) {
            if (Store.s(cert, "idCardFront").endsWith("/" + Store.s(u, "key"))) up = u;
        }
        // The stored upload bytes are Base64; decoded, they must equal the JPEG that pick wrote
        // into the cache directory.
        assertArrayEquals(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getCacheDir(), "front.jpg").toPath()),
                Base64.getDecoder().decode(Store.s(up, "bytes")));
    }

    @Test
    public void invalidIdNumberIsNotSaved() {
        Store.User u = server.store.userById("4");
        // The seeded certification row gets an ID number that the flow then fails to save, and the
        // same verifyId walk ends on the failure screen.
        server.store.rowsOf("certifications", u).get(0).addProperty("idCardNo", "330106199207082421");
        Activity failed = verifyId();
        assertEquals("保存失败", text(failed, R.id.tv_auth_success_content));
        // A failed save leaves the user's cert flag at 0.
        assertEquals(0, u.cert);
    }

    @Test
    public void viewVerifiedIdentity() {
        Activity main = meTab("13800000001", "client123");
        click(main, R.id.ll_me_client_auth);
        Activity info = follow(main);
        assertEquals("张伟", child(info, R.id.ucl_name, R.id.tv_user_cid_content));
        assertEquals("440305199003124510", child(info, R.id.ucl_card, R.id.tv_user_cid_content));
        // For an already verified user the info screen hides its submit button.
        assertEquals(View.GONE, info.findViewById(R.id.btn_cid_submit).getVisibility());
    }

    @Test
    public void bankCardsSetDefaultAndUnbind() {
        Activity bank = open(meTab("13800000001", "client123"), R.id.ll_me_client_bank);
        assertEquals("中国工商银行", child(row(bank, R.id.rv_bank, 0), R.id.tv_item_bank_name));
        // Marking the second card as default moves it to the top of the list, so the bank name at
        // row 0 changes.
        click(row(bank, R.id.rv_bank, 1), R.id.iv_item_bank_select);
        assertEquals("中国建设银行", child(row(bank, R.id.rv_bank, 0), R.id.tv_item_bank_name));
        // Row 1 now holds the card that was first before; unbinding it goes through a confirmation
        // dialog.
        click(row(bank, R.id.rv_bank, 1), R.id.tv_item_un_bind);
        confirm(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, ((RecyclerView) bank.findViewById(R.id.rv_bank)).getAdapter().getItemCount());
        // The one card left in the store is 1112, the card that was made default.
        assertEquals("1112", Store.s(server.store.rowsOf("bankCards", server.store.userById("3")).get(0), "id"));
    }

    @Test
    public void addPersonalCardWithPhoto() {
        Activity bank = open(meTab("13800000001", "client123"), R.id.ll_me_client_bank);
        Activity form = open(bank, R.id.ll_bind_bank);
        // The number is typed before the photo is picked, so the check below shows the picker
        // result does not overwrite it.
        type(form.getWindow().getDecorView(), R.id.acet_bind_card_no, "6228480012345678");
        click(form, R.id.iv_bind_camera);
        pick(form, "card.jpg");
        assertEquals("6228480012345678", text(form, R.id.acet_bind_card_no));
        type(form.getWindow().getDecorView(), R.id.acet_bind_user, "张伟");
        click(form, R.id.btn_submit);
        Activity done = follow(form);
        assertEquals("绑定成功", text(done, R.id.tv_auth_success_content));
        // The tip quotes the card's last four digits: 6228480012345678 gives 5678.
        assertEquals("您尾号5678银行卡成功绑定", text(done, R.id.tv_auth_success_content_tips));
        // The bank list behind the form reloads to three cards, the two seeded ones plus the new
        // one.
        assertEquals(3, ((RecyclerView) bank.findViewById(R.id.rv_bank)).getAdapter().getItemCount());
        // Row 0 of the store table is the newest card, the one just bound.
        JsonObject card = server.store.rowsOf("bankCards", server.store.userById("3")).get(0);
        assertEquals("中国农业银行", Store.s(card, "bank"));
        // The stored image path is expected to contain the name of the file that pick wrote.
        assertTrue(Store.s(card, "bankCardImg").contains("card.jpg"));
    }

    @Test
    public void cardHolderAndNumberAreChecked() {
        Activity bank = open(meTab("13800000001", "client123"), R.id.ll_me_client_bank);
        Activity form = open(bank, R.id.ll_bind_bank);
        type(form.getWindow().getDecorView(), R.id.acet_bind_user, "张伟");
        // An eight-digit number is rejected in a dialog before anything is saved, so the store
        // still holds the two seeded cards.
        type(form.getWindow().getDecorView(), R.id.acet_bind_card_no, "62284800");
        click(form, R.id.btn_submit);
        assertTrue(dialogText().contains("请输入正确的银行卡号"));
        assertEquals(2, server.store.rowsOf("bankCards", server.store.userById("3")).size());
    }

    @Test
    public void agentAddsCorporateAccount() {
        // login's third argument is 2 here, against 1 in meTab; this account goes straight to
        // BankClientActivity instead of through the me tab.
        login("13900000001", "agent123", 2);
        BankClientActivity bank = start(BankClientActivity.class, null);
        click(bank, R.id.ll_bind_bank);
        // Adding a card first asks for the account type in a popup, and this tap picks the
        // corporate form.
        tap(R.id.tv_popoup_qy);
        Activity form = follow(bank);
        type(form.getWindow().getDecorView(), R.id.acet_bind_company, "深圳市建国科技有限公司");
        type(form.getWindow().getDecorView(), R.id.acet_bind_fr, "王建国");
        type(form.getWindow().getDecorView(), R.id.acet_bind_zh, "6222020012345678901");
        click(form, R.id.btn_submit);
        assertEquals("绑定成功", text(follow(form), R.id.tv_auth_success_content));
        JsonObject card = server.store.rowsOf("bankCards", server.store.userById("1")).get(0);
        assertEquals("深圳市建国科技有限公司", Store.s(card, "company"));
        // Store.d returns a double, so it is cast to int before being compared with 2.
        assertEquals(2, (int) Store.d(card, "bankType"));
        assertEquals("中国工商银行", Store.s(card, "bank"));
    }

    @Test
    public void cardSwipeTrendAndDayWallet() throws Exception {
        Activity quota = open(meTab("13800000001", "client123"), R.id.tv_me_pay_by_card);
        // Chart keeps its data in the private field mData, which is read through reflection; two
        // data sets means the chart has two lines.
        Field data = Chart.class.getDeclaredField("mData");
        data.setAccessible(true);
        assertEquals(2, ((LineData) data.get(quota.findViewById(R.id.lc_pay_card))).getDataSets().size());
        // the last month's figure stands under the last month's label
        Field info = quota.getClass().getDeclaredField("trendInfo"), axis = quota.getClass().getDeclaredField("formatter");
        info.setAccessible(true);
        axis.setAccessible(true);
        ManagerTrendInfo trend = (ManagerTrendInfo) info.get(quota);
        int last = trend.getLabels().size() - 1;
        // The x value of the last point, passed through the axis formatter, must give the last
        // label, so the points and labels stay aligned.
        assertEquals(trend.getLabels().get(last), ((ValueFormatter) axis.get(quota)).getAxisLabel(trend.getRead().get(last).getX(), null));
        RecyclerView day = quota.findViewById(R.id.rv_pay_card);
        // The day list starts with three rows.
        assertEquals(3, day.getAdapter().getItemCount());
        assertEquals("JNB8800000001", child(row(quota, R.id.rv_pay_card, 0), R.id.tv_item_pay_card_title));
        // two days of this month other than today, the first with a trade; the second is tapped
        // before the first one's reply is in
        LocalDate now = LocalDate.now(), first = now.withDayOfMonth(now.getDayOfMonth() > 14 ? 1 : 20);
        JsonObject t = new JsonObject();
        t.addProperty("terminalNo", "JNB8800000001");
        t.addProperty("amount", 500.0);
        t.addProperty("createTime", first + " 10:00:00");
        // The trade is added only after the screen has loaded, so it shows up only in the per-day
        // request made by tapping the first day.
        server.store.table("machineTrades").add(t);
        CalendarView calendar = quota.findViewById(R.id.cv_calendar);
        tapDay(calendar, first);
        // No settle runs between the two taps, so both day requests are still pending when settle
        // runs them together.
        tapDay(calendar, first.plusDays(1));
        settle();
        // The first day is marked with its 500.0 trade total and the second with 0.0.
        assertEquals("500.0", mark(calendar, first));
        assertEquals("0.0", mark(calendar, first.plusDays(1)));
        // The list ends with the second day's empty result rather than the first day's trade.
        assertEquals(0, day.getAdapter().getItemCount());
    }

    @Test
    public void invitationRewardsAndShare() {
        Activity inv = open(meTab("13800000001", "client123"), R.id.ll_me_client_shouyi);
        assertEquals("50.00", text(inv, R.id.tv_invitation_detailed_balance));
        assertEquals("100", text(inv, R.id.tv_invitation_detailed_integral));
        // The first reward row shows its amount with a sign and a yuan suffix.
        assertEquals("+30.00元", child(row(inv, R.id.rv_invitation_detailed, 0), R.id.tv_item_invitation_detailed_price));
        click(inv, R.id.btn_invitation_detailed_submit);
        // The share sheet is a separate window; its root view is kept so the test can check
        // afterwards that it closed.
        View sheet = popup(R.id.ll_popoup_weichat);
        tap(R.id.ll_popoup_weichat);
        assertFalse(sheet.isShown());
    }

    @Test
    public void addressList() {
        // This client is store user id "5"; the list shows the two addresses seeded for that user.
        Activity list = open(meTab("13800000003", "client789"), R.id.ll_me_client_address);
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.rv_address)).getAdapter().getItemCount());
        View first = row(list, R.id.rv_address, 0);
        // An address row shows province, city, district and detail joined with no separators.
        assertEquals("北京市北京市朝阳区建国路88号SOHO现代城2号楼1201", child(first, R.id.tv_item_address_content));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_item_address_label).getVisibility());
    }

    @Test
    public void addAddressWithAreaPicker() {
        Activity list = open(meTab("13800000003", "client789"), R.id.ll_me_client_address);
        Activity form = open(list, R.id.tv_adress_manager_submit);
        // Saving the empty form stops at the first missing field, the receiver's name, and shows a
        // tip dialog.
        click(form, R.id.btn_address_save);
        assertTrue(dialogText().contains("请输入收货人姓名"));
        field(form, R.id.aacl_address_name, "陈静");
        field(form, R.id.aacl_address_phone, "13800000003");
        field(form, R.id.aacl_address_detail, "天河路385号太古汇1座");
        click(form, R.id.aacl_address_area);
        // The area picker is a popup with one list for each level; choosing province, city and
        // district in turn fills the area field.
        for (String area : new String[]{"广东省", "广州市", "天河区"}) tapText(R.id.rvList, area);
        assertEquals("广东省 广州市 天河区", child(form.findViewById(R.id.aacl_address_area), R.id.acet_address_input));
        // The area row is tapped again right away, so the double-click guard has to pass first.
        sleep(900);
        click(form, R.id.aacl_address_area);
        ((TabLayout) popup(R.id.tlTabLayout).findViewById(R.id.tlTabLayout)).getTabAt(0).select();
        for (String area : new String[]{"广东省", "深圳市", "南山区"}) tapText(R.id.rvList, area);
        assertEquals("广东省 深圳市 南山区", child(form.findViewById(R.id.aacl_address_area), R.id.acet_address_input));
        sleep(900);
        click(form, R.id.btn_address_save);
        // A successful save closes the form.
        assertTrue(form.isFinishing());
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.rv_address)).getAdapter().getItemCount());
        // Row 0 is the newest address; its district shows that the second area choice was the one
        // saved.
        JsonObject a = server.store.rowsOf("addresses", server.store.userById("5")).get(0);
        assertEquals("南山区", Store.s(a, "district"));
        assertEquals(0, (int) Store.d(a, "isDefault"));
    }

    @Test
    public void editSetDefaultAndDeleteAddress() {
        Activity list = open(meTab("13800000003", "client789"), R.id.ll_me_client_address);
        Store.User u = server.store.userById("5");
        // openRow taps the second row's container, which opens the edit form for that address.
        Activity form = openRow(list, 1);
        field(form, R.id.aacl_address_detail, "文三路478号B座");
        click(form, R.id.btn_address_save);
        // The edited address is the store's first row for this user, though the list showed it
        // second.
        assertEquals("文三路478号B座", Store.s(server.store.rowsOf("addresses", u).get(0), "detail"));
        form = openRow(list, 1);
        click(form, R.id.btn_address_default);
        // Setting the address as default moves it to the top of the list.
        assertEquals("浙江省杭州市西湖区文三路478号B座", child(row(list, R.id.rv_address, 0), R.id.tv_item_address_content));
        // The default address id is also kept in InfoPrefs.
        assertEquals("1122", InfoPrefs.getData("address_id"));
        form = openRow(list, 1);
        // On this form the title bar's edit view deletes the address, after a confirmation.
        click(form, R.id.tv_base_edit);
        confirm(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, server.store.rowsOf("addresses", u).size());
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.rv_address)).getAdapter().getItemCount());
    }

    @Test
    public void aboutUs() {
        Activity about = open(meTab("13800000001", "client123"), R.id.ll_me_client_us);
        assertEquals(about.getString(R.string.app_name), text(about, R.id.tv_about_us_name));
        assertTrue(text(about, R.id.tv_about_us_version).startsWith("当前版本：V"));
    }

    @Test
    public void devicesListAndUnbind() {
        Activity list = open(meTab("13800000001", "client123"), R.id.ll_me_client_pos);
        // Three devices are listed.
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.rv_machines)).getAdapter().getItemCount());
        View bought = row(list, R.id.rv_machines, 0);
        // Row 0's bind button is disabled.
        assertFalse(bought.findViewById(R.id.tv_item_bind).isEnabled());
        // Unbinding row 2 after confirmation removes it from the list and clears the device's
        // userId in the store.
        click(row(list, R.id.rv_machines, 2), R.id.tv_item_bind);
        confirm(AlertDialog.BUTTON_POSITIVE);
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.rv_machines)).getAdapter().getItemCount());
        assertNull(Store.s(machine("JNB8800000003"), "userId"));
    }

    @Test
    public void transferAndCallBackDevice() {
        Activity list = open(meTab("13800000001", "client123"), R.id.ll_me_client_pos);
        // The transfer button opens a popup; the user list in it opens from its own view, and a
        // name is picked from that list before submitting.
        click(row(list, R.id.rv_machines, 0), R.id.tv_item_hb);
        tap(R.id.tv_popoup_hb_user);
        tapText(R.id.rv_popoup_hb_user, "陈静");
        tap(R.id.tv_popoup_hb_submit);
        // The device's belongUserId becomes "5", the id of the user picked.
        assertEquals("5", Store.s(machine("JNB8800000001"), "belongUserId"));
        // After the transfer, row 0's button reads 回拨 instead.
        assertEquals("回拨", child(row(list, R.id.rv_machines, 0), R.id.tv_item_hb));
        click(row(list, R.id.rv_machines, 1), R.id.tv_item_hb);
        // For row 1, the dialog is answered with its negative button, and afterwards the device's
        // belongUserId is "0".
        confirm(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("0", Store.s(machine("JNB8800000002"), "belongUserId"));
    }

    @Test
    public void addDeviceByScanningItsCode() throws Exception {
        Activity list = open(meTab("13800000001", "client123"), R.id.ll_me_client_pos);
        // Camera permission is granted and a back-facing camera 0 is registered with ShadowCamera
        // before the scan screen opens, so that screen has a camera to open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
        ActivityScanerCode scan = (ActivityScanerCode) open(list, R.id.tv_base_edit);
        SurfaceView preview = scan.findViewById(R.id.sv_scaner_code);
        SurfaceHolder holder = preview.getHolder();
        // Every callback the screen registered on the fake holder is called with surfaceCreated,
        // which makes the screen open its camera as it would once a real surface exists.
        for (SurfaceHolder.Callback c : ((ShadowSurfaceView) Shadow.extract(preview)).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(holder);
        }
        // The camera that the screen opened is read from its private field, so frames can be fed
        // into its preview callback.
        Field f = ActivityScanerCode.class.getDeclaredField("camera");
        f.setAccessible(true);
        Camera camera = (Camera) f.get(scan);
        // The frame is built at the camera's preview size, so its bytes match the width and height
        // the decoder is told.
        Camera.Size size = camera.getParameters().getPreviewSize();
        ShadowCamera shadowCamera = Shadow.extract(camera);
        // Decoding the QR code in the frame makes the scan screen start the add-device screen for
        // that SN.
        shadowCamera.invokePreviewCallback(frame("JNB8800000010", size.width, size.height));
        Activity add = follow(scan);
        // Company and model are filled from the device the SN names, before anything is submitted.
        assertEquals("拉卡拉支付", child(add.findViewById(R.id.mil_company), R.id.acet_machines_input));
        assertEquals("JN-S1", child(add.findViewById(R.id.mil_machines_name), R.id.acet_machines_input));
        click(add, R.id.btn_add_submit);
        // After submitting, the device belongs to user id "3" and the list behind reloads to four
        // rows.
        assertEquals("3", Store.s(machine("JNB8800000010"), "userId"));
        assertEquals(4, ((RecyclerView) list.findViewById(R.id.rv_machines)).getAdapter().getItemCount());
    }

    @Test
    public void deviceSnIsChecked() {
        // follow after login reaches the main screen, and the add screen is then started directly
        // rather than through the tab.
        follow(login("13800000001", "client123", 1));
        Activity add = start(MachinesAddActivity.class, null);
        // A short SN is refused when searched.
        field(add, R.id.mil_sn, "JNB88");
        click(add, R.id.btn_add_search);
        assertTrue(dialogText().contains("非法的设备SN号"));
        // A well-formed SN that is not in the store is refused on submit.
        field(add, R.id.mil_sn, "JNB8800000099");
        click(add, R.id.btn_add_submit);
        assertTrue(dialogText().contains("未查询到该设备"));
    }

    @Test
    public void deviceStatistics() {
        Activity list = open(meTab("13800000001", "client123"), R.id.ll_me_client_pos);
        click(row(list, R.id.rv_machines, 0), R.id.tv_item_details);
        Activity detail = follow(list);
        assertEquals("JNB8800000001", text(detail, R.id.tv_machines_nubmer));
        // The device's total is the sum of its trades in the store.
        assertEquals("22158.50", text(detail, R.id.tv_machines_rise));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_machines_detailed)).getAdapter().getItemCount());
    }

    @Test
    public void deviceWeekRiseIsInPercent() {
        // last week the device took 779.25, half of this week's (today's 1558.50)
        JsonObject t = server.store.table("machineTrades").stream().filter(r -> Store.d(r, "amount") == 2600).findFirst().get();
        t.addProperty("amount", 779.25);
        t.addProperty("createTime", LocalDate.now().minusWeeks(1) + " 11:05:00");
        Activity list = open(meTab("13800000001", "client123"), R.id.ll_me_client_pos);
        click(row(list, R.id.rv_machines, 0), R.id.tv_item_details);
        Activity detail = follow(list);
        assertEquals("1558.50", text(detail, R.id.tv_week_quota));
        // The rise is (1558.50 - 779.25) / 779.25 = 1.00, shown as 100.00% with an upward arrow.
        assertEquals("100.00% ↗", text(detail, R.id.tv_week_quota_rise));
    }

    @Test
    public void couponsLoadTheSecondPageOnPullUp() {
        // Eight extra coupon rows are added, so the 13 rows counted after the pull-up include rows
        // that only the second page brings.
        for (int i = 0; i < 8; i++) copy("coupons");
        assertEquals(13, pullUp(open(meTab("13800000001", "client123"), R.id.tv_me_coupon), R.id.srl_coupon, R.id.rv_coupon));
    }

    @Test
    public void rewardsLoadTheSecondPageOnPullUp() {
        for (int i = 0; i < 8; i++) copy("invRewards");
        // Eight extra reward rows are added; 12 rows after the pull-up means the second page was
        // appended.
        assertEquals(12, pullUp(open(meTab("13800000001", "client123"), R.id.ll_me_client_shouyi),
                R.id.srl_invotation_details, R.id.rv_invitation_detailed));
    }

    @Test
    public void devicesLoadTheSecondPageOnPullUp() {
        // Each copied device gets its own SN, JNB8800000110 to JNB8800000117, so no two list rows
        // share an SN.
        for (int i = 0; i < 8; i++) copy("machines").addProperty("terminalNo", "JNB880000011" + i);
        assertEquals(11, pullUp(open(meTab("13800000001", "client123"), R.id.ll_me_client_pos), R.id.srl_machines, R.id.rv_machines));
    }

    // ---- flows and helpers ----

    /** Stores a copy of client 13800000001's newest row of a table as a new row of his. */
    private JsonObject copy(String table) {
        // get(0) is the newest row of the table for this user.
        Store.User u = server.store.userByPhone("13800000001");
        // deepCopy keeps the new row from sharing a JsonObject with its source, so editing what is
        // returned leaves the source row as it was.
        return server.store.add(table, u, server.store.rowsOf(table, u).get(0).deepCopy());
    }

    /** Pulls a list up to load more and returns how many rows it then holds. */
    private static int pullUp(Activity a, int refreshId, int listId) {
        ((SmartRefreshLayout) a.findViewById(refreshId)).autoLoadMore();
        // autoLoadMore only starts the request, so settle lets the reply arrive before the rows
        // are counted.
        settle();
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Verification from the gate: an unverified client taps a [V] entry, uploads both ID sides, confirms. */
    private Activity verifyId() {
        // This client (user id "4") is not verified, so tapping the card-swipe figure brings up a
        // confirmation that leads to verification.
        Activity main = meTab("13800000002", "client456");
        click(main, R.id.tv_me_pay_by_card);
        confirm(AlertDialog.BUTTON_POSITIVE);
        Activity cid = follow(main);
        click(cid, R.id.ll_auth_cid_front);
        // Each ID side is picked right after its own tap, because pick answers the request started
        // most recently.
        pick(cid, "front.jpg");
        click(cid, R.id.ll_auth_cid_back);
        pick(cid, "back.jpg");
        click(cid, R.id.btn_cid_submit);
        Activity user = follow(cid);
        // The user screen shows the name taken from the uploaded ID.
        assertEquals("刘芳", child(user, R.id.ucl_name, R.id.tv_user_cid_content));
        click(user, R.id.btn_cid_submit);
        // The second submit saves; the screen it starts shows either success or failure, and
        // callers check which.
        return follow(user);
    }

    private Activity meTab(String phone, String pass) {
        // Camera and storage permissions are granted in advance, because the picker and scanner
        // screens reached from the tab need them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // follow after login gives the main screen, and the me tab is then selected on it.
        Activity main = follow(login(phone, pass, 1));
        click(main, R.id.rl_tab_me);
        return main;
    }

    /** Fills the phone of the bind-phone or password popup and the SMS code sent to it. */
    private void phoneAndCode(String phone) {
        put(R.id.acet_popoup_bind_phone, phone);
        // The code is requested first, because server.lastCode reads the code the server sent for
        // that phone.
        tap(R.id.tv_popoup_bind_phone_code);
        put(R.id.acet_popoup_bind_phone_code, server.lastCode(phone));
    }

    /** Taps the view and starts the screen it asked for. */
    private static Activity open(Activity from, int id) {
        click(from, id);
        return follow(from);
    }

    private static Activity openRow(Activity list, int position) {
        // The row's container is the view that opens the edit form.
        click(row(list, R.id.rv_address, position), R.id.cl_item_address_manager);
        return follow(list);
    }

    /** Answers the picture picker the screen opened with a small JPEG the test wrote. */
    private static void pick(Activity a, String name) {
        // The pending for-result request is taken first, because receiveResult answers that exact
        // intent.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        File file = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 bitmap saved as JPEG at quality 80 gives a real image file for the upload to
            // read.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // Path and compress path both point at the file, so the screen finds it whichever of the
        // two it reads.
        media.setCompressPath(file.getPath());
        // PictureSelector.putIntentResult wraps the media list in the result Intent the picker
        // would return.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // settle lets any upload or reload started by the result finish before the caller checks
        // it.
        settle();
    }

    /** A camera frame (its Y plane) showing a QR code of the text on white. */
    private static byte[] frame(String text, int w, int h) throws Exception {
        // The QR square is as wide as the shorter side and is centred.
        int side = Math.min(w, h);
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // The array is sized for an NV21 frame, w*h*3/2 bytes, but only the first w*h luminance
        // bytes are written; the chroma bytes stay zero.
        byte[] y = new byte[w * h * 3 / 2];
        for (int r = 0; r < h; r++) {
            for (int c = 0; c < w; c++) {
                // For a 640x480 frame, side is 480, so qc = c - 80 and qrow = r; pixels outside
                // the square stay white.
                int qc = c - (w - side) / 2, qrow = r - (h - side) / 2;
                boolean dark = qc >= 0 && qc < side && qrow >= 0 && qrow < side && qr.get(qc, qrow);
                y[r * w + c] = (byte) (dark ? 0 : 255);
            }
        }
        return y;
    }

    private JsonObject machine(String sn) {
        // Devices are looked up by SN; if none matches, an AssertionError naming the SN is thrown.
        for (JsonObject m : server.store.table("machines")) if (sn.equals(Store.s(m, "terminalNo"))) return m;
        throw new AssertionError(sn);
    }

    /** Taps the day's cell in the calendar's grid of its month (6 weeks, Sunday first). */
    private static void tapDay(CalendarView calendar, LocalDate day) {
        View grid = calendar.getChildAt(0);
        calendar.draw(new Canvas(Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888)));
        // getDayOfWeek runs from Monday=1 to Sunday=7, so value % 7 gives Sunday=0 as the first
        // column; a month starting on Wednesday (3) puts day 20 at cell 3 + 19 = 22, which is row
        // 3, column 1.
        int cell = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        // The grid splits into 7 columns and 6 rows of equal size.
        int w = grid.getWidth() / 7, h = grid.getHeight() / 6;
        // DOWN and UP at the centre of the cell make a tap.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cell % 7 * w + w / 2f, cell / 7 * h + h / 2f, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, cell % 7 * w + w / 2f, cell / 7 * h + h / 2f, 0));
    }

    /** The text the calendar marks the day with, or null. */
    private static String mark(CalendarView calendar, LocalDate day) throws Exception {
        Field f = CalendarView.class.getDeclaredField("schemes");
        f.setAccessible(true);
        // The private schemes map is keyed year-month-day with no zero padding.
        Calendar c = ((Map<String, Calendar>) f.get(calendar)).get(day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth());
        // Only the first scheme's text is returned; null means the day has no mark.
        return c == null ? null : c.getSchemes().get(0).getScheme();
    }

    /** Lays out a list and returns the item view at the position. */
    private static View row(Activity a, int listId, int position) {
        RecyclerView rv = a.findViewById(listId);
        // A RecyclerView that has not been laid out has no view holders, so it is laid out before
        // the position is looked up.
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layout(View v) {
        // The width is exactly 1080 and the height at most 4000, so only rows that fit within 4000
        // pixels get holders.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        // The height is at least 1, so a list that measures at zero height still gets a layout
        // pass.
        v.layout(0, 0, 1080, Math.max(v.getMeasuredHeight(), 1));
    }

    /** Taps the row showing the text in a list of a popup (the row's clickable view). */
    private static void tapText(int listId, String text) {
        // The list is searched for in the top window that holds it, which is the picker popup.
        RecyclerView rv = popup(listId).findViewById(listId);
        layout(rv);
        View hit = find(rv, text);
        if (hit == null) throw new AssertionError("no row " + text);
        while (!hit.isClickable()) hit = (View) hit.getParent();
        hit.performClick();
        settle();
    }

    private static View find(View v, String text) {
        // This is a depth-first search that returns the first TextView whose text equals the given
        // text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    /** Types into the input of an address or device form row. */
    private static void field(Activity a, int rowId, String text) {
        View row = a.findViewById(rowId);
        View input = row.findViewById(R.id.acet_address_input);
        // Address rows and device rows use different input ids, so the address id is tried first
        // and the device id after it.
        if (input == null) input = row.findViewById(R.id.acet_machines_input);
        ((TextView) input).setText(text);
    }

    private static String child(Activity a, int parentId, int childId) {
        return child(a.findViewById(parentId), childId);
    }

    private static String child(View parent, int childId) {
        return ((TextView) parent.findViewById(childId)).getText().toString();
    }

    /** Taps a button of the confirmation dialog shown last. */
    private static void confirm(int which) {
        // The latest alert dialog is used, so this must run after the tap that opened it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        settle();
    }

    /** The texts of the dialog shown last (tips, confirmations). */
    private static String dialogText() {
        StringBuilder b = new StringBuilder();
        // The latest dialog of any kind is used, so tips that are not AlertDialogs are included.
        texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), b);
        return b.toString();
    }

    private static void texts(View v, StringBuilder b) {
        // Texts are separated by newlines, so a contains check cannot match across two texts.
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
        }
    }

    /** Waits out NoDoubleClickListener's guard before tapping the same view again. */
    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps a view of the top window (popup or dialog) that shows it. */
    private static void tap(int id) {
        // The click goes to the root of the top window that holds the view, not to an activity.
        click(popup(id), id);
    }

    private static void put(int id, String text) {
        // Text is typed into the view in the top window that holds this id.
        type(popup(id), id, text);
    }

    /** The top window that holds the view with this id. */
    private static View popup(int id) {
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        String[] names = wm.getViewRootNames();
        // View roots are walked from last to first, so the most recently added window is checked
        // first and a popup wins over the activity beneath it.
        for (int i = names.length - 1; i >= 0; i--) {
            View root = wm.getRootView(names[i]);
            if (root != null && root.findViewById(id) != null) return root;
        }
        // The error names the id's resource entry so a failed lookup can be read.
        throw new AssertionError("no window shows " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
    }
}
