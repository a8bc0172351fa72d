/*
 * Binds the commodity details screen's views into the fields of a CommodityDetailsActivity. It
 * does this through Butter Knife's Utils lookups, after the base binding has handled its own
 * fields. The constructor fills 19 fields from a source view, and unbind sets those same 19 fields
 * back to null. unbind then hands off to the base class. A binding can be unbound once only,
 * because the cleared target field is what marks it as used.
 */
package com.elranor.jnb.publics.shops.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.JnbNestScrollView;
import com.zhouwei.mzbanner.MZBannerView;

public class CommodityDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * The activity whose fields are filled. It stays set while bound and becomes null in unbind,
     * which is how a second unbind is detected.
     */
    private CommodityDetailsActivity target;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's window can be
     * found. The window must already have its content set when this runs.
     */
    public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target, View source) {
        // The base binding runs first, so the base class fields are bound before this class fills
        // its own.
        super(target, source);

        this.target = target;

        // Each lookup finds the id under source and casts it to the given class. A missing view or
        // a wrong type makes it throw, with the quoted field text in the message. So the layout
        // must contain all 19 ids with these view types, including the ids spelled as written
        // here.
        target.clTitle = Utils.findRequiredViewAsType(source,R.id.cl_commodity_details_title,"field 'clTitle'",ConstraintLayout.class);
        target.jnsvCommodity = Utils.findRequiredViewAsType(source,R.id.jnsv_commodity_details,"field 'jnsvCommodity'", JnbNestScrollView.class);
        target.mzBannerView = Utils.findRequiredViewAsType(source,R.id.banner_details,"field 'mzBannerView'",MZBannerView.class);
        target.tvTips = Utils.findRequiredViewAsType(source,R.id.tv_commodity_details_tips,"field 'tvTips'",TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source,R.id.tv_commodity_details_price,"field 'tvPrice'",TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source,R.id.tv_commodity_details_integral,"field 'tvIntegral'",TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source,R.id.tv_commodity_details_title,"field 'tvTitle'",TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source,R.id.tv_commodity_details_desc,"field 'tvDesc'",TextView.class);
        target.tvUserBalance = Utils.findRequiredViewAsType(source,R.id.tv_commodity_details_blance,"field 'tvUserBalance'",TextView.class);
        target.tvUserIntegral = Utils.findRequiredViewAsType(source,R.id.tv_commodity_details_blance_integral,"field 'tvUserIntegral'",TextView.class);
        target.tvCartNums = Utils.findRequiredViewAsType(source,R.id.tv_commodity_details_cart_point,"field 'tvCartNums'",TextView.class);
        target.tvPlusCart = Utils.findRequiredViewAsType(source,R.id.tv_commodity_details_plus_cart,"field 'tvPlusCart'",TextView.class);
        target.llAdd = Utils.findRequiredViewAsType(source,R.id.ll_commodity_details_add,"field 'llAdd'",LinearLayout.class);
        target.clAddress = Utils.findRequiredViewAsType(source,R.id.cl_details_address,"field 'clAddress'",ConstraintLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source,R.id.tv_commodity_details_address,"field 'tvAddress'",TextView.class);
        target.tvTools = Utils.findRequiredViewAsType(source,R.id.tv_commodity_details_address_tools,"field 'tvTools'",TextView.class);
        target.tvPayTips = Utils.findRequiredViewAsType(source,R.id.tv_commodity_details_pay_tipps,"field 'tvPayTips'",TextView.class);
        target.tvLabelTitle = Utils.findRequiredViewAsType(source,R.id.tv_commodity_details_label,"field 'tvLabelTitle'",TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source,R.id.rv_details_picture,"field 'recyclerView'",RecyclerView.class);
    }

    @Override
    public void unbind() {

        // The target is copied to a local so the fields can still be cleared after the shared
        // field is nulled below.
        CommodityDetailsActivity target = this.target;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The shared target is cleared before the fields, so any later unbind call hits the
        // exception above.
        this.target = null;
        target.clTitle = null;
        target.jnsvCommodity = null;
        target.mzBannerView = null;
        target.tvTips = null;
        target.tvPrice = null;
        target.tvIntegral = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.tvUserBalance = null;
        target.tvUserIntegral = null;
        target.tvCartNums = null;
        target.tvPlusCart = null;
        target.llAdd = null;
        target.clAddress = null;
        target.tvAddress = null;
        target.tvTools = null;
        target.tvPayTips = null;
        target.tvLabelTitle = null;
        target.recyclerView = null;

        // The base unbind runs last, after this class's fields are released, which mirrors the
        // order used in the constructor.
        super.unbind();
    }
}
