/*
 * Shows one DkListInfo that arrives in the Intent extras under its class name as the key. It fills
 * the code, name, period counts, progress bar and a status label with a coloured background. Below
 * that, a pager holds a DkHkFragment and a DkFqFragment, and both are given the same bundle. The
 * two tab texts switch pages through noDoubleClickListener, and tabViewClick keeps the underline
 * and text colour in step with the page. The bundle has to be read in initPresenter before init
 * builds the header and the fragments.
 */
package com.elranor.jnb.agent.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.bean.DkListInfo;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseView;
import com.elranor.jnb.publics.base.Presenter;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.widget.FragmentAdapter;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.NoSlidingViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 代扣详情
 */
public class DkXqActivity extends BaseActivity<Presenter> implements IBaseView {
    private final static String TAG = DkXqActivity.class.getName();
    private int color;
    @BindView(R.id.tv_dk_xq_status)
    TextView tvStatus;
    @BindView(R.id.tv_dk_xq_no)
    TextView tvNo;
    @BindView(R.id.tv_dk_xq_name)
    TextView tvName;
    @BindView(R.id.tv_dk_xq_fq)
    TextView tvFq;
    @BindView(R.id.pb_dk_xq)
    ProgressBar progressBar;//进度

    //选项下划线
    @BindView(R.id.v_dk_xq_hk)
    View vHk;
    @BindView(R.id.tv_dk_xq_tab_hk)
    TextView tvTabHk;
    @BindView(R.id.v_dk_xq_fq)
    View vFq;
    @BindView(R.id.tv_dk_xq_tab_fq)
    TextView tvTabFq;

    @BindView(R.id.vp_dk_xq)
    NoSlidingViewPager nsvpHome;
    private List<Fragment> fragmentList;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_dk_xq;
    }

    @Override
    protected void initPresenter() {
        //设置状态栏颜色
        color = ContextCompat.getColor(this, R.color.color_2665E4);
        StatusBarUtils.setStatusBarColor(this, color);
        // Read here so that init and fragments() both see the extras. Without extras, bundle is
        // null and the header views keep their layout text.
        bundle = getIntent().getExtras();
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
    }

    @Override
    public void init() {
        setTvBaseTitle("代扣货款详情");
        setTitleTextColor(-1);
        setBaseLayoutBgColor(color);
        setBaseBackIcon(R.drawable.icon_arrow_back_white);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);

        if (null != bundle && bundle.containsKey(DkListInfo.class.getName())) {
            DkListInfo dkListInfo = (DkListInfo) bundle.getSerializable(DkListInfo.class.getName());
            if (null != dkListInfo) {
                if (!TextUtils.isEmpty(dkListInfo.getCode())) {
                    StringBuilder builderNo = new StringBuilder();
                    builderNo.append("编号").append("：").append(dkListInfo.getCode());
                    tvNo.setText(builderNo.toString());
                }

                if (!TextUtils.isEmpty(dkListInfo.getName())) {
                    tvName.setText(dkListInfo.getName());
                }

                StringBuilder builderFenqi = new StringBuilder();
                // For example, issue 12 and returnTimes 3 give "共12期/已还3期", with the bar's max at
                // 12 and its secondary progress at 3.
                builderFenqi.append("共").append(dkListInfo.getIssue()).append("期/已还").append(dkListInfo.getReturnTimes()).append("期");
                tvFq.setText(builderFenqi.toString());
                progressBar.setMax(dkListInfo.getIssue());

                // The secondary progress is only set when at least one period is repaid, so a zero
                // count leaves the bar's default.
                if (dkListInfo.getReturnTimes() > 0)
                    progressBar.setSecondaryProgress(dkListInfo.getReturnTimes());

                // These defaults match case 0, so any status outside 0 to 3 shows the same label
                // and background as 0.
                String status = "待确定";
                int back = R.drawable.bg_shape_dk_jj;
                switch (dkListInfo.getStatus()) {
                    case 0:
                        status = "待确定";
                        back = R.drawable.bg_shape_dk_jj;
                        break;
                    case 1:
                        status = "拒绝";
                        back = R.drawable.bg_shape_dk_jj;
                        break;
                    case 2:
                        status = "正常";
                        back = R.drawable.bg_shape_dk_zc;
                        break;
                    case 3:
                        status = "逾期";
                        back = R.drawable.bg_shape_dk_yq;
                        break;
                }
                tvStatus.setText(status);
                tvStatus.setBackgroundResource(back);
            }
        }

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments());
        nsvpHome.setAdapter(adapter);
        // The page changes through setCurrentItem from the tab listener. tabViewClick(true, false)
        // below marks tab 0 to match the starting page.
        nsvpHome.setScroll(false);
        nsvpHome.setOffscreenPageLimit(0);
        nsvpHome.setCurrentItem(0);
        tabViewClick(true, false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());
        tvTabHk.setOnClickListener(noDoubleClickListener);
        tvTabFq.setOnClickListener(noDoubleClickListener);
    }

    /**
     * Dispatches on the clicked view's id. The first tab goes to page 0 and the second to page 1,
     * each with its matching highlight.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            switch (view.getId()) {
                case R.id.tv_dk_xq_tab_hk:
                    nsvpHome.setCurrentItem(0);
                    tabViewClick(true, false);
                    break;
                case R.id.tv_dk_xq_tab_fq:
                    nsvpHome.setCurrentItem(1);
                    tabViewClick(false, true);
                    break;
            }
        }
    };

    /**
     * The first flag highlights the first tab and the second flag the second. A selected tab gets
     * colour 2665E4 and a visible underline. An unselected one gets 303333 and an INVISIBLE
     * underline, which still keeps its layout space.
     */
    private void tabViewClick(boolean hk, boolean tab) {
        vHk.setVisibility(hk ? View.VISIBLE : View.INVISIBLE);
        vFq.setVisibility(tab ? View.VISIBLE : View.INVISIBLE);

        tvTabHk.setTextColor(hk ? ContextCompat.getColor(this, R.color.color_2665E4)
                : ContextCompat.getColor(this, R.color.color_303333));
        tvTabFq.setTextColor(tab ? ContextCompat.getColor(this, R.color.color_2665E4)
                : ContextCompat.getColor(this, R.color.color_303333));
    }

    /**
     * The list order sets the page index, so DkHkFragment at 0 and DkFqFragment at 1 must stay
     * aligned with the tab ids handled in noDoubleClickListener.
     */
    private List<Fragment> fragments() {
        fragmentList = new ArrayList<>();
        fragmentList.clear();
        fragmentList.add(DkHkFragment.newInstance(bundle));
        fragmentList.add(DkFqFragment.newInstance(bundle));
        return fragmentList;
    }
}
