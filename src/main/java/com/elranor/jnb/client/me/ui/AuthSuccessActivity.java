/*
 * Shows the result of saving personal info or binding a bank card, with no network work of its
 * own. The launching extras carry an int under "auth": 1 and 2 are save success and failure, 3 and
 * 4 are card bind success and failure. Each value sets the title, icon, texts and tip visibility.
 * After a successful bind, a button to start identity verification appears when the preferences
 * hold no "cid_auth_success" entry; it opens AuthCidActivity, while the back button only closes
 * this screen.
 */
package com.elranor.jnb.client.me.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseView;
import com.elranor.jnb.publics.base.Presenter;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

public class AuthSuccessActivity extends BaseActivity<Presenter> implements IBaseView {


    private static final String TAG = AuthSuccessActivity.class.getName();

    /**
     * 结果图标
     */
    @BindView(R.id.iv_auth_success)
    ImageView ivAuth;

    /**
     * 成功文本
     */
    @BindView(R.id.tv_auth_success_content)
    TextView tvContent;

    /**
     * 成功文本
     */
    @BindView(R.id.tv_auth_success_content_tips)
    TextView tvContentTips;

    /**
     * 实名认证控件
     */
    @BindView(R.id.ll_auth_success)
    LinearLayout llAuth;

    /**
     * 提示文本
     */
    @BindView(R.id.tv_auth_success_tips)
    TextView tvTips;

    /**
     * 实名认证按钮
     */
    @BindView(R.id.btn_success_auth)
    Button btnAuth;

    /**
     * 返回按钮
     */
    @BindView(R.id.btn_success_back)
    Button btnBack;

    /**
     * 颜色
     */
    private int color;

    @Override
    protected void initPresenter() {
        // The colour is kept in the field as it is applied to the status bar, so init can paint
        // the title area the same colour.
        StatusBarUtils.setStatusBarColor(this, color = ContextCompat.getColor(this, R.color.color_2971FF));
        bundle = getIntent().getExtras();
        // The preferences must be opened before init checks the "cid_auth_success" key.
        InfoPrefs.init("jnb_sp_file", this);
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        setTitleTextColor(Color.WHITE);
        setBaseBackIcon(R.drawable.icon_arrow_back_white);
        setBaseLayoutBgColor(color);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(false);

        String content = "";
        String contentTips = "";

        // Any other value, including 0 when the key is missing, matches no case and leaves both
        // texts empty.
        switch (bundle.getInt("auth")) {
            //保存个人信息成功
            case 1:
                setTvBaseTitle("个人信息");
                content = "保存成功";
                contentTips = "您的个人认证信息保存成功";
                tvTips.setVisibility(View.GONE);
                ivAuth.setImageResource(R.drawable.icon_auth_success);
                break;
            case 2:
                setTvBaseTitle("个人信息");
                content = "保存失败";
                contentTips = "您的个人认证信息保存失败";
                tvTips.setVisibility(View.VISIBLE);
                ivAuth.setImageResource(R.drawable.icon_auth_error);
                break;

            //绑定银行卡成功
            case 3:
                setTvBaseTitle("添加银行卡");
                content = "绑定成功";
                // The tip is built only when "card_number" is present; for example, a card_number
                // of "1234" is placed between the two fixed text parts. Without the key the tip
                // stays empty.
                contentTips = bundle.containsKey("card_number") ? "您尾号" + bundle.getString("card_number") + "银行卡成功绑定" : "";
                ivAuth.setImageResource(R.drawable.icon_auth_success);
                tvTips.setVisibility(View.GONE);
                // Only this success case can reveal the verification prompt, and only while no
                // "cid_auth_success" entry is stored.
                if (!InfoPrefs.contains("cid_auth_success"))
                    llAuth.setVisibility(View.VISIBLE);
                break;

            //绑定银行卡失败
            case 4:
                setTvBaseTitle("添加银行卡");
                content = "绑定失败";
                contentTips = bundle.containsKey("card_number") ? "您尾号" + bundle.getString("card_number") + "银行卡绑定失败" : "";
                tvTips.setVisibility(View.VISIBLE);
                ivAuth.setImageResource(R.drawable.icon_auth_error);
                break;
        }

        //内容文本赋值
        tvContent.setText(content);

        tvContentTips.setText(contentTips);

    }

    @Override
    public void initListener() {
        setOnBaseBackListener(this::onBackPressed);
        btnAuth.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // No extras are passed, so AuthCidActivity starts with no bundle of its own.
                IntentUtils.getIntance().intent(AuthSuccessActivity.this, AuthCidActivity.class, null);
            }
        });

        btnBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
    }


    @Override
    protected void destory() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_auth_success;
    }
}
