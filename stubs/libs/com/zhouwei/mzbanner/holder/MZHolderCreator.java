// Stand-in for com.zhouwei.mzbanner.holder.MZHolderCreator (pinguo-zhouwei MZBannerView, not served): makes one
// holder per banner page.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
