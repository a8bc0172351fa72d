/*
 * Gathers app-wide helpers behind one lazily created instance: launching activities with optional
 * extras, system share choosers for an image or text, a WeChat OAuth link, ShareSDK shares of web
 * pages, bitmaps and mini-program pages to WeChat friends or Moments, version lookup, dialing,
 * fragment swapping and resource ids by name. Each ShareSDK method fills a fresh
 * Platform.ShareParams, picks a platform, attaches the caller's listener and calls share, so the
 * caller learns the outcome only through that listener. The methods keep no state between calls.
 */
package com.elranor.jnb.publics.utli;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.elranor.jnb.client.me.ui.AuthCidActivity;
import com.elranor.jnb.client.me.ui.WebViewActivity;
import com.kongzue.dialog.v3.MessageDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class IntentUtils {
    private final static String TAG = IntentUtils.class.getName();

    /**
     * Holder-class singleton: SendCodeHelper is initialized only when getIntance first reads
     * INSTANCE, and the JVM runs that initialization once, so every thread gets the same object.
     */
    private static class SendCodeHelper {
        private static IntentUtils INSTANCE = new IntentUtils();
    }

    public static final IntentUtils getIntance() {
        return SendCodeHelper.INSTANCE;
    }

    private IntentUtils() {
    }

    /**
     * 直接启动目标activity
     *
     * @param activity 当前activity
     * @param intents  目标activity
     * @param bundle   携带的参数，可为空
     */
    public void intent(Activity activity, Class intents, Bundle bundle) {
        // A null bundle leaves the intent without extras; otherwise all of its entries are copied
        // in. The target class must be declared in the manifest, or startActivity throws.
        Intent intent = new Intent(activity, intents);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    public void toWebViewActivity(Activity activity, String title, String url) {
        // The receiving activity must read the same keys, web_title and web_url; renaming either
        // side breaks the hand-off.
        Bundle bundle = new Bundle();
        bundle.putString("web_title", title);
        bundle.putString("web_url", url);
        intent(activity, WebViewActivity.class, bundle);
    }

    public void shareImg(Bitmap bitmap, Context mContext) {
        // 将Bitmap存入系统相册并取得其Uri
        String imagePath = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmap, null, null);
        // insertImage adds a new picture to the shared gallery on every call and returns null if
        // the insert fails, in which case nothing is shared.
        if (imagePath == null) {
            return;
        }
        Uri imageUri = Uri.parse(imagePath);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);// 设置分享行为
        shareIntent.setType("image/*");// 设置分享内容的类型
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // The receiving app reads the picture through the content Uri placed in EXTRA_STREAM.
        mContext.startActivity(Intent.createChooser(shareIntent, "选择分享"));// 创建分享的Dialog
    }

    /**
     * 分享文本
     *
     * @param activity
     * @param title    顶部标题
     * @param subject  邮件标题
     * @param content  内容
     */

    public void shareText(AppCompatActivity activity, String title, String subject, String content) {
        Intent textIntent = new Intent();
        textIntent.setAction(Intent.ACTION_SEND);
        textIntent.setType("text/plain");
        textIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        textIntent.putExtra(Intent.EXTRA_TEXT, content);
        textIntent.putExtra(Intent.EXTRA_TITLE, title);
        textIntent = Intent.createChooser(textIntent, "选择分享");
        // If no app can take the share, the ActivityNotFoundException is shown as an error dialog
        // instead of crashing the activity.
        try {
            activity.startActivity(textIntent);
        } catch (ActivityNotFoundException ex) {
            ToastUtil.errorDialog(activity, "找不到该分享应用的组件");
        }
    }

    public String shareUrl(String url, String inviteCode, int role, String source) throws
            UnsupportedEncodingException {

        // Parameters are appended with a leading &, so url should already hold a query: p?x=1 with
        // inviteCode ab, role 2 and source app gives p?x=1&inviteCode=ab&role=2&source=app.
        StringBuffer data = new StringBuffer();
        data.append(url);
        data.append("&inviteCode=" + inviteCode);
        data.append("&role=" + role);
        data.append("&source=" + source);

        StringBuffer sb = new StringBuffer();
        sb.append("https://open.weixin.qq.com/connect/oauth2/authorize?");
        sb.append("&appid=" + "YOUR_WECHAT_APP_ID");
        // The redirect target is percent-encoded as one value so that its ?, = and & stay inside
        // redirect_uri: the example becomes p%3Fx%3D1%26inviteCode%3Dab%26role%3D2%26source%3Dapp.
        // Java always supports UTF-8, so the declared exception is not raised in practice.
        sb.append("&redirect_uri=" + URLEncoder.encode(data.toString(), "UTF-8"));
        // This tail goes last because everything after # is a fragment, not part of the query.
        sb.append("&response_type=code&scope=snsapi_userinfo&state=STATE#wechat_redirect");
        return sb.toString();
    }

    /**
     * 分享微信
     *
     * @param title
     * @param content
     * @param listener
     */
    public void shareWeicat(String url, String title, String content, String imgurl, PlatformActionListener listener) {
        // SHARE_WEBPAGE sends url, title, text and the remote image at imgurl as a link card to a
        // friend chat; success, error or cancel is reported to listener.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);// 非常重要：一定要设置分享属性
        sp.setUrl(url);
        sp.setTitle(title);      //分享标题
        sp.setText(content);      //分享文本
        sp.setImageUrl(imgurl);//网络图片rul
        Platform weixin = ShareSDK.getPlatform(Wechat.NAME); //微信朋友
        weixin.setPlatformActionListener(listener); // 设置分享事件回调
        weixin.share(sp);
    }

    /**
     * 分享到微信朋友圈
     *
     * @param title
     * @param content
     * @param listener
     */
    public void shareWeicatMoments(String url, String title, String content, String imgurl, PlatformActionListener listener) {
        // Takes the same fields as shareWeicat; only the platform differs, so the card is posted
        // to Moments.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);// 非常重要：一定要设置分享属性
        sp.setUrl(url);
        sp.setTitle(title);      //分享标题
        sp.setText(content);      //分享文本
        sp.setImageUrl(imgurl);//网络图片rul
        Platform weixin = ShareSDK.getPlatform(WechatMoments.NAME); //微信朋友圈
        weixin.setPlatformActionListener(listener); // 设置分享事件回调
        weixin.share(sp);
    }

    public void shareWeicatBitmap(String url, String title, String content, Bitmap bitmap, PlatformActionListener listener, int type) {
        // Here the image is an in-memory bitmap and the caller picks the share type, e.g.
        // Platform.SHARE_IMAGE to send just the picture; the Moments method below differs only in
        // platform.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(type);// 非常重要：一定要设置分享属性
        sp.setUrl(url);
        sp.setTitle(title);      //分享标题
        sp.setText(content);      //分享文本
        sp.setImageData(bitmap);//图片资源
        Platform weixin = ShareSDK.getPlatform(Wechat.NAME); //微信朋友
        weixin.setPlatformActionListener(listener); // 设置分享事件回调
        weixin.share(sp);
    }

    /**
     * 分享到微信朋友圈
     */
    public void shareWeicatMomentsBitmap(String url, String title, String content, Bitmap bitmap, PlatformActionListener listener, int type) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(type);// 非常重要：一定要设置分享属性
        sp.setUrl(url);
        sp.setTitle(title);      //分享标题
        sp.setText(content);      //分享文本
        sp.setImageData(bitmap);//图片资源
        Platform weixin = ShareSDK.getPlatform(WechatMoments.NAME); //微信朋友圈
        weixin.setPlatformActionListener(listener); // 设置分享事件回调
        weixin.share(sp);
    }

    public void shareApplets(Bitmap bitmap, String inviteCode, int role, PlatformActionListener listener) {
        // Values go into the mini-program path unencoded: inviteCode ab and role 2 give
        // /pagesGoods/goods/index?inviteCode=ab&role=2, so an & or = inside inviteCode would
        // change the parameters.
        StringBuffer data = new StringBuffer();
        data.append("/pagesGoods/goods/index?");
        data.append("inviteCode=" + inviteCode);
        data.append("&role=" + role);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WXMINIPROGRAM);// 非常重要：一定要设置分享属性
        sp.setTitle("商品千万种，总有一款适合你！");      //分享标题
        sp.setImageData(bitmap);//图片资源
        sp.setUrl("http://open.qq.com");
        sp.setText("奖品多，现金多，返利多!");      //分享文本
        sp.setWxUserName("YOUR_WX_MINI_PROGRAM_USERNAME");
        sp.setWxPath(data.toString()); //小程序页面路径


        Platform weixin = ShareSDK.getPlatform(Wechat.NAME); //微信朋友
        weixin.setPlatformActionListener(listener); // 设置分享事件回调
        weixin.share(sp);
    }


    public void shareApplets(String img, String id, String types, String title, String desc, String inviteCode, int role, PlatformActionListener listener) {
        // Detail-page variant: id 7, types a, inviteCode ab and role 2 give
        // /pagesGoods/detail/index?id=7&type=a&inviteCode=ab&role=2; the image is fetched from
        // img, and the title and text come from the caller.
        StringBuffer data = new StringBuffer();
        data.append("/pagesGoods/detail/index?");
        data.append("id=" + id);
        data.append("&type=" + types);
        data.append("&inviteCode=" + inviteCode);
        data.append("&role=" + role);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WXMINIPROGRAM);// 非常重要：一定要设置分享属性
        sp.setTitle(title);      //分享标题
        sp.setImageUrl(img);
        sp.setUrl("http://open.qq.com");
        sp.setText(desc);      //分享文本
        sp.setWxUserName("YOUR_WX_MINI_PROGRAM_USERNAME");
        sp.setWxPath(data.toString()); //小程序页面路径


        Platform weixin = ShareSDK.getPlatform(Wechat.NAME); //微信朋友
        weixin.setPlatformActionListener(listener); // 设置分享事件回调
        weixin.share(sp);
    }

    /**
     * 获取App版本号
     *
     * @param mContext
     * @return
     */
    public int getAppVersionCode(Context mContext) {
        // Returns 0 when the lookup of this app's own package throws; the exception message goes
        // to LoggerUtils.e.
        int versionCode = 0;
        try {
            PackageManager pm = mContext.getApplicationContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LoggerUtils.e("CommonTools", e.getMessage());
        }
        return versionCode;
    }

    /**
     * 获取App版本名称
     *
     * @param mContext
     * @return
     */
    public String getAppVersionName(Context mContext) {
        // Does the same lookup as getAppVersionCode, falling back to an empty string.
        String versionName = "";
        try {
            PackageManager pm = mContext.getApplicationContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("CommonTools", e.getMessage());
        }
        return versionName;
    }

    /**
     * 调用拨打电话的api
     */
    public void callPhone(AppCompatActivity context, String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user places the call,
        // so no call permission is needed.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * 将Fragment加入到Activity中
     */
    public void addFragmentToActivity(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int frameId) {
        // replace first removes any fragments already in the frameId container. The change is not
        // added to the back stack and runs after commit returns; commit after the activity's state
        // is saved throws IllegalStateException.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(frameId, fragment);
        transaction.commit();
    }

    public int getResId(Context context, String resName) {
        return getIdByName(context, "id", resName);
    }

    public static int getIdByName(Context context, String className, String resName) {
        // Searches only this app's package; className is the resource type, such as id or
        // drawable, and 0 means no resource named resName exists.
        Context mContext = context.getApplicationContext();
        String packageName = mContext.getPackageName();
        Resources r = mContext.getResources();
        return r.getIdentifier(resName, className, packageName);
    }

    public void toAuthActivity(AppCompatActivity activity) {
        // Tapping the dialog's single button opens AuthCidActivity with no extras.
        MessageDialog.show(activity, "温馨提示", "当前功能需要您完成实名认证后才可操作，请您先完成实名认证。", "我知道了").setOnOkButtonClickListener((baseDialog, v) -> {
            IntentUtils.getIntance().intent(activity, AuthCidActivity.class, null);
            return false;
        });
    }
}
