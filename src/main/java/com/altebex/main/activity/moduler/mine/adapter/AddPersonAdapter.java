/*
 * Backs a list of name-and-phone input rows and pushes every edit to the hosting Context.
 * onCreateViewHolder inflates each row. onBindViewHolder stores the row position as the tag of
 * both EditTexts and attaches one TextWatcher to each field. After the text changes, each watcher
 * reads that tag back and reports the position with the new text through SaveEditListener. The
 * Context given to the constructor must implement SaveEditListener, because every watcher casts it
 * on each edit.
 */
package com.altebex.main.activity.moduler.mine.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.mine.modle.PeopleBean;

import java.util.List;

public class AddPersonAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<PeopleBean> list;

    public AddPersonAdapter(Context mContext, List<PeopleBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder MyViewHolder1, final int i) {
        AddPersonAdapter.MyViewHolder viewHolder= (AddPersonAdapter.MyViewHolder) MyViewHolder1;
        // The watchers hold the holder, not the position, so the index they report is whatever tag
        // the field carries when the text changes, which is the position from the most recent
        // bind.
        viewHolder.name.addTextChangedListener(new TextSwitcherone(viewHolder));
        viewHolder.phone.addTextChangedListener(new TextSwitchertwo(viewHolder));
        viewHolder.name.setTag(i);
        viewHolder.phone.setTag(i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mview = LayoutInflater.from(mContext).inflate(R.layout.addperson_item,parent,false);
        return new MyViewHolder(mview);
    }

    @Override
    public int getItemCount() {
        // Always reports ten rows; the list given to the constructor does not set the count, so
        // ten input rows show however many beans the list holds.
        return 10;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_number;
        EditText name,phone;
        public MyViewHolder(View itemView) {
            super(itemView);
            name=(EditText) itemView.findViewById(R.id.edi_name);
            tv_number=(TextView) itemView.findViewById(R.id.tv_number);
            phone=(EditText) itemView.findViewById(R.id.edi_phone);
        }
    }

    /**
     * Watcher for the name field; it ignores the before and during callbacks and acts only once
     * the edit is applied.
     */
    class TextSwitcherone implements TextWatcher {
        public TextSwitcherone(MyViewHolder holder) {
            this.mHolder = holder;
        }

        private MyViewHolder mHolder;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Throws ClassCastException here if the Context does not implement SaveEditListener.
            SaveEditListener editListener = (SaveEditListener) mContext;
            if (editable!=null) {
                // onBindViewHolder stored the tag as an Integer, so toString followed by parseInt
                // recovers the row position.
                editListener.SaveEditname(Integer.parseInt(mHolder.name.getTag().toString()), editable.toString());
            }
        }
    }
    class TextSwitchertwo implements TextWatcher {
        public TextSwitchertwo(MyViewHolder holder) {
            this.mHolder = holder;
        }

        private MyViewHolder mHolder;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            SaveEditListener editListener = (SaveEditListener) mContext;
            if (editable!=null) {
                // Same as the name watcher, but sends the phone field's text through
                // SaveEditphone, keyed by the phone field's own tag.
                editListener.SaveEditphone(Integer.parseInt(mHolder.phone.getTag().toString()), editable.toString());
            }
        }
    }

    /**
     * Implemented by the hosting Context. i is the row position and the string is the field's full
     * current text, sent after every change, so the last call for a row carries its final value.
     */
    public interface SaveEditListener {
        void SaveEditname (int i, String name);
        void SaveEditphone (int i, String addr);
    }
}
