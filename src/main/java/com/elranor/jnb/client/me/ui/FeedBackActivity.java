/*
 * Collects a feedback text and an optional phone number, checks the text length, and sends both
 * through FeedBackPresenter. The title-bar edit action opens FeedBackHistoryActivity. A successful
 * send shows a success tip and leaves the screen once the tip is dismissed; a failure shows the
 * error in a dialog and keeps the input.
 */
package com.elranor.jnb.client.me.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.client.mvp.presenter.FeedBackPresenter;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseLoadingView;
import com.elranor.jnb.publics.net.body.FeedBackBody;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.RegexUtil;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;

public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements IBaseLoadingView {
    @BindView(R.id.acet_feedback_phone)
    AppCompatEditText acetPhone;
    @BindView(R.id.acet_feedback_content)
    AppCompatEditText acetFeedBack;

    private static final String TAG = FeedBackActivity.class.getName();

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(FeedBackActivity.this, false);
        mPresenter = new FeedBackPresenter(FeedBackActivity.this);
        mPresenter.init();
    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.feedback_title));
        setBaseLayoutBgColor(Color.WHITE);
        // Sets the title-bar action text to the "history" string in black; the click handler for
        // it is set in initListener.
        setBaseEditHide(true, getResources().getString(R.string.history), Color.BLACK);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> {
            onBackPressed();
        });
        setEditOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                IntentUtils.getIntance().intent(FeedBackActivity.this, FeedBackHistoryActivity.class, null);
            }
        });
        // The submit button is not a bound field, so it is looked up by id each time listeners are
        // set.
        findViewById(R.id.btn_feedback_submit).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                requestFeedBack();
            }
        });
    }

    /**
     * Checks only the length of the feedback text. With 5 characters it shows an error and sends
     * nothing; with 6 or more it builds the body.
     */
    private void requestFeedBack() {
        String feedback = RegexUtil.textToString(acetFeedBack);
        if (feedback.length() < 6) {
            ToastUtil.errorDialog(FeedBackActivity.this, FeedBackActivity.this.getResources().getString(R.string.error_feedback_msg));
            return;
        }
        String phone = RegexUtil.textToString(acetPhone);
        FeedBackBody body = new FeedBackBody();
        body.setDescribe(feedback);
        // The phone is optional and its format is not checked. An empty field leaves userTel unset
        // in the body rather than sending an empty string.
        if (!TextUtils.isEmpty(phone)) {
            body.setUserTel(phone);
        }
        mPresenter.requestFeedback(body);
    }

    @Override
    protected void destory() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void requestLoading(String message) {
        WaitDialog.show(FeedBackActivity.this, message);
    }

    @Override
    public void requestSuccess(Object obj) {
        // Going back is tied to dismissal of the tip, so the screen stays visible while the
        // success message shows.
        TipDialog.show(FeedBackActivity.this, getResources().getString(R.string.feedback_success), TipDialog.TYPE.SUCCESS).setOnDismissListener(() -> {
            onBackPressed();
        });
    }

    @Override
    public void requestFailure(String code, String error) {
        // The typed text stays in place, so the user can submit again.
        ToastUtil.errorDialog(FeedBackActivity.this, error);
    }
}
