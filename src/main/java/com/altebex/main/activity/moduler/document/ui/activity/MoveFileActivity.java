/*
 * Lets the user pick a destination folder for one file or several files, then asks
 * DocumentPresenter to move them there. Each folder load goes through mPresenter.getFolderList and
 * comes back in onSuccess. onSuccess keeps only entries of type 1 and rebuilds the list adapter,
 * and tapping an entry opens that folder. listfiParent is a stack of folder ids running from the
 * root 0 to the folder shown, and pathId follows its top. Back navigation, folder creation and the
 * move request all read this same stack.
 */
package com.altebex.main.activity.moduler.document.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.document.ui.IView.IDocumentsView;
import com.altebex.main.activity.moduler.document.ui.adapter.MoveFileAdapter;
import com.altebex.main.activity.moduler.document.ui.model.FolderDocumentOneBean;
import com.altebex.main.activity.moduler.document.ui.persenter.DocumentPresenter;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.views.dialog.BaseDialog;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 移动
 */

public class MoveFileActivity extends BaseActivity<DocumentPresenter> implements IDocumentsView {


    @BindView(R.id.icon_back)
    TextView iconBack;
    @BindView(R.id.toolbar_title_text)
    Toolbar toolbarTitleText;
    @BindView(R.id.te_path)
    TextView tePath;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.te_newpaperfile)
    TextView teNewpaperfile;
    @BindView(R.id.te_movepath)
    TextView teMovepath;
    @BindView(R.id.relative_bottom)
    RelativeLayout relativeBottom;
    @BindView(R.id.te_finish)
    TextView teFinish;

    /**
     * Entries of type 1 from the last load; each new adapter is built on this list.
     */
    private List<FolderDocumentOneBean.ResultBean.FileListBean> documentBeanList = new ArrayList<>();
    /**
     * Full list from the last response; it is replaced by the response's own list object rather
     * than filled.
     */
    private List<FolderDocumentOneBean.ResultBean.FileListBean> documentBeanList1 = new ArrayList<>();
    /**
     * Stack of folder ids from root 0 to the folder shown. initView seeds it with 0, a tap pushes
     * and back pops. Back finishes the screen when only 0 is left, so the stack never drops below
     * one entry.
     */
    List<Integer> listfiParent = new ArrayList<>();
    /**
     * Id of the single file to move, or -1 when the caller passed none; -1 selects the multi-file
     * branch in widgetClick.
     */
    private int FileID;
    private String filename;
    /**
     * Destination of the move: the folder on screen, 0 (the root) at first.
     */
    private int pathId;
    /**
     * Id list from the FIIDList extra with its brackets removed; it is sent as is to the move
     * call.
     */
    private String newStr1;

    @Override
    protected DocumentPresenter createPresenter() {
        return new DocumentPresenter(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_move_file;
    }

    @Override
    public View bindView() {
        return null;
    }

    /**
     * Resets the folder stack to the root and loads folder 0. onResume also reloads the top of
     * this stack.
     */
    @Override
    public void initView(View view) {
        ImmersionBarUtil.ImmersionBarWHITE(this);
        getIntentData();
        documentBeanList1.clear();
        listfiParent.clear();
        listfiParent.add(0);
        showLoading("正在加载中...");
        mPresenter.getFolderList(MainActivity.coid, 0);
    }


    @Override
    public void initDataAfter() {

    }

    /**
     * Reads what to move from the intent: FileID for one file, FIIDList for several. Without a
     * FileName, the header text says that several files are being moved.
     */
    private void getIntentData() {

        Intent intent = getIntent();
        FileID = intent.getIntExtra("FileID", -1);
        String fileName = intent.getStringExtra("FileName");
        String fIIDList = intent.getStringExtra("FIIDList");
        if (fileName != null) {
            tePath.setText("" + fileName);
        } else {
            tePath.setText("移动多个文件");
        }
        if (fIIDList != null) {
            // For example "[3, 7]" becomes "3, 7". Only the brackets are dropped; the spaces stay.
            newStr1 = fIIDList.replace("[", "").replace("]", "");
        }
    }

    /**
     * Runs for every folder listing. The adapter is rebuilt in all three branches, so an empty or
     * missing listing clears the screen instead of leaving the previous folder's entries.
     */
    @Override
    public void onSuccess(FolderDocumentOneBean mFolderBean) {
        clearLoading();
        documentBeanList.clear();
        documentBeanList1.clear();
        if (mFolderBean != null) {
            if (mFolderBean.getResult().getFileList() != null && mFolderBean.getResult().getFileList().size() > 0) {
                documentBeanList1 = mFolderBean.getResult().getFileList();
                for (int i = 0; i < documentBeanList1.size(); i++) {
                    // Only type 1 entries are listed, so other entries can never be chosen as a
                    // destination.
                    if (documentBeanList1.get(i).getFiType() == 1) {
                        documentBeanList.add(documentBeanList1.get(i));
                    }
                }
                setRecyclerAdapter();
            } else {
                setRecyclerAdapter();
            }
        } else {
            setRecyclerAdapter();
        }

    }

    /**
     * Builds a fresh adapter over documentBeanList after every load, with pull-refresh and
     * load-more turned off.
     */
    private void setRecyclerAdapter() {
        //创建默认的线性LayoutManager
        xrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        BaseRecyclerViewAdapter<FolderDocumentOneBean.ResultBean.FileListBean> adapter = new MoveFileAdapter(documentBeanList, this);
        //RecyclerView xrecyclerview设置Adapter
        xrecyclerview.setAdapter(adapter);
        //xrecyclerview条目点击事件
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, final Object item, int position) {
                FolderDocumentOneBean.ResultBean.FileListBean bean = (FolderDocumentOneBean.ResultBean.FileListBean) item;
                // Pushes the tapped folder and makes it the destination before its contents
                // arrive, so the stack top, pathId and the pending load all agree.
                listfiParent.add(bean.getFiId());
                pathId = bean.getFiId();
                showLoading("正在加载中...");
                mPresenter.getFolderList(MainActivity.coid, bean.getFiId());
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setListener() {
        teMovepath.setOnClickListener(this);
        iconBack.setOnClickListener(this);
        teNewpaperfile.setOnClickListener(this);
        teFinish.setOnClickListener(this);
    }

    @Override
    public void onError(int code) {
        clearLoading();
    }

    /**
     * The back key walks up one folder instead of leaving, the same way as the back icon in
     * widgetClick. With stack [0, 12, 34] it loads 12, pops 34 and sets pathId to 12. With [0, 12]
     * it loads 0 and leaves [0]. With [0] it finishes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (listfiParent.size() <= 2) {
                    if (listfiParent.size() == 1) {
                        finish();
                    } else {
                        showLoading("正在加载中...");
                        mPresenter.getFolderList(MainActivity.coid, listfiParent.get(0));
                        listfiParent.remove(1);
                    }
                } else {
                    showLoading("正在加载中...");
                    mPresenter.getFolderList(MainActivity.coid, listfiParent.get(listfiParent.size() - 2));
                    listfiParent.remove(listfiParent.size() - 1);
                }
                // pathId is reset from the new top, so a move made after going back targets the
                // folder now being loaded.
                pathId = listfiParent.get(listfiParent.size() - 1);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reloads the folder on top of the stack, so a folder created in NewPaperFileActivity appears
     * when the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (listfiParent != null && listfiParent.size() > 0) {
            showLoading("正在加载中...");
            mPresenter.getFolderList(MainActivity.coid, listfiParent.get(listfiParent.size() - 1));
        }
    }

    /**
     * Shows a one-button dialog for a failed move. Codes 401, 402 and 403 each get their own
     * message; any other code gets a general failure message.
     */
    @Override
    public void onDeleteError(int i) {
        clearLoading();

        final BaseDialog setdialog = new BaseDialog(mContext);
        if (i == 401) {
            setdialog.setTextTv("您无权限修改,文件不可移动");
        } else if (i == 402) {
            setdialog.setTextTv("已选文件或文件夹包含被任务引用文件不可移动");
        }else if (i == 403){
            setdialog.setTextTv("目录已存在所移动的地址,文件不可移动");
        } else {
            setdialog.setTextTv("修改失败");
        }
        setdialog.setOneButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setdialog.dissmiss();
            }
        }, "好", "#5CC04F");
        setdialog.show();
    }

    /**
     * Closes the screen only when the result flag is true. Otherwise it shows a failure toast, and
     * the user can choose another folder.
     */
    @Override
    public void onMoveSuccess(PVNumBean pvNumBean) {
        clearLoading();
        if (pvNumBean.isResult() == true) {
            ToastUtils.showToast(mContext, "移动成功");
            finish();
        } else {
            ToastUtils.showToast(mContext, "移动失败");
        }

    }

    @Override
    public void onDelSuccess(PVNumBean pvNumBean) {

    }

    @Override
    public void onreadSuccess(PVNumBean pvNumBean) {

    }

    /**
     * Handles the views registered in setListener, by id.
     */
    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                // Same stack walk as in onKeyDown, including resetting pathId from the new top.
                if (listfiParent.size() <= 2) {
                    if (listfiParent.size() == 1) {
                        finish();
                    } else {
                        showLoading("正在加载中...");
                        mPresenter.getFolderList(MainActivity.coid, listfiParent.get(0));
                        listfiParent.remove(1);
                    }
                } else {
                    showLoading("正在加载中...");
                    mPresenter.getFolderList(MainActivity.coid, listfiParent.get(listfiParent.size() - 2));
                    listfiParent.remove(listfiParent.size() - 1);
                }
                pathId = listfiParent.get(listfiParent.size() - 1);
                break;
            case R.id.te_newpaperfile:
                // Opens the folder-name form, passing the folder now shown as the parent.
                Intent intent1 = new Intent(mContext, NewPaperFileActivity.class);
                intent1.putExtra("FiID", listfiParent.get(listfiParent.size() - 1));
                startActivity(intent1);
                break;
            case R.id.te_movepath:
                // FileID -1 means a multi-file move: the joined id list is sent, and nothing
                // happens if that list is missing or empty. Otherwise the single id is sent as a
                // string. In both cases pathId, the folder on screen, is the destination.
                if (FileID == -1) {
                    if (newStr1 != null && !newStr1.equals("")) {
                        showLoading("正在加载中...");
                        mPresenter.moveFoldersOrFiles(newStr1, pathId, MainActivity.memberId);
                    }
                } else {
                    showLoading("正在加载中...");
                    mPresenter.moveFoldersOrFiles(FileID + "", pathId, MainActivity.memberId);
                }
                break;
            case R.id.te_finish:
                finish();
                break;
        }
    }
}
