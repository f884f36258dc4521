/*
 * Keeps the files picked for a new notice and shows each as a thumbnail tile with a delete badge.
 * addFileData appends files and notifies the view. Tapping a badge removes that file and passes
 * the updated list to IOnImageDeleteListener. File types "1", "2" and "3" are drawn as a file
 * icon, a local image, and a video cover with a play overlay.
 */
package com.jh.intelligentcommunicate.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.entity.SelectFileDTO;
import com.jh.jhpicture.ImageLoadStateListener;
import com.jh.jhpicture.imageload.loader.JHImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NewlyNoticeAdapter extends BaseAdapter {
    public static final String ADD_PIC_TAG = "add_pic";
    private Context context;
    private IOnImageDeleteListener mCallback;
    /**
     * Replaced in the constructor by the intenotify_width dimension; used to size image tiles once
     * they load.
     */
    int width = 60;
    public NewlyNoticeAdapter(Context context, IOnImageDeleteListener listener){
        this.context = context;
        this.mCallback = listener;
        width = (int) context.getResources().getDimension(R.dimen.intenotify_width);
    }
    private List<SelectFileDTO> selectedFileList = new ArrayList<SelectFileDTO>();
    public void addFileData(List<SelectFileDTO> datas){
        // The index always equals the current size, so new files are appended after the existing
        // ones.
        int index = selectedFileList.size() - 0;
        if(index < 0){
            index = 0;
        }
        selectedFileList.addAll(index, datas);
        notifyDataSetChanged();
    }

    public List<SelectFileDTO>getAllFileData(){
        // A non-empty list is returned as a subList view over all items and an empty one as
        // itself; either way, changes made through the result change the adapter's own data.
        return selectedFileList.size() > 0?selectedFileList.subList(0,selectedFileList.size()):selectedFileList;
    }
    private void removeFileData(int positon){
        // On an empty list nothing is removed, but the view is still notified.
        if(selectedFileList.size() > 0){
            selectedFileList.remove(positon);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return selectedFileList.size();
    }

    @Override
    public Object getItem(int position) {
        // A position at or past the end returns null rather than throwing.
        return position < selectedFileList.size()?selectedFileList.get(position): null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_notice_file, null);
            holder = new ViewHolder();
            holder.fileImg = (ImageView) convertView.findViewById(R.id.file_img);
            holder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
            holder.iv_video_play = (ImageView) convertView.findViewById(R.id.iv_video_play);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
         SelectFileDTO dto  = selectedFileList.get(position);
        // The play overlay is hidden on every bind and shown again only for a video that has a
        // cover.
        holder.iv_video_play.setVisibility(View.GONE);
        if(dto.getFileType().equals("3")){
            if (!TextUtils.isEmpty(dto.getFileCover())) {
                holder.iv_video_play.setVisibility(View.VISIBLE);
                JHImageLoader.with(context).url(dto.getFileCover()).rectRoundCorner(4).into(holder.fileImg);
            } else {
                JHImageLoader.with(context).url(R.drawable.notify_default_video).rectRoundCorner(4).into(holder.fileImg);
            }
        }else if(dto.getFileType().equals("2")){
            if (!TextUtils.isEmpty(dto.getLocalUrl())) {
                // The listener runs after getView returns, so it captures this row's holder
                // through a final copy.
                final ViewHolder holder1 = holder;
                JHImageLoader.with(context).url(dto.getLocalUrl()).rectRoundCorner(4).setLoadStateListener(new ImageLoadStateListener() {

                    @Override
                    public void onLoadStarted(Object placeholder) {

                    }

                    @Override
                    public void onLoading(float progress) {

                    }

                    @Override
                    public void onLoadSucceed(Drawable source) {
                        // Once an image loads, its view is resized to a width x width square.
                        if (source != null) {
                            ViewGroup.LayoutParams vp = holder1.fileImg.getLayoutParams();
                            vp.width = width;
                            vp.height = width;
                            holder1.fileImg.requestLayout();
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception error) {

                    }
                }).into(holder.fileImg);
            } else {
                JHImageLoader.with(context).url(R.drawable.notify_default_img).rectRoundCorner(4).into(holder.fileImg);
            }
        }else if(dto.getFileType().equals("1")){//文件
            JHImageLoader.with(context).url(R.drawable.attach_files).rectRoundCorner(4).into(holder.fileImg);
        }

        holder.iv_delete.setVisibility(View.VISIBLE);

        // The row's position is stored on the delete icon so the shared listener knows which file
        // to remove.
        holder.iv_delete.setTag(position);
        holder.iv_delete.setOnClickListener(delteListner);
        return convertView;
    }

    View.OnClickListener delteListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Removing a file shifts later items down; notifyDataSetChanged re-binds the rows so
            // every delete tag gets its new position.
            int position = (int) v.getTag();
            removeFileData(position);
            if(mCallback != null){
                // The callback receives the adapter's own list object, not a copy.
                mCallback.onImageDelete(selectedFileList);
            }
        }
    };

    class ViewHolder{
        private ImageView fileImg,iv_delete, iv_video_play;

    }
    /**
     * Told after each deletion with the files that remain.
     */
    public interface IOnImageDeleteListener{
         void onImageDelete(List<SelectFileDTO> selectedPicUrls);
    }
}
