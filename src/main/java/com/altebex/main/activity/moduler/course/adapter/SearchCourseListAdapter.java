/*
 * Binds each KeyWord to a row of the search suggestion layout and shows its word. When a non-empty
 * search text was passed in, the word goes through WordUtil.matcherSearchTitle with the qianlan
 * color so the matched part can be set apart; otherwise the plain word is shown.
 */
package com.altebex.main.activity.moduler.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.WordUtil;
import com.altebex.main.activity.moduler.course.model.KeyWord;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class SearchCourseListAdapter extends HelperRecyclerViewAdapter<KeyWord> {
/**
 * Set once by the constructor and never changed. It must not be null, because HelperBindData calls
 * equals on it for every row.
 */
String changetext="";
    public SearchCourseListAdapter(List<KeyWord> mList, Context mContext, String changetext) {
        super(mList, mContext, R.layout.item_searchcourse_list);
        this.mContext = mContext;
        this.changetext=changetext;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, final KeyWord item) {
        TextView textView = (TextView) holder.getView(R.id.te_searchname);
        View view_line = holder.getView(R.id.view_line);
        // An empty string turns highlighting off, so every row falls back to plain text.
        if(!changetext.equals("")) {
            textView.setText(WordUtil.matcherSearchTitle(mContext,R.color.qianlan,item.getWord(),changetext));
        }else
        {
            textView.setText(item.getWord());
        }
    }
class MyViewHolder {

    public MyViewHolder(View rootView) {
    }
}
}
