/*
 * Screen for choosing course pictures. The add button opens the Phoenix image picker, and the
 * returned picks become ImageItem records holding a file name, a path and, when one is available,
 * a parent id. The records are kept in imagess, and each new pick replaces the previous set.
 */
package com.altebex.main.activity.moduler.videolive.view;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.document.updown.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 课件页面
 */
public class CoursewareActivity extends BaseActivity {
    @BindView(R.id.btn_add)
    Button btn_add;
  @BindView(R.id.xrecyclerviewup)
    RecyclerView xrecyclerviewup;
    private ImageItem imageItem;
   //上传结果集
  List<ImageItem> imagess=new ArrayList<>();
  /**
   * Static and public, so the list is shared by every instance and outlives this screen. Only its
   * last element is used, as the FiId of each picked item.
   */
  public static  List<Integer> listfiParent=new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
    return null;
    }
    @Override
    public int bindLayout() {
    return R.layout.activity_main3;
    }
    @Override
    public View bindView() {
    return null;
    }
    @Override
    public void initView(View view) {
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picks images only, with preview and cropping on and the camera and GIFs off. The
                // final argument 0 is the request code that onActivityResult checks.
                Phoenix.with()
                        .pickerType(PhoenixOption.z)
                        .mediaType(com.guoxiaoxing.phoenix.core.model.MimeType.ofImage())
                        .maxCount(100)
                        .minCount(0)
                        .columnCount(4)
                        .showCamera(false)
                        .showGif(false)
                        .enablePreview(true)
                        .enableCrop(true)
                        .cropMode(1024)
                        .maxFileSize(2018)
                        .cropWidth(160)
                        .cropHeight(160)
                        .enableClickSound(false)
                        .sortType(0)
                        .start(CoursewareActivity.this, 1, 0);
            }
        });
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void widgetClick(View v) {

    }
   @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes leave imagess unchanged.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // Cleared first, so after each pick the list holds only the new selection.
            imagess.clear();
            List<MediaEntity> entities = Phoenix.result(data);
            String size="onActivityResult: "+entities.size();
            for (int i = 0; i < entities.size(); i++) {
                imageItem=new ImageItem();
                String s = "onActivityResult: " + entities.get(i).getLocalPath();
                // The file name is the text after the last slash: /sdcard/DCIM/a.jpg gives a.jpg,
                // and a path with no slash gives the whole path.
                String[] localPath = entities.get(i).getLocalPath().split("/");
                imageItem.name=localPath[localPath.length-1];
                imageItem.path= entities.get(i).getLocalPath();
                // When listfiParent is empty, FiId is left unset. Otherwise every item in this
                // pick gets the same id, the list's last entry.
                if(listfiParent.size()>0){
                    if(null!=listfiParent){
                        imageItem.FiId=listfiParent.get(listfiParent.size()-1);
                    }
                }

                imagess.add(imageItem);
            }
        }
    }

}
