/*
 * Base click listener that passes a click on to onNoDoubleClick only when more than 800 ms have
 * passed since the last accepted click on a view with the same id.
 */
package com.elranor.jnb.publics.widget;

import android.util.SparseArray;
import android.view.View;

/**
 * 防连点监听器
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    /**
     * 防快连的最小时间间隔 毫秒
     */
    public static final int MIN_CLICK_DELAY_TIME = 800;

    /**
     * 以 view id 为键保存上一次点击时间
     */
    private SparseArray<Long> lastClickViewArray = new SparseArray<Long>();

    @Override
    public void onClick(View view) {
        // A view's first click compares against -1 and passes; after an accepted click at 1000 ms,
        // a click at 1500 ms is dropped and leaves 1000 stored, so views sharing one id also share
        // one timer.
        long currentTime = System.currentTimeMillis();
        // 获取每一个view.getId()对应的上一次点击时间
        long lastClickTime = lastClickViewArray.get(view.getId(),-1L);
        // 距上一次点击超过最小间隔才响应
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            // 记录本次点击时间
            lastClickViewArray.put(view.getId(), currentTime);
            // 执行onNoDoubleClick方法的逻辑
            onNoDoubleClick(view);
        }
    }

    /**
     * 点击间隔足够时回调（由子类实现）
     */
    protected abstract void onNoDoubleClick(View view);

}
