/* Stand-in for BasePopup 2.x BasePopupWindow: a full-screen android.widget.PopupWindow whose dimmed mask
 * holds the subclass's content view, placed by the popup gravity (centre by default). */
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow implements PopupWindow.OnDismissListener {
    private final Context context;
    private final FrameLayout mask;
    private final View content;
    private final PopupWindow window;
    private boolean outSideDismiss = true;

    public BasePopupWindow(Context context) {
        this.context = context;
        mask = new FrameLayout(context);
        mask.setBackgroundColor(0x99000000);
        mask.setOnClickListener(v -> {
            if (outSideDismiss) {
                dismiss();
            }
        });
        content = onCreateContentView();
        // Taps on the content must not reach the mask.
        content.setClickable(true);
        FrameLayout.LayoutParams params = content.getLayoutParams() instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) content.getLayoutParams()
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        mask.addView(content, params);
        window = new PopupWindow(mask, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOnDismissListener(this);
    }

    /** The popup's content, usually createPopupById(layout). Called from the constructor. */
    public abstract View onCreateContentView();

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, mask, false);
    }

    public <T extends View> T findViewById(int id) {
        return content.findViewById(id);
    }

    public Context getContext() {
        return context;
    }

    public void setPopupGravity(int gravity) {
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = gravity;
        content.requestLayout();
    }

    /** Whether a tap on the mask closes the popup. */
    public void setOutSideDismiss(boolean outSideDismiss) {
        this.outSideDismiss = outSideDismiss;
    }

    /** Whether touches outside the popup window reach the screen below. */
    public void setOutSideTouchable(boolean touchable) {
        window.setTouchModal(!touchable);
    }

    /** Played on the content when shown; none by default. */
    protected Animation onCreateShowAnimation() {
        return null;
    }

    /** Declared for subclasses; the stand-in closes at once without playing it. */
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /** Slides by fractions of the content's own height, e.g. 1 to 0 slides up into place. */
    protected Animation getTranslateVerticalAnimation(float fromY, float toY, int duration) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    /** Shows the popup over the whole window of the context's activity. */
    public void showPopupWindow() {
        Context base = context;
        while (!(base instanceof Activity) && base instanceof ContextWrapper) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        window.showAtLocation(((Activity) base).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            content.startAnimation(animation);
        }
    }

    public void dismiss() {
        window.dismiss();
    }

    /** Called after the popup has closed. */
    @Override
    public void onDismiss() {
    }
}
