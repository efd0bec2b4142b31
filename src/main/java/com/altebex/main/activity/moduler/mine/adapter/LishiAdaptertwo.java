/*
 * Shows history records in a RecyclerView using item_lishi. Each row gets the formatted time, the
 * task name (hidden when empty), and a type label and icon chosen by taskType. A tap on the
 * right-hand area passes the row position to the registered OnItemClickListener. Alongside this,
 * getCourseMessage fetches a course's details with Retrofit and RxJava 1, running the request on
 * the io scheduler and handling the result on the main thread. A response code of 301 opens the
 * notice dialog built by createClearCatchDialog; any other code asks for storage permission
 * through RxPermissions and, once it is granted, starts CoursePlayerActivity with the course id.
 */
package com.altebex.main.activity.moduler.mine.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.course.activity.CoursePlayerActivity;
import com.altebex.main.activity.moduler.course.m.CourseDetalisBean;
import com.altebex.main.activity.moduler.mine.modle.LiShiBean;
import com.altebex.main.activity.response.ResultResponse;
import com.altebex.main.activity.views.Pagerview.RoundedImageView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class LishiAdaptertwo extends RecyclerView.Adapter {
    private Context mContext;
    List<LiShiBean.BodyBean.ResultBean> list;
    int selectedIndex=0;
    /**
     * Null until setOnItemClickListener runs; the row click listener calls it without a check, so
     * it must be set before any row can be tapped.
     */
    private  OnItemClickListener onItemClickListener;
    /**
     * Keeps the caller's list reference; getItemCount and onBindViewHolder read it directly.
     */
    public LishiAdaptertwo(List<LiShiBean.BodyBean.ResultBean> list,Context mContext) {

        this.mContext = mContext;
        this.list = list;
    }
    public interface  OnItemClickListener{
        void onItemClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //获取课程详情
    private void getCourseMessage(final int courseId, final int detailid, final int subtyppeid) {
        // Results arrive on the Android main thread, which onNext needs because it shows a dialog,
        // requests permissions and starts an activity.
        ApiRetrofit.getInstance().getApiService()
                .getCourseMessage(courseId, detailid, subtyppeid, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<CourseDetalisBean>>() {
                    @Override
                    public void onCompleted() {

                        LogUtils.e("onCompleted", "TAG");

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the user gets no dialog or toast.
                        LogUtils.e("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onNext(ResultResponse<CourseDetalisBean> detalisResultResponse) {
                        LogUtils.e("onNext", "code" + detalisResultResponse.code);
                        LogUtils.e("onNext", "BODY" + detalisResultResponse.body);
                        // A 301 code shows the dialog with message code 5 instead of opening the
                        // player.
                        if (detalisResultResponse.code==301){
                            createClearCatchDialog(mContext,5);
                        }else{
                            // mContext must be an Activity here, because RxPermissions is built
                            // from it; any other Context makes this cast throw ClassCastException.
                            RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
                            // requestEach emits one Permission per requested name, so accept runs
                            // once for this single permission.
                            rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(new Consumer<Permission>() {
                                        @Override
                                        public void accept(Permission permission) throws Exception {
                                            if (permission.granted) {
                                                // permission is granted
                                                Intent intent = new Intent(mContext, CoursePlayerActivity.class);
                                                // Only courseId reaches the player; detailid and
                                                // subtyppeid are used only for the request.
                                                intent.putExtra("courseId", courseId);
                                                mContext.startActivity(intent);
                                            } else if (permission.shouldShowRequestPermissionRationale) {
                                                // Both branches other than permission.granted show the
                                                // same toast and do not navigate.
                                                ToastUtils.showToast(mContext,"请开启存储权限");
                                                // Denied permission without ask never again
                                            } else {
                                                // Denied permission with ask never again
                                                // Need to go to the settings
                                                ToastUtils.showToast(mContext,"请开启存储权限");
                                            }
                                        }
                                    });
                        }


                    }
                });

    }

    //当前课程状态提示
    public void createClearCatchDialog(final Context context, int s) {
        // Tapping outside the dialog or pressing back closes it, and the linear_ok area dismisses
        // it as well.
        final Dialog mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);//点击外部关闭
         mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_lishi_catch, null);
        TextView view1=view.findViewById(R.id.title_str);
        LinearLayout viewLinear=(LinearLayout)view.findViewById(R.id.linear_ok);
        viewLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShareDialog.dismiss();
            }
        });

        // s uses the same codes as taskType in onBindViewHolder: 1 course, 2 work document, 3
        // knowledge document, 4 assignment, 5 voice signature, 6 offline training, 7 live stream.
        // For example, s=4 shows the assignment-expired text. Values outside 1 to 7 leave
        // title_str with the layout's own text.
        if(s==1){
            view1.setText("当前课程已失效");
        }
        if(s==2){
            view1.setText("当前工作文档已失效");
        }
        //知识文档
        if(s==3){
            view1.setText("当前知识文档已失效");
        }
        if(s==4){
            view1.setText("当前作业已失效");
        }

        if(s==5){
            view1.setText("当前语音签名已失效");
        }
        if(s==6){
            view1.setText("当前线下培训已失效");
        }
        if(s==7){
            view1.setText("当前直播已失效");
        }
        window.setContentView(view);
        // The dialog spans the screen width and its height wraps the content, while the gravity
        // set earlier keeps it centered.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        mShareDialog.show();

    }

    //设置holder
    class Myholder extends RecyclerView.ViewHolder {

        RoundedImageView imgCover;
        LinearLayout ll_right;

        TextView tv_content, tv_time, tv_type;
        ImageView iconType;

        public Myholder(View itemView) {
            super(itemView);
            iconType =  itemView.findViewById(R.id.icon_type);
            ll_right =  itemView.findViewById(R.id.ll_right);
            imgCover =  itemView.findViewById(R.id.img_cover);
            tv_time =  itemView.findViewById(R.id.tv_time);
            tv_content =  itemView.findViewById(R.id.tv_content);
            tv_type =  itemView.findViewById(R.id.tv_type);
        }
    }






    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is ignored, so every position inflates the same item_lishi layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_lishi, parent, false);
        return new Myholder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Myholder myholder = (Myholder) holder;

        LiShiBean.BodyBean.ResultBean body = list.get(position);
        int dateIdent = body.getDateIdent();
        LogUtils.e("list.size()==", "" + list.size());

        //时间
        String date = CommonUtils.getDateToString(body.getCreatedon(), "yyyy年MM月dd日 HH:mm:ss");
        myholder.tv_time.setText(date);
        myholder.tv_content.setText(body.getTaskName());
        // getTaskName must not be null, or equals throws; an empty name hides the content line.
        if(body.getTaskName().equals("")){
            myholder.tv_content.setVisibility(View.GONE);
        }
        //右侧

        int taskType = body.getTaskType();
        // Codes 2 and 3 share the knowledge-management label, 4 to 6 reuse the document icon, and
        // 7 and 8 share the live icon. A code outside 1 to 9 leaves the text and icon the view
        // already had.
        switch (taskType) {

            case 1:                                     //视频课程
                myholder.tv_type.setText("视频课程");
                myholder.iconType.setImageResource(R.mipmap.l_kecheng);
                break;
            case 2:                                 //2工作文档
                myholder.tv_type.setText("知识管理");
                myholder.iconType.setImageResource(R.mipmap.l_wendang);

                break;
            case 3:                                        //3知识文档
                myholder.tv_type.setText("知识管理");
                myholder.iconType.setImageResource(R.mipmap.l_wendang);


                break;
            case 4:                                  //4作业
                myholder.tv_type.setText("作业");
                myholder.iconType.setImageResource(R.mipmap.l_wendang);
                break;
            case 5:                                  //5语音签名
                myholder.tv_type.setText("语音签名");
                myholder.iconType.setImageResource(R.mipmap.l_wendang);
                break;
            case 6:                                  //6线下培训
                myholder.tv_type.setText("线下培训");
                myholder.iconType.setImageResource(R.mipmap.l_wendang);

                break;
            case 7:                                  //7视频直播
                myholder.tv_type.setText("视频直播");
                myholder.iconType.setImageResource(R.mipmap.l_zhibo);
                break;
            case 8:                                  //8语音直播
                myholder.tv_type.setText("语音直播");
                myholder.iconType.setImageResource(R.mipmap.l_zhibo);
                break;
            case 9:                                  //9考试
                myholder.tv_type.setText("考试");
                myholder.iconType.setImageResource(R.mipmap.l_kaoshi);
                break;
        }







        // The listener reports the position captured when this row was bound, not the holder's
        // current adapter position.
        myholder.ll_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position);
            }
        });

        body.getTaskType();


    }


    /**
     * The position doubles as the item id.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }



}
