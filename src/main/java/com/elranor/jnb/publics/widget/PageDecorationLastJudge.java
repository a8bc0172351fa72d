package com.elranor.jnb.publics.widget;

/**
 * 描述: recyclerview 分割线 - 包含最后一个和分页表示
 */
public interface PageDecorationLastJudge {
    /**
     * 判断当前位置的item是否为该recyclerView的最后一个item
     * @param pos 当前位置
     * @return true 是最后一个
     */
    boolean isPageLast(int pos);

    /**
     * 判断是不是该列的最后一个，需要外部调用者，计算每一个item项的宽度之和，然后与boss限制的宽度比较，然后在外部根据比较结果，重新设置RecyclerView的layoutmanager中的列数span count
     * @param pos 当前位置
     * @return true 是最后一列
     */
    boolean isLastColumn(int pos);

    /**
     * 判断是不是该行的最后一个，主要用于GridLayout或者瀑布流布局，判断列之间的竖分割线是否使用
     * @param pos 当前位置
     * @return
     */
    boolean isLastRow(int pos);
}
