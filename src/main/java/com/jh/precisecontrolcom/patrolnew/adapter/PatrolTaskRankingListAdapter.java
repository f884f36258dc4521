/*
 * Shows a ranking of users by completed tasks; each row gives the name, an ID line built from the
 * account, the completed count and a rank cell. Ranks "1", "2" and "3" are drawn as gold, silver
 * and bronze medal images, and any other rank as plain text. setData copies a new list in and
 * redraws. The isShowRank flag, fixed at construction, can hide the view bound as rank_id in every
 * row.
 */
package com.jh.precisecontrolcom.patrolnew.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetTaskRankingListDto;

import java.util.ArrayList;
import java.util.List;

public class PatrolTaskRankingListAdapter extends RecyclerView.Adapter<PatrolTaskRankingListAdapter.ViewHolder> {
    private Context context = null;
    private List<GetTaskRankingListDto.RankingBean> otherList = new ArrayList<>();
    /**
     * Defaults to true, but both constructors overwrite it.
     */
    private boolean isShowRank = true;

    public PatrolTaskRankingListAdapter(Context mcontext, List<GetTaskRankingListDto.RankingBean> mOtherList, boolean isShowRank) {
        this.isShowRank = isShowRank;
        this.context = mcontext;
        this.otherList = mOtherList;
    }

    public PatrolTaskRankingListAdapter(Context mcontext, boolean isShowRank) {
        this.isShowRank = isShowRank;
        this.context = mcontext;
    }

    /**
     * Copies into the adapter's own list and notifies. A null argument leaves the list empty.
     */
    public void setData(List<GetTaskRankingListDto.RankingBean> mList) {
        if (otherList.size() > 0) {
            otherList.clear();
        }
        if (mList != null) {
            otherList.addAll(mList);
        }
        notifyDataSetChanged();
    }

    @Override
    public PatrolTaskRankingListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.activity_patrol_task_ranking_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GetTaskRankingListDto.RankingBean bean = otherList.get(position);

        holder.rank_username.setText(bean.getUserName());
        holder.rank_userid.setText("ID：" + bean.getUserAccount());
        holder.rank_tasknum.setText(bean.getComplete());
        // 0 works as "no medal" because generated Android resource IDs are never 0.
        int imgId = 0;//金银铜奖励图片占位
        // The rank is compared as a string, so "1" picks the first medal, while a value such as
        // "01" or " 1" falls through to the text branch.
        if ("1".equals(bean.getRank())) {
            imgId = R.drawable.icon_first_medal;
        } else if ("2".equals(bean.getRank())) {
            imgId = R.drawable.icon_second_medal;
        } else if ("3".equals(bean.getRank())) {
            imgId = R.drawable.icon_third_medal;
        }
        // Each branch sets the visibility of both views because a recycled row may still carry the
        // other state from its previous item.
        if (imgId == 0) {
            //显示排名数字
            holder.rank_num_img.setVisibility(View.GONE);
            holder.rank_num.setVisibility(View.VISIBLE);
            holder.rank_num.setText(bean.getRank());
        } else {
            //显示图片
            holder.rank_num_img.setVisibility(View.VISIBLE);
            holder.rank_num.setVisibility(View.GONE);
            holder.rank_num_img.setImageResource(imgId);
        }

        // The view is only hidden, never shown again here. Because the flag cannot change after
        // construction, every row of one adapter is treated alike.
        if (!isShowRank) {
            holder.rank_id.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return otherList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView rank_num;
        private ImageView rank_num_img;
        public TextView rank_username;
        public TextView rank_userid;
        public TextView rank_tasknum;
        private ImageView rank_usericon;
        private RelativeLayout rank_id;

        public ViewHolder(View itemView) {
            super(itemView);

            rank_num = itemView.findViewById(R.id.rank_num);
            rank_username = itemView.findViewById(R.id.rank_username);
            rank_userid = itemView.findViewById(R.id.rank_userid);
            rank_tasknum = itemView.findViewById(R.id.rank_tasknum);
            rank_num_img = itemView.findViewById(R.id.rank_num_img);
            rank_usericon = itemView.findViewById(R.id.rank_usericon);
            rank_id = itemView.findViewById(R.id.rank_id);
        }
    }
}
