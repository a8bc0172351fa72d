/*
 * Shows the user's shopping cart in a RecyclerView and keeps a running total of the selected
 * items. Cart data is requested through CartPresenter, which reports back through the ICartView
 * callbacks. Clicks inside CartAdapter rows trigger a quantity change, a selection toggle or a
 * deletion. Each click stores the clicked item and its position in the info and position fields,
 * and the later success callbacks read those fields to adjust totalPrice and selectedMap. A
 * callback therefore applies to whichever item was clicked last. Success callbacks dismiss the
 * wait dialog; failure callbacks show an error dialog with the message.
 */
package com.elranor.jnb.publics.shops.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.adapter.CartAdapter;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.bean.CartInfo;
import com.elranor.jnb.publics.mvp.presenter.CartPresenter;
import com.elranor.jnb.publics.mvp.view.ICartView;
import com.elranor.jnb.publics.net.body.CartPlusBody;
import com.elranor.jnb.publics.net.body.PageBody;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.kongzue.dialog.v3.WaitDialog;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartActivity extends BaseActivity<CartPresenter> implements ICartView {
    private static final String TAG = CartActivity.class.getName();
    @BindView(R.id.rv_cart)
    RecyclerView recyclerView;
    @BindView(R.id.tv_cart_total_price)
    TextView tvTotal;

    private CartAdapter cartAdapter;

    /**
     * Nothing here changes these values, so requestCart always asks for page 1 with a size of 10.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * These hold the item and position from the most recent click. The reduce, plus and delete
     * success callbacks rely on them still describing the row that made the request.
     */
    private CartInfo info;
    /**
     * Selected items are keyed by their adapter position as a string. The keys must track row
     * positions, which is why requestDelSuccess renumbers them after a removal.
     */
    private Map<String, CartInfo> selectedMap = new HashMap<>();
    private int position = -1;
    /**
     * This running sum is shown in tvTotal. totalSum changes it step by step; it is never
     * recomputed from selectedMap.
     */
    private double totalPrice = 0;

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        mPresenter = new CartPresenter(this);
        mPresenter.init();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cart;
    }

    @Override
    protected void destory() {

    }

    @Override
    public void init() {
        // Initialises InfoPrefs with the jnb_sp_file preferences; requestSuccess later stores the
        // cart item count there under cart_nums.
        InfoPrefs.init("jnb_sp_file", this);
        setTvBaseTitle(getResources().getString(R.string.cart_title));
        setBaseLayoutBgColor(-1);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        cartAdapter = new CartAdapter();
        recyclerView.setAdapter(cartAdapter);
    }

    @Override
    public void initData() {
        requestCart();
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());
        cartAdapter.setOnAdapterItemListener((view, position, o) -> {
            info = (CartInfo) o;
            this.position = position;
            switch (view.getId()) {
                case R.id.iv_item_cart_reduce:
                    // Reduce and plus send the item's id with its getPlusOrReduce value as the
                    // number. The total changes only when the matching success callback runs.
                    requestReduceOrPlus(info.getId(), info.getPlusOrReduce(), false);
                    break;
                case R.id.iv_item_cart_plus:
                    requestReduceOrPlus(info.getId(), info.getPlusOrReduce(),true);
                    break;
                case R.id.iv_item_cart_selected:
                    LoggerUtils.e(TAG, "selectMap.size:" + selectedMap.size());
                    // isSelected is read as it stands after the click. A selected item is stored
                    // under its position, and its whole line amount, price times number, is added:
                    // for example, price 12.5 with number 3 adds 37.5.
                    if (info.isSelected()) {
                        LoggerUtils.e(TAG, "isSelected,true:" + position);
                        selectedMap.put(String.valueOf(position), info);
                        totalSum(true, true);
                    } else {
                        // Unselecting removes the position key if present and subtracts the same
                        // whole line amount that selecting added.
                        if (selectedMap.containsKey(String.valueOf(position))) {
                            LoggerUtils.e(TAG, "isSelected,false:" + position);
                            selectedMap.remove(String.valueOf(position));
                        }
                        totalSum(true, false);
                    }
                    break;
                case R.id.btn_item_cart_delete:
                    // The row is removed and selectedMap renumbered only once requestDelSuccess
                    // runs.
                    mPresenter.requestDel(info.getId());
                    break;
            }
        });
    }

    /**
     * multiply chooses between the whole line (price times number) and one unit price, and add
     * chooses the sign. For example, with totalPrice 37.5, price 12.5 and number 3, multiply false
     * and add false leave 25.0, shown as 25.00, since #0.00 always prints two decimals.
     */
    private void totalSum(boolean multiply, boolean add) {
        if (add) {
            totalPrice += multiply ? info.getPrice() * info.getNumber() : info.getPrice();
        } else {
            totalPrice -= multiply ? info.getPrice() * info.getNumber() : info.getPrice();
        }
        DecimalFormat df = new DecimalFormat("#0.00");
        tvTotal.setText(df.format(totalPrice));
    }

    private void requestCart() {
        PageBody body = new PageBody();
        body.setPageNum(pageNum);
        body.setPageSize(pageSize);
        mPresenter.requestCart(body);
    }

    /**
     * brought goes into the body's number field unchanged, and isPlus picks requestPlus or
     * requestReduce on the presenter.
     */
    private void requestReduceOrPlus(String belongCartId, int brought, boolean isPlus) {
        CartPlusBody body = new CartPlusBody();
        body.setId(belongCartId);
        body.setNumber(brought);
        if (isPlus) {
            mPresenter.requestPlus(body);
        } else {
            mPresenter.requestReduce(body);
        }
    }

    @Override
    public void requestLoading(String msg) {
        WaitDialog.show(CartActivity.this, msg);
    }

    @Override
    public void requestSuccess(Object o) {
        // The result is cast unchecked to List<CartInfo>. Its size is saved as cart_nums before
        // the adapter's data is replaced with the list.
        List<CartInfo> infos = (List<CartInfo>) o;
        InfoPrefs.setIntData("cart_nums", infos.size());
        cartAdapter.setNewData(infos);
        success();
    }

    @Override
    public void requestFailure(String code, String msg) {
        ToastUtil.errorDialog(this, msg);
    }


    @Override
    public void requestReduceSuccess(Object o) {
        // A one-unit change moves the total by exactly one unit price, and only while the item is
        // selected and so counted in the total.
        if (info.isSelected()) {
            totalSum(false, false);
        }
        success();
    }

    @Override
    public void requestReduceFailure(String code, String msg) {
        ToastUtil.errorDialog(this, msg);
    }


    @Override
    public void requestPlusSuccess(Object o) {
        // This mirrors the reduce case: one unit price is added for a selected item.
        if (info.isSelected()) {
            totalSum(false, true);
        }
        success();
    }

    @Override
    public void requestPlusFailure(String code, String msg) {
        ToastUtil.errorDialog(this, msg);
    }


    @Override
    public void requestDelSuccess(Object o) {
        // A selected row's whole line amount leaves the total before the row is removed.
        if (info.isSelected()) {
            totalSum(true, false);
        }
        selectedMap.remove(String.valueOf(position));
        // Rows after the deleted one move up by one, so their keys shift to match the adapter. For
        // example, keys 0, 2 and 5 with position 2 deleted become 0 and 4.
        Map<String, CartInfo> shifted = new HashMap<>();
        for (Map.Entry<String, CartInfo> entry : selectedMap.entrySet()) {
            int key = Integer.parseInt(entry.getKey());
            shifted.put(String.valueOf(key > position ? key - 1 : key), entry.getValue());
        }
        selectedMap = shifted;
        // The adapter row is removed after selectedMap is renumbered, using the same stored
        // position.
        cartAdapter.remove(position);
        success();
    }

    @Override
    public void requestDelFailure(String code, String msg) {
        ToastUtil.errorDialog(this, msg);
    }

    @Override
    public void requestCreateOrderSuccess(Object o) {
        success();
    }

    @Override
    public void requestCreateOrderFailure(String code, String msg) {
        ToastUtil.errorDialog(this, msg);
    }

    private void success() {
        WaitDialog.dismiss();
    }

}
