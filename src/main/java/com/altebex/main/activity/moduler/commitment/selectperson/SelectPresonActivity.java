/*
 * Lets the user pick one or several members from a company's department tree and hands them back
 * as JSON to the screen that started it. Moving through departments is tracked in path, a
 * breadcrumb stack of CompPathBean entries. Each move asks the presenter for a department list.
 * onSuccess then requests that department's members, and onSuccessPer loads them into perlist. The
 * static perlistbot holds the selection: initView seeds it from the MemberIdStr extra, taps on
 * person rows and returns from the search screen change it, and ListToJson serializes it when
 * tv_size is tapped. Single or multiple selection, and whether the member in MainActivity.memberId
 * may be picked, come from the launching intent.
 */
package com.altebex.main.activity.moduler.commitment.selectperson;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.commitment.bean.DataBean;
import com.altebex.main.activity.moduler.commitment.selectperson.adapter.SelectChoosePersonAdpter;
import com.altebex.main.activity.moduler.commitment.selectperson.adapter.SelectCompAdpter;
import com.altebex.main.activity.moduler.commitment.selectperson.adapter.SelectCompPathAdpter;
import com.altebex.main.activity.moduler.document.ui.WrapContentLinearLayoutManager;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.mine.activity.AddPersonActTwo;
import com.altebex.main.activity.moduler.mine.activity.AddbmActivity;
import com.altebex.main.activity.moduler.mine.activity.ChoosePersonActivity;
import com.altebex.main.activity.moduler.mine.adapter.ChoosePersontwoAdpter;
import com.altebex.main.activity.moduler.mine.modle.CompBean;
import com.altebex.main.activity.moduler.mine.modle.CompPathBean;
import com.altebex.main.activity.moduler.mine.modle.PerBean;
import com.altebex.main.activity.moduler.mine.persenter.OrganizationPersernter;
import com.altebex.main.activity.moduler.mine.view.IOrganization;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectPresonActivity extends BaseActivity<OrganizationPersernter> implements IOrganization {


    /**
     * Horizontal breadcrumb list that shows path, with the deepest department last.
     */
    @BindView(R.id.recyc_path)
    RecyclerView recyc_path;

    private SelectCompPathAdpter compPathAdpter;

    @BindView(R.id.tv_comp_name)
    TextView tv_comp_name;

    @BindView(R.id.linear_path)
    LinearLayout linear_path;

    @BindView(R.id.tv_addbm)
    TextView tv_addbm;//添加部门

    @BindView(R.id.tv_addperson)
    TextView tv_addperson;//添加人

    @BindView(R.id.icon_close)
    TextView icon_close;//关闭
    @BindView(R.id.recyc_comp)
    RecyclerView recyc_comp;
    @BindView(R.id.icon_finish)
    TextView icon_finish;

    private SelectCompAdpter compAdpter;

    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.recyc_person)
    RecyclerView recyc_person;//人员列表

    @BindView(R.id.relat_bot)
    RelativeLayout relat_bot;
    @BindView(R.id.tv_tv)
    TextView tv_tv;
    @BindView(R.id.recyc_bot)
    RecyclerView recyc_bot;//底部人员列表

    @BindView(R.id.relative_no)
    RelativeLayout relative_no;//无数据界面
    @BindView(R.id.tv_set)
    TextView tv_set;

    @BindView(R.id.getperson)
    TextView getperson;

    @BindView(R.id.linear_dibu)
    LinearLayout linear_dibu;
    @BindView(R.id.te_title)
    TextView te_title;
    @BindView(R.id.linear_search)
    LinearLayout linear_search;

    @BindView(R.id.linear_title)
    LinearLayout linear_title;
    /**
     * The "type" extra. It picks the title, turns off self-selection when it is "4", and is
     * written into the returned JSON under the key Type.
     */
    private String type;

    /**
     * A new bottom dialog is built each time createClearCatchDialog runs, so this holds only the
     * latest one.
     */
    private Dialog mShareDialog;
    /**
     * Starts as the JSON from the MemberIdStr extra and is handed to the person adapter at
     * construction. A single-select tap later replaces the field with ids joined by "|", but the
     * adapter keeps the string it was given.
     */
    private String memberIdStr;
    /**
     * True means single selection. The isRadio extra "2" makes it false and "1" makes it true; any
     * other value leaves it true.
     */
    boolean isRadio = true;
    /**
     * False only when type is "4". In that case tapping the row whose ME_ID equals
     * MainActivity.memberId shows a toast instead of selecting it.
     */
    boolean isSelectSelf = true;

    /**
     * Breadcrumb stack. Index 0 is the first department opened from the company root and the last
     * entry is the department currently shown. An empty list means the root level.
     */
    public List<CompPathBean> path = new ArrayList<>();
    /**
     * Child departments of the current level. The list is replaced on each onSuccess, and
     * compAdpter shares this list instance.
     */
    private List<CompBean.BodyBean.ResultBean.DeptListBean> deptList = new ArrayList<>();

    /**
     * Id of the department currently open, 0 at the root. It is sent to ChoosePersonActivity and
     * AddPersonActTwo, and it is reset whenever the level changes.
     */
    private int DeptId = 0;
    SelectChoosePersonAdpter personAdpter;
    /**
     * Members of the current department. Their ischoose flags mirror which ME_IDs are in
     * perlistbot.
     */
    List<PerBean.BodyBean.ResultBean> perlist = new ArrayList<>();

    /**
     * The selection, shared by every instance because it is static. initView clears it before
     * seeding so that an earlier run's picks do not carry over. The bottom list adapter holds this
     * same instance.
     */
    public static List<PerBean.BodyBean.ResultBean> perlistbot = new ArrayList<>();

    private ChoosePersontwoAdpter choosePersontwoAdpter;
    /**
     * Index in perlist of the row last picked in single-select mode, or -1 for none. onSuccess
     * resets it because a new member list makes old indexes meaningless.
     */
    private int oldValuePosition = -1;
    /**
     * Whether the latest department load, and (next field) the latest member load, returned
     * anything. When both are false onSuccessPer shows the empty view.
     */
    private boolean isshowcomp;
    private boolean isshowperson;
    /**
     * Static flag checked in onResume. When it is true the current level is reloaded and the flag
     * is set back to false.
     */
    public static boolean ismove = false;


    /**
     * Builds and shows a bottom sheet with three rows. "Move" opens ChoosePersonActivity with type
     * "move" and DeptId, and expects no result. "Delete" opens it with type "delete" under request
     * 555, which onActivityResult answers by reloading the current level. "Close" only dismisses
     * the sheet.
     */
    private void createClearCatchDialog() {
        mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        // The sheet sits at the bottom of the screen, fills the width and wraps its height, as set
        // after the content view.
        window.setGravity(Gravity.BOTTOM);
        View view = View.inflate(mContext, R.layout.dialog_getperson_catch, null);
        LinearLayout mLinearMove = view.findViewById(R.id.linear_move);
        LinearLayout mLinearDelete = view.findViewById(R.id.linear_delete);
        LinearLayout mLinearClose = view.findViewById(R.id.linear_close);
        mLinearMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectPresonActivity.this, ChoosePersonActivity.class);
                intent.putExtra("type", "move");
                intent.putExtra("DeptId", DeptId);
                startActivity(intent);
                mShareDialog.dismiss();
            }
        });
        mLinearDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectPresonActivity.this, ChoosePersonActivity.class);
                intent.putExtra("type", "delete");
                intent.putExtra("DeptId", DeptId);
                startActivityForResult(intent, 555);
                mShareDialog.dismiss();
            }
        });
        mLinearClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShareDialog.dismiss();
            }
        });
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_select_person;
    }

    @Override
    public View bindView() {
        return null;
    }

    /**
     * 泛型中使用自己封装的Presenter
     */
    @Override
    protected OrganizationPersernter createPresenter() {
        return new OrganizationPersernter(this);
    }

    /**
     * Reads the intent, seeds the selection and wires every list before the first load at the
     * root. The order matters: perlistbot must be filled before choosePersontwoAdpter is built on
     * it, and all adapters must exist before getdeptList("0"), whose callbacks notify them. The
     * "type" and "isRadio" extras must both be present, since equals is called on them directly.
     */
    @Override
    public void initView(View view) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_title_text);
        toolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(SelectPresonActivity.this);
        perlistbot.clear();

        type = getIntent().getStringExtra("type");
        String radioExtra = getIntent().getStringExtra("isRadio");
        memberIdStr = getIntent().getStringExtra("MemberIdStr");
        if (type.equals("4")) {
            isSelectSelf = false;
        }
        Gson gson = new Gson();
        // memberIdStr must be JSON that Gson maps to DataBean with a result array. ME_ID arrives
        // as a string and goes through Integer.parseInt, so "27" becomes 27 and a non-numeric id
        // throws NumberFormatException.
        List<DataBean.ResultBean> list_name = gson.fromJson(memberIdStr, DataBean.class).getResult();
        PerBean.BodyBean.ResultBean perBean;
        perlistbot.clear();
        // Each preselected member becomes a new ResultBean object. That is why later code matches
        // members by ME_ID and not by object reference.
        if (list_name != null && list_name.size() > 0) {
            for (int i = 0; i < list_name.size(); i++) {
                perBean = new PerBean.BodyBean.ResultBean();
                perBean.setME_ID(Integer.parseInt(list_name.get(i).getME_ID()));
                perBean.setME_Name(list_name.get(i).getME_Name());
                perBean.setUserHeadPic(list_name.get(i).getUserHeadPic());
                perlistbot.add(perBean);
            }
        }

        if (radioExtra.equals("2")) {
            this.isRadio = false;
        } else if (radioExtra.equals("1")) {
            this.isRadio = true;
        }
        // The loading indicator shown here is cleared only in onSuccessPer, after both the
        // department and member requests have finished.
        showLoading("");

        // Type codes "1" to "5" each get their own title; any other value gets a generic one.
        if (type.equals("1")) {
            te_title.setText("选择首席执行官");
        } else if (type.equals("2")) {
            te_title.setText("选择共识承诺人");
        } else if (type.equals("3")) {
            te_title.setText("选择上级主管");
        } else if (type.equals("4")) {
            te_title.setText("选择检查人");
        } else if (type.equals("5")) {
            te_title.setText("选择备忘人");
        } else {
            te_title.setText("选择人员");
        }

        recyc_comp.setLayoutManager(new WrapContentLinearLayoutManager(this));
        // The member list's layout manager refuses vertical scrolling, so the list itself never
        // scrolls up or down.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The weight sum is 2 at the root and 3 inside a department, where tv_set is also shown.
        // Every path that changes level keeps these two settings paired.
        linear_dibu.setWeightSum(2);

        recyc_person.setLayoutManager(linearLayoutManager);

        LinearLayoutManager layoutManagerPath = new LinearLayoutManager(this);
        layoutManagerPath.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyc_path.setLayoutManager(layoutManagerPath);
        compPathAdpter = new SelectCompPathAdpter(path, this);
        recyc_path.setAdapter(compPathAdpter);
        // Must run after compPathAdpter is created, because it sets the listener on that adapter.
        setpathadapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyc_bot.setLayoutManager(layoutManager);
        // The bottom list adapter and perlistbot share one list, so every change to perlistbot
        // needs a notifyDataSetChanged on this adapter to appear.
        choosePersontwoAdpter = new ChoosePersontwoAdpter(perlistbot, this);
        recyc_bot.setAdapter(choosePersontwoAdpter);

        compAdpter = new SelectCompAdpter(deptList, this);
        recyc_comp.setAdapter(compAdpter);


        personAdpter = new SelectChoosePersonAdpter(perlist, this, this.isSelectSelf, memberIdStr);
        recyc_person.setAdapter(personAdpter);

        // Four cases are handled: self-selection allowed or not, each split into single or
        // multiple selection. When self-selection is not allowed, the tapped ME_ID is first
        // compared with MainActivity.memberId. Otherwise both halves do the same work.
        personAdpter.setOnItemClickListener(new SelectChoosePersonAdpter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, SelectChoosePersonAdpter.ViewName viewName, int position) {
                switch (viewName) {
                    case choose:
                        if (!isSelectSelf) {//不能选择自己
                            if (MainActivity.memberId == perlist.get(position).getME_ID()) {
                                ToastUtils.showToast(mContext, "不能选择自己");
                            } else {
                                if (isRadio) {//单选
                                    // Deselecting in single mode empties perlistbot. The footer
                                    // then shows tv_tv and hides the bottom list and the confirm
                                    // count.
                                    if (perlist.get(position).isIschoose()) {//是选中，点击变不选
                                        perlist.get(position).setIschoose(false);
                                        personAdpter.notifyDataSetChanged();
                                        //下面减少
                                        perlistbot.clear();
                                        relat_bot.setVisibility(View.GONE);
                                        tv_tv.setVisibility(View.VISIBLE);
                                        recyc_bot.setVisibility(View.GONE);
                                        tv_size.setVisibility(View.GONE);
                                        tv_size.setText("确定");
                                        choosePersontwoAdpter.notifyDataSetChanged();
                                    } else {//没选中，点击变选中
                                        // Clears the flag of the previously picked row. For
                                        // example, picking row 2 and then row 5 leaves only row 5
                                        // flagged, perlistbot holding that one member, and
                                        // oldValuePosition set to 5.
                                        if (oldValuePosition != -1) {
                                            perlist.get(oldValuePosition).setIschoose(false);
                                        }
                                        perlist.get(position).setIschoose(true);
                                        personAdpter.notifyDataSetChanged();
                                        //下面增加
                                        perlistbot.clear();
                                        oldValuePosition = position;
                                        perlistbot.add(perlist.get(position));
                                        // Scrolls the bottom list to its end so the newest pick is
                                        // visible.
                                        recyc_bot.smoothScrollToPosition(perlistbot.size());
                                        if (perlistbot.size() > 0) {
                                            relat_bot.setVisibility(View.GONE);
                                            tv_tv.setVisibility(View.GONE);
                                            recyc_bot.setVisibility(View.VISIBLE);
                                            tv_size.setVisibility(View.VISIBLE);
                                            tv_size.setText("确定（" + perlistbot.size() + "）");
                                        }
                                        // Joins the selected ids with a trailing bar, so one
                                        // member with id 27 gives "27|". Only the single-select
                                        // branches write memberIdStr.
                                        String tempId = "";
                                        for (int i = 0; i < perlistbot.size(); i++) {
                                            tempId = tempId + perlistbot.get(i).getME_ID() + "|";
                                        }
                                        memberIdStr = tempId;
                                        choosePersontwoAdpter.notifyDataSetChanged();
                                    }
                                } else {//多选
                                    // Deselecting in multi mode removes every entry with the row's
                                    // ME_ID. Matching is by id because preselected entries are
                                    // separate objects from the perlist rows.
                                    if (perlist.get(position).isIschoose()) {//是选中，点击变不选
                                        perlist.get(position).setIschoose(false);
                                        if (perlistbot.size() > 0) {
                                            for (int i = 0; i < perlistbot.size(); i++) {
                                                if (perlistbot.get(i).getME_ID() == perlist.get(position).getME_ID()) {
                                                    perlistbot.remove(i);
                                                }
                                            }
                                        }

                                        // Footer rule used throughout: a non-empty selection shows
                                        // the bottom list and a confirm label with the count, such
                                        // as 2 picks giving a count of 2. An empty one shows tv_tv
                                        // and hides the confirm view. relat_bot is hidden either
                                        // way.
                                        if (perlistbot.size() > 0) {
                                            relat_bot.setVisibility(View.GONE);
                                            tv_tv.setVisibility(View.GONE);
                                            recyc_bot.setVisibility(View.VISIBLE);
                                            tv_size.setVisibility(View.VISIBLE);
                                            tv_size.setText("确定（" + perlistbot.size() + "）");
                                        } else {
                                            relat_bot.setVisibility(View.GONE);
                                            tv_tv.setVisibility(View.VISIBLE);
                                            recyc_bot.setVisibility(View.GONE);
                                            tv_size.setVisibility(View.GONE);
                                            tv_size.setText("确定");
                                        }

                                        choosePersontwoAdpter.notifyDataSetChanged();
                                        personAdpter.notifyDataSetChanged();
                                    } else {//没选中，点击变选中
                                        // Multi-select appends the row, then removes later entries
                                        // that share an ME_ID with an earlier one, keeping the
                                        // first copy. For example, [A(5), B(9)] plus a row with id
                                        // 5 becomes [A, B, A'], and the inner loop, counting down
                                        // from the end, drops A' to give [A, B].
                                        perlist.get(position).setIschoose(true);
                                        perlistbot.add(perlist.get(position));
                                        recyc_bot.smoothScrollToPosition(perlistbot.size());
                                        if (perlistbot.size() > 0) {
                                            relat_bot.setVisibility(View.GONE);
                                            tv_tv.setVisibility(View.GONE);
                                            recyc_bot.setVisibility(View.VISIBLE);
                                            tv_size.setVisibility(View.VISIBLE);
                                            tv_size.setText("确定（" + perlistbot.size() + "）");
                                        }
                                        //多选，去掉重复的人员
                                        for (int i = 0; i < perlistbot.size() - 1; i++) {
                                            for (int j = perlistbot.size() - 1; j > i; j--) {
                                                if (perlistbot.get(j).getME_ID() == perlistbot.get(i).getME_ID()) {
                                                    perlistbot.remove(j);
                                                }
                                            }
                                        }
                                        choosePersontwoAdpter.notifyDataSetChanged();
                                        personAdpter.notifyDataSetChanged();
                                    }
                                }
                            }
                        } else {//能选择自己
                            // Same single and multiple handling as above, without the check
                            // against MainActivity.memberId.
                            if (isRadio) {//单选
                                if (perlist.get(position).isIschoose()) {//是选中，点击变不选
                                    perlist.get(position).setIschoose(false);
                                    //下面减少
                                    perlistbot.clear();
                                    relat_bot.setVisibility(View.GONE);
                                    tv_tv.setVisibility(View.VISIBLE);
                                    recyc_bot.setVisibility(View.GONE);
                                    tv_size.setVisibility(View.GONE);
                                    tv_size.setText("确定");
                                    choosePersontwoAdpter.notifyDataSetChanged();
                                    personAdpter.notifyDataSetChanged();
                                } else {//没选中，点击变选中
                                    // Same unflagging of the previous single pick as in the branch
                                    // above, so at most one perlist row stays flagged.
                                    if (oldValuePosition != -1) {
                                        perlist.get(oldValuePosition).setIschoose(false);
                                    }
                                    perlist.get(position).setIschoose(true);
                                    personAdpter.notifyDataSetChanged();
                                    //下面增加
                                    perlistbot.clear();
                                    oldValuePosition = position;
                                    perlistbot.add(perlist.get(position));
                                    recyc_bot.smoothScrollToPosition(perlistbot.size());
                                    if (perlistbot.size() > 0) {
                                        relat_bot.setVisibility(View.GONE);
                                        tv_tv.setVisibility(View.GONE);
                                        recyc_bot.setVisibility(View.VISIBLE);
                                        tv_size.setVisibility(View.VISIBLE);
                                        tv_size.setText("确定（" + perlistbot.size() + "）");
                                    }
                                    String tempId = "";
                                    for (int i = 0; i < perlistbot.size(); i++) {
                                        tempId = tempId + perlistbot.get(i).getME_ID() + "|";
                                    }
                                    memberIdStr = tempId;
                                    choosePersontwoAdpter.notifyDataSetChanged();
                                }
                            } else {//多选
                                // Multi-select deselection, matched by ME_ID as above so
                                // preselected copies are also removed.
                                if (perlist.get(position).isIschoose()) {//是选中，点击变不选
                                    perlist.get(position).setIschoose(false);
                                    if (perlistbot.size() > 0) {
                                        for (int i = 0; i < perlistbot.size(); i++) {
                                            if (perlistbot.get(i).getME_ID() == perlist.get(position).getME_ID()) {
                                                perlistbot.remove(i);
                                            }
                                        }
                                    }

                                    if (perlistbot.size() > 0) {
                                        relat_bot.setVisibility(View.GONE);
                                        tv_tv.setVisibility(View.GONE);
                                        recyc_bot.setVisibility(View.VISIBLE);
                                        tv_size.setVisibility(View.VISIBLE);
                                        tv_size.setText("确定（" + perlistbot.size() + "）");
                                    } else {
                                        relat_bot.setVisibility(View.GONE);
                                        tv_tv.setVisibility(View.VISIBLE);
                                        recyc_bot.setVisibility(View.GONE);
                                        tv_size.setVisibility(View.GONE);
                                        tv_size.setText("确定");
                                    }

                                    choosePersontwoAdpter.notifyDataSetChanged();
                                    personAdpter.notifyDataSetChanged();
                                } else {//没选中，点击变选中
                                    // Appends and then removes duplicates by ME_ID, keeping the
                                    // earliest entry, exactly as in the branch above.
                                    perlist.get(position).setIschoose(true);
                                    perlistbot.add(perlist.get(position));
                                    recyc_bot.smoothScrollToPosition(perlistbot.size());
                                    if (perlistbot.size() > 0) {
                                        relat_bot.setVisibility(View.GONE);
                                        tv_tv.setVisibility(View.GONE);
                                        recyc_bot.setVisibility(View.VISIBLE);
                                        tv_size.setVisibility(View.VISIBLE);
                                        tv_size.setText("确定（" + perlistbot.size() + "）");

                                    }
                                    //多选，去掉重复的人员
                                    for (int i = 0; i < perlistbot.size() - 1; i++) {
                                        for (int j = perlistbot.size() - 1; j > i; j--) {
                                            if (perlistbot.get(j).getME_ID() == perlistbot.get(i).getME_ID()) {
                                                perlistbot.remove(j);
                                            }
                                        }
                                    }
                                    choosePersontwoAdpter.notifyDataSetChanged();
                                    personAdpter.notifyDataSetChanged();
                                }
                            }
                        }
                        break;
                }
            }
        });

        // Tapping a child department opens it. DeptId becomes the child's id, its level is
        // requested with the child's DeptParentId (the same key later used to reload it from
        // path), and a breadcrumb entry is pushed. The breadcrumb bar, tv_set and weight sum 3 are
        // then shown.
        compAdpter.setOnItemClickListener(new SelectCompAdpter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DeptId = deptList.get(position).getDeptid();
                showLoading("");
                mPresenter.getdeptList(deptList.get(position).getDeptParentId());
                CompPathBean compPathBean = new CompPathBean();
                compPathBean.setName(deptList.get(position).getName());
                compPathBean.setDeptid(deptList.get(position).getDeptid());
                compPathBean.setDeptParentId(deptList.get(position).getDeptParentId());
                path.add(compPathBean);
                linear_path.setVisibility(View.VISIBLE);
                linear_dibu.setWeightSum(3);
                tv_set.setVisibility(View.VISIBLE);
                compPathAdpter.notifyDataSetChanged();
                // Scrolls the breadcrumb bar to its end so the newly opened department is visible.
                recyc_path.smoothScrollToPosition(path.size());
                // tv_comp_name uses the qianlan color while inside a department and returns to
                // all_3 whenever the root is reloaded.
                tv_comp_name.setTextColor(getResources().getColor(R.color.qianlan));
            }
        });
        // First load at the company root, using the key "0". onSuccess continues the chain with
        // the member request.
        mPresenter.getdeptList("0");
    }

    /**
     * Tapping a breadcrumb reloads that level and trims path so the tapped entry becomes the last.
     * When an entry is removed, both count and i step back so the element that shifted into slot i
     * is checked again. For example, with 4 entries and position 1, slot 2 is removed twice,
     * leaving 2 entries.
     */
    private void setpathadapter() {
        compPathAdpter.setOnItemClickListener(new SelectCompPathAdpter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showLoading("");
                mPresenter.getdeptList(path.get(position).getDeptParentId());
                DeptId = path.get(position).getDeptid();
                int count = path.size();
                for (int i = 0; i < count; i++) {
                    if (i > position) {
                        path.remove(i);
                        count--;
                        i--;
                    }
                }
                compPathAdpter.notifyDataSetChanged();


            }
        });
    }


    @Override
    public void initDataAfter() {

    }

    /**
     * Registers this activity as the click listener for every view that widgetClick switches on.
     */
    @Override
    public void setListener() {
        linear_title.setOnClickListener(this);
        tv_addbm.setOnClickListener(this);
        tv_addperson.setOnClickListener(this);
        icon_finish.setOnClickListener(this);
        icon_close.setOnClickListener(this);
        tv_set.setOnClickListener(this);
        getperson.setOnClickListener(this);
        linear_search.setOnClickListener(this);
        tv_size.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // Opens the search screen with request 888, passing the two flags, the type and the
            // current selection as ids joined by "|". Result 888 reloads the current level and
            // result 333 rebuilds the row flags in onActivityResult.
            case R.id.linear_search://搜索
                String tempId = "";
                for (int i = 0; i < perlistbot.size(); i++) {
                    tempId = tempId + perlistbot.get(i).getME_ID() + "|";
                }
                Intent intent9 = new Intent(this, SelectSearchPersonActivity.class);
                intent9.putExtra("isSelectSelf", isSelectSelf);
                intent9.putExtra("isRadio", isRadio);
                intent9.putExtra("Type", type);
                intent9.putExtra("memberIdStr", tempId);
                startActivityForResult(intent9, 888);
                break;
            // Opens the bottom sheet for moving or deleting members of the department in DeptId.
            case R.id.getperson://获取人员
                createClearCatchDialog();
                break;
            // Opens department editing with request 1111 for the department at the end of path.
            // With a single entry the parent is the company root: its name comes from the stored
            // company name and UPID is "0". Deeper down, the second-to-last entry supplies the
            // parent. For example, path [A, B] edits B under A's name and A's DeptParentId.
            case R.id.tv_set://编辑部门
                Intent intent7 = new Intent(this, AddbmActivity.class);
                if (path.size() > 0) {
                    if (path.size() == 1) {//编辑主部门
                        intent7.putExtra("type", "set");
                        intent7.putExtra("upname", ExamAdminApplication.sharedPreferences.readCOALLNAME());
                        intent7.putExtra("UPID", "0");

                        intent7.putExtra("name", path.get(path.size() - 1).getName());
                        intent7.putExtra("DeptParentId", path.get(path.size() - 1).getDeptParentId());

                        intent7.putExtra("Deptid", path.get(path.size() - 1).getDeptid());

                    } else {//编辑子部门
                        intent7.putExtra("type", "set");
                        intent7.putExtra("upname", path.get(path.size() - 2).getName());
                        intent7.putExtra("UPID", path.get(path.size() - 2).getDeptParentId());//自己的部门ID,查查上级的name，父亲的id

                        intent7.putExtra("name", path.get(path.size() - 1).getName());
                        intent7.putExtra("DeptParentId", path.get(path.size() - 1).getDeptParentId());

                        intent7.putExtra("Deptid", path.get(path.size() - 1).getDeptid());

                    }
                } else {
                    intent7.putExtra("type", "set");
                    intent7.putExtra("upname", ExamAdminApplication.sharedPreferences.readCOALLNAME());
                    intent7.putExtra("UPID", "0");

                    intent7.putExtra("name", path.get(path.size() - 1).getName());

                    intent7.putExtra("DeptParentId", path.get(0).getDeptParentId());

                    intent7.putExtra("Deptid", path.get(0).getDeptid());

                }
                startActivityForResult(intent7, 1111);

                break;
            // Adds a department under the current level with request 1111. The last path entry
            // supplies the parent name and key; at the root these are the stored company name and
            // "0".
            case R.id.tv_addbm://添加部门
                Intent intent1 = new Intent(this, AddbmActivity.class);
                if (path.size() > 0) {
                    intent1.putExtra("type", "add");
                    intent1.putExtra("upname", path.get(path.size() - 1).getName());
                    intent1.putExtra("UPID", path.get(path.size() - 1).getDeptParentId());

                } else {
                    intent1.putExtra("type", "add");
                    intent1.putExtra("upname", ExamAdminApplication.sharedPreferences.readCOALLNAME());
                    intent1.putExtra("UPID", "0");
                }
                startActivityForResult(intent1, 1111);
                break;
            // Steps up one level. From the first level it resets to the root exactly as
            // linear_title does. From deeper, it pops the last entry, reloads the new last entry's
            // level and sets DeptId to that entry's id. At the root it closes the screen.
            // onKeyDown repeats this logic for the back key.
            case R.id.icon_finish://返回上一级
                if (path.size() > 0) {
                    if (path.size() == 1) {
                        linear_dibu.setWeightSum(2);
                        tv_set.setVisibility(View.GONE);
                        linear_path.setVisibility(View.GONE);
                        path.clear();
                        showLoading("");
                        mPresenter.getdeptList("0");
                        DeptId = 0;
                        tv_comp_name.setTextColor(getResources().getColor(R.color.all_3));
                    } else {
                        path.remove(path.size() - 1);//拿到上一层
                        compPathAdpter.notifyDataSetChanged();
                        showLoading("");

                        mPresenter.getdeptList(path.get(path.size() - 1).getDeptParentId());
                        DeptId = path.get(path.size() - 1).getDeptid();
                    }
                } else {
                    path.clear();
                    linear_path.setVisibility(View.GONE);
                    finish();
                }

                break;
            case R.id.icon_close://关闭
                path.clear();
                linear_path.setVisibility(View.GONE);
                finish();
                break;

            // Adds a person to the current department, or to department 0 at the root, with
            // request 123. The result carries back a Deptid whose members are then reloaded.
            case R.id.tv_addperson://添加人员
                Intent intent2 = new Intent(this, AddPersonActTwo.class);
                if (path.size() > 0) {
                    intent2.putExtra("Deptid", path.get(path.size() - 1).getDeptid());
                } else {
                    intent2.putExtra("Deptid", 0);
                }
                startActivityForResult(intent2, 123);
                break;
            // Jumps straight back to the company root, clearing the breadcrumbs and restoring
            // weight sum 2 and the root color.
            case R.id.linear_title://总部
                linear_dibu.setWeightSum(2);
                tv_set.setVisibility(View.GONE);
                linear_path.setVisibility(View.GONE);
                path.clear();
                showLoading("");
                mPresenter.getdeptList("0");

                DeptId = 0;
                tv_comp_name.setTextColor(getResources().getColor(R.color.all_3));
                break;

            // Returns the selection to the caller with result code 3 and the JSON under "result".
            // An empty selection only shows a toast and keeps the screen open.
            case R.id.tv_size://点击确定，返回选中的人员
                if (perlistbot.size() > 0) {
                    Intent intent5 = new Intent();
                    String json = ListToJson((ArrayList<PerBean.BodyBean.ResultBean>) perlistbot);
                    intent5.putExtra("result", json);
                    setResult(3, intent5);
                    finish();
                } else {
                    Toast.makeText(mContext, "请选择人员", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Builds {"InfoList":[...],"Type":type} with one object per member holding ME_Name, ME_ID and
     * UserHeadPic. For example, one member with id 27 gives an InfoList of length 1 whose object
     * has ME_ID 27. A JSONException makes the method return an empty string.
     */
    public String ListToJson(ArrayList<PerBean.BodyBean.ResultBean> list) {
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObjectRoot = new JSONObject();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("ME_Name", list.get(i).getME_Name());
                jsonObject.put("ME_ID", list.get(i).getME_ID());
                jsonObject.put("UserHeadPic", list.get(i).getUserHeadPic());
                jsonArray.put(jsonObject);
            }
            jsonObjectRoot.put("InfoList", jsonArray);
            jsonObjectRoot.put("Type", type);
            return jsonObjectRoot.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Keeps the first occurrence of each element in list order. Whether two beans count as equal
     * depends on ResultBean's equals and hashCode.
     */
    private static List<PerBean.BodyBean.ResultBean> getRemoveList(List<PerBean.BodyBean.ResultBean> list) {
        //add是HashSet中的方法
        //如果添加的class对象中具有相同的属性值，
        // 再次add的时候，add不进去的，同时，add会返回一个boolean值，
        //add进去了，返回true，否则，返回false
        Set<PerBean.BodyBean.ResultBean> set = new HashSet<>();
        List<PerBean.BodyBean.ResultBean> newList = new ArrayList<>();
        for (PerBean.BodyBean.ResultBean per : list) {
            if (set.add(per)) {
                newList.add(per);
            }
        }
        return newList;
    }


    @Override
    public void onErrorPer(int code) {

    }

    /**
     * Each block runs only when the request and result codes match. After all the blocks, the
     * footer and both adapters are refreshed for every return, including cancelled ones. The
     * blocks that read data expect a non-null intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a person is added, the members of the returned Deptid are reloaded directly,
        // without a department request or the loading indicator.
        if (requestCode == 123 && resultCode == 123) {//添加人
            Bundle bundle = data.getExtras();
            DeptId = bundle.getInt("Deptid");
            if (path.size() > 0) {
                linear_path.setVisibility(View.VISIBLE);
            }
            mPresenter.getDeptMember(DeptId, 1, 1000);
        }

        // The "type" extra here is a local variable that shadows the field, so the type written
        // into the returned JSON is unaffected.
        if (requestCode == 1111 && resultCode == 1111) {//添加部门
            Bundle bundle = data.getExtras();
            String type = bundle.getString("type");
            if (type.equals("add")) {
                if (path.size() > 0) {
                    linear_path.setVisibility(View.VISIBLE);
                    mPresenter.getdeptList(path.get(path.size() - 1).getDeptParentId() + "");
                } else {
                    linear_path.setVisibility(View.GONE);
                    mPresenter.getdeptList(0 + "");
                }

            } else if (type.equals("delete")) {
                if (path.size() == 1) {
                    path.clear();
                    linear_path.setVisibility(View.GONE);
                    linear_dibu.setWeightSum(2);
                    tv_set.setVisibility(View.GONE);
                    tv_comp_name.setTextColor(getResources().getColor(R.color.all_3));
                    DeptId = 0;
                    mPresenter.getdeptList(0 + "");
                } else {
                    mPresenter.getdeptList(path.get(path.size() - 2).getDeptParentId() + "");//拿到上一层
                    path.remove(path.size() - 1);
                    DeptId = path.get(path.size() - 1).getDeptid();
                    compPathAdpter.notifyDataSetChanged();
                    linear_path.setVisibility(View.VISIBLE);
                }
            } else if (type.equals("change")) {
                path.clear();
                linear_path.setVisibility(View.GONE);
                linear_dibu.setWeightSum(2);
                tv_set.setVisibility(View.GONE);
                tv_comp_name.setTextColor(getResources().getColor(R.color.all_3));
                DeptId = 0;
                mPresenter.getdeptList(0 + "");
            }
        }
        // Requests 888, 444 and 555 all reload the level at the end of path, or the root when path
        // is empty.
        if (requestCode == 888 && resultCode == 888) {
            if (path.size() > 0) {
                linear_path.setVisibility(View.VISIBLE);
                mPresenter.getdeptList(path.get(path.size() - 1).getDeptParentId() + "");
            } else {
                linear_path.setVisibility(View.GONE);
                mPresenter.getdeptList(0 + "");
            }
        }
        if (requestCode == 444 && resultCode == 444) {
            if (path.size() > 0) {
                linear_path.setVisibility(View.VISIBLE);
                mPresenter.getdeptList(path.get(path.size() - 1).getDeptParentId() + "");
            } else {
                linear_path.setVisibility(View.GONE);
                mPresenter.getdeptList(0 + "");
            }
        }

        if (requestCode == 555 && resultCode == 555) {//删除
            if (path.size() > 0) {
                linear_path.setVisibility(View.VISIBLE);
                mPresenter.getdeptList(path.get(path.size() - 1).getDeptParentId() + "");
            } else {
                linear_path.setVisibility(View.GONE);
                mPresenter.getdeptList(0 + "");
            }
        }
        // Row flags are rebuilt against what the static perlistbot holds now. Every row is
        // unflagged first, then each row whose ME_ID appears in perlistbot is flagged and passed
        // to Refresh.
        if (requestCode == 888 && resultCode == 333) {//搜索页
            data.getStringExtra("result");
            for (int i = 0; i < perlist.size(); i++) {
                perlist.get(i).setIschoose(false);//退出搜索，全部先不选，再重新设定
                for (int j = 0; j < perlistbot.size(); j++) {
                    if (perlistbot.get(j).getME_ID() == perlist.get(i).getME_ID()) {
                        perlist.get(i).setIschoose(true);
                        Refresh(i);

                    }
                }
            }
        }

        // Same footer rule as in the click handler, applied after every returned result.
        if (perlistbot.size() > 0) {
            recyc_bot.smoothScrollToPosition(perlistbot.size());
            relat_bot.setVisibility(View.GONE);
            tv_tv.setVisibility(View.GONE);
            recyc_bot.setVisibility(View.VISIBLE);
            tv_size.setVisibility(View.VISIBLE);
            tv_size.setText("确定（" + perlistbot.size() + "）");
        } else {
            relat_bot.setVisibility(View.GONE);
            tv_tv.setVisibility(View.VISIBLE);
            recyc_bot.setVisibility(View.GONE);
            tv_size.setVisibility(View.GONE);
            tv_size.setText("确定");
        }
        choosePersontwoAdpter.notifyDataSetChanged();
        personAdpter.notifyDataSetChanged();
    }

    /**
     * Brings perlistbot in line with a flagged row i. In single mode the selection is replaced by
     * that row and oldValuePosition becomes i. In multi mode the row is appended only if no entry
     * has its ME_ID; for example, a preselected id 5 and a row with id 5 give flag 1, so nothing
     * is added. The bottom adapter is notified here only in single mode.
     */
    public void Refresh(int i) {
        if (isRadio) {
            perlistbot.clear();
            oldValuePosition = i;
            perlistbot.add(perlist.get(i));
            recyc_bot.smoothScrollToPosition(perlistbot.size());
            if (perlistbot.size() > 0) {
                relat_bot.setVisibility(View.GONE);
                tv_tv.setVisibility(View.GONE);
                recyc_bot.setVisibility(View.VISIBLE);
                tv_size.setVisibility(View.VISIBLE);
                tv_size.setText("确定（" + perlistbot.size() + "）");
            }
            choosePersontwoAdpter.notifyDataSetChanged();
        } else {
            //多选
            int flag = 0;
            if (perlistbot.size() > 0) {
                for (int k = 0; k < perlistbot.size(); k++) {
                    if (perlist.get(i).getME_ID() == perlistbot.get(k).getME_ID()) {
                        flag++;
                    }
                }
            }

            if (flag == 0) {
                perlistbot.add(perlist.get(i));
            }
            if (perlistbot.size() > 0) {
                recyc_bot.smoothScrollToPosition(perlistbot.size());
                relat_bot.setVisibility(View.GONE);
                tv_tv.setVisibility(View.GONE);
                recyc_bot.setVisibility(View.VISIBLE);
                tv_size.setVisibility(View.VISIBLE);
                tv_size.setText("确定（" + perlistbot.size() + "）");
            }

        }
    }

    @Override
    public void onError(int code) {
    }

    /**
     * First half of each load. It replaces deptList, resets oldValuePosition and shows the company
     * name. It then always requests members of the department at the end of path, or department 0
     * at the root, with the fixed arguments 1 and 1000. The two branches differ only in the
     * visibility of recyc_comp and isshowcomp.
     */
    @Override
    public void onSuccess(CompBean.BodyBean data) {
        deptList.clear();
        oldValuePosition = -1;
        tv_comp_name.setText(data.getResult().getCompanyName());
        List<CompBean.BodyBean.ResultBean.DeptListBean> list = data.getResult().getDeptList();
        deptList.addAll(list);
        if (deptList.size() > 0) {
            recyc_comp.setVisibility(View.VISIBLE);
            isshowcomp = true;
            compAdpter.notifyDataSetChanged();
            if (path.size() > 0) {
                mPresenter.getDeptMember(path.get(path.size() - 1).getDeptid(), 1, 1000);
            } else {
                mPresenter.getDeptMember(0, 1, 1000);
            }
        } else {
            recyc_comp.setVisibility(View.GONE);
            isshowcomp = false;
            if (path.size() > 0) {
                mPresenter.getDeptMember(path.get(path.size() - 1).getDeptid(), 1, 1000);
            } else {
                mPresenter.getDeptMember(0, 1, 1000);
            }
        }
    }

    /**
     * Second half of each load. It ends the loading indicator and replaces perlist. It then flags
     * and passes to Refresh each row whose ME_ID is already in perlistbot, so picks made elsewhere
     * reappear checked. list and perlist hold the same objects at the same indexes after addAll,
     * so flagging through list marks the perlist row.
     */
    @Override
    public void onSuccessPer(PerBean.BodyBean data) {
        clearLoading();
        List<PerBean.BodyBean.ResultBean> list = data.getResult();
        perlist.clear();
        if (list.size() > 0) {
            recyc_person.setVisibility(View.VISIBLE);
            isshowperson = true;
            perlist.addAll(list);
        } else {
            recyc_person.setVisibility(View.GONE);
            isshowperson = false;
        }

        if (perlistbot != null) {
            if (perlistbot.size() != 0) {
                for (int z = 0; z < perlistbot.size(); z++) {
                    for (int y = 0; y < perlist.size(); y++) {
                        if (perlistbot.get(z).getME_ID() == perlist.get(y).getME_ID()) {
                            list.get(y).setIschoose(true);
                            Refresh(y);
                        }
                    }
                }
            }
        }


        // The empty view appears only when both departments and members are empty. Otherwise both
        // lists are made visible, including an empty one.
        if (!isshowcomp && !isshowperson) {
            relative_no.setVisibility(View.VISIBLE);
            recyc_person.setVisibility(View.GONE);
            recyc_comp.setVisibility(View.GONE);
        } else {
            recyc_comp.setVisibility(View.VISIBLE);
            recyc_person.setVisibility(View.VISIBLE);
            relative_no.setVisibility(View.GONE);
        }
        personAdpter.notifyDataSetChanged();
    }

    /**
     * The back key follows the same steps as icon_finish and always consumes the event. The screen
     * closes only when path is already empty.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (path.size() > 0) {
                if (path.size() == 1) {
                    linear_dibu.setWeightSum(2);
                    tv_set.setVisibility(View.GONE);
                    linear_path.setVisibility(View.GONE);
                    path.clear();
                    showLoading("");
                    mPresenter.getdeptList("0");
                    tv_comp_name.setTextColor(getResources().getColor(R.color.all_3));
                    DeptId = 0;

                } else {
                    path.remove(path.size() - 1);//拿到上一层
                    compPathAdpter.notifyDataSetChanged();
                    showLoading("");
                    mPresenter.getdeptList(path.get(path.size() - 1).getDeptParentId());
                    DeptId = path.get(path.size() - 1).getDeptid();
                }
            } else {
                path.clear();
                linear_path.setVisibility(View.GONE);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When ismove is set, the current level is reloaded (or the root when path is empty) and the
     * flag is cleared so it fires once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (ismove) {
            if (path.size() > 0) {
                mPresenter.getdeptList(path.get(path.size() - 1).getDeptParentId());
            } else {
                mPresenter.getdeptList("0");
            }
            ismove = false;
        }
    }
}
