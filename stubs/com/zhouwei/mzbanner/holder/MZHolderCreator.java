// Stand-in for MZBannerView's holder.MZHolderCreator (com.zhouwei:mzbanner), written from the project's callers.
package com.zhouwei.mzbanner.holder;

/**
 * Makes a fresh holder for each banner page.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
