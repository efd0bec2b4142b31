/*
 * Browses one company's document folder tree: it loads the current folder through the presenter's
 * getFolderListorder and shows the rows in a document list, with an upload-progress list above it.
 * The current path is held in three parallel lists: ALLathlist (breadcrumbs), listfiParent (folder
 * ids, root 0) and listfiParentName. Opening a folder pushes an entry onto each list. Going back
 * pops one entry, and tapping an earlier crumb cuts the lists down to that crumb. The presenter
 * reports back through onSuccess, onDelSuccess and onDeleteError, and MyReceiver reacts to local
 * broadcasts by reloading, filtering or starting uploads. Almost every reload reads the last
 * element of listfiParent, so that list has to stay non-empty while the screen is in use.
 */
package com.altebex.main.activity.moduler.document.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.Utils.Utilsize;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.course.activity.CoursePlayerActivity;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.document.ui.IView.IDocumentsView;
import com.altebex.main.activity.moduler.document.ui.WrapContentLinearLayoutManager;
import com.altebex.main.activity.moduler.document.ui.adapter.DocumentAdapter;
import com.altebex.main.activity.moduler.document.ui.adapter.PathAdapter;
import com.altebex.main.activity.moduler.document.ui.dialog.FiltrateDialog;
import com.altebex.main.activity.moduler.document.ui.dialog.UpFileDialog;
import com.altebex.main.activity.moduler.document.ui.model.FolderDocumentOneBean;
import com.altebex.main.activity.moduler.document.ui.persenter.DocumentPresenter;
import com.altebex.main.activity.moduler.document.updown.ImageItem;
import com.altebex.main.activity.moduler.document.updown.UploadAdapter;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.home.adapter.PopDocumentAdapter;
import com.altebex.main.activity.moduler.home.model.PopHomeBean;
import com.altebex.main.activity.moduler.home.weight.ShareUrlDialog;
import com.altebex.main.activity.moduler.live.modle.PathBean;
import com.altebex.main.activity.popu.FiltratePopup;
import com.altebex.main.activity.views.ToastCustom;
import com.altebex.main.activity.views.dialog.BaseDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.QbSdk;
import com.zhouyou.recyclerview.XRecyclerView;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the presenter's view through IDocumentsView. It also registers with OkUpload as an
 * OnAllTaskEndListener so it can show a toast once every upload task has ended.
 */
public class DocumentActivity extends BaseActivity<DocumentPresenter> implements IDocumentsView, com.lzy.okserver.task.XExecutor.OnAllTaskEndListener {
    @BindView(R.id.view)
    View viewline;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.te_cur_name)
    TextView teCurName;
    @BindView(R.id.te_moreSelect)
    TextView teMoreSelect;
    @BindView(R.id.radioButton_sorting)
    RadioButton radioButtonSorting;
    @BindView(R.id.img_updown)
    ImageView imgUpdown;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.tl_top)
    RelativeLayout tl_top;
    @BindView(R.id.te_back)
    TextView teBack;

    @BindView(R.id.icon_filtrate)
    ImageView iconFiltrate;
    @BindView(R.id.img_dt)
    ImageView imgDt;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.icon_dynamic)
    ImageView icondynamic;
    /**
     * Sort code passed to every getFolderListorder call. The default of 4 equals index[0], which
     * is paired with name[0], the time-descending label.
     */
    private int orderType = 4;
    @BindView(R.id.te_filtrate)
    public TextView teFiltrate;
    @BindView(R.id.te_path1)
    RecyclerView tePath1;
    @BindView(R.id.relative_search)
    RelativeLayout relativeSearch;
    @BindView(R.id.mNestView)
    NestedScrollView mNestView;
    @BindView(R.id.img_quesheng)
    RelativeLayout imgQuesheng;
    /**
     * Both are assigned in initView: xrecyclerview holds the folder rows and xrecyclerviewup holds
     * the upload tasks.
     */
    public static RecyclerView xrecyclerview, xrecyclerviewup;
    private UploadAdapter adapter;
    /**
     * The batch of files given to adapter.updateData. It is cleared before each new batch so
     * earlier picks are not uploaded a second time.
     */
    List<ImageItem> imagess = new ArrayList<>();
    private ImageItem imageItem;
    private XRecyclerView mListViewSortPop;
    private DocumentAdapter documentAdapter;
    private List<PopHomeBean> sortList = new ArrayList<>();
    private PopupWindow sortPopupWindow;
    PathAdapter pathAdapter;
    /**
     * Breadcrumb entries for the path bar. Index i here, in listfiParent and in listfiParentName
     * always describes the same folder, so every push, pop or truncation must update all three
     * lists together.
     */
    List<PathBean> ALLathlist = new ArrayList<>();
    private List<FolderDocumentOneBean.ResultBean.FileListBean> documentBeanList = new ArrayList<>();
    private List<FolderDocumentOneBean.ResultBean.FileListBean> documentSelectList = new ArrayList<>();
    /**
     * Ids of checked rows, filled by getListCheck and used for bulk delete or move.
     */
    private ArrayList<Integer> intfileid = new ArrayList<>();
    private String newStr1;
    private String teCurName1;
    @BindView(R.id.img_edit)
    ImageView img_edit;

    /**
     * doccoid is copied from MainActivity.coid in initView. kind comes from the "KIND" intent
     * extra (default -1) and is stamped on every ImageItem queued for upload.
     */
    public static int doccoid, kind;
    private int parentId;
    List<String> listfiParentName = new ArrayList<>();
    private String filetitle;
    /**
     * Stack of folder ids from the root (0) down to the folder currently shown. It is static and
     * is also passed to FiltrateDialog, FiltratePopup and UpFileDialog, which is why initView
     * clears it and seeds it again for each new instance.
     */
    public static List<Integer> listfiParent = new ArrayList<>();
    private FiltratePopup popupView;
    @BindView(R.id.relative_more)
    RelativeLayout relativeMore;
    @BindView(R.id.te_delete)
    TextView teDelete;
    @BindView(R.id.te_movepath)
    TextView teMovepath;
    @BindView(R.id.ll_single_select)
    LinearLayout llSingleSelect;
    @BindView(R.id.relative_sort)
    RelativeLayout relativeSort;
    @BindView(R.id.relative_dt)
    RelativeLayout relativeDt;
    @BindView(R.id.te_sumsize)
    TextView teSumsize;
    @BindView(R.id.te_cursize)
    TextView teCursize;
    @BindView(R.id.te_describe)
    TextView teDescribe;
    @BindView(R.id.ll_editname)
    LinearLayout llEditname;
    @BindView(R.id.ll_move_file)
    LinearLayout llMoveFile;
    @BindView(R.id.ll_read)
    LinearLayout llRead;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    /**
     * Row index of the last item chosen in single-select mode, or -1 before any choice is made.
     */
    private int selectPosition = -1;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.ll_copy)
    LinearLayout llCopy;
    /**
     * Pieces of a shortened file name built by the delete dialog's pre-draw listener: the head of
     * the first three lines plus "...", and a short tail of the full name.
     */
    private String headtxt, foottxt;
    private int fiParent;
    private Dialog mShareDialog;
    /**
     * False means the current order is descending. radioButton_sorting flips this flag and
     * orderType together.
     */
    private boolean isTopOrder = false;
    private SkeletonScreen skeletonScreen;
    /**
     * Sort labels. Each entry is paired by index with the code at the same position in index.
     */
    private String[] name = {"按时间降序", "按时间升序"};
    private int[] index = {4, 3};
    private TextView tv_shadow;
    /**
     * File-type filter sent with every folder reload. It starts at 0 and is replaced by the
     * ORDERFILETYPE broadcast.
     */
    public int fileType = 0;
    private MyReceiver receiver;
    /**
     * Storage-permission state, set from the RxPermissions callback in isget. clickPath reads it
     * before opening viewers for file types 1 to 5.
     */
    private boolean ishave = false;

    public void GetCacheFolderListRole(int parentId) {

    }

    // Handled by an aoparms aspect; the body only hands the bean back
    @cn.com.superLei.aoparms.annotation.Cache
    public Object CacheFolderListRole(FolderDocumentOneBean bodyBean, int coid, int parentId, int kind, int orderType) {
        return bodyBean;
    }

    /**
     * Hides the single-item action bar and the upload button.
     */
    public void HideBottomView() {
        llSingleSelect.setVisibility(View.GONE);
        img_edit.setVisibility(View.GONE);
    }

    /**
     * Item that the single-item actions (rename, move, read status, share, delete, copy link) act
     * on. ShowBottomView sets it.
     */
    FolderDocumentOneBean.ResultBean.FileListBean CurSelectBean;

    /**
     * fiType 1 is a folder (per the "1文件夹 2文件" note in successFolder), so share and read-status
     * are hidden for folders and shown for files. Copy is hidden in both cases. The VISIBLE set
     * just below is then overridden by the role check, so in the end only role 1 leaves the bar
     * showing.
     */
    public void ShowBottomView(FolderDocumentOneBean.ResultBean.FileListBean Bean) {
        CurSelectBean = Bean;
        if (Bean.getFiType() == 1) {
            llCopy.setVisibility(View.GONE);
            llShare.setVisibility(View.GONE);
            llRead.setVisibility(View.GONE);
        } else {
            llCopy.setVisibility(View.GONE);
            llShare.setVisibility(View.VISIBLE);
            llRead.setVisibility(View.VISIBLE);
        }
        llSingleSelect.setVisibility(View.VISIBLE);
        img_edit.setVisibility(View.GONE);
        if (Bean.getRole() == 1) {
            llSingleSelect.setVisibility(View.VISIBLE);
        } else {
            llSingleSelect.setVisibility(View.GONE);
        }
    }

    public static final int REQUEST_CODE_CHOOSE = 999;
    private com.lzy.okserver.OkUpload okUpload;

    /**
     * 根据时间戳返回格式化的时间
     */
    public String stampToDate(long s) {
        String res;
        // Formats milliseconds since the epoch as "yyyy-MM-dd HH:mm:ss", using the device's
        // default time zone and locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(s);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * Builds a centred confirmation dialog for deleting one item. It shows the item's name,
     * creator, creation time and a type icon, and a confirmed delete goes through the presenter.
     */
    public void createClearCatchDialog(Context context, FolderDocumentOneBean.ResultBean.FileListBean selectbean) {
        mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_del_file, null);
        /**
         * 删除dialog
         */
        TextView te_filename1 = (TextView) view.findViewById(R.id.te_filename);
        TextView tePerson = (TextView) view.findViewById(R.id.te_person);
        TextView teTime = (TextView) view.findViewById(R.id.te_time);
        ImageView imgUrl = (ImageView) view.findViewById(R.id.img_url);
        TextView tvDialogRigth = (TextView) view.findViewById(R.id.tv_dialog_rigth);
        TextView tv_DialogLeft = (TextView) view.findViewById(R.id.tv_dialog_left);
        RelativeLayout rlCancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        RelativeLayout rlOk = (RelativeLayout) view.findViewById(R.id.rl_ok);
        //左右位置颠倒一下
        tvDialogRigth.setText("取消");
        tv_DialogLeft.setText("删除");
        te_filename1.setText(selectbean.getFiName());
        // Runs before each draw of the name view. The first pass clears isstatede, so the text is
        // shortened at most once and later passes only return true so the draw can go ahead.
        te_filename1.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        if (te_filename1 != null && !TextUtils.isEmpty(selectbean.getFiName()) && isstatede) {
                            isstatede = false;
                            Layout layout = te_filename1.getLayout();
                            int lineCount = te_filename1.getLineCount();
                            String txt_item = selectbean.getFiName();
                            StringBuffer res = null;
                            // A name that wraps past three lines is cut to the text of the first
                            // three laid-out lines, ending in "..." and the last few characters of
                            // the full name. For example, with a 100-character name and 60
                            // characters on those lines, length = 40 is capped to 6, foottxt is
                            // the last 6 characters, headtxt is the first 60 - 6 - 1 = 53
                            // characters plus "...", and 62 characters are shown.
                            if (lineCount > 3) {

                                te_filename1.setMaxLines(3);
                                res = new StringBuffer();
                                for (int i = 0; i < 3; i++) {
                                    res.append(te_filename1.getText().subSequence(layout.getLineStart(i), layout.getLineEnd(i)));
                                }
                                int length = txt_item.length() - res.length();
                                if (length > 6) {
                                    length = 6;
                                }
                                if (!TextUtils.isEmpty(txt_item) && txt_item.length() >= length) {
                                    foottxt = txt_item.substring(txt_item.length() - length, txt_item.length());
                                }
                                if (!TextUtils.isEmpty(res) && res.length() >= length - 1) {
                                    headtxt = res.substring(0, res.length() - length - 1) + "...";
                                }
                                te_filename1.setText(headtxt + foottxt);
                            } else {

                                // Names that fit in three lines or fewer are shown unchanged.
                                te_filename1.setText(txt_item);
                            }
                        }
                        return true;
                    }
                });
        tePerson.setText(selectbean.getCreatedName());
        teTime.setText(stampToDate(selectbean.getFiCreatedon()));

        // Folders always get the folder icon. Files are matched by fiFiletype: 1 and 8 share an
        // icon, and so do 6 and 7. Any other code leaves the image as the layout set it.
        if (selectbean.getFiType() == 1) {
            imgUrl.setImageResource(R.mipmap.wenjianjia_wendang);
        } else {
            switch (selectbean.getFiFiletype()) {
                case 1:
                    imgUrl.setImageResource(R.mipmap.txt_pdf);
                    break;
                case 2:
                    imgUrl.setImageResource(R.mipmap.docx);
                    break;
                case 3:
                    imgUrl.setImageResource(R.mipmap.xlxs);

                    break;
                case 4:
                    imgUrl.setImageResource(R.mipmap.ppt);

                    break;
                case 5:
                    imgUrl.setImageResource(R.mipmap.jpg_gif_png);

                    break;
                case 6:
                    imgUrl.setImageResource(R.mipmap.mp3);

                    break;
                case 7:
                    imgUrl.setImageResource(R.mipmap.mp3);

                    break;
                case 8:
                    imgUrl.setImageResource(R.mipmap.txt_pdf);

                    break;
                default:
                    break;

            }
        }
        // The rlOk container only closes the dialog and sends nothing.
        rlOk.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                mShareDialog.dismiss();
            }
        });

        // The rlCancel container sends the delete request with the file id as a string and the
        // member id. The outcome arrives in onDelSuccess or onDeleteError.
        rlCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                mPresenter.deleteFlodersOrFiles("" + selectbean.getFiId(), MainActivity.memberId);
                mShareDialog.dismiss();

            }
        });
        // The content is set only after every view and listener is wired. The window then takes
        // the full width and wraps its height.
        window.setContentView(view);
        window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();


    }

    

    /**
     * Sets the collapsed filter icon; filtrateIconUnfold below sets the expanded one.
     */
    public void filtrateIconshrink() {
        iconFiltrate.setImageResource(R.mipmap.w_shaixuan);
    }

    /**
     * 筛选图标展开
     */
    public void filtrateIconUnfold() {
        iconFiltrate.setImageResource(R.mipmap.w_shouqi);
    }

    /**
     * Goes up one folder, or closes the screen at the root. With listfiParent [0, 12, 34] it
     * requests folder 12, and the lists become [0, 12]. With exactly two entries it goes back to
     * the root and removes index 1. With one entry, or one breadcrumb, it calls finish. The
     * request is issued before the lists are popped, and the rows are replaced later in onSuccess.
     */
    public void backOrFinish() {
        if (ALLathlist.size() > 1) {
            if (listfiParent.size() <= 2) {
                if (listfiParent.size() == 2) {

                    showLoading("正在加载中");
                    parentId = listfiParent.get(0);

                    GetCacheFolderListRole(parentId);
                    mPresenter.getFolderListorder(MainActivity.coid, listfiParent.get(0), orderType, fileType);
                    teCurName1 = listfiParentName.get(0);
                    teCurName.setText(teCurName1);
                    teBack.setText(teCurName1);
                    listfiParent.remove(1);
                    ALLathlist.remove(1);
                    listfiParentName.remove(1);
                    pathAdapter.notifyDataSetChanged();
                } else if (listfiParent.size() == 1) {
                    finish();
                }
            } else {
                showLoading("正在加载中");
                parentId = listfiParent.get(listfiParent.size() - 2);

                GetCacheFolderListRole(parentId);

                mPresenter.getFolderListorder(MainActivity.coid, listfiParent.get(listfiParent.size() - 2), orderType, fileType);
                teCurName1 = listfiParentName.get(listfiParentName.size() - 2);
                teCurName.setText(teCurName1);
                teBack.setText(teCurName1);
                listfiParent.remove(listfiParent.size() - 1);
                listfiParentName.remove(listfiParentName.size() - 1);
                ALLathlist.remove(ALLathlist.size() - 1);
                pathAdapter.notifyDataSetChanged();
                // Scrolls the path bar so the newly last crumb stays in view.
                tePath1.smoothScrollToPosition(ALLathlist.size());
            }
        } else {
            finish();
        }
    }

    /**
     * Same navigation as backOrFinish, used by the imageview_finish_list button. It also resets
     * the multi-select label and hides the multi-select bar before reloading.
     */
    public void backOrFinish2() {
        if (ALLathlist.size() > 1) {
            if (listfiParent.size() <= 2) {
                if (listfiParent.size() == 2) {
                    teMoreSelect.setText("多选");
                    relativeMore.setVisibility(View.GONE);
                    showLoading("正在加载中");
                    parentId = listfiParent.get(0);

                    GetCacheFolderListRole(parentId);
                    mPresenter.getFolderListorder(MainActivity.coid, listfiParent.get(0), orderType, fileType);
                    teCurName1 = listfiParentName.get(0);
                    teCurName.setText(teCurName1);
                    teBack.setText(teCurName1);
                    listfiParent.remove(1);
                    ALLathlist.remove(ALLathlist.size() - 1);
                    pathAdapter.notifyDataSetChanged();
                    listfiParentName.remove(1);
                } else if (listfiParent.size() == 1) {
                    finish();
                }
            } else {
                showLoading("正在加载中");
                teMoreSelect.setText("多选");
                relativeMore.setVisibility(View.GONE);
                parentId = listfiParent.get(listfiParent.size() - 2);

                GetCacheFolderListRole(parentId);
                mPresenter.getFolderListorder(MainActivity.coid, listfiParent.get(listfiParent.size() - 2), orderType, fileType);
                teCurName1 = listfiParentName.get(listfiParentName.size() - 2);
                teCurName.setText(teCurName1);
                teBack.setText(teCurName1);
                listfiParent.remove(listfiParent.size() - 1);
                listfiParentName.remove(listfiParentName.size() - 1);
                ALLathlist.remove(ALLathlist.size() - 1);
                pathAdapter.notifyDataSetChanged();
                tePath1.smoothScrollToPosition(ALLathlist.size());
            }
        } else {
            finish();
        }
    }

    /**
     * Clears the check flag on every sort option.
     */
    private void restListCheck(List<PopHomeBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                list.get(i).setCheck(false);
            }
        }
    }

    /**
     * Opens a tapped row. A folder (fiType 1) is pushed onto all three path lists and its contents
     * are loaded. A file (fiType 2) has its read status reported through readStatus, and a viewer
     * is then chosen from fiFiletype.
     */
    public void clickPath(FolderDocumentOneBean.ResultBean.FileListBean Bean) {
        if (Bean.getFiType() == 1) {

            listfiParentName.add(Bean.getFiName());
            listfiParent.add(Bean.getFiId());
            showLoading("正在加载中");
            parentId = Bean.getFiId();

            GetCacheFolderListRole(parentId);
            mPresenter.getFolderListorder(MainActivity.coid, Bean.getFiId(), orderType, fileType);
            teCurName1 = "" + Bean.getFiName();
            teCurName.setText(teCurName1);
            teBack.setText(teCurName1);
            PathBean bean = new PathBean();
            bean.setName(Bean.getFiName());
            bean.setID(Bean.getFiId());
            ALLathlist.add(bean);
            pathAdapter.notifyDataSetChanged();
            tePath1.smoothScrollToPosition(ALLathlist.size());

        } else if (Bean.getFiType() == 2) {
            showLoading("正在加载中");
            mPresenter.readStatus(Bean.getFiId(), MainActivity.memberId, 2, 0);
        }
        // Viewer by fiFiletype: 1 goes to PDFActivity; 2, 3, 4 and 8 go to
        // DocumentDetailsActivity; 5 goes to ImageDetailsActivity; 6 and 7 go to
        // CoursePlayerActivity. Types 1 to 5 open only when ishave is true and otherwise show a
        // toast asking for storage permission, while 6, 7 and 8 open without that check.
        switch (Bean.getFiFiletype()) {

            case 1:
                Intent intentPdf = new Intent(mContext, PDFActivity.class);
                intentPdf.putExtra("FiId", Bean.getFiId());
                intentPdf.putExtra("URL", Bean.getFiUrl());
                intentPdf.putExtra("watchType", 2);
                intentPdf.putExtra("name", Bean.getFiName());
                intentPdf.putExtra("FiSize", Bean.getFiSize());
                if (ishave) {
                    startActivity(intentPdf);
                } else {
                    Toast.makeText(mContext, "请开启手机存储权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                Intent intentdocx = new Intent(mContext, DocumentDetailsActivity.class);
                intentdocx.putExtra("URL", Bean.getFiUrl());
                intentdocx.putExtra("FiSize", Bean.getFiSize());
                intentdocx.putExtra("FiId", Bean.getFiId());
                intentdocx.putExtra("watchType", 2);
                intentdocx.putExtra("FiName", Bean.getFiName());

                if (ishave) {
                    startActivity(intentdocx);
                } else {
                    Toast.makeText(mContext, "请开启手机存储权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                Intent intentdocxl = new Intent(mContext, DocumentDetailsActivity.class);
                intentdocxl.putExtra("URL", Bean.getFiUrl());
                intentdocxl.putExtra("FiId", Bean.getFiId());
                intentdocxl.putExtra("watchType", 2);
                intentdocxl.putExtra("FiSize", Bean.getFiSize());
                intentdocxl.putExtra("FiName", Bean.getFiName());

                if (ishave) {
                    startActivity(intentdocxl);
                } else {
                    Toast.makeText(mContext, "请开启手机存储权限", Toast.LENGTH_SHORT).show();
                }

                break;
            case 4:
                Intent intentdocxp = new Intent(mContext, DocumentDetailsActivity.class);
                intentdocxp.putExtra("URL", Bean.getFiUrl());
                intentdocxp.putExtra("FiId", Bean.getFiId());
                intentdocxp.putExtra("watchType", 2);
                intentdocxp.putExtra("FiSize", Bean.getFiSize());
                intentdocxp.putExtra("FiName", Bean.getFiName());
                if (ishave) {
                    startActivity(intentdocxp);
                } else {
                    Toast.makeText(mContext, "请开启手机存储权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case 5:
                Intent intentpic = new Intent(mContext, ImageDetailsActivity.class);
                intentpic.putExtra("URL", Bean.getFiUrl());
                intentpic.putExtra("name", Bean.getFiName());
                intentpic.putExtra("watchType", 2);
                intentpic.putExtra("FiId", Bean.getFiId());
                if (ishave) {
                    startActivity(intentpic);
                } else {
                    Toast.makeText(mContext, "请开启手机存储权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case 6:
                Intent intentvideo = new Intent(mContext, CoursePlayerActivity.class);
                intentvideo.putExtra("filetype", Bean.getFiFiletype());
                intentvideo.putExtra("fileurl", Bean.getFiUrl());
                intentvideo.putExtra("document", 1);
                intentvideo.putExtra("FiId", Bean.getFiId());
                startActivity(intentvideo);
                break;
            case 7:
                Intent intentmp3 = new Intent(mContext, CoursePlayerActivity.class);
                intentmp3.putExtra("filetype", Bean.getFiFiletype());
                intentmp3.putExtra("fileurl", Bean.getFiUrl());
                intentmp3.putExtra("document", 1);
                intentmp3.putExtra("FiId", Bean.getFiId());
                startActivity(intentmp3);
                break;
            case 8:
                Intent intentwangpan = new Intent(mContext, DocumentDetailsActivity.class);
                intentwangpan.putExtra("URL", Bean.getFiUrl());
                intentwangpan.putExtra("FiId", Bean.getFiId());
                intentwangpan.putExtra("watchType", 2);
                intentwangpan.putExtra("FiSize", Bean.getFiSize());
                intentwangpan.putExtra("FiName", Bean.getFiName());
                startActivity(intentwangpan);
                break;
        }
    }

    /**
     * Shows or hides the check boxes in the upload list. It does nothing if the upload adapter has
     * not been built yet.
     */
    private void setupLeftCheckShow(boolean isSHow) {
        if (adapter != null) {
            adapter.setShow(isSHow);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Shows or hides the check boxes in the folder list. It does nothing before documentAdapter
     * exists.
     */
    private void setLeftCheckShow(boolean isShow) {
        if (documentAdapter != null) {
            documentAdapter.setShow(isShow);
            documentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets extra3 to false on the progress of every entry in UploadAdapter.values, then redraws
     * the upload list. An empty or null list is left alone.
     */
    private void setupListCheckFalse(boolean check) {
        if (UploadAdapter.values != null && UploadAdapter.values.size() > 0) {
            for (int i = 0; i < UploadAdapter.values.size(); i++) {
                UploadAdapter.values.get(i).progress.extra3 = false;
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Writes the given check state to every row and redraws. An empty list skips the redraw.
     */
    private void setListCheckFalse(boolean check) {

        if (documentBeanList != null && documentBeanList.size() > 0) {
            for (int i = 0; i < documentBeanList.size(); i++) {
                documentBeanList.get(i).setCheck(check);
            }
            documentAdapter.notifyDataSetChanged();
        }
    }

    private boolean isstate = true;
    private boolean isstatede = true;// 删除状态的  用来标记判断是是否为第一次拿字符串展示

    /**
     * 获取选中条目的Id
     */
    private void getListCheck() {
        // documentSelectList and intfileid are rebuilt on each call. intfileid is also emptied in
        // onResume, after a move, on onError, and when a delete succeeds or fails.
        documentSelectList.clear();
        intfileid.clear();
        for (int i = 0; i < documentBeanList.size(); i++) {
            if (documentBeanList.get(i).isCheck()) {
                intfileid.add(documentBeanList.get(i).getFiId());
                documentSelectList.add(documentBeanList.get(i));
            }
        }
    }

    /**
     * 排序数据
     */
    private void setListViewParams() {
        for (int i = 0; i < sortList.size(); i++) {
            if (radioButtonSorting.getText().equals("" + sortList.get(i).getTitle())) {
                PopHomeBean bean = sortList.get(i);
                sortList.remove(i);
                radioButtonSorting.setTextColor(Color.parseColor("#5CC04F"));
                imgUpdown.setImageResource(R.mipmap.shouqi_lanse);
            }
        }
        final PopDocumentAdapter sortAdapter = new PopDocumentAdapter(sortList, this);
        mListViewSortPop.setAdapter(sortAdapter);
        sortAdapter.notifyDataSetChanged();
        sortAdapter.setOnItemClickListener(new com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                PopHomeBean b = (PopHomeBean) item;
                orderType = b.getValue();
                b.setCheck(true);

                radioButtonSorting.setText(b.getTitle());
                showLoading("正在加载中");
                parentId = listfiParent.get(listfiParent.size() - 1);

                GetCacheFolderListRole(parentId);
                mPresenter.getFolderListorder(MainActivity.coid, listfiParent.get(listfiParent.size() - 1), orderType, fileType);

                restListCheck(sortList);
                sortPopupWindow.dismiss();
                tv_shadow.setVisibility(View.GONE);
                imgUpdown.setImageResource(R.mipmap.shouqi);
                radioButtonSorting.setTextColor(Color.parseColor("#333333"));
                sortAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The adapter must be handed documentBeanList again whenever that field points to a new list
     * object, as in successFolder and the ORDERFILETYPE branch. Otherwise the adapter keeps
     * showing the list it was built with.
     */
    private void setRecyclerViewAdapter() {
        documentAdapter.setListAll(documentBeanList);

    }

    /**
     * Builds the sort popup at full width. Outside touches do not close it; a tap on the
     * linear_zhi area does, and every dismissal resets the shadow, the button colour and the arrow
     * icon.
     */
    private void showPopuWindow() {
        View sorPpopupLayout = LayoutInflater.from(this).inflate(R.layout.popup_document_sort_layout, null);
        LinearLayout linearZhi = sorPpopupLayout.findViewById(R.id.linear_zhi);
        sortPopupWindow = new PopupWindow(this);
        sortPopupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        sortPopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        sortPopupWindow.setFocusable(true);
        sortPopupWindow.setTouchable(true); // 设置PopupWindow可触摸部分
        sortPopupWindow.setContentView(sorPpopupLayout);
        sortPopupWindow.setOutsideTouchable(false);
        sortPopupWindow.setBackgroundDrawable(null);
        sortPopupWindow.setFocusable(true);
        sortPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override

            public void onDismiss() {
                tv_shadow.setVisibility(View.GONE);
                radioButtonSorting.setTextColor(Color.parseColor("#333333"));
                imgUpdown.setImageResource(R.mipmap.shouqi);
            }

        });
        mListViewSortPop = (XRecyclerView) sorPpopupLayout.findViewById(R.id.sort_pop_listview);
        mListViewSortPop.setLayoutManager(new LinearLayoutManager(this));
        mListViewSortPop.setPullRefreshEnabled(false);
        mListViewSortPop.setLoadingMoreEnabled(false);
        setListViewParams();
        linearZhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_shadow.setVisibility(View.GONE);
                radioButtonSorting.setTextColor(Color.parseColor("#333333"));
                imgUpdown.setImageResource(R.mipmap.shouqi);
                sortPopupWindow.dismiss();
            }
        });
    }

    /**
     * 显示PopuWindow
     *
     * @param sortPopupWindow
     * @param view
     */
    private void showPpw(PopupWindow sortPopupWindow, View view) {
        //这个实现了默认在view控件底部弹出
        sortPopupWindow.showAsDropDown(view);
        //这个实现了默认布局在屏幕底部
        sortPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields and hooks up the @OnClick handler in
        // onViewClicked.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * On a load failure it drops any selected ids and stops the spinner. The rows already shown
     * stay as they are.
     */
    @Override
    public void onError(int code) {
        intfileid.clear();
        clearLoading();

    }

    @Override
    public void onSuccess(FolderDocumentOneBean folderDocumentBean) {
        clearLoading();
        successFolder(folderDocumentBean);


    }

    /**
     * Renders a folder response. It clears the rows, shows the storage totals and the newest
     * activity line, and either the rows or the empty placeholder (imgQuesheng). It then shows any
     * unfinished uploads and finally hides the skeleton. A null response still rebinds the
     * adapter, so the screen shows an empty list.
     */
    public void successFolder(FolderDocumentOneBean folderDocumentBean) {
        imgQuesheng.setVisibility(View.GONE);
        documentBeanList.clear();
        if (folderDocumentBean != null) {
            teSumsize.setText(" / " + folderDocumentBean.getResult().getAllSize() + "GB");
            // A used size of 0 gets a fixed "0MB" text. Other sizes are formatted by
            // Utilsize.FormetFileSizeMb.
            if (folderDocumentBean.getResult().getUseSize() == 0) {
                teCursize.setText("企业文档存储0MB");
            } else {
                teCursize.setText("企业文档存储" + Utilsize.FormetFileSizeMb(folderDocumentBean.getResult().getUseSize()));
            }
            if (folderDocumentBean.getResult().getFileList() != null && folderDocumentBean.getResult().getFileList().size() > 0) {
                imgQuesheng.setVisibility(View.GONE);
                mNestView.setVisibility(View.VISIBLE);
                // The response's list replaces the field, so setRecyclerViewAdapter below has to
                // pass the new list to the adapter.
                documentBeanList = folderDocumentBean.getResult().getFileList();

                // isHaveNews 1 builds "<name> added/deleted/modified/moved 1 folder/file" from
                // fhType 1 to 4 and fiType 1 or 2. Other fhType values leave the text unchanged.
                // isHaveNews 0 hides the activity row.
                if (folderDocumentBean.getResult().getIsHaveNews() == 1) {
                    int fiType = folderDocumentBean.getResult().getNewStatus().getFiType();
                    //1文件夹 2文件
                    String fileAndFiId = "";
                    int fhType = folderDocumentBean.getResult().getNewStatus().getFhType();
                    if (fiType == 1) {
                        fileAndFiId = "文件夹";
                    } else if (fiType == 2) {
                        fileAndFiId = "文件";
                    }
                    if (fhType == 1) {

                        teDescribe.setText(folderDocumentBean.getResult().getNewStatus().getCreatedName() + " " + "添加了1个" + fileAndFiId);
                    } else if (fhType == 2) {
                        teDescribe.setText(folderDocumentBean.getResult().getNewStatus().getCreatedName() + " " + "删除了1个" + fileAndFiId);
                    } else if (fhType == 3) {
                        teDescribe.setText(folderDocumentBean.getResult().getNewStatus().getCreatedName() + " " + "修改了1个" + fileAndFiId);
                    } else if (fhType == 4) {
                        teDescribe.setText(folderDocumentBean.getResult().getNewStatus().getCreatedName() + " " + "移动了1个" + fileAndFiId);
                    }

                    icondynamic.setImageResource(R.mipmap.w_xiaoxib);
                } else if (folderDocumentBean.getResult().getIsHaveNews() == 0) {
                    relativeDt.setVisibility(View.GONE);
                    icondynamic.setImageResource(R.mipmap.w_xiaoxi);
                }
                setRecyclerViewAdapter();
            } else {
                imgQuesheng.setVisibility(View.VISIBLE);
                mNestView.setVisibility(View.GONE);
                if (documentAdapter != null) {
                    documentAdapter.notifyDataSetChanged();
                }
            }

        } else {
            setRecyclerViewAdapter();

        }


        // When the upload store holds unfinished tasks, the upload list is shown even if the
        // folder is empty. The listener is removed before it is added again so this activity is
        // registered only once, however many reloads happen.
        if (com.lzy.okserver.OkUpload.restore(com.lzy.okgo.db.UploadManager.getInstance().getUnfinished()) != null && com.lzy.okserver.OkUpload.restore(com.lzy.okgo.db.UploadManager.getInstance().getUnfinished()).size() > 0) {
            if (documentAdapter != null) {
                documentAdapter.notifyDataSetChanged();
            }
            imgQuesheng.setVisibility(View.GONE);
            xrecyclerviewup.setVisibility(View.VISIBLE);
            okUpload.removeOnAllTaskEndListener(this);
            okUpload.addOnAllTaskEndListener(this);
            adapter.updateData(UploadAdapter.TYPE_ING);
            mNestView.setVisibility(View.VISIBLE);
        }
        clearLoading();
        skeletonScreen.hide();
    }

    /**
     * Single dispatcher for the toolbar, the filter, the multi-select bar and the single-item
     * action bar, keyed by view id.
     */
    @OnClick({R.id.icon_dynamic, R.id.relative_search, R.id.icon_filtrate, R.id.img_edit, R.id.te_delete, R.id.te_movepath, R.id.te_moreSelect, R.id.radioButton_sorting, R.id.relative_dt, R.id.imageview_finish_list, R.id.tv_finish, R.id.te_filtrate, R.id.ll_editname, R.id.ll_move_file, R.id.ll_read, R.id.ll_share, R.id.ll_delete, R.id.ll_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_dynamic:
                Intent intentd = new Intent(this, DynamicStateActivity.class);//动态
                startActivity(intentd);
                break;
            case R.id.relative_search:
                Intent intent = new Intent(this, SearchDocumentActivity.class);
                startActivity(intent);
                break;

            // The mode is read from the button's own label. Entering multi-select shows the check
            // boxes in both lists. Leaving it also clears every check.
            case R.id.te_moreSelect:
                if (teMoreSelect.getText().equals("多选")) {
                    teMoreSelect.setText("取消多选");
                    teFiltrate.setVisibility(View.GONE);
                    img_edit.setVisibility(View.GONE);
                    relativeMore.setVisibility(View.VISIBLE);
                    setLeftCheckShow(true);
                    setupLeftCheckShow(true);
                } else {
                    teMoreSelect.setText("多选");
                    teFiltrate.setVisibility(View.GONE);
                    img_edit.setVisibility(View.GONE);
                    relativeMore.setVisibility(View.GONE);
                    setLeftCheckShow(false);
                    setListCheckFalse(false);
                    setupListCheckFalse(false);
                    setupLeftCheckShow(false);
                }

                break;
            // Sends the checked ids as one string: intfileid.toString() gives "[5, 9]" and
            // removing the brackets leaves "5, 9", which goes to deleteFlodersOrFiles after the
            // user confirms. With nothing checked it shows a toast instead.
            case R.id.te_delete:
                adapter.notifyDataSetChanged();
                getListCheck();
                if (intfileid != null && intfileid.size() > 0) {
                    newStr1 = intfileid.toString();
                    newStr1 = newStr1.replace("[", "");
                    newStr1 = newStr1.replace("]", "");
                    final BaseDialog setdialog = new BaseDialog(mContext);
                    setdialog.setTextTv("确定删除已选文件吗？");
                    setdialog.setLeft(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setdialog.dissmiss();
                        }
                    }, "取消", "#333333");
                    setdialog.setRight(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoading("正在加载中");
                            // Multi-select is closed right after the request is sent, without
                            // waiting for the result. onDelSuccess reloads the folder when the
                            // delete succeeds.
                            mPresenter.deleteFlodersOrFiles(newStr1, MainActivity.memberId);
                            setdialog.dissmiss();
                            teMoreSelect.setText("多选");
                            teFiltrate.setVisibility(View.GONE);
                            img_edit.setVisibility(View.GONE);
                            relativeMore.setVisibility(View.GONE);
                            setLeftCheckShow(false);
                            setListCheckFalse(false);
                            setupListCheckFalse(false);
                            setupLeftCheckShow(false);

                        }
                    }, "删除", "#E92525");
                    setdialog.show();
                } else {
                    ToastUtils.showToast(mContext, "请选择要删除的文件");
                }

                break;
            // Passes the checked ids to MoveFileActivity under "FIIDList" with the brackets kept,
            // such as "[5, 9]". It then clears the ids and leaves multi-select; onResume reloads
            // the folder when this screen returns.
            case R.id.te_movepath:
                getListCheck();
                if (intfileid.size() > 0 && intfileid != null) {
                    Intent intentMove = new Intent(this, MoveFileActivity.class);
                    intentMove.putExtra("FIIDList", intfileid.toString());
                    startActivity(intentMove);
                    intfileid.clear();
                    teMoreSelect.setText("多选");
                    teFiltrate.setVisibility(View.GONE);
                    img_edit.setVisibility(View.GONE);
                    relativeMore.setVisibility(View.GONE);
                    setLeftCheckShow(false);
                    setListCheckFalse(false);
                    setupListCheckFalse(false);
                    setupLeftCheckShow(false);
                } else {
                    ToastUtils.showToast(mContext, "请选择要移动的文件");
                }
                break;
            case R.id.radioButton_sorting:
                // Toggles between ascending (index[1] = 3) and descending (index[0] = 4). The
                // first tap goes to ascending. The chosen order becomes orderType, so later
                // reloads keep it.
                if (!isTopOrder) {
                    isTopOrder = true;
                    orderType = index[1];
                    radioButtonSorting.setText(name[1]);

                    showLoading("正在加载中");
                    parentId = listfiParent.get(listfiParent.size() - 1);

                    GetCacheFolderListRole(parentId);
                    mPresenter.getFolderListorder(MainActivity.coid, listfiParent.get(listfiParent.size() - 1), index[1], fileType);
                    tv_shadow.setVisibility(View.GONE);
                    imgUpdown.setImageResource(R.mipmap.w_shengxu);
                    radioButtonSorting.setTextColor(Color.parseColor("#333333"));

                } else {
                    isTopOrder = false;
                    orderType = index[0];
                    radioButtonSorting.setText(name[0]);
                    showLoading("正在加载中");
                    parentId = listfiParent.get(listfiParent.size() - 1);

                    GetCacheFolderListRole(parentId);
                    mPresenter.getFolderListorder(MainActivity.coid, listfiParent.get(listfiParent.size() - 1), index[0], fileType);
                    tv_shadow.setVisibility(View.GONE);
                    imgUpdown.setImageResource(R.mipmap.w_jiangxu);
                    radioButtonSorting.setTextColor(Color.parseColor("#333333"));
                }
                break;
            case R.id.relative_dt:
                Intent intentx = new Intent(this, DynamicStateActivity.class);//动态
                startActivity(intentx);
                break;
            case R.id.imageview_finish_list:
                backOrFinish2();
                break;
            case R.id.te_filtrate:
                // The label holds the filter state. "筛选" opens FiltrateDialog for the current
                // path. "取消筛选" resets the label and reloads with orderType and fileType.
                if (teFiltrate.getText().equals("筛选")) {

                    new FiltrateDialog(this, listfiParent);
                } else if (teFiltrate.getText().equals("取消筛选")) {
                    teFiltrate.setText("筛选");
                    showLoading("正在加载中");
                    parentId = listfiParent.get(listfiParent.size() - 1);

                    GetCacheFolderListRole(parentId);
                    mPresenter.getFolderListorder(MainActivity.coid, listfiParent.get(listfiParent.size() - 1), orderType, fileType);

                }
                break;
            case R.id.icon_filtrate:
                // Hides the search bar and the activity icon while the filter popup is open;
                // onDismiss brings them back.
                views.setVisibility(View.VISIBLE);
                relativeSearch.setVisibility(View.GONE);
                icondynamic.setVisibility(View.GONE);
                popupView = (FiltratePopup) new XPopup.Builder(this).atView(view).popupPosition(PopupPosition.Bottom).setPopupCallback(
                        new XPopupCallback() {

                            @Override
                            public void onShow(BasePopupView popupView) {

                            }

                            @Override
                            public void onDismiss(BasePopupView popupView) {
                                relativeSearch.setVisibility(View.VISIBLE);
                                views.setVisibility(View.GONE);
                                icondynamic.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public boolean onBackPressed(BasePopupView popupView) {
                                return false;
                            }

                            @Override
                            public void onCreated(BasePopupView popupView) {
                            }

                            @Override
                            public void beforeShow(BasePopupView popupView) {

                            }

                            @Override
                            public void beforeDismiss(BasePopupView popupView) {

                            }
                        }
                ).asCustom(new FiltratePopup(this, listfiParent));


                popupView.show();
                break;
            case R.id.img_edit:
                new UpFileDialog(this, listfiParent);
                break;

            case R.id.ll_editname:
                // Folders go to ReNameActivity and files to ReFiNameActivity, both with the id and
                // the current name. multipleChoose(-1) then clears the single selection, as every
                // other single-item action does too.
                if (CurSelectBean != null) {
                    if (CurSelectBean.getFiType() == 1) {
                        Intent intent1 = new Intent(this, ReNameActivity.class);
                        intent1.putExtra("FildId", CurSelectBean.getFiId());
                        intent1.putExtra("FildName", CurSelectBean.getFiName());
                        startActivity(intent1);
                    } else if (CurSelectBean.getFiType() == 2) {
                        Intent intentFi1 = new Intent(this, ReFiNameActivity.class);
                        intentFi1.putExtra("FildId", CurSelectBean.getFiId());
                        intentFi1.putExtra("FildName", CurSelectBean.getFiName());
                        startActivity(intentFi1);
                    }
                    documentAdapter.multipleChoose(-1);
                }


                break;
            case R.id.ll_move_file:
                // Moves a single item through MoveFileActivity using "FileID" and "FileName",
                // unlike the "FIIDList" string that multi-select sends.
                if (CurSelectBean != null) {
                    documentAdapter.multipleChoose(-1);
                    Intent intentMoveFi = new Intent(this, MoveFileActivity.class);
                    intentMoveFi.putExtra("FileID", CurSelectBean.getFiId());
                    intentMoveFi.putExtra("FileName", CurSelectBean.getFiName());
                    startActivity(intentMoveFi);
                }
                break;
            case R.id.ll_read:
                if (CurSelectBean != null) {
                    documentAdapter.multipleChoose(-1);
                    Intent intentredstate = new Intent(this, ReadStatusActivity.class);
                    intentredstate.putExtra("filld", CurSelectBean.getFiId());
                    intentredstate.putExtra("read", 1);
                    startActivity(intentredstate);
                }
                break;
            case R.id.ll_share:
                // Opens a share dialog for the item's name, creator, URL and id.
                if (CurSelectBean != null) {
                    documentAdapter.multipleChoose(-1);
                    ShareUrlDialog shareUrlDialog = new ShareUrlDialog(this, CurSelectBean.getFiName(), CurSelectBean.getCreatedName(), CurSelectBean.getFiUrl(), CurSelectBean.getFiId());
                }
                break;
            case R.id.ll_delete:
                // Confirmation goes through createClearCatchDialog, and the result comes back in
                // onDelSuccess or onDeleteError.
                if (CurSelectBean != null) {
                    documentAdapter.multipleChoose(-1);
                    createClearCatchDialog(this, CurSelectBean);
                }
                break;
            case R.id.ll_copy:
                if (CurSelectBean != null) {
                    documentAdapter.multipleChoose(-1);
                    // Puts a download link on the clipboard made of the item id, coid and memberId
                    // joined with "_", with coid and memberId read from the app's shared
                    // preferences. A centred custom toast confirms the copy.
                    int googleContentLength = CurSelectBean.getFiId();
                    String coid = ExamAdminApplication.sharedPreferences.readCoid();
                    String memberId = ExamAdminApplication.sharedPreferences.readMemberId();

                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText("https://docs.example/static/wap/DocumentDown.html?downLoad=" + googleContentLength + "_" + coid + "_" + memberId);
                    ToastCustom custome = ToastCustom.makeText(this, "复制成功", Toast.LENGTH_SHORT);
                    custome.setGravity(Gravity.CENTER, 0, 0);
                    custome.show();
                }
                break;
            case R.id.tv_finish:
                finish();
                break;
        }
    }

    /**
     * OkUpload calls this when all of its tasks have ended.
     */
    @Override
    public void onAllTaskEnd() {
        ToastUtils.showToast(mContext, "所有上传任务已结束");
    }

    /**
     * Handles the local broadcasts registered in initView (DELETEDIALOG, JCamera, UPLOADSUCCESS,
     * REMOVE, ORDERFILETYPE). On API 33 and above it is registered as not exported.
     */
    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // DELETEDIALOG and UPLOADSUCCESS both reload the current folder with the current order
            // and filter. They do nothing if the path is empty.
            if (intent.getAction().equals("DELETEDIALOG")) {

                if (listfiParent != null && listfiParent.size() > 0) {
                    showLoading("正在加载中");
                    parentId = listfiParent.get(listfiParent.size() - 1);
                    GetCacheFolderListRole(parentId);
                    mPresenter.getFolderListorder(MainActivity.coid, listfiParent.get(listfiParent.size() - 1), orderType, fileType);
                }
            } else if (intent.getAction().equals("JCamera")) {
                // JCamera queues one file described by the extras: "FIID" is the target folder (-1
                // if missing) and "type" becomes mimeType as text.
                imagess.clear();// 需要每次选择图片前清除数据
                int type = intent.getIntExtra("type", -1);
                String path = intent.getStringExtra("path");
                String fiName = intent.getStringExtra("FIName");
                int fiId = intent.getIntExtra("FIID", -1);
                ImageItem imageItem = new ImageItem();
                imageItem.path = path;
                imageItem.name = fiName;
                imageItem.FiId = fiId;
                imageItem.mimeType = "" + type;
                imageItem.coid = MainActivity.coid;
                imageItem.kind = DocumentActivity.kind;

                imagess.add(imageItem);
                // updateData returns the upload tasks for the batch; null means nothing could be
                // queued.
                tasks = adapter.updateData(imagess);
                if (tasks == null) {
                    ToastUtils.showToast("请先选择图片");
                    return;
                }
                // A task is skipped when OkUpload no longer tracks its tag or the upload store has
                // no record for it. The rest are started, and save stores their progress.
                for (com.lzy.okserver.upload.UploadTask<?> task : tasks) {
                    if (com.lzy.okserver.OkUpload.getInstance().getTask(task.progress.tag) == null) continue;
                    if (com.lzy.okgo.db.UploadManager.getInstance().get(task.progress.tag) == null)
                        continue;//防止按下的时候，已经删除文件了，找不到record
                    task.start();
                    task.save();
                }

            } else if (intent.getAction().equals("UPLOADSUCCESS")) {
                if (listfiParent != null && listfiParent.size() > 0) {
                    showLoading("正在加载中");
                    parentId = listfiParent.get(listfiParent.size() - 1);

                    GetCacheFolderListRole(parentId);
                    mPresenter.getFolderListorder(MainActivity.coid, listfiParent.get(listfiParent.size() - 1), orderType, fileType);
                }
            } else if (intent.getAction().equals("REMOVE")) {

                if (documentBeanList != null) {
                    documentBeanList.size();
                }

            } else if (intent.getAction().equals("ORDERFILETYPE")) {
                fileType = intent.getIntExtra("FILETYPE", 0);
                ArrayList<FolderDocumentOneBean.ResultBean.FileListBean> fileList = (ArrayList<FolderDocumentOneBean.ResultBean.FileListBean>) intent.getSerializableExtra("ORDERFILETYPE");

                documentBeanList.clear();
                if (fileList != null) {
                    if (fileList != null && fileList.size() > 0) {
                        imgQuesheng.setVisibility(View.GONE);
                        mNestView.setVisibility(View.VISIBLE);
                        documentBeanList = fileList;
                        setRecyclerViewAdapter();
                    } else {
                        setRecyclerViewAdapter();
                        imgQuesheng.setVisibility(View.VISIBLE);
                        mNestView.setVisibility(View.GONE);
                    }

                } else {
                    setRecyclerViewAdapter();
                }
            }
        }

    }


    /**
     * Upload tasks created for the latest batch, from the picker or from a JCamera broadcast.
     */
    private List<com.lzy.okserver.upload.UploadTask<?>> tasks;


    /**
     * Each picked file is named after the last path segment, so "/sdcard/DCIM/a.mp4" becomes
     * "a.mp4". Its type code follows the extension: mp4 is "6", mp3 is "7" and anything else is
     * "5", the same codes clickPath uses for the player and image viewers. The target folder is
     * the last id in listfiParent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 with RESULT_OK comes from the media picker.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            imagess.clear();// 需要每次选择图片前清除数据
            List<MediaEntity> mMediaList = Phoenix.result(data);
            for (int i = 0; i < mMediaList.size(); i++) {
                imageItem = new ImageItem();
                String[] temp = mMediaList.get(i).getLocalPath().split("/");
                imageItem.name = temp[temp.length - 1];
                imageItem.path = mMediaList.get(i).getLocalPath();
                imageItem.coid = MainActivity.coid;
                imageItem.kind = DocumentActivity.kind;
                //文件id
                if (listfiParent.size() > 0 && listfiParent != null) {
                    imageItem.FiId = listfiParent.get(listfiParent.size() - 1);
                }
                if (mMediaList.get(i).getLocalPath().endsWith("mp4")) {
                    imageItem.mimeType = "6";
                } else if (mMediaList.get(i).getLocalPath().endsWith("mp3")) {
                    imageItem.mimeType = "7";

                } else {
                    imageItem.mimeType = "5";
                }
                imagess.add(imageItem);

            }
            tasks = adapter.updateData(imagess);
            if (tasks == null) {
                ToastUtils.showToast(mContext, "请先选择文件");
                return;
            }
            for (com.lzy.okserver.upload.UploadTask<?> task : tasks) {
                if (com.lzy.okserver.OkUpload.getInstance().getTask(task.progress.tag) == null) continue;
                if (com.lzy.okgo.db.UploadManager.getInstance().get(task.progress.tag) == null)
                    continue;//防止按下的时候，已经删除文件了，找不到record
                task.start();
                task.save();
            }
        }
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE. The callback sets ishave and shows a toast when permission
     * is denied, whether or not a rationale should be shown.
     */
    public boolean isget() {

        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
            .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe(new Consumer<Permission>() {
                @Override
                public void accept(Permission permission) throws Exception {
                    if (permission.granted) {
                        ishave = true;
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        ishave = false;
                        ToastUtils.showToast(DocumentActivity.this, "请开启存储权限");
                    } else {
                        ishave = false;
                        ToastUtils.showToast(DocumentActivity.this, "请开启存储权限");
                    }
                }
            });
        return ishave;
    }

    /**
     * BaseActivity uses this factory to create mPresenter, with this activity as its view.
     */
    @Override
    protected DocumentPresenter createPresenter() {
        return new DocumentPresenter(this);
    }

    /**
     * Clears the loading state and the selected ids in every case. Only a true result closes the
     * single-delete dialog, shows the success toast and reloads the current folder.
     */
    @Override
    public void onDelSuccess(PVNumBean numBean) {
        clearLoading();
        intfileid.clear();
        if (numBean.isResult()) {
            if (mShareDialog != null) {
                mShareDialog.dismiss();
            }
            ToastUtils.showToast(mContext, "删除成功");
            if (listfiParent != null && listfiParent.size() > 0) {
                showLoading("正在加载中");
                parentId = listfiParent.get(listfiParent.size() - 1);
                GetCacheFolderListRole(parentId);
                mPresenter.getFolderListorder(MainActivity.coid, listfiParent.get(listfiParent.size() - 1), orderType, fileType);
            }
        }

    }

    @Override
    public void onMoveSuccess(PVNumBean numBean) {
    }

    /**
     * Maps the server code to a message: 401 for not being a super administrator, 402 for a folder
     * that still holds files, 403 for a file held by a task, and any other code to a general
     * failure. The single "好" button reloads the current folder, so the list matches the server
     * again.
     */
    @Override
    public void onDeleteError(int code) {
        intfileid.clear();
        clearLoading();
        final BaseDialog setdialog = new BaseDialog(mContext);
        if (code == 401) {
            setdialog.setTextTv("您不是超级管理员，无法删除");
        } else if (code == 402) {
            setdialog.setTextTv("此文件夹下有文件，无法删除");
        } else if (code == 403) {
            setdialog.setTextTv("前文件被任务占用无法删除");
        } else {
            setdialog.setTextTv("删除失败");
        }

        setdialog.setOneButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading("正在加载中");
                parentId = listfiParent.get(listfiParent.size() - 1);

                GetCacheFolderListRole(parentId);
                mPresenter.getFolderListorder(MainActivity.coid, listfiParent.get(listfiParent.size() - 1), orderType, fileType);
                setdialog.dissmiss();
            }
        }, "好", "#5CC04F");
        setdialog.show();
    }

    /**
     * Only the spinner started in clickPath is cleared; the read-status result is not used
     * further.
     */
    @Override
    public void onreadSuccess(PVNumBean numBean) {
        clearLoading();
        if (numBean != null) {
            numBean.isResult();
        }
    }

    /**
     * p is a row index into documentBeanList, and -1 leaves the bar alone. Role 1 shows all five
     * actions, role 2 shows only share and read status, and any other role hides them all.
     */
    public void refreshRole1(int p) {
        if (p != -1) {

            if (documentBeanList.get(p).getRole() == 1) {
                llMoveFile.setVisibility(View.VISIBLE);
                llEditname.setVisibility(View.VISIBLE);
                llShare.setVisibility(View.VISIBLE);
                llRead.setVisibility(View.VISIBLE);
                llDelete.setVisibility(View.VISIBLE);
            } else if (documentBeanList.get(p).getRole() == 2) {
                llMoveFile.setVisibility(View.GONE);
                llEditname.setVisibility(View.GONE);
                llShare.setVisibility(View.VISIBLE);
                llRead.setVisibility(View.VISIBLE);
                llDelete.setVisibility(View.GONE);
            } else {
                llMoveFile.setVisibility(View.GONE);
                llEditname.setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
                llRead.setVisibility(View.GONE);
                llDelete.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Removes the receiver and the upload listener registered in initView, so neither outlives the
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        if (okUpload != null) {
            okUpload.removeOnAllTaskEndListener(this);
        }
    }

    /**
     * Runs again whenever this screen comes back from rename, move or the viewers. It resets
     * multi-select and the filter label and reloads the current folder, so the changes made there
     * show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        teMoreSelect.setText("多选");
        teFiltrate.setVisibility(View.GONE);
        img_edit.setVisibility(View.GONE);
        relativeMore.setVisibility(View.GONE);
        intfileid.clear();
        teFiltrate.setText("筛选");
        if (listfiParent != null && listfiParent.size() > 0) {
            showLoading("正在加载中");
            parentId = listfiParent.get(listfiParent.size() - 1);
            mPresenter.getFolderListorder(MainActivity.coid, listfiParent.get(listfiParent.size() - 1), orderType, fileType);
        }
    }

    /**
     * 实现点击监听搜索事件
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (relativeMore.getVisibility() == View.VISIBLE) {
                teMoreSelect.setText("多选");
                teFiltrate.setVisibility(View.GONE);
                img_edit.setVisibility(View.GONE);
                relativeMore.setVisibility(View.GONE);
                setLeftCheckShow(false);
                setListCheckFalse(false);
                setupListCheckFalse(false);
                setupLeftCheckShow(false);
            } else {
                backOrFinish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView(View rootView) {

        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                String b = "1b==" + arg0;
                // initialise once more when the first attempt reports false
                if (!arg0) {
                    QbSdk.initX5Environment(DocumentActivity.this, new QbSdk.PreInitCallback() {
                        @Override
                        public void onViewInitFinished(boolean arg0) {
                            String b = "2b==" + arg0;
                        }

                        @Override
                        public void onCoreInitFinished() {

                        }
                    });
                }

            }

            @Override
            public void onCoreInitFinished() {

            }
        });
        tv_shadow = findViewById(R.id.tv_shadow);
        xrecyclerviewup = findViewById(R.id.xrecyclerviewup);
        xrecyclerview = findViewById(R.id.xrecyclerview);

        ImmersionBar.with(this).transparentStatusBar().statusBarColor(R.color.lvv).init();

        Intent intent1 = getIntent();
        filetitle = intent1.getStringExtra("TITLE");
        kind = intent1.getIntExtra("KIND", -1);
        // The permission result comes back through the callback into ishave.
        isget();

        receiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("DELETEDIALOG");
        filter.addAction("JCamera");
        filter.addAction("UPLOADSUCCESS");
        filter.addAction("REMOVE");
        filter.addAction("ORDERFILETYPE");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED); else registerReceiver(receiver, filter);
        intfileid.clear();
        // listfiParent is static, so it is cleared here before the root id 0 is pushed. Otherwise
        // ids from an earlier instance would remain.
        listfiParent.clear();
        listfiParentName.clear();
        okUpload = com.lzy.okserver.OkUpload.getInstance();
        // Allows up to three uploads to run at the same time.
        okUpload.getThreadPool().setCorePoolSize(3);
        mNestView.setSmoothScrollingEnabled(true);
        doccoid = MainActivity.coid;
        teCurName1 = filetitle;
        listfiParentName.add(filetitle);
        listfiParent.add(0);

        //上传布局的适配器
        adapter = new UploadAdapter(this);
        RecyclerView.LayoutManager managerup = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        xrecyclerviewup.setLayoutManager(new WrapContentLinearLayoutManager(this));

        xrecyclerviewup.setAdapter(adapter);
        okUpload.addOnAllTaskEndListener(this);
        adapter.updateData(UploadAdapter.TYPE_ING);
        //自定义标题
        PathBean bean = new PathBean();
        bean.setID(0);
        bean.setName(filetitle);
        ALLathlist.add(bean);

        LinearLayoutManager pathManager = new LinearLayoutManager(this);
        pathManager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平
        tePath1.setLayoutManager(pathManager);
        pathAdapter = new PathAdapter();
        pathAdapter.setlist(this, ALLathlist);
        tePath1.setAdapter(pathAdapter);
        pathAdapter.setOnItemClickListener(new PathAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (position < ALLathlist.size() - 1) {
                    showLoading("正在加载");
                    PathBean path = ALLathlist.get(position);
                    parentId = path.getID();
                    GetCacheFolderListRole(parentId);
                    mPresenter.getFolderListorder(MainActivity.coid, path.getID(), orderType, fileType);
                    teCurName1 = path.getName();
                    teCurName.setText(teCurName1);
                    teBack.setText(teCurName1);

                    List<PathBean> ALLathlistNew = new ArrayList<>();
                    List<Integer> listfiParentNew = new ArrayList<>();
                    for (int i = 0; i < position + 1; i++) {
                        ALLathlistNew.add(ALLathlist.get(i));
                        listfiParentNew.add(listfiParent.get(i));

                    }

                    ALLathlist.clear();
                    ALLathlist.addAll(ALLathlistNew);
                    //自定义添加路径ID
                    listfiParent.clear();
                    listfiParent.addAll(listfiParentNew);

                    // When an entry is removed, both i and length are decremented, so the loop
                    // checks the same index again against the shorter list until only indices 0 to
                    // position remain.
                    for (int i = 0, length = listfiParentName.size(); i < length; i++) {
                        if (i > position) {
                            listfiParentName.remove(i);
                            length--;
                            i--;
                        }
                    }
                    pathAdapter.notifyDataSetChanged();
                }


            }
        });

        // canScrollVertically returns false, so the folder list does not scroll vertically by
        // itself.
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        xrecyclerview.setLayoutManager(manager);
        documentAdapter = new DocumentAdapter(documentBeanList, this);
        xrecyclerview.setAdapter(documentAdapter);
        // Shows ten shimmering placeholder rows until successFolder calls hide.
        skeletonScreen = Skeleton.bind(xrecyclerview)
                .adapter(documentAdapter)
                .shimmer(true)
                .angle(20)
                .frozen(false)
                .duration(1000)
                .color(R.color.shimmer_color)
                .count(10)
                .load(R.layout.item_skeleton_document)
                .show();
        documentAdapter.setOnItemClickListener(new com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {

                FolderDocumentOneBean.ResultBean.FileListBean Bean = (FolderDocumentOneBean.ResultBean.FileListBean) o;
                if (llSingleSelect.getVisibility() == View.VISIBLE) {
                    if (Bean.getRole() == 1) {
                        llSingleSelect.setVisibility(View.VISIBLE);
                        selectPosition = position;
                        documentAdapter.recoverLast();
                        documentAdapter.multipleChoose(position);
                    } else {
                        llSingleSelect.setVisibility(View.GONE);
                        clickPath(Bean);
                        documentAdapter.multipleChoose(-1);
                    }
                } else {
                    clickPath(Bean);
                }
            }
        });
    }

    @Override
    public int bindLayout() {
        // Layout that BaseActivity inflates for this screen.
        return R.layout.activity_document;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initDataAfter() {
    }

    @Override
    public void setListener() {
    }

    @Override
    public void widgetClick(View view) {
    }

}
