/*
 * Shows up to three goods as RecyclerView cards, each with a square image with rounded corners, a
 * name of the same width and a price prefixed with "¥". Clicking a card first checks login, then
 * asks a server whether the user may view goods. On success the goods detail screen opens through
 * the component that ImplerControl returns; otherwise a toast shows the reason. The cell width is
 * computed once in the constructor from the screen width, so all cards share it.
 */
package com.jh.live.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToast;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.livegroup.model.CheckAccessBean;
import com.jh.live.tasks.dtos.results.LiveGoodsBean;
import com.jh.live.utils.DeviceUtils;
import com.jh.live.utils.HttpUtils;
import com.jh.qgp.goodsinterface.constants.GoodsContants;
import com.jh.qgp.goodsinterface.interfaces.IOpenQGPGoodsComponentNewInterface;
import com.pelmedor.commonlib.R;

import java.util.List;

public class LiveGoodsAdapter extends RecyclerView.Adapter<LiveGoodsAdapter.ItemViewHolder> {
    private LayoutInflater mInflater;
    private List<LiveGoodsBean> mImageInfos;
    private Context context;
    private String data;
    /**
     * Cell width in pixels: the screen width minus 44dp converted by dip2px, divided by three; for
     * example, a 1080 screen and a 132 px margin give (1080-132)/3 = 316.
     */
    private int width;

    public LiveGoodsAdapter(Context context, List<LiveGoodsBean> infos,String data) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mImageInfos = infos;
        this.data=data;
        width= (DeviceUtils.getScreenWidth(context)-DeviceUtils.dip2px(context,44.0F))/3;
    }

    @Override
    public int getItemCount() {
        // Caps the count at three; for example, a list of 5 shows only its first 3 items, and a
        // shorter list shows all of them.
        return mImageInfos.size()<=3?mImageInfos.size():3;
    }

    @Override
    @SuppressLint("NewApi")
    public void onBindViewHolder(final ItemViewHolder itemViewHolder, final int position) {
        final LiveGoodsBean mImageInfo = mImageInfos.get(position);
        // The image takes the computed width as both width and height, so each card is square, and
        // the name takes the same width so it wraps within the image.
        LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams) itemViewHolder.mImage.getLayoutParams();
        lp.width=width;lp.height=width;
        itemViewHolder.mImage.setLayoutParams(lp);
        // The same small default drawable serves as the placeholder while loading and as the image
        // on error.
        JHImageLoader.with(context).url(mImageInfo.getPic()).rectRoundCorner(4).placeHolder(R.drawable.live_store_defult_small_image).error(R.drawable.live_store_defult_small_image).into(itemViewHolder.mImage);

        LinearLayout.LayoutParams lpname=(LinearLayout.LayoutParams) itemViewHolder.nameView.getLayoutParams();
        lpname.width=width;
        itemViewHolder.nameView.setLayoutParams(lpname);
        itemViewHolder.nameView.setText(mImageInfo.getName());
        itemViewHolder.priceView.setText(new StringBuilder("¥").append(mImageInfo.getPrice()).toString());

        // The listener is attached on every bind, and only when setOnItemClickListener was given a
        // non-null listener.
        if (null != mOnItemClickListener) {
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The user id is read at click time, not at bind time, so it reflects whoever
                    // is logged in at that moment.
                    checkUserAccess(ILoginService.getIntance().getLastUserId(),mImageInfo);
                }
            });
        }
    }

    private void checkUserAccess(String userId, final LiveGoodsBean mImageInfo) {
        // When no user is logged in, the login screen opens and the request is skipped entirely,
        // so the user must tap the card again after signing in.
        if (!ILoginService.getIntance().isUserLogin()){
            context.startActivity(new Intent(context,LoginActivity.class));
            return;
        }
        StringBuilder sb=new StringBuilder();
        // The access-check URL carries the fixed actionCode, the user id and the app id as query
        // parameters.
        sb.append(HttpUtils.checkUserAccess()).append("?actionCode=2005").append("&userId=").append(userId).append("&appId=").append(AppSystem.getInstance().getAppId());
        HttpRequestUtils.getHttpData(sb.toString(), new ICallBack<CheckAccessBean>() {
            @Override
            public void success(CheckAccessBean checkAccessBean) {
                // Only a true success flag leads to the goods detail; a false flag shows the
                // server's message instead.
                if (checkAccessBean.isIsSuccess()){
                    IOpenQGPGoodsComponentNewInterface clas = (IOpenQGPGoodsComponentNewInterface) ImplerControl.getInstance().getImpl(GoodsContants.QGPGOODSCOMPONENTNAME,"IOpenQGPGoodsComponentNewInterface", null);
                    // When the goods component supplies no implementation, a toast says the
                    // feature is not supported.
                    if (clas!=null){
                        clas.openQGPGoodsDetailNewActivity(context, mImageInfo.getId(), mImageInfo.getName(),mImageInfo.getAppId(), false);
                    }else {
                        BaseToast.getInstance(context,"暂不支持功能").show();
                    }
                }else {
                    BaseToast.getInstance(context,checkAccessBean.getMessage()).show();
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // Request failures, including a lack of network, show the error message passed to
                // the callback.
                BaseToast.getInstance(context,errMsg).show();
            }
        }, CheckAccessBean.class);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImage;
        private TextView priceView;
        private TextView nameView;
        private View leftView;
        public ItemViewHolder(View itemView) {
            super(itemView);
            mImage = (ImageView) itemView.findViewById(R.id.image_view);
            priceView = (TextView) itemView.findViewById(R.id.price_view);
            nameView = (TextView) itemView.findViewById(R.id.name_view);
            leftView = itemView.findViewById(R.id.right_view);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // attachToRoot is false so the RecyclerView adds the inflated card itself.
        return new ItemViewHolder(mInflater.inflate(R.layout.live_store_goods_item, viewGroup, false));
    }
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Stored only so that onBindViewHolder can decide whether to attach the click handler.
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
