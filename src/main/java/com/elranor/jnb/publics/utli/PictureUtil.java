/*
 * Supports image picking and profile-picture storage: it turns the Uri returned by a picker Intent
 * into a filesystem path, creates a head folder under the public DCIM directory, converts dp to
 * pixels, and builds style objects for the picture-selector library. The path helpers and dip2px
 * are static; the two style builders need the instance from getIntance. The Intent overload of
 * getImagePath decides how to read the Uri and hands content lookups to the Uri overload, which
 * runs the query.
 */
package com.elranor.jnb.publics.utli;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.elranor.jnb.R;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.io.File;

public class PictureUtil {
    private final static String TAG = PictureUtil.class.getName();
    /**
     * Computed once when the class initializes, so a storage location that changes later is not
     * picked up; the trailing slash lets callers append a file name directly.
     */
    private final static String MyPetRootDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/head/";

    /**
     * Holds the single instance, created lazily through the holder-class pattern.
     */
    private static class SendCodeHelper {
        private static PictureUtil INSTANCE = new PictureUtil();
    }

    public static final PictureUtil getIntance() {
        return SendCodeHelper.INSTANCE;
    }

    private PictureUtil() {
    }

    public static String getMyPetRootDirectory() {
        return MyPetRootDirectory;
    }


    public static String getImagePath(Context mContext, Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        // Three kinds of Uri are handled; any other scheme, or a document Uri from another
        // provider, leaves the result null.
        if (DocumentsContract.isDocumentUri(mContext, uri)) {
            //如果是document类型的Uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // The media provider's document id has the form type:number, e.g. image:42, which
                // becomes the selection _id=42 against external images.
                String id = docId.split(":")[1]; //解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(mContext, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Here the whole document id must be a number, since Long.valueOf throws
                // NumberFormatException otherwise; it is appended to the public downloads Uri.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = getImagePath(mContext, contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content类型的Uri，则使用普通方式处理
            imagePath = getImagePath(mContext, uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            //如果是file类型的Uri，直接获取图片路径即可
            imagePath = uri.getPath();
        }
        return imagePath;
    }

    public static String getImagePath(Context mContext, Uri uri, String selection) {
        String path = null;
        // Queries all columns and reads the DATA column of the first row only. It returns null
        // when the provider gives no cursor or no rows, and closes the cursor in either case.
        Cursor cursor = mContext.getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                }
            } finally {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * 创建根缓存目录
     */
    public static void mkdirMyPetRootDirectory() {
        // Does nothing unless external storage is mounted for reading and writing.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return;
        }
        // mkdir creates only the head folder itself, so the DCIM directory must already exist.
        File file = new File(getMyPetRootDirectory());
        if (!file.exists()) {
            try {
                //按照指定的路径创建文件夹
                file.mkdir();
                Log.d(TAG, "mkdir success");
            } catch (Exception e) {
                Log.e(TAG, "exception->" + e.toString());
            }
        }
    }


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Scales by the screen density and adds 0.5 before the int cast to round to nearest: 10dp
        // at density 2.75 gives 27.5 + 0.5 = 28 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Returns a new style object on every call, with colors resolved from mContext's resources at
     * call time.
     */
    public PictureParameterStyle getSinaStyle(Context mContext) {
        PictureParameterStyle mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = true;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = true;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#FFFFFF");
        // 标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#FFFFFF");
        // 标题下拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.ic_orange_arrow_up;
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.ic_orange_arrow_down;
        // 专辑列表勾选图片样式
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.bg_shape_banner_point_select;
        // 标题栏左侧 关闭按钮图片
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.icon_arrow_back;
        // 标题栏文字颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(mContext, R.color.colorBack);
        // 标题栏左侧文字颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(mContext, R.color.colorBack);
        // 选择图片样式0/9图片缩略图背景选中的样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        // 图片列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(mContext, R.color.picture_color_fa);
        // 图片列表选中数量圆点风格
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.bg_shape_banner_point_select;
        // 图片列表预览文字色值
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(mContext, R.color.picture_color_fa632d);
        // 图片列表不可预览文字色值
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(mContext, R.color.picture_color_9b);
        // 图片列表已完成文字色值
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(mContext, R.color.picture_color_fa632d);
        // 图片列表未完成文字色值
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(mContext, R.color.picture_color_9b);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(mContext, R.color.picture_color_grey_3e);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.bitmap_delete;
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        return mPictureParameterStyle;
    }


    public PictureCropParameterStyle cropParameterStyle(Context mContext) {
        // Builds a full getSinaStyle only to read isChangeStatusBarFontColor, which that method
        // always sets to true; the other arguments are two colorWhite values and colorBack, in the
        // order the constructor expects.
        PictureCropParameterStyle mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(mContext, R.color.colorWhite),
                ContextCompat.getColor(mContext, R.color.colorWhite),
                ContextCompat.getColor(mContext, R.color.colorBack),
                getSinaStyle(mContext).isChangeStatusBarFontColor);
        return mCropParameterStyle;
    }

}
