/*
 * Connects each @BindView field of MachinesDetailedActivity to its view. The constructor looks up
 * every id in a source view and assigns the view, typed, to the matching field after the base
 * binding has run. unbind reverses this by nulling every field and the target, then lets the base
 * class clear its own bindings. A second unbind is rejected.
 */
package com.elranor.jnb.client.me.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.BubbleLayout;

public class MachinesDetailedActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MachinesDetailedActivity target;

    /**
     * Uses the window's decor view as the root, so every id is searched in the whole activity
     * layout.
     */
    public MachinesDetailedActivity_ViewBinding(MachinesDetailedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MachinesDetailedActivity_ViewBinding(MachinesDetailedActivity target, View source) {
        // The base binding runs first, before any field of this class is set.
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws, naming the field, when the id is absent or the view is
        // not of the given class, so binding fails if the layout lacks any of these ids.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_machines_detailed, "field 'recyclerView'", RecyclerView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_machines_title, "field 'tvName'", TextView.class);
        target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_machines_nubmer, "field 'tvSn'", TextView.class);
        target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_machines_detailed_month_select, "field 'tvSelected'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_machines_rise, "field 'tvMonth'", TextView.class);
        target.tvWeekQuota = Utils.findRequiredViewAsType(source, R.id.tv_week_quota, "field 'tvWeekQuota'", TextView.class);
        target.tvWeekRise = Utils.findRequiredViewAsType(source, R.id.tv_week_quota_rise, "field 'tvWeekRise'", TextView.class);
        target.tvQuarter = Utils.findRequiredViewAsType(source, R.id.tv_quarter_quota, "field 'tvQuarter'", TextView.class);
        target.tvQuarterRise = Utils.findRequiredViewAsType(source, R.id.tv_quarter_rise, "field 'tvQuarterRise'", TextView.class);
        target.tvMonthQuota = Utils.findRequiredViewAsType(source, R.id.tv_month_quota, "field 'tvMonthQuota'", TextView.class);
        target.tvMonthRise = Utils.findRequiredViewAsType(source, R.id.tv_month_quota_rise, "field 'tvMonthRise'", TextView.class);
        target.blWeek = Utils.findRequiredViewAsType(source, R.id.bl_week, "field 'blWeek'", BubbleLayout.class);
        target.blQuarter = Utils.findRequiredViewAsType(source, R.id.bl_quarter, "field 'blQuarter'", BubbleLayout.class);
        target.blMonth = Utils.findRequiredViewAsType(source, R.id.bl_month, "field 'blMonth'", BubbleLayout.class);
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.cv_calendar, "field 'mCalendarView'", CalendarView.class);
        target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
        target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error_tips, "field 'ivError'", ImageView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvError'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the fields can still be nulled
        // through it.
        MachinesDetailedActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.tvName = null;
        target.tvSn = null;
        target.tvSelected = null;
        target.tvMonth = null;
        target.tvWeekQuota = null;
        target.tvWeekRise = null;
        target.tvQuarter = null;
        target.tvQuarterRise = null;
        target.tvMonthQuota = null;
        target.tvMonthRise = null;
        target.blWeek = null;
        target.blQuarter = null;
        target.blMonth = null;
        target.mCalendarView = null;
        target.llError = null;
        target.ivError = null;
        target.tvError = null;
        // Base bindings are released last, after this class's fields.
        super.unbind();
    }
}
