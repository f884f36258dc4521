/*
 * RecyclerView adapter that shows a store's live feeds as thumbnail tiles with a short label, and
 * keeps one tile highlighted. onBindViewHolder reads the entry at each position. Clickable entries
 * get a thumbnail sized for 116x66 dp, a shortened name, and a click handler that reports the
 * position and stores it in oldPosition. Other entries show the default background and the full
 * name. oldPosition is shared by the click handler, setSelectedPosition and binding, and the
 * listener is attached only during binding, so setOnItemClickListener must be called before rows
 * bind.
 */
package com.jh.live.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.tasks.dtos.results.ResStoreDetailLiveInfoDto;
import com.jh.live.utils.DisplayUtils;
import com.pelmedor.commonlib.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LiveStoreLiveInfosAdapter extends RecyclerView.Adapter<LiveStoreLiveInfosAdapter.ItemViewHolder> {

	private LayoutInflater mInflater;
	private List<ResStoreDetailLiveInfoDto> mLiveInfos;
	private Context context;
	private OnItemClickListener mOnItemClickListener;
    /**
     * Selected row index. While it is -1, binding leaves the selected state of recycled rows as it
     * was; after that, only the row at this index is drawn selected.
     */
    private int oldPosition =-1;

    public LiveStoreLiveInfosAdapter(Context context, List<ResStoreDetailLiveInfoDto> liveInfoDtos) {
        mInflater = LayoutInflater.from(context);
        this.mLiveInfos = liveInfoDtos;
        this.context = context;
	}

	@Override
	public int getItemCount() {
		return mLiveInfos.size();
	}

	@Override
	@SuppressLint("NewApi")
    public void onBindViewHolder(final ItemViewHolder itemViewHolder, int position) {
        // The list is held by reference, not copied, so the caller's later changes show up here
        // once the adapter is notified.
        ResStoreDetailLiveInfoDto liveStoreLiveInfoDto=mLiveInfos.get(position);
        if(liveStoreLiveInfoDto.isClickable()){
            String imageThumbnail = DisplayUtils.getImageThumbnail(liveStoreLiveInfoDto.getLiveImgUrl(),
                    DisplayUtils.dip2px(context,116), DisplayUtils.dip2px(context,66));
            JHImageLoader.with(context)
                    .url(imageThumbnail)
                    .rectRoundCorner(4)
                    .placeHolder(R.drawable.live_store_detail_live_default_bg)
                    .error(R.drawable.live_store_detail_live_default_bg)
                    .into(itemViewHolder.mImage);
            if (mOnItemClickListener != null) {
                itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens rather than captured at bind
                        // time, so it follows the holder if rows move.
                        int pos = itemViewHolder.getPosition();
                        mOnItemClickListener.onItemClick(v, pos);
                        // Stored so that later binds highlight this row; the click itself does not
                        // rebind any rows.
                        oldPosition=pos;
                    }
                });
            }
            itemViewHolder.mName.setText(getName(liveStoreLiveInfoDto.getLiveName()));
        }else{
            // Clears a listener that a recycled holder may still carry from a clickable entry.
            itemViewHolder.itemView.setOnClickListener(null);
            // Loads an empty URL with the default background as both placeholder and error image.
            JHImageLoader.with(context)
                    .url("")
                    .rectRoundCorner(4)
                    .placeHolder(R.drawable.live_store_detail_live_default_bg)
                    .error(R.drawable.live_store_detail_live_default_bg)
                    .into(itemViewHolder.mImage);
            itemViewHolder.mName.setText(liveStoreLiveInfoDto.getLiveName());
        }
        // Both branches set the state explicitly because holders are reused and would otherwise
        // keep the highlight of their previous row.
        if(oldPosition!=-1){
            if(oldPosition==position){
                itemViewHolder.itemView.setSelected(true);
                itemViewHolder.mName.setSelected(true);
            }else{
                itemViewHolder.itemView.setSelected(false);
                itemViewHolder.mName.setSelected(false);
            }
        }
        // Only the first tile shows the leading spacer view; the else branch hides it on recycled
        // holders.
        if(position==0){
            itemViewHolder.leftView.setVisibility(View.VISIBLE);
        }else{
            itemViewHolder.leftView.setVisibility(View.GONE);
        }
	}

    /**
     * Builds a label of at most three characters from the end of the name. One punctuation mark at
     * the very end is stripped (the trailing $ anchors the class to the end). The text is then
     * trimmed and cut to its last three characters, and every listed mark is removed from those.
     * Example: "Hall A-3!" becomes "Hall A-3", then "A-3", then "A3". A null or empty name gives
     * "".
     */
    private static CharSequence getName(String loveName){
        String showText="";
        if(!TextUtils.isEmpty(loveName)){
            String regEx="[-()（）—”“$&@#%^*+=|{}【】？?￥\\!！.<>/:;：；、,，。_]$";

            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(loveName);
            String trim = m.replaceAll("").trim();
            // Names shorter than three characters are kept whole.
            if(trim.length()>=3){
                trim=trim.substring(trim.length()-3,trim.length());
            }
            String regEx1="[-()（）—”“$&@#%^*+=|{}【】？?￥\\!！.<>/:;：；、,，。_]";
            Pattern p1 = Pattern.compile(regEx1);
            showText=p1.matcher(trim).replaceAll("").trim();
           }

        return showText;
    }

    @Override
	public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		// Passing the parent with false gives the row the parent's layout params without attaching
		// it; RecyclerView attaches it itself.
		ItemViewHolder holder = new ItemViewHolder(mInflater.inflate(
                R.layout.live_store_livelist_item, viewGroup, false));
		return holder;
	}

	class ItemViewHolder extends RecyclerView.ViewHolder {

		private TextView mName;
		private ImageView mImage;
        private View leftView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.lsll_name);
            mImage = (ImageView) itemView.findViewById(R.id.lsll_bg_img);
            leftView = itemView.findViewById(R.id.lsdk_leftview);
        }

	}

	/**
	 * Receives the clicked row view and its adapter position.
	 */
	public static interface OnItemClickListener {

		void onItemClick(View view, int position);

	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Sets the highlighted row from outside. It only takes effect when rows are next bound, so the
     * adapter must be notified afterwards for the change to show.
     */
    public void setSelectedPosition(int playingPosition) {
        oldPosition=playingPosition;
    }
}
