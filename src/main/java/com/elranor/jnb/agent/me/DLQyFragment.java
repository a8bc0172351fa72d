/*
 * Shows a company's registration details in labeled rows filled by UserAuthInfo events from the
 * shared event bus. When those details are incomplete, the card area becomes a link to
 * DLAuthZzActivity. The handler copies eight fields into the rows and recomputes isNull from the
 * company name and legal representative, and the card's click listener reads that flag. Bus
 * registration spans onViewCreated to onDestroyView, so the handler runs only while the rows are
 * bound.
 */
package com.elranor.jnb.agent.me;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.UserAuthInfo;
import com.elranor.jnb.publics.base.BaseFragment;
import com.elranor.jnb.publics.base.IBaseView;
import com.elranor.jnb.publics.base.Presenter;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.layout.UserCidLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DLQyFragment extends BaseFragment<Presenter> implements IBaseView {

    @BindView(R.id.ucl_title)
    UserCidLayout uclTitle;

    @BindView(R.id.ucl_no)
    UserCidLayout uclNo;

    @BindView(R.id.ucl_qy)
    UserCidLayout uclQy;

    @BindView(R.id.ucl_lx)
    UserCidLayout uclLx;

    @BindView(R.id.ucl_fr)
    UserCidLayout uclFr;

    @BindView(R.id.ucl_zb)
    UserCidLayout uclZb;

    @BindView(R.id.ucl_rq)
    UserCidLayout uclRq;

    @BindView(R.id.ucl_qx)
    UserCidLayout uclQx;

    @BindView(R.id.ucl_fw)
    UserCidLayout uclFw;

    @BindView(R.id.cl_dl_auth_qy)
    ConstraintLayout clAuth;

    private static final String TAG = DLQyFragment.class.getName();

    /**
     * Starts false, so a tap before any event does nothing. It becomes true when the company name
     * or legal representative is empty, and each new event decides it again.
     */
    private boolean isNull;

    /**
     * The bundle becomes the fragment arguments and is not read anywhere in this class.
     */
    public static DLQyFragment newInstance(Bundle bundle) {
        DLQyFragment fragment = new DLQyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter=new Presenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        uclTitle.setName("公司信息");
        uclNo.setName("统一社会信用代码");
        uclQy.setName("公司名称");
        uclLx.setName("类型");
        uclFr.setName("法定代表人");
        uclZb.setName("注册资本");
        uclRq.setName("成立日期");
        uclQx.setName("营业期限");
        uclFw.setName("经营范围");

        // getActivity() supplies the context for the colors, so this must run while the fragment
        // is attached.
        uclTitle.setNameColor(ContextCompat.getColor(getActivity(),R.color.color_303333));
        uclNo.setNameColor(ContextCompat.getColor(getActivity(),R.color.color_969799));
        uclQy.setNameColor(ContextCompat.getColor(getActivity(),R.color.color_969799));
        uclLx.setNameColor(ContextCompat.getColor(getActivity(),R.color.color_969799));
        uclFr.setNameColor(ContextCompat.getColor(getActivity(),R.color.color_969799));
        uclZb.setNameColor(ContextCompat.getColor(getActivity(),R.color.color_969799));
        uclRq.setNameColor(ContextCompat.getColor(getActivity(),R.color.color_969799));
        uclQx.setNameColor(ContextCompat.getColor(getActivity(),R.color.color_969799));
        uclFw.setNameColor(ContextCompat.getColor(getActivity(),R.color.color_969799));
    }

    @Override
    public void initData() {

    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initListener() {
        // A tap opens DLAuthZzActivity with a null bundle only while isNull is true, for example
        // after an event whose legal representative is an empty string. When both fields are
        // filled, the card does nothing.
        clAuth.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if(isNull)
                IntentUtils.getIntance().intent(getActivity(),DLAuthZzActivity.class,null);
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_dl_auth_qy;
    }

    /**
     * Event bus registration lasts from onViewCreated to onDestroyView.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers once the rows are bound; events posted before this are not replayed, because
        // the handler is not sticky.
        EventBusUtils.getIntance().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops delivery once the view is destroyed; a rebuilt view registers again in
        // onViewCreated.
        EventBusUtils.getIntance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAuthInfo(UserAuthInfo userAuthInfo) {
        LoggerUtils.e(TAG, "onUserAuthInfo----------");
        // A null event changes neither the rows nor isNull.
        if (null != userAuthInfo) {
            // The rows are written before the flag is computed, so the display updates even when
            // the details are incomplete.
            uclNo.setConntet(userAuthInfo.getCreditCode());
            uclQy.setConntet(userAuthInfo.getCompanyName());
            uclLx.setConntet(userAuthInfo.getCompanyType());
            uclFr.setConntet(userAuthInfo.getLegalPerson());
            uclZb.setConntet(userAuthInfo.getCapital());
            uclRq.setConntet(userAuthInfo.getRegisterDate());
            uclQx.setConntet(userAuthInfo.getValidDate());
            uclFw.setConntet(userAuthInfo.getBusinessRange());
            // For example, a company name "A Co." with a legal representative "" ends true at the
            // second check, while two non-empty values leave it false. TextUtils.isEmpty treats
            // null the same as an empty string.
            isNull=false;
            if(TextUtils.isEmpty(userAuthInfo.getCompanyName())){
                isNull=true;
            }

            if(TextUtils.isEmpty(userAuthInfo.getLegalPerson())){
                isNull=true;
            }
        }
    }
}
