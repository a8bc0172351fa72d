package com.elranor.jnb.publics.utli;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture (URL or local path) into an ImageView with Glide.
 */
public class GlideImgloaderHelper {

    private static class Holder {
        private static final GlideImgloaderHelper INSTANCE = new GlideImgloaderHelper();
    }

    public static GlideImgloaderHelper getInstance() {
        return Holder.INSTANCE;
    }

    private GlideImgloaderHelper() {
    }

    public void chansimPicture(Context context, String path, ImageView view) {
        Glide.with(context).load(path).into(view);
    }
}
