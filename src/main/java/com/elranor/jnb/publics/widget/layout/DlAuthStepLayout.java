/*
 * Three-step progress header: each step has a number label and a caption, and a shared ProgressBar
 * marks the steps. Enabling a step turns its number white and its caption blue and sets the bar's
 * secondary progress to that step's value. Disabling greys both without lowering the bar. The last
 * enabling call decides the bar, so enabling step three and then step one leaves it at 1.
 */
package com.elranor.jnb.publics.widget.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elranor.jnb.R;

public class DlAuthStepLayout extends ConstraintLayout {

    public DlAuthStepLayout(Context context) {
        super(context);
        init(context);
    }

    public DlAuthStepLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DlAuthStepLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * tvOne, tvTwo and tvThree are the step numbers; tvZz, tvCid and tvWc are the matching
     * captions, colored by the same setter.
     */
    private TextView tvOne;
    private TextView tvTwo;
    private TextView tvThree;
    private TextView tvZz;
    private TextView tvCid;
    private TextView tvWc;
    private ProgressBar progressBar;

    private void init(Context context) {
        // Fields are not null-checked later; each setter relies on this layout holding all seven
        // ids.
        LayoutInflater.from(context).inflate(R.layout.layout_auth_step, this);
        tvOne = findViewById(R.id.tv_auth_one);
        tvTwo = findViewById(R.id.tv_auth_two);
        tvThree = findViewById(R.id.tv_auth_three);
        tvZz = findViewById(R.id.tv_auth_zz);
        tvCid = findViewById(R.id.tv_auth_cid);
        tvWc = findViewById(R.id.tv_auth_wc);
        progressBar = findViewById(R.id.pb_auth);
    }

    public void setOneEnabled(boolean select) {
        tvOne.setEnabled(select);
        tvOne.setTextColor(select ? Color.parseColor("#FFFFFF") : Color.parseColor("#B7B7B7"));
        tvZz.setTextColor(select ? Color.parseColor("#2665E4") : Color.parseColor("#B7B7B7"));
        // Only an enabling call moves the bar; passing false leaves its secondary progress as it
        // was.
        if (select) {
            progressBar.setSecondaryProgress(1);
        }
    }

    public void setTwoEnabled(boolean select) {
        tvTwo.setEnabled(select);
        tvTwo.setTextColor(select ? Color.parseColor("#FFFFFF") : Color.parseColor("#B7B7B7"));
        tvCid.setTextColor(select ? Color.parseColor("#2665E4") : Color.parseColor("#B7B7B7"));
        if (select) {
            // The bar is set to 2, replacing whatever an earlier call left there.
            progressBar.setSecondaryProgress(2);
        }
    }

    public void setThreeEnabled(boolean select) {
        tvThree.setEnabled(select);
        tvThree.setTextColor(select ? Color.parseColor("#FFFFFF") : Color.parseColor("#B7B7B7"));
        tvWc.setTextColor(select ? Color.parseColor("#2665E4") : Color.parseColor("#B7B7B7"));
        if (select) {
            // The third step sets 4, not 3. How far that fills the bar depends on the bar's max
            // from the layout.
            progressBar.setSecondaryProgress(4);
        }
    }

}
