/*
 * Three-level province, city and district picker: a tab strip names the level, and one
 * RecyclerView lists that level's items. Data comes from the address_new.json asset or from
 * initData(AddressSelectedInfo). A tab change rebuilds the shared mRvData list by filtering cities
 * or districts whose P matches the parent's I. A click records the choice, clears deeper levels
 * and moves to the next tab. Picking a district calls sure(), which hands names and codes to the
 * listener once all three levels are set. Detaching drops the data and attaching reloads it from
 * the asset.
 */
package com.elranor.jnb.publics.widget.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.elranor.jnb.R;
import com.elranor.jnb.publics.bean.AddressSelect;
import com.elranor.jnb.publics.bean.AddressSelectedInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Description：地址选择器
 */
public class AddressPickerView extends RelativeLayout {

    private static final String TAG = AddressPickerView.class.getName();
    private Context mContext;
    private RecyclerView mRvList;
    private AddressAdapter mAdapter;
    private TabLayout mTabLayout;
    /**
     * Full parsed data set. Null means nothing is loaded, which the post in init and
     * onAttachedToWindow check before reading the asset.
     */
    private AddressSelectedInfo addressSelectedBean;
    /**
     * The only list behind the adapter. Tab changes and data loads clear and refill it in place,
     * then notify the adapter.
     */
    private List<AddressSelectedInfo.AddressItemBean> mRvData;
    public AddressPickerView(Context context) {
        super(context);
        init(context);
    }

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddressPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Builds three fixed tabs and the list. initData() is posted to the list and skipped if data
     * was supplied first, so the asset is read only after construction has finished.
     */
    private void init(Context mContext) {
        this.mContext = mContext;
        mRvData = new ArrayList<>();
        View rootView = inflate(this.mContext, R.layout.layout_address_picker_view, this);
        mTabLayout = (TabLayout) rootView.findViewById(R.id.tlTabLayout);
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultProvince));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultCity));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
        mRvList = rootView.findViewById(R.id.rvList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mRvList.setLayoutManager(mLayoutManager);
        mAdapter = new AddressAdapter();
        mRvList.setAdapter(mAdapter);
        mRvList.post(() -> {
            if (addressSelectedBean == null) {
                initData();
            }
        });
    }

    /**
     * Rebuilds mRvData for the newly selected tab and scrolls to that level's saved row.
     * Reselecting the current tab does nothing, so the list changes only when the tab index
     * changes.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            mRvData.clear();
            switch (tab.getPosition()) {
                case 0:
                    mRvData.addAll(addressSelectedBean.getProvince());
                    mAdapter.notifyDataSetChanged();
                    mRvList.smoothScrollToPosition(mSelectProvicePosition);
                    break;
                case 1:
                    if (mSelectProvice != null) {
                        // Keeps only cities whose parent field P equals the chosen province's I.
                        // For example, a province with I "A" lists just the cities with P "A".
                        for (AddressSelectedInfo.AddressItemBean allAddressBean : addressSelectedBean.getCity()) {
                            if (allAddressBean.getP().equals(mSelectProvice.getI())) {
                                mRvData.add(allAddressBean);
                            }
                        }
                    } else {
                        // With no province chosen, the list stays empty after the clear above and
                        // a toast asks for a province first.
                        Toast.makeText(mContext, "请您先选择省份", Toast.LENGTH_SHORT).show();
                    }
                    mAdapter.notifyDataSetChanged();
                    mRvList.smoothScrollToPosition(mSelectCityPosition);
                    break;
                case 2:
                    // Districts are filtered by the chosen city's I, and both levels must be set.
                    // Otherwise the list stays empty and a toast asks for province and city.
                    if (mSelectProvice != null && mSelectCity != null) {
                        for (AddressSelectedInfo.AddressItemBean allAddressBean : addressSelectedBean.getDistrict()) {
                            if (allAddressBean.getP().equals(mSelectCity.getI())) {
                                mRvData.add(allAddressBean);
                            }
                        }
                    } else {
                        Toast.makeText(mContext, "请您先选择省份与城市", Toast.LENGTH_SHORT).show();
                    }
                    mAdapter.notifyDataSetChanged();
                    mRvList.smoothScrollToPosition(mSelectDistrictPosition);
                    break;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Reads the asset line by line and joins the lines without separators before Gson parses them.
     * After an IOException, whatever text was read is still parsed. If parsing yields null, the
     * list is left as it was.
     */
    private void initData() {
        String json;
        StringBuilder stringBuilder = new StringBuilder();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(mContext.getAssets().open("address_new.json")))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        json = stringBuilder.toString();
        Gson gson = new Gson();
        addressSelectedBean = gson.fromJson(json, AddressSelectedInfo.class);
        if (addressSelectedBean != null) {
            mRvData.clear();
            mRvData.addAll(addressSelectedBean.getProvince());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the data set and returns the picker to its starting state: selections are cleared,
     * the tab labels revert to the defaults and the province tab is selected. Null is ignored. The
     * list is filled directly at the end because selecting tab 0 when it is already selected does
     * not run onTabSelected, and when that callback does run it still sees the previous data set.
     */
    public void initData(AddressSelectedInfo info) {
        if (info != null) {
            mSelectDistrict = null;
            mSelectCity = null;
            mSelectProvice = null;
            mTabLayout.getTabAt(0).setText(defaultProvince);
            mTabLayout.getTabAt(1).setText(defaultCity);
            mTabLayout.getTabAt(2).setText(defaultDistrict);
            mTabLayout.getTabAt(0).select();
            addressSelectedBean = info;
            mRvData.clear();
            mRvData.addAll(addressSelectedBean.getProvince());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * These initializers, like tabSelectedListener above, run before any constructor body. So init
     * can already use the default labels and the listener even though they are declared below it.
     */
    private int defaultSelectedColor = Color.parseColor("#FA3F32");
    private int defaultUnSelectedColor = Color.parseColor("#303333");

    private int defaultTabCount = 3;
    private String defaultProvince = "省份";
    private String defaultCity = "城市";
    private String defaultDistrict = "区县";
    /**
     * Row index of the current choice at each level, used to scroll back to it when that tab is
     * shown again. A new choice at a higher level resets the lower ones to 0.
     */
    private int mSelectProvicePosition = 0;
    private int mSelectCityPosition = 0;
    private int mSelectDistrictPosition = 0;
    /**
     * Chosen item per level. Choosing a level clears every level below it, so a set city implies a
     * set province and a set district implies a set city.
     */
    private AddressSelectedInfo.AddressItemBean mSelectProvice;
    private AddressSelectedInfo.AddressItemBean mSelectCity;
    private AddressSelectedInfo.AddressItemBean mSelectDistrict;

    private void sure() {
        if (mSelectProvice == null || mSelectCity == null || mSelectDistrict == null) {
            Toast.makeText(mContext, "地址还没有选完整哦", Toast.LENGTH_SHORT).show();
        } else {
            if (mOnAddressPickerSureListener != null) {
                AddressSelect select = new AddressSelect();
                select.setProvince(mSelectProvice.getN());
                select.setCity(mSelectCity.getN());
                select.setDistrict(mSelectDistrict.getN());
                select.setProvinceCode(mSelectProvice.getI());
                select.setCityCode(mSelectCity.getI());
                select.setDistrictCode(mSelectDistrict.getI());
                mOnAddressPickerSureListener.onSureClick(select);
            }
        }
    }

    /**
     * Drops the data set while detached; onAttachedToWindow reads the asset again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        addressSelectedBean = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Data dropped at detach is read again from the asset, starting from the province level.
        if (addressSelectedBean == null) {
            initData();
            initData(addressSelectedBean);
        }
    }

    /**
     * Renders mRvData for whichever tab is selected, highlights the current choice of that level
     * and turns clicks into selections.
     */
    class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_popoup_address_text, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
            // The tab index is read at bind time and captured by the click handler below, so a
            // click acts on the level the row was bound for.
            int currentPosition = mTabLayout.getSelectedTabPosition();
            viewHolder.mTitle.setText(mRvData.get(position).getN());
            // Reset to the unselected color first, because a recycled holder may still carry the
            // highlight from another row.
            viewHolder.mTitle.setTextColor(defaultUnSelectedColor);
            switch (currentPosition) {
                case 0:
                    if (mRvData.get(position) != null && mSelectProvice != null && mRvData.get(position).getI().equals(mSelectProvice.getI())) {
                        viewHolder.mTitle.setTextColor(defaultSelectedColor);
                    }
                    break;
                case 1:
                    if (mRvData.get(position) != null && mSelectCity != null && mRvData.get(position).getI().equals(mSelectCity.getI())) {
                        viewHolder.mTitle.setTextColor(defaultSelectedColor);
                    }
                    break;
                case 2:
                    if (mRvData.get(position) != null && mSelectDistrict != null && mRvData.get(position).getI().equals(mSelectDistrict.getI())) {
                        viewHolder.mTitle.setTextColor(defaultSelectedColor);
                    }
                    break;
            }
            viewHolder.mTitle.setOnClickListener(v -> {
                switch (currentPosition) {
                    case 0:
                        // The item is read before tab 1 is selected, because selecting that tab
                        // runs onTabSelected, which refills mRvData with cities and would make
                        // position point into the new list.
                        mSelectProvice = mRvData.get(position);
                        mSelectCity = null;
                        mSelectDistrict = null;
                        mSelectCityPosition = 0;
                        mSelectDistrictPosition = 0;
                        mTabLayout.getTabAt(1).setText(defaultCity);
                        mTabLayout.getTabAt(2).setText(defaultDistrict);//三级回到初始状态
                        mTabLayout.getTabAt(0).setText(mSelectProvice.getN());
                        // Selecting the city tab runs onTabSelected, which lists the cities of the
                        // province just set.
                        mTabLayout.getTabAt(1).select();
                        mSelectProvicePosition = position;
                        break;
                    case 1:
                        mSelectCity = mRvData.get(position);
                        mSelectDistrict = null;
                        mSelectDistrictPosition = 0;
                        mTabLayout.getTabAt(2).setText(defaultDistrict);//三级回到初始状态

                        mTabLayout.getTabAt(1).setText(mSelectCity.getN());
                        // Selecting the district tab lists the districts of the city just chosen.
                        mTabLayout.getTabAt(2).select();
                        mSelectCityPosition = position;
                        break;
                    case 2:
                        mSelectDistrict = mRvData.get(position);
                        mTabLayout.getTabAt(2).setText(mSelectDistrict.getN());
                        // The tab stays the same here, so the adapter is refreshed to move the
                        // highlight onto the chosen district.
                        notifyDataSetChanged();
                        mSelectDistrictPosition = position;
                        // All three levels are now set, so sure() passes the result to the
                        // listener.
                        sure();
                        break;
                }
            });
        }

        @Override
        public int getItemCount() {
            return mRvData.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView mTitle;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                mTitle = (TextView) itemView.findViewById(R.id.itemTvTitle);
            }
        }

    }

    /**
     * Receives the complete selection from sure(); null means selections are not reported.
     */
    private OnAddressPickerSureListener mOnAddressPickerSureListener;

    public interface OnAddressPickerSureListener {
        void onSureClick(AddressSelect address);
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        mOnAddressPickerSureListener = listener;
    }

}
