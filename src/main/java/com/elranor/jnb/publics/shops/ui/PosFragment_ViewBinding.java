/*
 * Connects the views of the inflated shop layout to the @BindView fields of PosFragment, and
 * clears them again on unbind, on top of the base activity bindings. The single-argument
 * constructor searches the window's decor view, and the two-argument one searches a given root.
 * Each lookup fails if its id is missing or its view has the wrong type. unbind can succeed only
 * once per binding.
 */
package com.elranor.jnb.publics.shops.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.JnbNestScrollView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class PosFragment_ViewBinding extends BaseActivity_ViewBinding {

    private PosFragment target;

    public PosFragment_ViewBinding(PosFragment target) {
        // Uses the window's decor view as the search root, so every view in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public PosFragment_ViewBinding(PosFragment target, View source) {
        // The base class binds its own fields first, before this class assigns the target and the
        // shop views.
        super(target,source);
        this.target = target;

        // Each required lookup takes the field name for its error message, so a missing id or
        // wrong type names the field that could not be bound.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_shops, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.materialHeader = Utils.findRequiredViewAsType(source, R.id.mh_header_shops, "field 'materialHeader'", MaterialHeader.class);
        target.jnsvShops = Utils.findRequiredViewAsType(source, R.id.jnsv_shops, "field 'jnsvShops'", JnbNestScrollView.class);
        target.clHeader = Utils.findRequiredViewAsType(source, R.id.cl_shops_header, "field 'clHeader'", ConstraintLayout.class);
        target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_shops_title, "field 'clTitle'", ConstraintLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_shops_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_shops_title, "field 'tvTitle'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_shops_title_integral, "field 'tvIntegral'", TextView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_shops_title_share, "field 'ivShare'", ImageView.class);
        // vLine and vIndicator stay plain Views, so they are found without a type check.
        target.vLine = Utils.findRequiredView(source, R.id.view_shops_title_line, "field 'vLine'");
        target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner_shops, "field 'mMZBanner'", MZBannerView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cv_shops_recommend, "field 'cardView'", CardView.class);
        target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_shops_menu, "field 'rvMenu'", RecyclerView.class);
        target.llMenuIndicator = Utils.findRequiredViewAsType(source, R.id.ll_shops_menu_indicator, "field 'llMenuIndicator'", LinearLayout.class);
        // This is the indicator that onPageChange moves by setting its translation.
        target.vIndicator = Utils.findRequiredView(source, R.id.view_shops_menu_indicator, "field 'vIndicator'");
        target.tvHotName = Utils.findRequiredViewAsType(source, R.id.tv_shops_hot_commodity_name, "field 'tvHotName'", TextView.class);
        target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.rv_shops_hot_commodity, "field 'rvCommodity'", RecyclerView.class);
        target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
        target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error_tips, "field 'ivError'", ImageView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvError'", TextView.class);
    }

    @Override
    public void unbind() {
        PosFragment target = this.target;
        // A second unbind fails here instead of nulling the fields again.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the views, so a repeat call is caught by the check above.
        this.target = null;

        target.smartRefreshLayout = null;
        target.materialHeader = null;
        target.jnsvShops = null;
        target.clHeader = null;
        target.clTitle = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvIntegral = null;
        target.ivShare = null;
        target.vLine = null;
        target.mMZBanner = null;
        target.cardView = null;
        target.rvMenu = null;
        target.llMenuIndicator = null;
        target.vIndicator = null;
        target.tvHotName = null;
        target.rvCommodity = null;
        target.llError = null;
        target.ivError = null;
        target.tvError = null;

        // The base class releases its own bindings last, after all shop fields are null.
        super.unbind();
    }
}
