/*
 * Shows an activity popup with a looping Lottie animation fetched from a remote JSON file, four
 * text values and two image buttons. The constructor binds the views, configures the animation and
 * loads a scale animation that setDatas applies to the first text value. showPopupWindow starts
 * Lottie playback, and onDismiss pauses it and clears the text animation, so playback runs only
 * while the popup is shown. The two images report positions 0 and 1 to the listener with a null
 * payload and do not dismiss the popup themselves.
 */
package com.elranor.jnb.publics.widget.popoup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.elranor.jnb.R;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

import razerdp.basepopup.BasePopupWindow;

public class GroudActivityPopoup extends BasePopupWindow {
    private LottieAnimationView lavGroud;
    private ImageView ivLeft, ivRight;
    private TextView tvExempt, tvDays, tvPeople, tvSums;
    private OnAdapterItemListener onAdapterItemListener;
    /**
     * Loaded once in the constructor and reused by every setDatas call.
     */
    private Animation animation;


    public GroudActivityPopoup(Context context) {
        super(context);
        setOutSideDismiss(false);
        setOutSideTouchable(false);

        lavGroud = findViewById(R.id.lav_popoup);

        ivLeft = findViewById(R.id.iv_popoup_group_left);
        ivRight = findViewById(R.id.iv_popoup_group_right);
        tvExempt = findViewById(R.id.tv_popoup_group_exempt);
        tvDays = findViewById(R.id.tv_popoup_groug_days);
        tvPeople = findViewById(R.id.tv_popoup_groug_people);
        tvSums = findViewById(R.id.tv_popoup_groud_sums);

        setLottie();

        if (animation == null) {
            animation = AnimationUtils.loadAnimation(context, R.anim.scalebig);
        }

        ivLeft.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onAdapterItemListener != null) {
                    onAdapterItemListener.onItemClickListener(v, 0,null);
                }
            }
        });

        ivRight.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onAdapterItemListener != null) {
                    onAdapterItemListener.onItemClickListener(v, 1,null);
                }
            }
        });

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popoup_group_activity);
    }

    /**
     * Each view is null-checked separately, and every call restarts the scale animation on the
     * exempt text.
     */
    public void setDatas(String exempt, String days, String people, String sums) {
        if(tvExempt!=null){
            tvExempt.setText(exempt);
            tvExempt.setAnimation(animation);
            tvExempt.startAnimation(animation);
        }
        if(tvDays!=null){
            tvDays.setText(days);
        }
        if(tvPeople!=null){
            tvPeople.setText(people);
        }
        if(tvSums!=null){
            tvSums.setText(sums);
        }
    }

    private void setLottie() {
        // REVERSE together with INFINITE plays the animation forward and then backward without
        // end; playback starts only in showPopupWindow.
        lavGroud.setRepeatMode(LottieDrawable.REVERSE);
        lavGroud.setRepeatCount(LottieDrawable.INFINITE);
        String jsonPath= "https://cdn.company.example/group_lottle.json";
        // Lottie loads the URL in the background; a failed load is only printed, and the view is
        // left without an animation.
        lavGroud.setAnimationFromUrl(jsonPath);
        lavGroud.setFailureListener(e -> e.printStackTrace());
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        if(lavGroud!=null){
            lavGroud.playAnimation();
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        if(lavGroud!=null){
            // Stops frame updates while the popup is hidden; showPopupWindow starts playback
            // again.
            lavGroud.pauseAnimation();
        }
        if(tvExempt!=null){
            // Clears the scale animation, so the next setDatas starts it from the beginning.
            tvExempt.clearAnimation();
        }
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }


}
