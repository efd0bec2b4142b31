/*
 * Shows a full-screen, bottom-anchored DialogFragment holding a tab strip bound to a ViewPager
 * with one tab, whose pages come from MylivePagerAdapter. The fragment lifecycle fixes the order.
 * onCreate applies the style. onCreateView inflates the layout and keeps the tab and pager views.
 * onActivityCreated, which runs after onCreateView, attaches the adapter. onStart resizes the
 * window once the dialog exists. The close image, the back key and outside touches all dismiss it.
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
import com.altebex.main.activity.moduler.live.adpter.MylivePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LiveDialg  extends DialogFragment {
    private TabLayout show_mylive_tab;
    private List<String> tabs;
    private MylivePagerAdapter mylivePagerAdapter;
    private ViewPager show_viewpager;
    private View inflate;
    private ImageView img_finish;
    private String Groupid;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tabs = new ArrayList<String>();
        tabs.add("参与详情");
        // The child fragment manager is used because the adapter's pages are fragments nested
        // inside this dialog fragment.
        MylivePagerAdapter mylivePagerAdapter = new MylivePagerAdapter(getChildFragmentManager(),tabs);
        show_viewpager.setAdapter(mylivePagerAdapter);
        // setupWithViewPager builds the tabs from the pager's current adapter, so it has to follow
        // setAdapter.
        show_mylive_tab.setupWithViewPager(show_viewpager);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setStyle only takes effect before the dialog is created, which happens after onCreate,
        // so it is set first.
        setStyle(STYLE_NO_TITLE, R.style.MyDialog);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root layout's own size params are dropped; the window sizing in
        // onStart decides the final size.
        inflate = inflater.inflate(R.layout.activity_show_viewpager,null);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        img_finish = inflate.findViewById(R.id.img_finish);
        show_mylive_tab = inflate.findViewById(R.id.show_mylive_tab);
        show_viewpager = inflate.findViewById(R.id.show_viewpager);
        img_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              LiveDialg.this.dismiss();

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
        // The pixel size set here is then partly replaced: width by MATCH_PARENT and, in one
        // branch, height by MATCH_PARENT, through the attributes below.
        window.setLayout(dm.widthPixels, dm.heightPixels);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // lp is the same object getAttributes returns, so this reads lp's flags. The whole flags
        // word is compared with one fixed value. An exact match uses the measured display height
        // in pixels; any other value uses MATCH_PARENT.
        if (window.getAttributes().flags != 66816) {
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            lp.height = dm.heightPixels;
        }

        // Edits to lp apply only once written back here.
        window.setAttributes(lp);
    }
}
