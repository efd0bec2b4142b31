/*
 * Shows the details of one live audio session, chosen by the integer passed as the "ID" intent
 * extra. initView reads that ID and shows a loading indicator. Each onResume asks the presenter
 * for the session. onSuccess then fills the header views, maps the session state to a label and
 * colour, rebuilds the two tab titles and calls setViewPager to create a description fragment and
 * a comment fragment. Fields set in onSuccess, such as liState, liId and groupName, are later read
 * by the click listeners that initDataAfter puts on the join and edit buttons, while onError only
 * hides the loading indicator.
 */
package com.altebex.main.activity.moduler.videolive.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.BlurTransformation;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.altebex.main.activity.moduler.videolive.IView.IvideoDetails;
import com.altebex.main.activity.moduler.videolive.adapter.VideoAdapter;
import com.altebex.main.activity.moduler.videolive.bean.VideoDetailsBean;
import com.altebex.main.activity.moduler.videolive.fagment.DiscussFragment;
import com.altebex.main.activity.moduler.videolive.fagment.VideoDetailsFragment;
import com.altebex.main.activity.moduler.videolive.presenter.VideoDetailsPresenter;
import com.altebex.main.activity.views.ToastCustom;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class VideoDetailsActivitytwo extends BaseActivity<VideoDetailsPresenter> implements IvideoDetails {
    /**
     * These view fields are assigned by VideoDetailsActivitytwo_ViewBinding from the matching
     * layout ids and set back to null by its unbind.
     */
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;

    @BindView(R.id.my_table)
    TabLayout my_table;
    @BindView(R.id.imag_pic)
    ImageView imag_pic;
    @BindView(R.id.iamg_logo)
    ImageView iamg_logo;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_1111)
    TextView tv_1111;

    @BindView(R.id.imag_jinpin)
    ImageView imag_jinpin;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iamg_state)
    LinearLayout iamg_state;
    @BindView(R.id.tv_join)
    TextView tv_join;
    @BindView(R.id.tv_time_daojishi)
    TextView tv_time_daojishi;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_kejian)
    TextView tv_kejian;
    @BindView(R.id.linear_kejian)
    LinearLayout linear_kejian;
    private TextView title;
    private LinearLayout iv_back;
    private TextView tv_right;
    private long hour;
    private long day;
    private long minute;
    private long second;
    /**
     * Flags raised by initData as the seconds value reaches each unit; secondNotAlready starts
     * true and the others start false.
     */
    private boolean secondNotAlready = true;
    private boolean minuteNotAlready;
    private boolean hourNotAlready;
    private boolean dayNotAlready;
    private VideoDetailsFragment videoDetailsFragment;
    /**
     * Whole seconds from now until the session start, computed in onSuccess; it is negative once
     * the start time has passed.
     */
    private int anInt=0;
    private DiscussFragment discussFragment;
    private String liDescHtml;
    private int liId1;
    private int liId;
    /**
     * State code from the last response, with 0 to 4 handled in onSuccess. The edit button opens
     * the upload screen only while it is 0, and it holds its default 0 until the first response
     * arrives.
     */
    private int liState;
    private String stream;
    private String groupName;
    private int commentTotal;
    private String speakname;
    private String speakpost;
    private int isNoSpeak;
    private int ishelp;
    private int size = 0;

    private int liSpeaker;
    private boolean liIsrelook;
    private int liIsSpeaker;

    /**
     * Splits a count of seconds into hours, minutes and seconds and formats them with Chinese unit
     * labels. For example, 3725 gives minute 62 and second 5, then hour 1 and minute 2, so the
     * text reads 1 hour 2 minutes 5 seconds. Days are split off only when the hour count exceeds
     * 24, and the returned text never includes them. For zero or negative input the fields keep
     * whatever values they held before.
     */
    private String initData(long second) {
        if (second > 0) {
            secondNotAlready=true;
            this.second = second;
            if (this.second >= 60) {
                minuteNotAlready=true;
                minute = this.second / 60;
                this.second = this.second % 60;
                if (minute >= 60) {
                    hourNotAlready=true;
                    hour = minute / 60;
                    minute = minute % 60;
                    if (hour > 24) {
                        dayNotAlready=true;
                        day = hour / 24;
                        hour = hour % 24;
                    }
                }
            }
        }
        // When hour is zero both branches produce the same text; the else branch writes the zero
        // literally.
        if (hour>0)
            return  hour + "小时" + minute + "分钟" + this.second + "秒";
        else
            return  "0小时" + minute + "分钟" + this.second + "秒";



    }


    /**
     * Tab titles handed to VideoAdapter. They are cleared in onResume and refilled in onSuccess
     * before setViewPager runs, so their order must match fragments.
     */
    private List<String> stringList = new ArrayList<>();

    /**
     * Pages for the pager, rebuilt by setViewPager: the description fragment first and the comment
     * fragment second.
     */
    private List<Fragment> fragments = new ArrayList<>();

    VideoAdapter adapter;


    /**
     * Session id from the launching intent, or -1 when the extra is absent; it is sent to the
     * presenter and to the join screen.
     */
    private int ID = 0;


    /**
     * Sets each tab view's width to its label's width and spaces the tabs apart with left and
     * right margins instead of padding.
     */
    private void reflex(final TabLayout tabLayout) {
        // Posting defers the work until the tabs exist. setViewPager calls this before setAdapter
        // and setupWithViewPager, and the posted runnable runs after both.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    // This is 30 dp on each side. At density 3.0 that is 90 px.
                    int tabMargin = dip2px(tabLayout.getContext(), 30);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        // Padding is cleared so the width assigned below is the text width alone.
                        tabView.setPadding(0, 0, 0, 0);

                        //字多宽线就多宽，所以测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // A width of zero means the text view has not been laid out yet;
                        // measure(0, 0) passes UNSPECIFIED specs, so the measured width is the
                        // text's natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距为30dp  注意这里不能使用Padding 因为线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = tabMargin;
                        params.rightMargin = tabMargin;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the two pages from scratch on each response. The description fragment gets the HTML
     * under "html". The comment fragment gets the session id and three flags under "ID", "jinyan",
     * "ishelp" and "issp". Titles come from stringList, which the caller fills first.
     */
    private void setViewPager(String   mOverview, int ID,int jinyan,int ishelp,int issp) {
        // Clearing keeps repeated responses, one per onResume, from appending more pages.
        fragments.clear();
        my_table.setSelectedTabIndicatorColor(getResources().getColor(R.color.qianlan));
        String ddd = "jinyan==" + jinyan;
        videoDetailsFragment = new VideoDetailsFragment();
        discussFragment = new DiscussFragment();
        Bundle bundle = new Bundle();
        bundle.putString("html",   mOverview);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("ID", ID);
        bundle1.putInt("jinyan", jinyan);
        bundle1.putInt("ishelp", ishelp);
        bundle1.putInt("issp", issp);
        discussFragment.setArguments(bundle1);
        videoDetailsFragment.setArguments(bundle);

        fragments.add(videoDetailsFragment);
        fragments.add(discussFragment);

        my_table.setTabMode(TabLayout.MODE_FIXED);
        // A new adapter is built each time and replaces the previous one when setAdapter runs
        // below.
        adapter = new VideoAdapter(getSupportFragmentManager(), fragments, stringList);


        reflex(my_table);

        my_viewpager.setAdapter(adapter);
        my_table.setupWithViewPager(my_viewpager);

    }

    /**
     * dip转为PX
     */
    public int dip2px(Context context, float dipValue) {
        // Multiplies by the display density and adds 0.5 before truncating, which rounds to the
        // nearest pixel for positive values; for example, 30 dp at density 2.75 gives 82.5 + 0.5 =
        // 83.
        float fontScale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * fontScale + 0.5f);
    }

    @Override
    protected VideoDetailsPresenter createPresenter() {
        // The presenter reports back to this view through onSuccess and onError.
        return new VideoDetailsPresenter(this);
    }

    @Override
    public void initDataAfter() {
        // The join screen receives the intent's session id as a string under "audioId".
        tv_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideoDetailsActivitytwo.this, JoinActivity.class);
                intent.putExtra("audioId",  String.valueOf(ID));
                startActivity(intent);
            }
        });

        tv_kejian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing is offered only before the session starts, judged by liState from the
                // latest onSuccess. Otherwise a centred toast says editing is not possible in the
                // current state.
                if (liState==0){
                    Intent intent = new Intent(VideoDetailsActivitytwo.this, UpImagePptActivity.class);
                    // The id here comes from the response (liId), not from the intent extra used
                    // by the join button.
                    intent.putExtra("audioId", liId+"");
                    intent.putExtra("GroupName", groupName);
                    startActivity(intent);
                }else {
                    ToastCustom toastCustom = ToastCustom.makeText(VideoDetailsActivitytwo.this, "当前状态无法编辑", Toast.LENGTH_SHORT);
                    toastCustom.setGravity(Gravity.CENTER, 0, 0);
                    toastCustom.show();
                }
            }
        });

    }

    @Override
    public void initView(View view) {
        Toolbar mToolbar = findViewById(R.id.toolbar_title_text_two);
        mToolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        title = mToolbar.findViewById(R.id.te_title);
        iv_back = mToolbar.findViewById(R.id.imageview_finish_list);
        tv_right =  mToolbar.findViewById(R.id.tv_right);
        // Defaults to -1 when the launching intent lacks the extra; onResume passes it to the
        // presenter unchanged.
        ID = getIntent().getIntExtra("ID", -1);
        title.setText("语音直播");
        // The loading indicator stays up until onSuccess or onError clears it.
        showLoading("正在加载中");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onError(int code) {
        clearLoading();
    }

    @Override
    protected void onResume() {
        // Titles are cleared before each refetch so that onSuccess rebuilds exactly two.
        stringList.clear();
        super.onResume();

        // Button texts and the join background are reset here, and onSuccess restyles them when
        // the response arrives.
        tv_join.setText("参与详情");
        tv_kejian.setText("编辑");
        tv_join.setBackground(null);
        // Runs on every resume, so returning from the join or upload screen reloads the session
        // and rebuilds the tabs.
        mPresenter.getAudioMessage(ID, 1);


    }

    @Override
    public void onSuccess(VideoDetailsBean.BodyBean bean, int type) {
        // The loading indicator is cleared even when the result is null; in that case every view
        // keeps its previous content.
        clearLoading();
        VideoDetailsBean.BodyBean.ResultBean body = bean.getResult();
        if (body != null) {
            groupName = body.getLiName();
            stream=body.getStream();

            speakname=body.getSpeakerName();
            speakpost=body.getSpeakerPost();
            liSpeaker=body.getLiSpeaker();
            isNoSpeak =body.getIsNoSpeak();
            ishelp=body.getIsHelp();
            commentTotal=body.getFeelTotal();

            // The study count line is hidden unless at least one learner is reported.
            if (body.getStudyNum()>0){
                tv_number.setVisibility(View.VISIBLE);
                tv_number.setText(body.getStudyNum()+"人学习");
            }else {
                tv_number.setVisibility(View.GONE);
            }

            // Both branches hide tv_time_daojishi and tv_1111, so they stay hidden whatever the
            // state.
            if (body.getLiState() == 0) {

                tv_time_daojishi.setVisibility(View.GONE);
                tv_1111.setVisibility(View.GONE);

            } else {

                tv_time_daojishi.setVisibility(View.GONE);
                tv_1111.setVisibility(View.GONE);
            }

            tv_title.setText(body.getLiName());

            liState = body.getLiState();
            // States 0 to 4 each set a label and a background colour, with 3 and 4 sharing the
            // cancelled label. Any other value leaves the previous label and colours in place. The
            // edit row is visible only in state 0.
            if (liState== 0) {
                tv_state.setText("未开始");
                iamg_state.setBackground(getResources().getDrawable(R.color.all_9));
                tv_join.setBackground(getResources().getDrawable(R.color.qianlan));
                linear_kejian.setVisibility(View.VISIBLE);
            } else if (liState== 1) {
                tv_state.setText("直播中");
                iamg_state.setBackground(getResources().getDrawable(R.color.zb_hu));
                tv_join.setBackground(getResources().getDrawable(R.color.qianlan));
                linear_kejian.setVisibility(View.GONE);
            } else if (liState== 2) {
                tv_state.setText("直播回放");
                iamg_state.setBackground(getResources().getDrawable(R.color.zb_lv));
                tv_join.setBackground(getResources().getDrawable(R.color.qianlan));
                linear_kejian.setVisibility(View.GONE);
            } else if (liState== 3) {
                tv_state.setText("直播取消");
                iamg_state.setBackground(getResources().getDrawable(R.color.all_9));
                tv_join.setBackground(getResources().getDrawable(R.color.qianlan));
                linear_kejian.setVisibility(View.GONE);
            }else if (liState== 4) {
                tv_state.setText("直播取消");
                iamg_state.setBackground(getResources().getDrawable(R.color.all_9));
                tv_join.setBackground(getResources().getDrawable(R.color.qianlan));
                linear_kejian.setVisibility(View.GONE);
            }

            long longdate = body.getLiStarttime();
            tv_time.setText(CommonUtils.getDateToString(longdate, "yyyy/MM/dd/HH:mm:ss"));
            long dddd = System.currentTimeMillis();
            liId = body.getLiId();

            String timestamp = dddd / 1000 + "";
            String longdate1 = longdate / 1000 + "";
            // Seconds until the start, computed from millisecond timestamps; a start 15 minutes
            // ahead gives 900, and a past start gives a negative value.
            long diff = (longdate - dddd) / 1000;
            String hours = diff / 60 / 60+ "";
            String minutes = diff  +"";
            anInt=(int)diff;
            liIsSpeaker=body.getLiIsSpeaker();
            liIsrelook=body.isLiIsrelook();
            // At 600 seconds or less before the start, including any start already past, tv_1111
            // is hidden.
            if (anInt<=10*60)
            tv_1111.setVisibility(View.GONE);

            // The comment tab title embeds the feedback total; a total of 12 shows as 12 in
            // parentheses.
            stringList.clear();
            stringList.add("课程介绍");
            stringList.add("课程评论("+commentTotal+")");
            liDescHtml =   body.getLiDescHtml();
            liId1=body.getLiId();
            String  jija="isNoSpeak=="+isNoSpeak;
            // isNoSpeak, ishelp and liIsSpeaker fill the comment fragment's "jinyan", "ishelp" and
            // "issp" arguments, in that order.
            setViewPager(liDescHtml, liId1, isNoSpeak,ishelp,liIsSpeaker);


            String logo=body.getLiLogo();
            LogUtils.e("TAG",""+logo);
            // The same logo URL is loaded twice: blurred through BlurTransformation into the
            // background image, and unchanged into the logo view.
            Glide.with(this).load(logo).apply( RequestOptions.bitmapTransform(new BlurTransformation( 15, 10))).into(imag_pic);
            Glide.with(mContext).load(logo).into(iamg_logo);

        }
    }

    @Override
    public void setListener() {
        // Only the back view gets the activity as its click listener; widgetClick finishes the
        // activity when that view's id arrives.
        iv_back.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.imageview_finish_list://返回按钮
                finish();

                break;

        }
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_videotwo_details;
    }

    @Override
    public View bindView() {
        return null;
    }

    /**
     * Neither the feedback list callback nor the live-status callback changes this screen.
     */
    @Override
    public void onFeelListSuccess(FeelListBean bean) {
    }

    @Override
    public void onSuccessReadLiveStatus(PVNumBean bean) {
    }
}
