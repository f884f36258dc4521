/*
 * Lists pharmacist entries as RecyclerView rows. Each row shows a name, a role, a round avatar,
 * certificate expiry text, a state badge and up to three certificate thumbnails. The rows come
 * from otherList, which setData empties and refills in place before a full refresh. Whichever
 * constructor runs reads the screen width once, and the first bind turns it into a thumbnail size
 * that every later bind reuses. Tapping a loaded thumbnail opens it in BrowseImgActivity, and
 * tapping the info text passes the row's item to the onItemClickListener given to the second
 * constructor.
 */
package com.jh.einfo.settledIn.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.einfo.R;
import com.jh.einfo.settledIn.contractor.PharmacistManagerContract;
import com.jh.einfo.settledIn.net.resp.PharmacisListDto;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.publicintelligentsupersion.activity.BrowseImgActivity;

import java.util.ArrayList;
import java.util.List;

public class EntityPharmacistListAdapter extends RecyclerView.Adapter<EntityPharmacistListAdapter.ViewHolder> {
    private Context context = null;
    private List<PharmacisListDto.Pharmacis> otherList = new ArrayList<>();
    /**
     * Screen width in pixels; it stays 0 until a constructor sets it.
     */
    int width = 0;
    /**
     * Thumbnail size shared by all rows. It is worked out on the first bind and never recomputed.
     */
    int cardWidth = 0;
    int cardHeight = 0;

    PharmacistManagerContract.onItemClickListener onItemClickListener;
    /**
     * This constructor keeps the caller's list object itself, so setData later clears and refills
     * that same list. The width comes from the display metrics of the context's resources.
     */
    public EntityPharmacistListAdapter(Context mcontext, List<PharmacisListDto.Pharmacis> mOtherList) {
        context = mcontext;
        otherList = mOtherList;
        width = mcontext.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Precondition: mcontext must be an Activity, since getSysNum casts it. otherList starts empty
     * here, so rows appear only after setData.
     */
    public EntityPharmacistListAdapter(Context mcontext, boolean isShowStatus , PharmacistManagerContract.onItemClickListener onItemClickListener){
        this.context = mcontext;
        this.onItemClickListener = onItemClickListener;
        getSysNum(context);
    }
    /**
     * Copies the items rather than keeping mList. A null mList leaves the adapter empty.
     */
    public void setData(List<PharmacisListDto.Pharmacis> mList) {
        if (otherList.size() > 0) {
            otherList.clear();
        }
        if (mList != null) {
            otherList.addAll(mList);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.activity_entity_phatmacist_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PharmacisListDto.Pharmacis bean = otherList.get(position);
        holder.tv_username.setText(bean.getUserName());
        holder.tv_userposition.setText(bean.getRoleName());
        holder.tv_userdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Uses the first bound row's ll_card left padding. With width 1080 and padding 15,
        // cardWidth = (1080 - 60) / 3 = 340 and cardHeight = (int)(340 * 0.6) = 204.
        if (cardWidth == 0) {
            cardWidth = (width - holder.ll_card.getPaddingLeft() * 4) / 3;
            cardHeight = (int) (cardWidth * 0.6);
        }
        JHImageLoader.with(context).placeHolder(R.drawable.ic_entity_head_deafult).url(bean.getIconPath()).asCircle().into(holder.iv_usericon);
        // Recycled holders keep the previous row's images and listeners. So slot 1 is reset to the
        // default card with no click, and slots 2 and 3 are hidden. INVISIBLE keeps their space,
        // so the row layout does not shift.
        holder.iv_usercard1.setImageResource(R.drawable.entity_userphoto_card);
        holder.iv_usercard1.setOnClickListener(null);
        holder.iv_usercard2.setVisibility(View.INVISIBLE);
        holder.iv_usercard3.setVisibility(View.INVISIBLE);
        setImageParag(holder.iv_usercard1);
        setImageParag(holder.iv_usercard2);
        setImageParag(holder.iv_usercard3);
        // Only indexes 0 to 2 map to slots, and later certificates are ignored. An empty URL
        // leaves its slot in the reset state: the default card for slot 1, hidden for slots 2 and
        // 3.
        if(bean.getCertImgList()!=null){
            List<PharmacisListDto.CertImg> imgList = bean.getCertImgList();
            for (int i = 0; i < imgList.size(); i++) {
                final String imgUrl = imgList.get(i).getCertImgUrl();
                if (!TextUtils.isEmpty(imgUrl)) {
                    if (i == 0) {
                        setImageUrl(holder.iv_usercard1, imgUrl);
                    } else if (i == 1) {
                        setImageUrl(holder.iv_usercard2, imgUrl);
                    } else if (i == 2) {
                        setImageUrl(holder.iv_usercard3, imgUrl);
                    }
                }
            }
        }

        String dataStr = bean.getEndProfileDate();
        if(!TextUtils.isEmpty(bean.getEndProfileDate())&&bean.getEndProfileDate().length()>10){
            dataStr = dataStr.substring(0,10);
        }

        holder.tv_userdate.setText("注册证件有效期："+bean.getEndProfileDateStr());

        // "0".equals is null-safe, so a null or any other state hides the badge.
        if("0".equals(bean.getState())){
            holder.tv_cardststus.setVisibility(View.VISIBLE);
        }else{
            holder.tv_cardststus.setVisibility(View.GONE);
        }

        holder.tv_userinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the first constructor there is no listener, and the tap does nothing.
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(bean);
                }
            }
        });
    }

    //设置图片展示尺寸
    public void setImageParag(ImageView imageView){
        // Overwrites the view's existing layout params in place with the shared card size.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = cardWidth;
        layoutParams.height = cardHeight;
        imageView.setLayoutParams(layoutParams);
    }

    //设置图片显示路径
    public void setImageUrl(ImageView imageView,final String imagePath) {
        // Loads the image with the default card as placeholder and 4 rounded corners, then shows
        // the slot and makes it open the full image.
        JHImageLoader.with(context)
                .placeHolder(R.drawable.entity_userphoto_card)
                .rectRoundCorner(4)
                .url(imagePath)
                .into(imageView);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                turnToOneImg(context, imagePath);
            }
        });
    }

    @Override
    public int getItemCount() {
        return otherList.size();
    }

    /**
     * Caches the row's views once per inflated item, so binding avoids repeated findViewById
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tv_username;
        public TextView tv_userposition;
        public TextView tv_userinfo;
        public TextView tv_cardststus;
        public TextView tv_userdate;
        private LinearLayout ll_card;
        private ImageView iv_usericon;
        private ImageView iv_usercard1;
        private ImageView iv_usercard2;
        private ImageView iv_usercard3;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_username = (TextView) itemView.findViewById(R.id.tv_username);
            tv_userposition = (TextView) itemView.findViewById(R.id.tv_userposition);
            tv_userinfo = (TextView) itemView.findViewById(R.id.tv_userinfo);
            tv_cardststus = (TextView) itemView.findViewById(R.id.tv_cardststus);
            tv_userdate = (TextView) itemView.findViewById(R.id.tv_userdate);
            iv_usericon = (ImageView) itemView.findViewById(R.id.iv_usericon);
            iv_usercard1 = (ImageView) itemView.findViewById(R.id.iv_usercard1);
            iv_usercard2 = (ImageView) itemView.findViewById(R.id.iv_usercard2);
            iv_usercard3 = (ImageView) itemView.findViewById(R.id.iv_usercard3);
            ll_card = (LinearLayout)itemView.findViewById(R.id.ll_card);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
        }
    }

    /**
     * Reads the real display width through the Activity's window manager. A non-Activity context
     * throws ClassCastException.
     */
    public void getSysNum(Context mContext) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
    }

    /**
     * 启动查看单张大图界面
     *
     * @param context
     * @param img
     */
    public void turnToOneImg(Context context, String img) {
        // Opens the viewer with a one-image list starting at index 0. A null or empty path does
        // nothing.
        if (!TextUtils.isEmpty(img)) {
            ArrayList<String> imgs = new ArrayList<String>();
            imgs.add(img);
            BrowseImgActivity.toStartAcitivity(context, 0, imgs);
        }
    }
}
