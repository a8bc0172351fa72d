/*
 * Shows a person's identity details in labeled rows, which are filled only by UserAuthInfo events
 * posted on the shared event bus. init sets the row labels and colors. The fragment registers with
 * the bus in onViewCreated and unregisters in onDestroyView, so a non-sticky event posted while no
 * view exists never reaches it. newInstance only attaches the given bundle as arguments.
 */
package com.elranor.jnb.agent.me;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.UserAuthInfo;
import com.elranor.jnb.publics.base.BaseFragment;
import com.elranor.jnb.publics.base.IBaseView;
import com.elranor.jnb.publics.base.Presenter;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.widget.layout.UserCidLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DLGrFragment extends BaseFragment<Presenter> implements IBaseView{

    @BindView(R.id.ucl_title)
    UserCidLayout uclTitle;

    @BindView(R.id.ucl_name)
    UserCidLayout uclName;

    @BindView(R.id.ucl_type)
    UserCidLayout uclType;

    @BindView(R.id.ucl_sex)
    UserCidLayout uclSex;

    @BindView(R.id.ucl_card)
    UserCidLayout uclCard;

    @BindView(R.id.ucl_start)
    UserCidLayout uclStart;

    @BindView(R.id.ucl_end)
    UserCidLayout uclEnd;

    private static final String TAG = DLGrFragment.class.getName();

    /**
     * Attaches bundle as the fragment arguments, which the system keeps when it recreates the
     * fragment; nothing in this class reads them.
     */
    public static DLGrFragment newInstance(Bundle bundle) {
        DLGrFragment fragment = new DLGrFragment();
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
        uclTitle.setName("证件信息");
        uclName.setName("姓名");
        uclType.setName("证件类型");
        uclSex.setName("性别");
        uclCard.setName("证件号");
        uclStart.setName("证件有效期开始");
        uclEnd.setName("证件有效期");

        // Colors are resolved through getActivity(), so init must run while the fragment is
        // attached.
        uclTitle.setNameColor(ContextCompat.getColor(getActivity(),R.color.color_303333));
        uclName.setNameColor(ContextCompat.getColor(getActivity(),R.color.color_969799));
        uclType.setNameColor(ContextCompat.getColor(getActivity(),R.color.color_969799));
        uclSex.setNameColor(ContextCompat.getColor(getActivity(),R.color.color_969799));
        uclCard.setNameColor(ContextCompat.getColor(getActivity(),R.color.color_969799));
        uclStart.setNameColor(ContextCompat.getColor(getActivity(),R.color.color_969799));
        uclEnd.setNameColor(ContextCompat.getColor(getActivity(),R.color.color_969799));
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

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_dl_auth_gr;
    }

    /**
     * Event bus registration lasts from onViewCreated to onDestroyView, and the handler writes to the
     * bound rows.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An event posted before this point is not replayed, since the handler is not declared
        // sticky.
        EventBusUtils.getIntance().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated; a rebuilt view registers again there.
        EventBusUtils.getIntance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAuthInfo(UserAuthInfo userAuthInfo) {
        LoggerUtils.e(TAG, "onUserAuthInfo----------");
        // A null event is ignored. Otherwise every identity row is overwritten, and the type row
        // always shows the fixed resident-ID text whatever the event holds.
        if (null != userAuthInfo) {

            uclName.setConntet(userAuthInfo.getRealName());
            uclType.setConntet("居民身份证");
            uclSex.setConntet(userAuthInfo.getSex());
            uclCard.setConntet(userAuthInfo.getIdCardNo());
            uclStart.setConntet(userAuthInfo.getStartDate());
            uclEnd.setConntet(userAuthInfo.getEndDate());

        }
    }
}
