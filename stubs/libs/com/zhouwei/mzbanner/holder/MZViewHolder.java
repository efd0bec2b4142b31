// Stand-in for com.zhouwei.mzbanner.holder.MZViewHolder (pinguo-zhouwei MZBannerView, not served): makes and fills
// the view of one banner page.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
