/*
 * Shows menu items as rows, each with a divider, a shortened name, an icon and a click action
 * chosen from the item's icon number. When that value starts with "res", the row shows a fixed
 * "more" icon and a tap posts a PlacerDialogEvent placed next to the parent view. For other values
 * the icon URL is resolved and click handling is handed to the placer template component. Rows
 * with an empty icon number are not clickable.
 */
package com.jh.precisecontrolcom.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.common.impl.MapGoverManagerImpl;
import com.jh.publicintelligentsupersion.adapter.MyBaseAdapter;
import com.jh.publicintelligentsupersion.utils.PbClickListener;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.templateinterface.interfaces.IrectangleTwoStagePlacerData;
import com.jh.templateinterface.menu.clickbinder.JHMenuItem;
import com.pelmedor.PlacerTemplateInterface.event.PlacerDialogEvent;

import java.util.List;

public class ListActionAdapter extends MyBaseAdapter<JHMenuItem> {

    private MapGoverManagerImpl.ImapManagerView mView;
    private View parent;

    public ListActionAdapter(Context context, List<JHMenuItem> data, MapGoverManagerImpl.ImapManagerView mView, View parent) {
        super(context);
        this.mView = mView;
        this.parent = parent;
        // The given list is kept as the backing data as it is, so later changes to it show up in
        // the rows.
        mData = data;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_list_action_layout;
    }

    @Override
    public void handleItem(int itemViewType, int position, final JHMenuItem item, ViewHolder holder, boolean isRecycle) {
        JHMenuItem menu = mData.get(position);
        // The divider is hidden only on the last row. INVISIBLE keeps the space it takes up, so
        // the rows stay the same height.
        if(position == mData.size() -1 ){
            holder.get(R.id.view_line).setVisibility(View.INVISIBLE);
        }else{
            holder.get(R.id.view_line).setVisibility(View.VISIBLE);
        }
        if(!TextUtils.isEmpty(item.getName())){
            holder.get(R.id.text_icon,TextView.class).setVisibility(View.VISIBLE);
            // The name is shortened with TextUtil.substring to length 4 before display.
            TextUtil.setTextViewValue(holder.get(R.id.text_icon,TextView.class), TextUtil.substring(item.getName(), 4),"");
        }else{
            holder.get(R.id.text_icon,TextView.class).setVisibility(View.GONE);
        }
        String flag = item.getIconum();
        if(!TextUtils.isEmpty(flag) && flag.startsWith("res")){
            JHImageLoader.with(mContext).asSquare().url(R.drawable.icon_action_more_menu).into(holder.get(R.id.img_item_icon,ImageView.class));
        }else{
            String iconUrl;
            // iconUrl is read as a semicolon-separated record, and its seventh field (index 6) is
            // used when at least seven fields exist and that field is non-empty. Otherwise the map
            // icon named after the business plus ".png" is used.
            if(!TextUtils.isEmpty(item.getIconUrl()) && item.getIconUrl().contains(";") && item.getIconUrl().split(";").length>=7
                    && !TextUtils.isEmpty(item.getIconUrl().split(";")[6])){
                iconUrl = item.getIconUrl().split(";")[6];
            }else{
                iconUrl = HttpUrls.getMapIcon(item.getBusiness()+".png");
            }
            // Writes the resolved URL back into the item's icon number, so later binds of this
            // item read the URL as the flag.
            if(!TextUtils.isEmpty(flag)){
                item.setIconum(iconUrl);
            }
            JHImageLoader.with(mContext).asSquare().placeHolder(R.drawable.icon_gover_default).url(iconUrl).into(holder.get(R.id.img_item_icon,ImageView.class));
        }

        // Rows with no flag get no click action. The listener and clickable state are reset
        // explicitly because row views are reused.
        if(TextUtils.isEmpty(flag) )
        {
            holder.getView().setOnClickListener(null);
            holder.getView().setClickable(false);
            return;
        }

        if(flag.startsWith("res"))
        {
            holder.getView().setOnClickListener(new PbClickListener() {
                @Override
                public void onClickView(View view) {
                    float screenDe = mContext.getResources().getDisplayMetrics().density;
                    PlacerDialogEvent placerDialogEvent = new PlacerDialogEvent();
                    // The dialog takes 231/375 of the screen width and 382/667 of the screen
                    // height, then is divided by density to give dp. The product is computed in
                    // int arithmetic: on a 1080 px screen at density 3, 1080*231/375 is 665, which
                    // gives a width of 221 dp.
                    float windowWidth = mContext.getResources().getDisplayMetrics().widthPixels * 231 / 375;
                    placerDialogEvent.width = (int) (windowWidth / screenDe);
                    float windowHeight = mContext.getResources().getDisplayMetrics().heightPixels * 382 / 667;
                    placerDialogEvent.height = (int) (windowHeight / screenDe);

                    int[] location = new int[2];
                    parent.getLocationOnScreen(location);
                    // x lines the dialog's right edge up with the parent's right edge minus 5dp,
                    // and y sits 22dp below the parent's top. Both are converted from pixels to dp
                    // like the size.
                    placerDialogEvent.x = (int) ((location[0] + parent.getWidth() - windowWidth - TextUtil.dp2px(mContext,5)) / screenDe);
                    placerDialogEvent.y = (int) ((location[1] + TextUtil.dp2px(mContext,22)) / screenDe);
                    placerDialogEvent.menuDto = item.getMenuDto();
                    placerDialogEvent.id = item.getId();
                    EventControler.getDefault().post(placerDialogEvent);
                }
            });

        }else{

            // Looks up the placer template component on every bind. When it is absent, this branch
            // sets no listener.
            IrectangleTwoStagePlacerData implIntance = (IrectangleTwoStagePlacerData) ImplerControl.getInstance().getImpl("placerTemplate","IrectangleTwoStagePlacerData",null);
            if(implIntance != null){
                implIntance.setClickListener(holder.getView(), item);
            }
        }
    }
}
