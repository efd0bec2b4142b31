/*
 * Lets a user view and replace a company's mobile banner images. initView fills a looping banner
 * from the URLs in QiyeGuanliActivity.bannerUrl and shows either a change bar or an upload area,
 * depending on whether any banner exists. onaddMedia, the adapter's add callback, opens the
 * Phoenix picker with REQUEST_CODE. onActivityResult then stores the pick in mediaEntityList and
 * shows it in the grid, and that list goes back to the picker as the preselection. The upload and
 * change buttons reopen the picker with request code 0.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.home.adapter.ImageAdapter;
import com.altebex.main.activity.moduler.mine.adapter.MediaAdapter;
import com.altebex.main.activity.moduler.mine.modle.CompanyBean;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class EditCmopBannerActivity extends BaseActivity implements MediaAdapter.OnAddMediaListener{
    private MediaAdapter mMediaAdapter;
    /**
     * 0x111 (273) is the request code the picker gets from onaddMedia. onActivityResult reacts
     * to it and to request code 0, which tv_put and tv_change use.
     */
    private int REQUEST_CODE = 0X111;
    private RecyclerView recyclerView;
    private TextView title;
    /**
     * Banner image URLs, copied from the company banner list in initView.
     */
    private List<String> images=new ArrayList<>();
    private LinearLayout iv_back;
    @BindView(R.id.linear_change)
    LinearLayout linear_change;
    @BindView(R.id.tv_deltet)
    TextView tv_deltet;
    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.relative_put)
    RelativeLayout relative_put;
    @BindView(R.id.tv_put)
    TextView tv_put;
    Banner banner_study;
    /**
     * Taken from QiyeGuanliActivity.bannerUrl, which must be non-null when initView runs.
     */
    List<CompanyBean.ResultBean.BannerPicsBean> list;

    /**
     * The current pick. Each REQUEST_CODE result replaces it, and it is given to the picker as
     * already picked.
     */
    List<MediaEntity> mediaEntityList=new ArrayList<>();
    List<String> picpath=new ArrayList<>();
    @Override
    public void initView(View view) {
        Toolbar toolbar =  findViewById(R.id.toolbar_title_text_two);
        setOrChangeTranslucentColor(toolbar,null, getResources().getColor(R.color.white));
        setAllowFullScreen(true);
        setOnlyShowStatusBar(true);
        changeStatusBarTextColor(this,true);
        title = toolbar.findViewById(R.id.te_title);
        iv_back = toolbar.findViewById(R.id.imageview_finish_list);
        title.setText("移动端banner");
        list= QiyeGuanliActivity.bannerUrl;
        mMediaAdapter=new MediaAdapter(this);
        // If a banner exists, the change bar is shown; if none does, the upload area is shown
        // instead.
        if(list.size()>0){
            for (int i = 0; i <list.size(); i++) {
                images.add(list.get(i).getCbUrl());
            }
            linear_change.setVisibility(View.VISIBLE);
            relative_put.setVisibility(View.GONE);
        }else {
            linear_change.setVisibility(View.GONE);
            relative_put.setVisibility(View.VISIBLE);
        }
        MediaEntity mediaEntity=new MediaEntity();

        banner_study=view.findViewById(R.id.banner_vp);
        // The banner rotates through the images every 1500 ms.
        banner_study.setAdapter(new ImageAdapter(Glide.with(this),mContext,images));
        banner_study.setLoopTime(1500L);
        banner_study.start();
        recyclerView=findViewById(R.id.recycler);
        // Picked media sit in a three-column grid; nested scrolling is off so the grid scrolls
        // with its parent.
        recyclerView.setLayoutManager(new GridLayoutManager(this,3,RecyclerView.VERTICAL,false));
        recyclerView.setNestedScrollingEnabled(false);
        mMediaAdapter=new MediaAdapter(this);
        recyclerView.setAdapter(mMediaAdapter);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("resultCode", resultCode + "");
        LogUtils.e("requestCode", requestCode + "");
         // Request code 0 and REQUEST_CODE with RESULT_OK are handled; picks from REQUEST_CODE are
         // kept in mediaEntityList and shown by the adapter.
         if ((requestCode == 0 || requestCode == REQUEST_CODE) && resultCode == RESULT_OK) {
             // Phoenix.result reads the picked entries from the returned intent.
             List<MediaEntity> result = Phoenix.result(data);
             LogUtils.e("result.size()", result.size() + "");
             if (requestCode == REQUEST_CODE) {
                 // Clearing first replaces the earlier pick instead of adding to it.
                 mediaEntityList.clear();
                 mediaEntityList.addAll(result);
                 mMediaAdapter.setData(mediaEntityList);
             }
         }
    }


    @Override
    public void initDataAfter() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_edit_cmop_banner;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public void onaddMedia() {
        // Opens a single-item picker (maxCount 1, minCount 0) with camera, GIFs, preview and
        // cropping to 320 by 640. mediaEntityList is passed as the current selection, and the
        // result comes back under REQUEST_CODE.
        Phoenix.with()
                .pickerType(PhoenixOption.z)
                .mediaType(com.guoxiaoxing.phoenix.core.model.MimeType.ofAll())
                .maxCount(1)
                .minCount(0)
                .columnCount(4)
                .showCamera(true)
                .showGif(true)
                .enablePreview(true)
                .enableCrop(true)
                .cropMode(1024)
                .maxFileSize(2018)
                .cropWidth(320)
                .cropHeight(640)
                .enableClickSound(false)
                .pickedMediaList(mediaEntityList)
                .theme(30)
                .sortType(0)
                .start(this,1, REQUEST_CODE);
    }

    @Override
    public void setListener() {
        tv_put.setOnClickListener(this);
        tv_change.setOnClickListener(this);
        tv_deltet.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.imageview_finish_list:
                finish();
                break;
            case R.id.tv_put:
                // Opens the picker in mode 3 on the adapter's items, but only when a pick exists.
                // Its result returns under request code 0, which onActivityResult accepts but does
                // not store.
                LogUtils.e("mMediaAdapter.getData().size()==",mMediaAdapter.getData().size()+"");
                if(mediaEntityList.size()>0){
                    Phoenix.with().pickedMediaList(mMediaAdapter.getData()).start(this,3, 0);

                }
                break;
            case R.id.tv_change:
                LogUtils.e("mMediaAdapter.getData().size()==",mediaEntityList.size()+"");
                // Reopens the picker in mode 1 with the current pick, also under request code 0.
                Phoenix.with().pickedMediaList(mediaEntityList).start(this,1, 0);
                break;
        }
    }
}
