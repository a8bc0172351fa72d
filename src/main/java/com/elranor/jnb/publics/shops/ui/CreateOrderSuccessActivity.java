/*
 * Shows the screen that follows a successful order: a two-column grid of recommended goods plus
 * buttons that lead to the main screen or the order list. The presenter is created in
 * initPresenter, and the BaseActivity hooks then set up the views, request data and attach
 * listeners. The recommendation list comes back through requestSuccess and fills the adapter.
 * Tapping a grid item opens its commodity detail page.
 */
package com.elranor.jnb.publics.shops.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.elranor.jnb.MainAgentActivity;
import com.elranor.jnb.MainClientActivity;
import com.elranor.jnb.R;
import com.elranor.jnb.client.adapter.ShopsHotAdapter;
import com.elranor.jnb.client.bean.GoodsListInfo;
import com.elranor.jnb.client.me.ui.OrderManagerActivity;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseLoadingView;
import com.elranor.jnb.publics.mvp.presenter.CreateOrderSuccessPresenter;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

import java.util.List;

/**
 * =========================================================================
 * @describe 创建订单成功页面
 * =========================================================================
 */
public class CreateOrderSuccessActivity extends BaseActivity<CreateOrderSuccessPresenter> implements IBaseLoadingView {

    private static final String TAG = CreateOrderSuccessActivity.class.getName();

    /**
     * Filled by CreateOrderSuccessActivity_ViewBinding from rv_order_success, so it is non-null
     * only after binding and before unbind.
     */
    @BindView(R.id.rv_order_success)
    RecyclerView recyclerView;
    private ShopsHotAdapter hotAdapter;

    @Override
    protected void initPresenter() {
        // Tints the status bar with colorMain before the presenter exists, so it matches the title
        // bar background set in init.
        StatusBarUtils.setStatusBarColor(this,ContextCompat.getColor(this,R.color.colorMain));
        mPresenter = new CreateOrderSuccessPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        setTvBaseTitle("");
        setTitleTextColor(Color.WHITE);
        setBaseBackIcon(R.drawable.icon_arrow_back_white);
        setBaseLayoutBgColor(ContextCompat.getColor(this,R.color.colorMain));
        setBaseLayoutVisib(true,false);
        setBaseLineHide(false);
        // Two columns stacked vertically, where each item keeps its own height instead of lining
        // up in rows.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        hotAdapter = new ShopsHotAdapter();
        recyclerView.setAdapter(hotAdapter);
    }

    @Override
    public void initData() {
        // Passes no parameter map; the result arrives in requestSuccess.
        mPresenter.requestShopsRecommend(null);
    }

    @Override
    public void initListener() {
        // The title-bar back arrow and the back-to-main button share the same routing, so both
        // leave through toMianActivity.
        setOnBaseBackListener(() -> toMianActivity());
        findViewById(R.id.iv_create_order_back_main).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                toMianActivity();
            }
        });
        findViewById(R.id.iv_create_order_list).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Finishing after opening the order list removes this success page from the back
                // stack.
                IntentUtils.getIntance().intent(CreateOrderSuccessActivity.this,OrderManagerActivity.class,null);
                finish();
            }
        });
        hotAdapter.setOnAdapterItemListener((view, position, item) -> {
            // Every item in hotAdapter must be a GoodsListInfo, or this cast throws.
            toCommodityDetailsActivity((GoodsListInfo) item);
        });
    }

    /**
     * 跳转主页面
     */
    private void toMianActivity(){
        // If no login type is stored, nothing happens and this page stays open.
        if(InfoPrefs.contains("user_login_type")){
            // A stored value of 1 opens the client main screen, and any other value opens the
            // agent main screen.
            Class<?> main = InfoPrefs.getIntData("user_login_type") == 1 ? MainClientActivity.class : MainAgentActivity.class;
            IntentUtils.getIntance().intent(this,main,null);
            finish();
        }
    }

    /**
     * 跳转商品详情页面
     */
    private void toCommodityDetailsActivity(GoodsListInfo info){
        Bundle bundle = new Bundle();
        bundle.putString("goodsId",info.getId());
        // Sends order_type 0, while PosFragment sends 1 for the same detail screen.
        bundle.putInt("order_type",0);
        IntentUtils.getIntance().intent(this,CommodityDetailsActivity.class,bundle);
    }

    @Override
    public void requestFailure(String code, String msg) {

    }

    @Override
    public void requestSuccess(Object object) {
        // Unchecked cast, so whatever the presenter delivers must be a List of GoodsListInfo.
        List<GoodsListInfo> list = (List<GoodsListInfo>) object;
        hotAdapter.setNewData(list);
    }

    @Override
    public void requestLoading(String msg) {

    }

    @Override
    protected void destory() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_create_order_success;
    }
}
