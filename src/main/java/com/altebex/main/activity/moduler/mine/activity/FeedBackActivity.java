/*
 * Collects a feedback form (type, optional title, required body and up to three pictures) and
 * posts it to the server. The picture grid's add callback opens the Phoenix picker.
 * onActivityResult then keeps the non-video paths in picpath and shows them in the adapter. The
 * submit click builds map, and Submission reads, downscales, recompresses and Base64-encodes each
 * picture before sending. The type pop-up writes itme and type, which the submit branch reads, so
 * map and picpath are the state handed between these steps.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.gyf.immersionbar.ImmersionBar;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.mine.adapter.MediaAdapter;
import com.altebex.main.activity.moduler.mine.adapter.PopAdapter;
import com.altebex.main.activity.moduler.mine.modle.PopBean;
import com.altebex.main.activity.response.ResultResponse;
import com.zhouyou.recyclerview.XRecyclerView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Subscriber;

/**
 * 功能：意见反馈
 */
public class FeedBackActivity extends BaseActivity implements MediaAdapter.OnAddMediaListener {

    /**
     * Request code shared by onaddMedia and onActivityResult; only results arriving with this code
     * update the picture list.
     */
    private int REQUEST_CODE = 273;

    @BindView(R.id.linear_type)
    LinearLayout linear_type;

    @BindView(R.id.ll_finish)
    LinearLayout ll_finish;

    @BindView(R.id.tv_leixing)
    TextView tv_leixing;

    @BindView(R.id.tv_tijiao)
    TextView tv_tijiao;

    @BindView(R.id.edi_title)
    EditText edi_title;

    @BindView(R.id.edi_fankui)
    EditText edi_fankui;

    @BindView(R.id.tv_edi)
    TextView tv_edi;

    /**
     * 图片的Adapter
     */
    private MediaAdapter mMediaAdapter;
    private PopupWindow popupWindow;
    private RecyclerView recyclerView;

    private PopupWindow window;
    /**
     * Backing list for the type pop-up, rebuilt each time it opens; setistrue and the item click
     * both index into it by position.
     */
    List<PopBean> data = new ArrayList<>();
    PopAdapter adapter;
    /**
     * Local file paths of the currently picked pictures, replaced as a whole on each picker result
     * and read by Submission.
     */
    List<String> picpath = new ArrayList<>();
    /**
     * Label and numeric code of the chosen feedback type. The defaults match the first pop-up
     * entry, so submitting without opening the pop-up sends type 1.
     */
    private String itme = "产品建议";
    private int type = 1;
    private Map<String, Object> map;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {

        Toolbar toolbar = findViewById(R.id.toolbar_title_text_two);
        toolbar.setContentInsetsAbsolute(0, 0);
        //状态栏
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarColor(R.color.dominant_hue)
                .init();
        edi_fankui.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the raw text including surrounding spaces, so typing "ab " shows 3/300;
                // the 300 figure is only displayed and not enforced here.
                String trim = editable.toString();
                tech.oom.idealrecorder.utils.Log.d("onTextChanged==", trim);
                if (trim.length() > 0) {
                    tv_edi.setText(trim.length() + "/300");
                } else {
                    tv_edi.setText("0/300");
                }
            }
        });
        // 初始化Recycler
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Three columns with no vertical scrolling of its own, so the grid lays out at full height
        // inside the page's scrolling parent.
        GridLayoutManager myManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(myManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
        mMediaAdapter = new MediaAdapter(this);
        recyclerView.setAdapter(mMediaAdapter);
        // Tapping a picture reopens Phoenix with the current list. Request code 0 does not match
        // REQUEST_CODE, so onActivityResult ignores whatever that screen returns.
        mMediaAdapter.setOnItemClickListener(new MediaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (mMediaAdapter.getData().size() > 0) {
                    Phoenix.with().pickedMediaList(mMediaAdapter.getData()).start(FeedBackActivity.this, 3, 0);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other request codes, or picks that were not confirmed, leave picpath and
        // the grid untouched.
        if ((requestCode == REQUEST_CODE) && (resultCode == RESULT_OK)) {
            // Cleared first so picpath reflects only this result and never accumulates paths
            // across picks.
            picpath.clear();
            List<MediaEntity> pic = Phoenix.result(data);
            for (int i = 0; i < pic.size(); i++) {
                String localPath = pic.get(i).getLocalPath();
                // A path ending in "mp4", such as "/sdcard/a.mp4", is removed from both picpath
                // and the entity list, so videos reach neither the grid nor the upload.
                String substring = localPath.substring(localPath.length() - 3, localPath.length());
                LogUtils.e("pic", substring + "");
                if (!substring.equals("mp4")) {
                    picpath.add(localPath);
                } else {
                    pic.remove(i);
                    // stay on this index, the next entry has moved into it
                    i--;
                }
            }
            // An empty result leaves the grid as it was.
            if (pic.size() > 0) {
                mMediaAdapter.setData(pic);
            }
            LogUtils.e("pic", picpath.size() + "");
        }
    }

    /**
     * adapter中点击图片的回调
     */
    @Override
    public void onaddMedia() {
        // Restricts the picker to images and at most three of them, which matches the three cases
        // Submission can encode. The adapter's current data is passed in as the preselection.
        Phoenix.with()
                .pickerType(PhoenixOption.z)
                .mediaType(com.guoxiaoxing.phoenix.core.model.MimeType.ofImage())
                .maxCount(3)
                .minCount(0)
                .columnCount(4)
                .showCamera(true)
                .showGif(true)
                .enablePreview(true)
                .enableCrop(true)
                .cropMode(1024)
                .maxFileSize(1024)
                .cropWidth(160)
                .cropHeight(160)
                .enableClickSound(false)
                .pickedMediaList(mMediaAdapter.getData())
                .theme(1)
                .sortType(10000)
                .start(this, 1, REQUEST_CODE);
        LogUtils.e("FeedBackActivity", mMediaAdapter.getData().size() + "");
    }

    /**
     * Only list sizes 1 to 3 set advicePic, as Base64 strings joined by commas in list order; with
     * no pictures the key is left out. The image decoding and encoding run on the calling thread
     * before the request is subscribed. The request itself runs on an io thread, and its callbacks
     * run on the main thread.
     */
    private void Submission(Map<String, Object> map, List<String> picpaht) {
        if (picpaht.size() > 0) {
            if (picpaht.size() == 1) {
                String s = picpaht.get(0);
                map.put("advicePic", getbitmap("file://" + s));
            }
            if (picpaht.size() == 2) {
                String s = picpaht.get(0);
                String s1 = picpaht.get(1);
                map.put("advicePic", getbitmap("file://" + s) + "," + getbitmap("file://" + s1));
            }
            if (picpaht.size() == 3) {
                String s = picpaht.get(0);
                String s1 = picpaht.get(1);
                String s2 = picpaht.get(2);
                map.put("advicePic", getbitmap("file://" + s) + "," + getbitmap("file://" + s1) + "," + getbitmap("file://" + s2));
            }
        }
        ApiRetrofit.getInstance().getApiService().addAdvise(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onNext(ResultResponse<JSONObject> response) {
                        LogUtils.e("onNext", "code" + response.code);
                        LogUtils.e("onNext", "BODY" + response.body);
                        // Only code 200 closes the screen. Code 301 shows a failure toast, and any
                        // other code shows nothing, leaving the form open for another try.
                        if (200 == response.code) {
                            map.clear();
                            Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                            FeedBackActivity.this.finish();
                        }
                        if (301 == response.code) {
                            Toast.makeText(mContext, "提交失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Network and parsing errors are only logged; the user sees no message.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        LogUtils.e("onCompleted", "TAG");
                    }
                });
    }

    //bitmap转base64
    public static String bitmapToBase64(Bitmap bitmap) {
        // A null bitmap yields null; otherwise the bitmap is encoded as a full-quality JPEG and
        // those bytes are Base64-encoded with default flags.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 质量压缩
     *
     * @param image
     * @return
     */
    public static Bitmap compressImage(Bitmap image) {
        // Re-encodes at falling JPEG quality until the size, in whole kilobytes by integer
        // division, is at most 100, which means under 101 × 1024 bytes. For example, a 250 KB
        // first encoding enters the loop, and each pass lowers the quality by 10 for the next one.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        while (baos.toByteArray().length / 1024 > 100) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即让下一次的写入覆盖之前的内容
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//如果图片大于100kb，将options减10，继续压缩
            options -= 10;
        }
        // The returned Bitmap is decoded from the last encoding, so its pixels carry the JPEG loss
        // while its dimensions stay the same.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩压缩后的数据baos存放到isBm中
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /**
     * Reads the image twice. The first pass reads only its bounds, to choose a whole-number sample
     * size against a 480×800 target. The second reads the pixels at that reduced size, and
     * compressImage then shrinks the result in bytes.
     */
    public static Bitmap getBitmapFormUri(Activity ac, Uri uri) throws FileNotFoundException, IOException {
        InputStream input = ac.getContentResolver().openInputStream(uri);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither = true;//optional
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        int originalWidth = onlyBoundsOptions.outWidth;
        int originalHeight = onlyBoundsOptions.outHeight;
        // Bounds of -1 mean the stream could not be decoded as an image, so null is returned and
        // bitmapToBase64 then returns null too.
        if ((originalWidth == -1) || (originalHeight == -1))
            return null;
        //图片分辨率以480x800为标准
        float hh = 800f;//这里设置高度为800f
        float ww = 480f;//这里设置宽度为480f
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        // A 4000x3000 photo gives be = (int)(4000 / 480) = 8, which decodes to 500x375. Square
        // images are scaled by their width.
        if (originalWidth >= originalHeight && originalWidth > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (originalWidth / ww);
        } else if (originalWidth < originalHeight && originalHeight > hh) {//如果高度高的话根据高度固定大小缩放
            // A portrait example: 1080×1920 gives be = (int)(1920 / 800) = 2, which decodes at
            // 540×960.
            be = (int) (originalHeight / hh);
        }
        if (be <= 0)
            be = 1;
        //比例压缩
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // Android's decoder rounds inSampleSize down to a power of two, so be = 3 decodes at one
        // half and be = 5 at one quarter.
        bitmapOptions.inSampleSize = be;//设置缩放比例
        bitmapOptions.inDither = true;//optional
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        // The first stream was used up by the bounds pass, so a fresh one is opened for the real
        // decode.
        input = ac.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();
        return compressImage(bitmap);//再进行质量压缩
    }

    private String getbitmap(String url) {
        tech.oom.idealrecorder.utils.Log.d("图片地址", url + "---");
        String s = null;
        try {
            Uri uri = Uri.parse(url);
            Bitmap bitmap = getBitmapFormUri(FeedBackActivity.this, uri);
            s = bitmapToBase64(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * 设置状态
     *
     * @param posa
     */
    private void setistrue(int posa) {
        // Leaves exactly one entry marked; posa must be a valid index into data, or get throws.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setIstrue(false);
        }
        data.get(posa).setIstrue(true);
    }

    private void shoupop(View v) {
        // Both entries are recreated unselected on every opening, so the pop-up does not mark the
        // earlier choice, though tv_leixing still shows it.
        data.clear();
        View pop = LayoutInflater.from(this).inflate(R.layout.feedback_pop, null, false);

        PopBean bean = new PopBean();
        PopBean bean1 = new PopBean();

        bean.setItme("产品建议");
        bean1.setItme("问题反馈");

        bean.setIstrue(false);
        bean1.setIstrue(false);

        data.add(bean);
        data.add(bean1);

        adapter = new PopAdapter(data, FeedBackActivity.this);
        XRecyclerView xrcyc = pop.findViewById(R.id.xrcyc);
        xrcyc.setLayoutManager(new LinearLayoutManager(FeedBackActivity.this));
        xrcyc.setPullRefreshEnabled(false);
        xrcyc.setLoadingMoreEnabled(false);
        xrcyc.setAdapter(adapter);

        // A focusable, outside-touchable window, so a tap outside closes it without changing itme
        // or type.
        window = new PopupWindow(pop, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.showAsDropDown(v, 0, 0);

        adapter.setOnItemClickListener(new com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object item, int position) {
                setistrue(position);
                itme = data.get(position).getItme();
                // The type code is the 1-based position: "产品建议" sends 1 and "问题反馈" sends 2.
                type = position + 1;
                tech.oom.idealrecorder.utils.Log.d("ATG", position + "");
                tv_leixing.setText(itme);
                window.dismiss();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {
        // widgetClick below handles these three ids.
        ll_finish.setOnClickListener(this);
        linear_type.setOnClickListener(this);
        tv_tijiao.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.ll_finish:
                finish();
                break;
            case R.id.linear_type:
                shoupop(linear_type);
                break;
            case R.id.tv_tijiao:
                // A fresh map on each submit, so values from an earlier attempt never carry over.
                map = new HashMap<>();
                String trim = edi_title.getText().toString().trim();
                String trim1 = edi_fankui.getText().toString().trim();
                LogUtils.e("TAG.length==", trim.length() + "");
                if (itme.length() > 0) {
                    if (trim1.length() > 0) {
                        // The body must be non-empty after trimming; the title may be blank and is
                        // then sent as an empty string.
                        if (trim.length() <= 0) {
                            trim = "";
                        }
                        // memberId comes from the application's shared preferences, and adviceType
                        // is sent as the string form of type.
                        map.put("memberId", ExamAdminApplication.sharedPreferences.readMemberId());
                        map.put("adviceTitle", trim + "");
                        map.put("adviceContent", trim1 + "");
                        map.put("adviceType", type + "");
                        Submission(map, picpath);
                    } else {
                        Toast.makeText(mContext, "请填反馈内容", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "请选择反馈类型", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
