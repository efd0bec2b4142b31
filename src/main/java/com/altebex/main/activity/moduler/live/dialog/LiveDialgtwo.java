/*
 * Shows a full-screen, bottom-anchored DialogFragment holding a tab strip bound to a ViewPager
 * with one tab, whose pages come from MylivePagerAdaptertwo. The lifecycle order is the same as
 * the single-tab live dialog: style in onCreate, views in onCreateView, adapter in
 * onActivityCreated, window sizing in onStart. The class also exposes a static int that callers
 * set through isWC.
 */
package com.altebex.main.activity.moduler.live.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.live.adpter.MylivePagerAdaptertwo;

import java.util.ArrayList;
import java.util.List;

public class LiveDialgtwo extends DialogFragment {
    private TabLayout show_mylive_tab;
    private List<String> tabs;
    private ViewPager show_viewpager;
    private View inflate;
    private ImageView img_finish;
    private String Groupid;
   /**
    * Static, so one value is shared by every instance and outlives any single dialog; a read sees
    * the last value set from any instance.
    */
   public  static  int  isWC;
    public void  isWC(int is){
        LiveDialgtwo.isWC =  is;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tabs = new ArrayList<String>();
        tabs.add("管理直播");
        // The child fragment manager is used because the pager's pages are fragments nested inside
        // this dialog fragment.
        MylivePagerAdaptertwo mylivePagerAdapter = new MylivePagerAdaptertwo(getChildFragmentManager(),tabs);
        show_viewpager.setAdapter(mylivePagerAdapter);
        // setupWithViewPager creates tabs from the adapter just set, so it must come after
        // setAdapter.
        show_mylive_tab.setupWithViewPager(show_viewpager);
        show_mylive_tab.setClickable(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setStyle must run before the dialog is created after onCreate, so it precedes
        // super.onCreate.
        setStyle(STYLE_NO_TITLE, R.style.MyDialog);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The null parent drops the root layout's size params; the window sizing in onStart sets
        // the real size.
        inflate = inflater.inflate(R.layout.activity_show_viewpager,null);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        img_finish = inflate.findViewById(R.id.img_finish);
        show_mylive_tab = inflate.findViewById(R.id.show_mylive_tab);
        show_viewpager = inflate.findViewById(R.id.show_viewpager);
        img_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveDialgtwo.this.dismiss();

            }
        });
        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = this.getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout(dm.widthPixels, dm.heightPixels);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // lp is the same attributes object, so this tests its flags against one fixed value as a
        // whole: an exact match takes the display height in pixels, anything else MATCH_PARENT.
        // Width is MATCH_PARENT either way.
        if (window.getAttributes().flags != 66816) {
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            lp.height = dm.heightPixels;
        }

        // Nothing changed on lp applies until it is written back here.
        window.setAttributes(lp);
    }
}
