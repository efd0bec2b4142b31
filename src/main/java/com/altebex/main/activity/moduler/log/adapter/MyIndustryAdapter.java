/*
 * Adapter that shows each child dictionary entry's description in a list row and reports the
 * entry's DictionaryValueChar to a listener when the row's text is tapped. Rows are recycled: a
 * ViewHolder with the two child views is stored as the view's tag on first inflate and reused
 * after that. The listener must be set through setmItemOnClickListener before any row is tapped,
 * because onClick calls it directly.
 */
package com.altebex.main.activity.moduler.log.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseAdapterHelper;
import com.altebex.main.activity.moduler.log.modle.ChooseBena;

import java.util.List;

public class MyIndustryAdapter extends BaseAdapterHelper<ChooseBena.ResultBean.DictionarysBean> {

    private ItemOnClickListener mItemOnClickListener;

    public MyIndustryAdapter(Context context, List<ChooseBena.ResultBean.DictionarysBean> list) {
        super(context, list);
    }

    @Override
    public View getItemView(final int position, View mView, ViewGroup mParent, final List<ChooseBena.ResultBean.DictionarysBean> list, LayoutInflater mInflater) {
        ViewHolder mViewHolder;
        // A null mView means a fresh row, which is inflated and tagged. Otherwise the holder saved
        // in the tag is reused.
        if (mView == null) {
            mView = mInflater.inflate(R.layout.item_industry, mParent, false);
            mViewHolder = new ViewHolder(mView);
            mView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) mView.getTag();
        }
        mViewHolder.te_industry.setText(list.get(position).getDescription());
        if (position == list.size() - 1) {
            mViewHolder.view_right.setVisibility(View.GONE);
        }
        // This branch sets the divider's visibility on every bind, so a recycled row never keeps
        // an old state. For example, positions 2, 5 and 8 hide view_right and all others show it.
        if ((position + 1) % 3 == 0) {
            mViewHolder.view_right.setVisibility(View.GONE);
        } else {
            mViewHolder.view_right.setVisibility(View.VISIBLE);
        }
        // A new listener is attached on each bind and captures this position, so a recycled view
        // always reports the item it currently shows.
        mViewHolder.te_industry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = list.get(position).getDictionaryValueChar();
                mItemOnClickListener.itemOnClickListener(v, name);
            }
        });

        return mView;
    }

    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    /**
     * Receives the tapped view and the DictionaryValueChar of the entry at that row.
     */
    public interface ItemOnClickListener {
        public void itemOnClickListener(View v, String name);
    }


    /**
     * Caches the row's two child views so findViewById runs only when a row is inflated.
     */
    class ViewHolder {
        private TextView te_industry;
        private View view_right;

        public ViewHolder(View mView) {
            te_industry = mView.findViewById(R.id.te_industry);
            view_right = mView.findViewById(R.id.view_right);
        }
    }
}
