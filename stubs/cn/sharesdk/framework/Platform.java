// Stand-in for ShareSDK (cn.sharesdk, MobTech), written from the project's callers.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

/**
 * A sign-in/share platform. WeChat is never installed here, so showUser and share report
 * through the listener's onError that it is missing.
 */
public abstract class Platform {

    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_WXMINIPROGRAM = 11;
    /** Action codes passed to the listener. */
    private static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Single sign-on through the client app or not; either way the client app is missing. */
    public void SSOSetting(boolean disable) {
    }

    /** Asks for the user's authorisation and details (account is ignored). */
    public void showUser(String account) {
        notInstalled(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        notInstalled(ACTION_SHARE);
    }

    /** No authorisation is ever stored, so there is nothing to remove. */
    public void removeAccount(boolean removeCookie) {
    }

    private void notInstalled(int action) {
        if (listener != null) {
            listener.onError(this, action, new IllegalStateException("WeChat is not installed (" + getName() + ")"));
        }
    }

    /**
     * What to share; the values are accepted, nothing is sent.
     */
    public static class ShareParams {

        public void setShareType(int shareType) {
        }

        public void setUrl(String url) {
        }

        public void setTitle(String title) {
        }

        public void setText(String text) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setImageData(Bitmap imageData) {
        }

        public void setWxUserName(String wxUserName) {
        }

        public void setWxPath(String wxPath) {
        }
    }
}
