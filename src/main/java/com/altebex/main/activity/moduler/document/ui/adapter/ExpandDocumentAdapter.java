package com.altebex.main.activity.moduler.document.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.course.activity.RoundProgressBar;
import com.altebex.main.activity.moduler.document.data.EntryDocumentBean;

import java.util.List;

public class ExpandDocumentAdapter extends BaseExpandableListAdapter {
    GroupMyViewHolder groupHolder = null;
    private Context mContext;
    private List<EntryDocumentBean.ResultBean.TaskItemsBean> groupList;
    private LayoutInflater mInflater;
    private boolean tagclick = false;

    public ExpandDocumentAdapter(Context context, List<EntryDocumentBean.ResultBean.TaskItemsBean> groupList) {
        this.mContext = context;
        this.groupList = groupList;
        //布局加载器 将xml文件转换成view
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public boolean areAllItemsEnabled() {
        if (tagclick) {
            return true;
        } else {
            return false;
        }

    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupList.get(groupPosition).getItemChildren().get(childPosition);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildMyViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_expand_child_document, parent, false);
            //		将控件的初始化封装到了内部类中
            holder = new ChildMyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildMyViewHolder) convertView.getTag();
        }

        if (childPosition == groupList.get(groupPosition).getItemChildren().size() - 1) {
            holder.view_line.setVisibility(View.VISIBLE);
        }else {
            holder.view_line.setVisibility(View.GONE);
        }
        if (groupList.size() == 1) {
            if (groupList.get(0).getItemChildren().size() == 1) {
                holder.view_line.setVisibility(View.GONE);
            }
        }
        //子清单
        EntryDocumentBean.ResultBean.TaskItemsBean.ItemChildrenBean treeNode = groupList.get(groupPosition).getItemChildren().get(childPosition);
        if (treeNode.getTiName().length() > 10) {
            String str = treeNode.getTiName().substring(0, 10);
            String contentTxt = treeNode.getTiName().substring(10, treeNode.getTiName().length());
            holder.teWorkname.setText(str + contentTxt);
        } else {
            holder.teWorkname.setText(treeNode.getTiName());
        }
        //判断任务成果类型

        if (treeNode.getTiType() == 4) {
            if (treeNode.getItemState() == 1) {
                holder.teWorkstate.setVisibility(View.GONE);
            } else if (treeNode.getItemState() == 2) {
                holder.teWorkstate.setVisibility(View.VISIBLE);
                holder.teWorkstate.setText("已提交");
            } else if (treeNode.getItemState() == 3) {
                holder.teWorkstate.setVisibility(View.VISIBLE);
                holder.teWorkstate.setText("已批阅");
            }

        } else {
            holder.teWorkstate.setVisibility(View.GONE);
        }
        //判断类型
        int Choise = treeNode.getTiType();
        int filetype = treeNode.getFileType();
        switch (Choise) {
            case 1:
                holder.imgType.setImageResource(R.mipmap.renwuxiangqing_kecheng);
                break;
            case 2:
                switch (filetype) {
                    case 1:
                        holder.imgType.setImageResource(R.mipmap.pdf);
                        break;
                    case 2:
                        holder.imgType.setImageResource(R.mipmap.renwuxiangqing_docx);
                        break;
                    case 3:
                        holder.imgType.setImageResource(R.mipmap.renwuxiangqing_xlxs);
                        break;
                    case 4:
                        holder.imgType.setImageResource(R.mipmap.renwuxiangqing_ppt);
                        break;
                    case 5:
                        holder.imgType.setImageResource(R.mipmap.tupian);
                        break;
                    case 6:
                        holder.imgType.setImageResource(R.mipmap.renwushipin);
                        break;
                    case 7:
                        holder.imgType.setImageResource(R.mipmap.renwuyinpin);
                        break;
                    case 8:
                        holder.imgType.setImageResource(R.mipmap.renwuwendang);
                        break;
                }
                break;
            case 3:
                switch (filetype) {
                    case 1:
                        holder.imgType.setImageResource(R.mipmap.pdf);
                        break;
                    case 2:
                        holder.imgType.setImageResource(R.mipmap.renwuxiangqing_docx);
                        break;
                    case 3:
                        holder.imgType.setImageResource(R.mipmap.renwuxiangqing_xlxs);
                        break;
                    case 4:
                        holder.imgType.setImageResource(R.mipmap.renwuxiangqing_ppt);
                        break;
                    case 5:
                        holder.imgType.setImageResource(R.mipmap.tupian);
                        break;
                    case 6:
                        holder.imgType.setImageResource(R.mipmap.renwushipin);
                        break;
                    case 7:
                        holder.imgType.setImageResource(R.mipmap.renwuyinpin);
                        break;
                    case 8:
                        holder.imgType.setImageResource(R.mipmap.renwuwendang);
                        break;
                }
                break;
            case 4:
                holder.imgType.setImageResource(R.mipmap.renwuxiangqing_zuoye);
                break;
            case 5:
                holder.imgType.setImageResource(R.mipmap.qianming);
                break;
            case 6:
                holder.imgType.setImageResource(R.mipmap.xianxia);
                break;
        }
        //任务进度
        if (treeNode.getItemPlan() < 0) {
            holder.roundProgressBar2.setProgress(0);
        } else {
            holder.roundProgressBar2.setProgress(treeNode.getItemPlan());
        }
        holder.roundProgressBar2.setMax(100);
        //颜色
        if (holder.roundProgressBar2.getProgress() == 100) {
            holder.roundProgressBar2.setTextColor(mContext.getResources().getColor(R.color.green_pro));
            holder.roundProgressBar2.setCricleProgressColor(mContext.getResources().getColor(R.color.green_pro));
        } else if (holder.roundProgressBar2.getProgress() == 0) {
            holder.roundProgressBar2.setTextColor(mContext.getResources().getColor(R.color.txt_9));
            holder.roundProgressBar2.setCricleProgressColor(mContext.getResources().getColor(R.color.txt_9));
        } else {
            holder.roundProgressBar2.setCricleProgressColor(mContext.getResources().getColor(R.color.qianlan));
            holder.roundProgressBar2.setTextColor(mContext.getResources().getColor(R.color.txt_9));
        }
        return convertView;
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        if(groupList.get(groupPosition).getItemChildren()==null){
            return  0;
        }else {
            return groupList.get(groupPosition).getItemChildren().size();
        }

    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        if (groupList == null) {
            return 0;
        }
        return groupList.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        //父清单
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_expandlist_document, parent, false);
            groupHolder = new GroupMyViewHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupMyViewHolder) convertView.getTag();
        }
        //		设置控件的数据

        if ((groupList.get(groupPosition).getTiDesc() + "").equals("")) {
            groupHolder.te_group_item_describe.setText("祝您学习愉快");
        } else {
            groupHolder.te_group_item_describe.setText(groupList.get(groupPosition).getTiDesc() + "");
        }
        groupHolder.teGroupItemTitle.setText(groupList.get(groupPosition).getTiName());
        return convertView;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupMyViewHolder {
        private final TextView te_group_item_describe;
        private final TextView teGroupItemTitle;

        public GroupMyViewHolder(View view) {
            te_group_item_describe = view.findViewById(R.id.te_group_item_describe);
            teGroupItemTitle = view.findViewById(R.id.te_group_item_title);
        }
    }

    //    将控件的初始化封装到了内部类中
    class ChildMyViewHolder {
        private final TextView teWorkstate;
        private final ImageView imgType;
        private final TextView teWorkname;
        private final RoundProgressBar roundProgressBar2;
        View view_line;

        public ChildMyViewHolder(View view) {
            view_line = view.findViewById(R.id.view_line);
            teWorkstate = view.findViewById(R.id.te_workstate);
            imgType = view.findViewById(R.id.img_type);
            teWorkname = view.findViewById(R.id.te_workname);
            roundProgressBar2 = view.findViewById(R.id.roundProgressBar2);

        }
    }


}
