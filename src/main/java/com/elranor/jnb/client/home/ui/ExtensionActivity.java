/*
 * Shows a list of promotion entries that the presenter fetches, and opens a detail web page when
 * the user taps an entry. init creates the adapter that initListener and requestSuccess both use,
 * so init has to run before either of them. initData asks the presenter for the list. The result
 * comes back through the IBaseLoadingView callbacks, which switch between the list and the error
 * layout.
 */
package com.elranor.jnb.client.home.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.client.adapter.ExtensionAdapter;
import com.elranor.jnb.client.bean.ExtensionInfo;
import com.elranor.jnb.client.me.ui.WebViewActivity;
import com.elranor.jnb.client.mvp.presenter.ExtensionPresenter;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseLoadingView;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.kongzue.dialog.v3.WaitDialog;

import java.util.List;

/**
 * 推广
 */
public class ExtensionActivity extends BaseActivity<ExtensionPresenter>
        implements IBaseLoadingView {

    private static final String TAG = ExtensionActivity.class.getName();

    @BindView(R.id.rv_extension)
    RecyclerView recyclerView;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.iv_error_tips)
    ImageView ivError;
    @BindView(R.id.tv_error_tips)
    TextView tvError;

    /**
     * Created in init and used by the tap handler and by requestSuccess, so both rely on init
     * having run first.
     */
    private ExtensionAdapter extensionAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_extension;
    }

    @Override
    protected void initPresenter() {
        //状态栏透明
        StatusBarUtils.setStatusBarTransparent(this, false);
        // The activity is passed to the presenter as its view. init() on the presenter runs before
        // any request is made.
        mPresenter = new ExtensionPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // The preferences must be initialised before the tap handler reads the stored invite code
        // from them.
        InfoPrefs.init("jnb_sp_file", this);
        setTvBaseTitle(getResources().getString(R.string.extension_title));
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);

        ivError.setImageResource(R.drawable.bg_error_data);
        tvError.setText(getResources().getString(R.string.entity_data));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        extensionAdapter = new ExtensionAdapter();
        recyclerView.setAdapter(extensionAdapter);
    }

    @Override
    public void initData() {
        mPresenter.requestExtension();
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(this::onBackPressed);

        // Builds the detail address from the tapped entry's id and the stored invite code, then
        // opens it in WebViewActivity under the entry's title. For an entry with id 7, the query
        // ends in id=7&inviteCode= followed by the stored code.
        extensionAdapter.setOnAdapterItemListener((view, pos, item) -> {
            ExtensionInfo info = (ExtensionInfo) item;

            StringBuffer buffer = new StringBuffer();
            buffer.append("https://m.payshop.example/pagesIndex/activity/detail?id=");
            buffer.append(info.getId());
            buffer.append("&inviteCode=");
            buffer.append(InfoPrefs.getData("invCode"));

            LoggerUtils.e(TAG, "URL:" + buffer.toString());

            // Both keys are written on every tap, so an earlier tap's title or address never
            // carries over.
            bundle.putString("web_title", info.getTitle());
            bundle.putString("web_url", buffer.toString());
            IntentUtils.getIntance().intent(this,
                    WebViewActivity.class, bundle);
        });
    }

    @Override
    protected void destory() {
    }

    @Override
    public void requestLoading(String message) {
        WaitDialog.show(this, message);
    }

    @Override
    public void requestSuccess(Object data) {
        // A null or empty list switches to the error layout. The adapter still receives the list
        // exactly as it arrived.
        List<ExtensionInfo> infos = (List<ExtensionInfo>) data;
        setErrorLayout(infos == null || infos.size() == 0);
        extensionAdapter.setNewData(infos);

        // Closes the wait dialog that requestLoading opened.
        WaitDialog.dismiss();
    }

    @Override
    public void requestFailure(String code, String message) {
        // On failure the list is hidden and the server's message is shown in an error dialog.
        setErrorLayout(true);
        ToastUtil.errorDialog(this, message);
    }

    /**
     * Exactly one of the two views is visible at a time. INVISIBLE, unlike GONE, keeps the hidden
     * view's space in the layout.
     */
    private void setErrorLayout(boolean isError) {
        llError.setVisibility(isError ? View.VISIBLE : View.INVISIBLE);
        recyclerView.setVisibility(isError ? View.INVISIBLE : View.VISIBLE);
    }
}
