package com.elranor.jnb.agent.home;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseLoadingView;
import com.elranor.jnb.publics.base.Presenter;

/**
 * @describe 代扣申请
 */
public class WithholdApplyActivity extends BaseActivity<Presenter> implements IBaseLoadingView{

    private static final String TAG=WithholdApplyActivity.class.getName();

    /**
     * Every callback in this screen is empty; it creates no presenter and only supplies its
     * layout.
     */
    @Override
    protected void initPresenter() {

    }

    /**
     * @describe 初始化基本设置
     */
    @Override
    public void init() {

    }

    /**
     * @describe 初始化数据
     */
    @Override
    public void initData() {

    }

    /**
     * @describe 初始化监听
     */
    @Override
    public void initListener() {

    }

    /**
     * @describe 销毁数据
     */
    @Override
    protected void destory() {

    }

    /**
     * @return 返回使用布局
     * @describe 指定当前的layout
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_dk_add;
    }

    /**
     * @describe 请求显示loading
     */
    @Override
    public void requestLoading(String loadingHint) {

    }

    /**
     * @param data
     * @describe 请求成功
     */
    @Override
    public void requestSuccess(Object data) {

    }

    /**
     * @param code    参数
     * @param message 错误信息
     * @describe 请求失败
     */
    @Override
    public void requestFailure(String code, String message) {

    }
}
