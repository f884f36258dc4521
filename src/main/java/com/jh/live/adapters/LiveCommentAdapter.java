/*
 * Lists live-stream comments, showing each commenter's avatar, name and time, and the comment text
 * after it is passed through SmileyParser. refreshData replaces the whole list and notifies.
 * getView reuses recycled rows through a ViewHolder kept in the view tag and rewrites every field
 * on each call, so no value from an earlier row carries over.
 */
package com.jh.live.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.tasks.dtos.results.ResultLiveCommentItemDto;
import com.jh.einfo.utils.SmileyParser;
import com.jh.autoconfigcomponent.weight.CircleImageView;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class LiveCommentAdapter extends BaseAdapter{
    private List<ResultLiveCommentItemDto> mDatas=new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;

    public LiveCommentAdapter(Context context) {
        mInflater = LayoutInflater.from(context);mContext=context;
    }
    /**
     * Clears the list before copying, so the adapter holds only the latest list; null or empty
     * input leaves it empty.
     */
    public void refreshData(List<ResultLiveCommentItemDto> datas) {
        if (mDatas.size()>0){
            mDatas.clear();
        }
        if (datas!=null&&datas.size()>0){
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public ResultLiveCommentItemDto getItem(int position) {
        // Returns null for positions past the end.
        return position<mDatas.size()?mDatas.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ResultLiveCommentItemDto dto=getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.layout_live_comment_item, null);
            holder=new ViewHolder();
            holder.civ_head = (CircleImageView) convertView
                    .findViewById(R.id.civ_head);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_comment_content=(TextView)convertView.findViewById(R.id.tv_comment_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With a URL, the loader falls back to the default avatar on error; without one, the
        // default is set directly so a recycled row does not keep another user's picture.
        if (!TextUtils.isEmpty(dto.getIcon())){
            JHImageLoader.with(mContext).url(dto.getIcon()).error(R.drawable.icon_default_avatar).into(holder.civ_head);
        }else {
            holder.civ_head.setImageResource(R.drawable.icon_default_avatar);
        }
        // A null or empty name or time is shown as empty text rather than left over from a reused
        // row.
        holder.tv_name.setText(TextUtils.isEmpty(dto.getUserName())?"":dto.getUserName());
        holder.tv_date.setText(TextUtils.isEmpty(dto.getShowTime())?"":dto.getShowTime());
        //设置评论内容
        if (TextUtils.isEmpty(dto.getContent())){
            holder.tv_comment_content.setText("");
        }else {
            // The parser is given the content view's own line height, so the text size of
            // tv_comment_content decides the value it receives.
            holder.tv_comment_content.setText(SmileyParser.getInstance().replace_mycomment(dto.getContent(),holder.tv_comment_content.getLineHeight()));
        }

        return convertView;

    }

    private class ViewHolder {
        CircleImageView civ_head;
        TextView tv_name;
        TextView tv_date;
        TextView tv_comment_content;
    }
}
