/*
 * Browses a company's department hierarchy one level at a time, showing the current level's
 * sub-departments and members and opening screens to add, edit, move or delete them. The public
 * path list is a breadcrumb stack whose last entry is the current department, and an empty path
 * means the company root. Each navigation calls the presenter's getdeptList, whose result arrives
 * in onSuccess. onSuccess then requests the current level's members, which arrive in onSuccessPer,
 * where loading ends and the empty view is chosen. Child screens report back through request codes
 * in onActivityResult, and most of them reload the current level from the path.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.document.ui.WrapContentLinearLayoutManager;
import com.altebex.main.activity.moduler.mine.adapter.CompAdpter;
import com.altebex.main.activity.moduler.mine.adapter.CompPathAdpter;
import com.altebex.main.activity.moduler.mine.adapter.PersonAdpter;
import com.altebex.main.activity.moduler.mine.modle.CompBean;
import com.altebex.main.activity.moduler.mine.modle.CompPathBean;
import com.altebex.main.activity.moduler.mine.modle.PerBean;
import com.altebex.main.activity.moduler.mine.persenter.OrganizationPersernter;
import com.altebex.main.activity.moduler.mine.view.IOrganization;

import java.util.ArrayList;
import java.util.List;

/**
 * 组织架构
 */
public class OrganizationActivity extends BaseActivity<OrganizationPersernter> implements IOrganization {

    @BindView(R.id.icon_finish)
    TextView icon_finish;

    @BindView(R.id.icon_close)
    TextView icon_close;

    @BindView(R.id.linear_search)
    LinearLayout linear_search;

    @BindView(R.id.getperson)
    TextView getperson;

    @BindView(R.id.tv_comp_name)
    TextView tv_comp_name;

    @BindView(R.id.recyc_comp)
    RecyclerView recyc_comp;

    @BindView(R.id.recyc_path)
    RecyclerView recyc_path;

    @BindView(R.id.recyc_person)
    RecyclerView recyc_person;

    @BindView(R.id.linear_path)
    LinearLayout linear_path;      //路径布局

    @BindView(R.id.linear_dibu)
    LinearLayout linear_dibu;    //底部布局

    @BindView(R.id.tv_addbm)
    TextView tv_addbm;    //添加部门

    @BindView(R.id.tv_addperson)
    TextView tv_addperson;   //添加人员

    @BindView(R.id.tv_set)
    TextView tv_set;         //设置

    @BindView(R.id.te_title)
    TextView te_title;

    @BindView(R.id.relative_no)
    RelativeLayout relative_no;

    @BindView(R.id.linear_title)
    LinearLayout linear_title;


     private CompAdpter compAdpter;
     private CompPathAdpter compPathAdpter;
     /**
      * Breadcrumb of entered departments. A department click pushes an entry; the back key, the
      * toolbar back icon and breadcrumb taps pop entries. Size 0 means the company root. Reloads
      * read the last entry's DeptParentId for the list request and its Deptid for the member
      * request.
      */
     public List<CompPathBean> path=new ArrayList<>();
     /**
      * Backing list of compAdpter, cleared and refilled in place on each department load so the
      * adapter keeps the same reference.
      */
     private List<CompBean.BodyBean.ResultBean.DeptListBean> deptList=new ArrayList<>();
     /**
      * Set to 0 whenever navigation returns to the root, and sent to ChoosePersonActivity from the
      * bottom dialog.
      */
     private int DeptId=0; //部门ID
     /**
      * Whether the last department load returned any sub-departments. onSuccessPer combines it
      * with isshowperson to choose the empty view, so it is set in onSuccess before the chained
      * member request is made.
      */
     private boolean isshowcomp;
     private boolean isshowperson;


     PersonAdpter personAdpter;

     /**
      * Backing list of personAdpter, cleared and refilled in place by onSuccessPer.
      */
     List<PerBean.BodyBean.ResultBean> perlist=new ArrayList<>();

    /**
     * Rebuilt each time the getperson button is tapped; each row dismisses it after acting.
     */
    private Dialog mShareDialog;
    /**
     * Static, so all instances share it. onResume reloads the current level when it is true and
     * then sets it back to false.
     */
    public static boolean ismove;

    /**
     * Shows a full-width dialog anchored to the bottom of the screen with move, delete and close
     * rows. Move and delete pass the current DeptId to ChoosePersonActivity.
     */
    private void createClearCatchDialog(){
        mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View view = View.inflate(mContext, R.layout.dialog_getperson_catch, null);
        LinearLayout linear_move = (LinearLayout) view.findViewById(R.id.linear_move);
        LinearLayout linear_delete = (LinearLayout) view.findViewById(R.id.linear_delete);
        LinearLayout linear_close = (LinearLayout) view.findViewById(R.id.linear_close);
        // Move is started without a request code, so onActivityResult does not refresh for it; a
        // refresh after it depends on the ismove flag checked in onResume.
        linear_move.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrganizationActivity.this, ChoosePersonActivity.class);
                intent.putExtra("type", "move");
                intent.putExtra("DeptId",DeptId);
                startActivity(intent);
                mShareDialog.dismiss();
            }
        });
        // Delete uses request code 555, whose result reloads the current level in
        // onActivityResult.
        linear_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrganizationActivity.this, ChoosePersonActivity.class);
                intent.putExtra("type", "delete");
                intent.putExtra("DeptId",DeptId);
                startActivityForResult(intent,555);
                mShareDialog.dismiss();
            }
        });
        linear_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
            }
        });
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }

    /**
     * A breadcrumb tap jumps back to that level: it reloads the level and drops every entry after
     * it. This must run after compPathAdpter is created.
     */
    private void setpathadapter(){
        compPathAdpter.setOnItemClickListener(new CompPathAdpter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showLoading("");
                // The tapped entry is read before truncation and is never removed, since only
                // indices above position are removed.
                mPresenter.getdeptList(path.get(position).getDeptParentId());
                DeptId=path.get(position).getDeptid();
                // Removes the entries after position in place: after each removal both num and i
                // step back, so the same index is checked again. Example: with size 4 and position
                // 1, index 2 is removed twice, leaving entries 0 and 1.
                int num=path.size();
                for (int i=0;i<num;i++){
                    if (i>position){
                        path.remove(i);
                        num--;
                        i--;
                    }
                }
                compPathAdpter.notifyDataSetChanged();
            }
        });

    }


    @Override
    protected OrganizationPersernter createPresenter() {
        return new OrganizationPersernter(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_organization;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {

        // Removes the toolbar's default start and end content insets so the custom title layout
        // can use its full width.
        Toolbar t = findViewById(R.id.toolbar_title_text);
        t.setContentInsetsAbsolute(0,0);
        ImmersionBarUtil.ImmersionBarWHITE(OrganizationActivity.this);
        showLoading("");
        te_title.setText(getIntent().getStringExtra("TITLE"));
        recyc_comp.setLayoutManager(new WrapContentLinearLayoutManager(OrganizationActivity.this));


        // The member list's layout manager refuses vertical scrolling, so that list never scrolls
        // by itself.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // The bottom bar starts with weight sum 2 because tv_set is hidden at the root. Entering a
        // department raises it to 3 and shows tv_set, and every return to the root restores 2.
        linear_dibu.setWeightSum(2);
        recyc_person.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager2=new LinearLayoutManager(OrganizationActivity.this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyc_path.setLayoutManager(linearLayoutManager2);
        compPathAdpter=new CompPathAdpter(path,OrganizationActivity.this);
        recyc_path.setAdapter(compPathAdpter);
        setpathadapter();

        compAdpter=new CompAdpter(deptList,OrganizationActivity.this);
        recyc_comp.setAdapter(compAdpter);

        personAdpter=new PersonAdpter(perlist,OrganizationActivity.this);
        recyc_person.setAdapter(personAdpter);



        personAdpter.setOnItemClickListener(new PersonAdpter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, PersonAdpter.ViewName name, int pos) {

                // BJ opens the editor for that member with request code 888. It passes the current
                // level's DeptParentId as ID, or "0" at the root. PIC opens the member's detail
                // screen only when the stored getispublic flag is true.
                switch (name){
                    case BJ:
                         Intent intent=new Intent(OrganizationActivity.this, EditPersonActivity.class);
                         intent.putExtra("ME_ID",perlist.get(pos).getME_ID());
                           intent.putExtra("type","organ");
                           if (path.size()>0){
                               intent.putExtra("ID",path.get(path.size()-1).getDeptParentId());
                           }else {
                               intent.putExtra("ID","0");
                           }

                           startActivityForResult(intent, 888);
                        break;
                    case PIC:
                        if (ExamAdminApplication.sharedPreferences.getispublic()){
                            Intent intent2 = new Intent(OrganizationActivity.this, PersonNewsActivity.class);
                            intent2.putExtra("ME_ID", perlist.get(pos).getME_ID());
                            startActivityForResult(intent2,888);
                        }

                        break;

                }
            }
        });


        compAdpter.setOnItemClickListener(new CompAdpter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Entering a sub-department records its id and requests its level. It then pushes
                // the department on the breadcrumb and switches the bar to the in-department
                // layout.
                DeptId=deptList.get(position).getDeptid();

                showLoading("");
                // The list request is keyed by the clicked item's DeptParentId, the same value
                // later read back from this breadcrumb entry whenever this level is reloaded.
                mPresenter.getdeptList(deptList.get(position).getDeptParentId());
                CompPathBean bean=new CompPathBean();
                bean.setName(deptList.get(position).getName());
                bean.setDeptid(deptList.get(position).getDeptid());
                bean.setDeptParentId(deptList.get(position).getDeptParentId());
                path.add(bean);
                linear_path.setVisibility(View.VISIBLE);
                linear_dibu.setWeightSum(3);
                tv_set.setVisibility(View.VISIBLE);
                 compPathAdpter.notifyDataSetChanged();
                 // Scrolls the horizontal breadcrumb toward the entry just added at its end.
                 recyc_path.smoothScrollToPosition(path.size());
                 // The company name takes a different colour while inside a department and returns
                 // to all_3 whenever the root is reached again.
                 tv_comp_name.setTextColor(getResources().getColor(R.color.qianlan));

            }
        });

        // Initial load of the root level; onSuccess then chains the member request with id 0.
        mPresenter.getdeptList("0");

    }

    @Override
    public void setListener() {
        tv_addbm.setOnClickListener(this);
        tv_addperson.setOnClickListener(this);
        icon_finish.setOnClickListener(this);
        icon_close.setOnClickListener(this);
        tv_set.setOnClickListener(this);
        getperson.setOnClickListener(this);
        linear_search.setOnClickListener(this);

    }

    @Override
    public void initDataAfter() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String msg="onActivityResult:requestCod= "+requestCode;
        // Code 123 comes back from AddPersonActTwo. The returned Deptid becomes DeptId, and only
        // that department's members are reloaded, so the sub-department list stays as it was. The
        // returned Intent is expected to carry extras.
        if (requestCode==123&&resultCode==123){

            DeptId=data.getExtras().getInt("Deptid");
            if (path.size()>0){
                linear_path.setVisibility(View.VISIBLE);
            }
            mPresenter.getDeptMember(DeptId,1,1000);
        }

        // Code 1111 comes back from AddbmActivity, which is launched both to add and to edit a
        // department. The returned type decides how the breadcrumb changes.
        if (requestCode==1111&&resultCode==1111){
            String type = data.getExtras().getString("type");
            msg="onActivityResult: type="+type;
            msg="onActivityResult: path.size="+path.size();

            // After add, the current level is reloaded, or the root when the path is empty.
            if (type.equals("add")){
                if (path.size()>0){
                    linear_path.setVisibility(View.VISIBLE);
                    mPresenter.getdeptList(""+path.get(path.size()-1).getDeptParentId());
                }else {
                    linear_path.setVisibility(View.GONE);
                    mPresenter.getdeptList("0");
                }
            }else if(type.equals("delete")){
                // After delete, the current department is gone. With one entry the view resets to
                // the root; otherwise the previous entry's level is requested and the last entry
                // is popped. Example: for path A, B, C the request uses B's DeptParentId and
                // leaves A, B.
                if (path.size()==1){
                    path.clear();
                    linear_path.setVisibility(View.GONE);
                    linear_dibu.setWeightSum(2);
                    tv_set.setVisibility(View.GONE);
                    DeptId=0;
                    tv_comp_name.setTextColor(getResources().getColor(R.color.all_3));
                    mPresenter.getdeptList("0");
                }else {
                    mPresenter.getdeptList(""+path.get(path.size()-2).getDeptParentId());
                    path.remove(path.size()-1);
                    compPathAdpter.notifyDataSetChanged();
                    linear_path.setVisibility(View.VISIBLE);
                }

            }else if(type.equals("change")){
                    // After change, the breadcrumb is discarded, DeptId returns to 0 and the
                    // company root is reloaded with the bar in its root layout.
                    path.clear();
                    linear_path.setVisibility(View.GONE);
                    linear_dibu.setWeightSum(2);
                    tv_set.setVisibility(View.GONE);
                    DeptId=0;
                    tv_comp_name.setTextColor(getResources().getColor(R.color.all_3));
                    mPresenter.getdeptList("0");
            }

        }

        // Code 888 comes from member edit, member detail and search. Together with 444 and 555
        // (delete from the dialog), it reloads the current level the same way, or the root when
        // the path is empty.
        if (requestCode==888&&resultCode==888){
            if (path.size()>0){
                linear_path.setVisibility(View.VISIBLE);
                mPresenter.getdeptList(""+path.get(path.size()-1).getDeptParentId());
            }else {
                linear_path.setVisibility(View.GONE);
                mPresenter.getdeptList("0");
            }
        }

        if (requestCode==444&&resultCode==444){
            if (path.size()>0){
                linear_path.setVisibility(View.VISIBLE);
                mPresenter.getdeptList(""+path.get(path.size()-1).getDeptParentId());
            }else {
                linear_path.setVisibility(View.GONE);
                mPresenter.getdeptList("0");
            }
        }

        if (requestCode==555&&resultCode==555){
            if (path.size()>0){
                linear_path.setVisibility(View.VISIBLE);
                mPresenter.getdeptList(""+path.get(path.size()-1).getDeptParentId());
            }else {
                linear_path.setVisibility(View.GONE);
                mPresenter.getdeptList("0");
            }
        }

    }

    @Override
    public void widgetClick(View view) {


        // Dispatches by view id for the views that were given this activity as their click
        // listener.
        switch (view.getId()){
            case R.id.icon_finish:
                // With one entry, the toolbar back icon returns to the root. With more, it pops
                // one entry, reloads the new last entry's level and restores DeptId from it. At
                // the root it closes the screen. onKeyDown repeats this for the hardware back key.
                if (path.size()>0){
                    if (path.size()==1){
                        linear_dibu.setWeightSum(2);
                        tv_set.setVisibility(View.GONE);
                        linear_path.setVisibility(View.GONE);
                        path.clear();
                        showLoading("");
                        mPresenter.getdeptList("0");
                        DeptId=0;
                        tv_comp_name.setTextColor(getResources().getColor(R.color.all_3));
                    }else {
                        path.remove(path.size()-1);
                        compPathAdpter.notifyDataSetChanged();
                        showLoading("");
                        mPresenter.getdeptList(path.get(path.size()-1).getDeptParentId());
                        DeptId=path.get(path.size()-1).getDeptid();
                    }
                }else {
                    path.clear();
                    linear_path.setVisibility(View.GONE);
                    finish();
                }
                break;
            case R.id.icon_close:
                path.clear();
                linear_path.setVisibility(View.GONE);
                finish();
                break;
            // Creates a new department under the current level. It passes that level's name as
            // upname and its DeptParentId as UPID, or the company name from shared preferences and
            // "0" at the root. The result arrives as 1111.
            case R.id.tv_addbm:
                Intent intent=new Intent(OrganizationActivity.this, AddbmActivity.class);
                if (path.size()>0){
                    intent.putExtra("type","add");
                    intent.putExtra("upname",path.get(path.size()-1).getName());
                    intent.putExtra("UPID",path.get(path.size()-1).getDeptParentId());

                }else {
                    intent.putExtra("type","add");
                    intent.putExtra("upname",ExamAdminApplication.sharedPreferences.readCOALLNAME());
                    intent.putExtra("UPID","0");
                }


                startActivityForResult(intent, 1111);
                break;
            // Adds a person to the current department, or to 0 at the root. The result, code 123,
            // carries the department to refresh.
            case R.id.tv_addperson:
                Intent intent1=new Intent(OrganizationActivity.this, AddPersonActTwo.class);
                if (path.size()>0){
                    intent1.putExtra("Deptid",path.get(path.size()-1).getDeptid());
                }else {
                    intent1.putExtra("Deptid",0);
                }
                startActivityForResult(intent1, 123);
                break;
            // Edits the current department. The parent shown is the previous breadcrumb entry when
            // there are two or more entries, else the company root; the name and ids come from the
            // last entry. tv_set is only visible while the path is non-empty.
            case R.id.tv_set:
                Intent intent2=new Intent(OrganizationActivity.this, AddbmActivity.class);

                if (path.size() > 0) {
                    if (path.size()>1){
                        intent2.putExtra("type","set");
                        intent2.putExtra("upname",path.get(path.size()-2).getName());
                        intent2.putExtra("UPID",path.get(path.size()-2).getDeptParentId());
                        intent2.putExtra("name",path.get(path.size()-1).getName());
                        intent2.putExtra("DeptParentId",path.get(path.size()-1).getDeptParentId());
                        intent2.putExtra("Deptid",path.get(path.size()-1).getDeptid());
                    }else{
                        intent2.putExtra("type","set");
                        intent2.putExtra("upname",ExamAdminApplication.sharedPreferences.readCOALLNAME());
                        intent2.putExtra("UPID","0");
                        intent2.putExtra("name",path.get(path.size()-1).getName());
                        intent2.putExtra("DeptParentId",path.get(path.size()-1).getDeptParentId());
                        intent2.putExtra("Deptid",path.get(path.size()-1).getDeptid());
                    }
                } else {
                    intent2.putExtra("type","set");
                    intent2.putExtra("upname",ExamAdminApplication.sharedPreferences.readCOALLNAME());
                    intent2.putExtra("UPID","0");
                    intent2.putExtra("name",path.get(path.size()-1).getName());
                    intent2.putExtra("DeptParentId",path.get(0).getDeptParentId());
                    intent2.putExtra("Deptid",path.get(0).getDeptid());
                }

                startActivityForResult(intent2, 1111);
                break;
            // Same reset to the root as popping the last breadcrumb entry.
            case R.id.linear_title:
                linear_dibu.setWeightSum(2);
                tv_set.setVisibility(View.GONE);
                linear_path.setVisibility(View.GONE);
                path.clear();
                showLoading("");
                mPresenter.getdeptList("0");
                DeptId=0;
                tv_comp_name.setTextColor(getResources().getColor(R.color.all_3));
                break;

            // Search returns with 888, which reloads the current level.
            case R.id.linear_search:
                Intent intent3=new Intent(OrganizationActivity.this, SearchPersonActivity.class);
                startActivityForResult(intent3, 888);
                break;

            case R.id.getperson:
                createClearCatchDialog();
                break;

        }

    }

    /**
     * Replaces the sub-department list and the company name, then requests the current
     * department's members: the last breadcrumb Deptid, or 0 at the root. Loading stays visible
     * until onSuccessPer or an error arrives.
     */
    @Override
    public void onSuccess(CompBean.BodyBean bean) {
        deptList.clear();
        tv_comp_name.setText(bean.getResult().getCompanyName());
        List<CompBean.BodyBean.ResultBean.DeptListBean> deptlist=bean.getResult().getDeptList();
        deptList.addAll(deptlist);
        if (deptList.size()>0){
            recyc_comp.setVisibility(View.VISIBLE);
            isshowcomp=true;
            compAdpter.notifyDataSetChanged();
            // Both branches make the same member request; they differ only in showing or hiding
            // the department list and in the isshowcomp value.
            if (path.size()>0){
                mPresenter.getDeptMember(path.get(path.size()-1).getDeptid(),1,1000);
            }else {
                mPresenter.getDeptMember(0,1,1000);
            }

        }else{
            recyc_comp.setVisibility(View.GONE);
            isshowcomp=false;
            if (path.size()>0){
                mPresenter.getDeptMember(path.get(path.size()-1).getDeptid(),1,1000);
            }else {
                mPresenter.getDeptMember(0,1,1000);
            }

        }


    }

    /**
     * Refills the member list and clears the loading indicator. It shows the empty view only when
     * both this result and the last department load were empty.
     */
    @Override
    public void onSuccessPer(PerBean.BodyBean bean) {
        clearLoading();
        List<PerBean.BodyBean.ResultBean> perlist2=bean.getResult();

        perlist.clear();

        if (perlist2.size()>0){
            recyc_person.setVisibility(View.VISIBLE);
            isshowperson=true;
            perlist.addAll(perlist2);
            personAdpter.notifyDataSetChanged();
        }else {
            recyc_person.setVisibility(View.GONE);
            isshowperson=false;
            personAdpter.notifyDataSetChanged();

        }

        // Example: a department with no sub-departments and no members shows relative_no and hides
        // both lists.
        if (!isshowcomp&&!isshowperson){
            relative_no.setVisibility(View.VISIBLE);
            recyc_person.setVisibility(View.GONE);
            recyc_comp.setVisibility(View.GONE);
            return;
        }

        // When either list has content, both recyclers are made visible again, overriding the GONE
        // set above for an empty one, and the empty view is hidden.
        if (isshowcomp||isshowperson){
            recyc_comp.setVisibility(View.VISIBLE);
            recyc_person.setVisibility(View.VISIBLE);
            relative_no.setVisibility(View.GONE);
        }


    }

    /**
     * A failed department load never chains the member request, so loading is cleared here before
     * a short "load failed" toast.
     */
    @Override
    public void onError(int code) {
        String msg="onError: "+code;
        clearLoading();
        Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * A failed member load gets the same handling: loading is cleared and the same toast is shown.
     */
    @Override
    public void onErrorPer(int code) {
        clearLoading();
        Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * The back key walks up the breadcrumb the same way as the toolbar icon and consumes the event
     * by returning true. All other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode){
            case KeyEvent.KEYCODE_BACK:
                if (path.size()>0){
                    if (path.size()==1){
                        linear_dibu.setWeightSum(2);
                        tv_set.setVisibility(View.GONE);
                        linear_path.setVisibility(View.GONE);
                        path.clear();
                        showLoading("");
                        mPresenter.getdeptList("0");
                        tv_comp_name.setTextColor(getResources().getColor(R.color.all_3));
                        DeptId=0;
                    }else {
                       path.remove(path.size()-1);
                       compPathAdpter.notifyDataSetChanged();
                       showLoading("");
                       mPresenter.getdeptList(path.get(path.size()-1).getDeptParentId());
                       DeptId=path.get(path.size()-1).getDeptid();
                    }
                }else {
                    path.clear();
                    linear_path.setVisibility(View.GONE);
                    finish();
                }
                break;
            default:
                return super.onKeyDown(keyCode,event);
        }
        return true;
    }

    /**
     * Reloads the current level once on return when ismove is set, then clears the flag so later
     * resumes do not reload again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (ismove){
            if (path.size()>0){
                mPresenter.getdeptList(path.get(path.size()-1).getDeptParentId());
            }else {
                mPresenter.getdeptList("0");
            }
            ismove=false;
        }
    }
}
