/*
 * Base for screens that share one title bar: it sets a common frame layout, adds the subclass
 * layout into its main container, binds views with ButterKnife and then lets the subclass create
 * its presenter. The order in onCreate matters, since binding has to see the subclass views and
 * initPresenter may use them. Helpers show, hide, colour or relabel the title-bar parts, back taps
 * go to an optional OnBaseBackListener, and onDestroy detaches the presenter, runs the subclass
 * teardown and releases the bindings. Screen sizing for the autosize library is based on height.
 */
package com.elranor.jnb.publics.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.OnBaseBackListener;

import me.jessyan.autosize.internal.CustomAdapt;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements
        IBaseView, CustomAdapt {
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_back)
    TextView tvBaseBack;
    @BindView(R.id.iv_base_back)
    ImageView ivBaseBack;
    @BindView(R.id.view_base_Line)
    View vBaseLine;
    @BindView(R.id.rl_base_layout)
    RelativeLayout rlBase;
    @BindView(R.id.tv_base_edit)
    TextView tvEdit;
    @BindView(R.id.iv_base_right)
    ImageView ivBaseRight;
    protected Context mContext;
    private static final String TAG = BaseActivity.class.getName();
    /**
     * Only an empty Bundle is set here; subclasses may replace it with their launch extras.
     */
    protected Bundle bundle;
    /**
     * Has to be set by initPresenter, because onDestroy calls removeView on it without checking
     * for null.
     */
    protected T mPresenter;
    protected int statusBarHeight;
    protected OnBaseBackListener onBaseBackListener;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (bundle == null) {
            bundle = new Bundle();
        }
        // The shared frame goes in first so that setBaseContentView can find ll_base_main.
        setContentView(R.layout.activity_base);
        setBaseContentView(provideContentViewId());
        // Binding comes after both layouts are in place, so fields of this class and of the
        // subclass resolve; initPresenter runs afterwards and can rely on them.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        initPresenter();
        // The back views act only through onBaseBackListener; with no listener set, tapping them
        // does nothing.
        setBackClicklistener();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached first, then the subclass teardown runs, then views are
        // unbound, so destory can still reach bound views.
        mPresenter.removeView();
        destory();
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Final, so subclasses change back handling only by overriding onBackPressedInternal;
     * returning true there consumes the press.
     */
    @Override
    public final void onBackPressed() {
       if (!onBackPressedInternal()){
           super.onBackPressed();
       }
    }

    public boolean onBackPressedInternal(){
        return false;
    }

    public void setBaseContentView(int layoutId) {
        LinearLayout mainLayout = findViewById(R.id.ll_base_main);
        LayoutInflater inflater = getLayoutInflater();
        // The layout is inflated without a parent and then added with match-parent parameters, so
        // its own root layout parameters are replaced.
        View view = inflater.inflate(layoutId, null);
        statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        LoggerUtils.e(TAG,"StatusBarHeight:" + statusBarHeight);
        mainLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected void setTvBaseTitle(String title) {
        if (tvBaseTitle != null && !TextUtils.isEmpty(title)) {
            tvBaseTitle.setText(title);
        }
    }

    protected void setBaseBackIcon(int resouce) {
        // Zero or negative resource ids are ignored, and the current icon stays.
        if (ivBaseBack != null && resouce > 0) {
            ivBaseBack.setImageResource(resouce);
        }
    }

    protected void setBaseLayoutVisib(boolean isShow, boolean backtext_show) {
        if (rlBase != null) {
            rlBase.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        if (tvBaseBack != null) {
            tvBaseBack.setVisibility(backtext_show ? View.VISIBLE : View.GONE);
        }
    }

    protected void setTitleTextColor(int color){
        if (tvBaseTitle != null){
            tvBaseTitle.setTextColor(color);
        }
    }

    protected void setBaseLayoutBgColor(int color) {
        if (rlBase != null) {
            rlBase.setBackgroundColor(color);
        }
    }

    protected void setBaseLineHide(boolean visibility) {
        if (vBaseLine != null) {
            vBaseLine.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Empty text keeps the previous label, while colour and visibility are always applied.
     */
    protected void setBaseEditHide(boolean visibility, String etText, int textColor) {
        if (tvEdit != null) {
            if (!TextUtils.isEmpty(etText)) {
                tvEdit.setText(etText);
            }
            tvEdit.setTextColor(textColor);
            tvEdit.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    protected void setBaseRightHide(boolean visibility, int res) {
        if (ivBaseRight != null) {
            ivBaseRight.setVisibility(visibility ? View.VISIBLE : View.GONE);
            // The image is set even when the view is being hidden.
            ivBaseRight.setImageResource(res);
        }
    }

    private void setBackClicklistener() {
        tvBaseBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onBaseBackListener != null) {
                    onBaseBackListener.onBackClickListener();
                }
            }
        });
        ivBaseBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onBaseBackListener != null) {
                    onBaseBackListener.onBackClickListener();
                }
            }
        });
    }

    protected void setOnBaseBackListener(OnBaseBackListener listener) {
        this.onBaseBackListener = listener;
    }

    protected void setEditOnClickListener(NoDoubleClickListener listener) {
        if (tvEdit != null && listener != null) {
            tvEdit.setOnClickListener(listener);
        }
    }

    protected void setRightImgOnClickListener(NoDoubleClickListener listener) {
        if (ivBaseRight != null && listener != null) {
            ivBaseRight.setOnClickListener(listener);
        }
    }

    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth returning false, the autosize library scales layouts by screen height
        // against this 667 dp design height.
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * 隐藏键盘
     */
    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView gives null when no decor view exists yet, and then nothing is hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    protected abstract void initPresenter();

    protected abstract int provideContentViewId();

    protected abstract void destory();
}
