/*
 * Binds menu items into a RecyclerView of cards, each with a 35dp icon, 5dp padding and a name.
 * onBindViewHolder picks one of three paths per row. MyMenuItem rows go through startSecondLayout,
 * which loads the icon with setImageIcon and wires clicks through a placer implementation looked
 * up at runtime. Other items flagged default become a fixed "管理" card that opens
 * ApplicationManageActivity. The rest go through startFirstLayout, which resolves the icon from a
 * URL, a drawable resource, an asset or HTTP, and hands clicks to MenuBinder. The manage card
 * navigates only after setSaveBean has supplied both values.
 */
package com.jh.autoconfigcomponent.viewcontainer.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.activity.ApplicationManageActivity;
import com.jh.autoconfigcomponent.bean.ManageItemBean;
import com.jh.autoconfigcomponent.find.MyMenuItem;
import com.jh.autoconfigcomponent.find.MyPageMenuItem;
import com.jh.autoconfigcomponent.network.requestbody.RequestManagerSave;
import com.jh.autoconfigcomponent.utils.ChangeBeanUtil;
import com.jh.autoconfigcomponent.utils.DeviceUtils;
import com.jh.common.app.application.AppSystem;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.menu.view.linear.MoreMenuView;
import com.jh.templateinterface.interfaces.IrectangleTwoStagePlacerData;
import com.jh.templateinterface.menu.clickbinder.MenuBinder;

import java.util.ArrayList;
import java.util.List;

/** 我的管理适配器
 */
public class MineManagerItemAdapter extends RecyclerView.Adapter<MineManagerItemAdapter.NormalViewHolder>{

    private Context mContext;
    private List<MyPageMenuItem> list;
    /**
     * Request body and item list that the manage card passes to ApplicationManageActivity; both
     * stay null until setSaveBean is called, and until then clicking that card does nothing.
     */
    private RequestManagerSave saveBean;
    private ArrayList<ManageItemBean> allItemBeans;
    public MineManagerItemAdapter(Context context){
        mContext=context;
        // Starts empty so getItemCount returns 0 before setList is called.
        list=new ArrayList<>();
    }
    @Override
    public NormalViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v= LayoutInflater.from(mContext).inflate(R.layout.item_manager, viewGroup, false);
        return new NormalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final NormalViewHolder holder, final int position) {
        if(holder!=null){
            // Second-level items are tested first, so they never reach the isDefault check below.
            if(list.get(position) instanceof MyMenuItem) {//二级menu
                MyMenuItem item=(MyMenuItem)list.get(position);
                holder.nameView.setText(item.getName());
                startSecondLayout(holder,item);
            }else{
                MyPageMenuItem item = list.get(position);
                // A default item is shown as the fixed manage card: its own name is replaced by
                // the literal label and the default marker is hidden.
                if (item.isDefault()) {
                    holder.defaultView.setVisibility(View.GONE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.logoView.getLayoutParams();
                    layoutParams.width =DeviceUtils.dip2px(mContext, 35);
                    layoutParams.height = layoutParams.width;
                    holder.logoView.setLayoutParams(layoutParams);
                    int dimen = DeviceUtils.dip2px(mContext, 5);
                    holder.logoView.setPadding(dimen, dimen, dimen, dimen);
                    holder.nameView.setText("管理");
                    if (!TextUtils.isEmpty(item.getIconUrl())) {
                        // manager_default is shown both when the URL is empty and when loading
                        // fails.
                        JHImageLoader.with(mContext).url(item.getIconUrl()).error(R.drawable.manager_default).into(holder.logoView);
                    } else {
                        holder.logoView.setImageResource(R.drawable.manager_default);
                    }
                    // Assigning a new listener replaces whatever an earlier binding of this
                    // recycled holder attached to the container.
                    holder. itemContainer.setOnClickListener(new View.OnClickListener(){

                        @Override
                        public void onClick(View v) {
                            // Navigation needs both values from setSaveBean; a click before that
                            // is ignored.
                            if(null != saveBean && null != allItemBeans){
                                mContext.startActivity(ApplicationManageActivity.getIntent(mContext, saveBean, allItemBeans));
                            }
                        }

                    });
                }else{
                    startFirstLayout(holder, item,position);
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        // Null-checked because setList stores whatever reference it is given, including null.
        return list==null?0:list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, so every row is inflated from item_manager.
        return super.getItemViewType(position);
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private View topView;
        private LinearLayout itemContainer;
        private TextView nameView;//卡片名称
        private ImageView defaultView;//默认显示
        private ImageView logoView;
        public NormalViewHolder(View itemView) {
            super(itemView);
            itemContainer=(LinearLayout)itemView.findViewById(R.id.item_container);
            nameView=(TextView)itemView.findViewById(R.id.name_view);
            defaultView=(ImageView)itemView.findViewById(R.id.default_view);
            logoView=(ImageView)itemView.findViewById(R.id.logo_view);
        }

        @Override
        public void onClick(View v) {

        }

    }

    public List<MyPageMenuItem> getList() {
        return list;
    }

    /**
     * Does not call notifyDataSetChanged; the caller must refresh the RecyclerView after swapping
     * the list.
     */
    public void setList(List<MyPageMenuItem> list) {
        this.list = list;
    }

    private void startFirstLayout(NormalViewHolder holder,MyPageMenuItem item,int position){
        holder.nameView.setVisibility(View.VISIBLE);
        holder.nameView.setText(item.getName());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.logoView.getLayoutParams();
        layoutParams.width =DeviceUtils.dip2px(mContext, 35);
        layoutParams.height = layoutParams.width;
        holder.logoView.setLayoutParams(layoutParams);
        int dimen = DeviceUtils.dip2px(mContext, 5);
        holder.logoView.setPadding(dimen, dimen, dimen, dimen);
        // The previous row's image is cleared first, so a recycled holder shows nothing rather
        // than a stale icon when no source below matches or while a load is pending.
        holder.logoView.setImageDrawable(null);
        String iconUrl = item.getIconUrl();
        if (!TextUtils.isEmpty(iconUrl)) {
            JHImageLoader.with(mContext).url(iconUrl).into(holder.logoView);
        } else {
            String icon= item.getIcon();
            if(!TextUtils.isEmpty(icon)){
                if (icon.startsWith("res/")) {//资源文件
                    try {
                        // Only the part after the last slash is used as the drawable name, e.g.
                        // "res/menu_home" looks up drawable "menu_home" in the app package. A
                        // missing name gives id 0, whose getDrawable throws; the catch then leaves
                        // the image empty.
                        int icon_id = AppSystem.getInstance().getContext().getResources().getIdentifier(icon.substring(icon.lastIndexOf("/") + 1, icon.length()), "drawable", AppSystem.getInstance().getContext().getPackageName());
                        Drawable asset_drawable = mContext.getResources().getDrawable(icon_id);
                        holder.logoView.setImageDrawable(asset_drawable);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else if (icon.startsWith("assets/")) {//asset文件夹下得
                    // As with resources, only the file name after the last slash is passed to
                    // MoreMenuView.formAssert.
                    Drawable asset_drawable = MoreMenuView.formAssert(AppSystem.getInstance().getContext(),icon.substring(icon.lastIndexOf("/")+1));
                    holder.logoView.setImageDrawable(asset_drawable);
                } else if(icon.startsWith("http://") || icon.startsWith("https://")){//http
                    JHImageLoader.with(mContext).url(item.getIcon()).into(holder.logoView);
                }
            }
        }
        // Stores this adapter on the item, then lets MenuBinder attach the click handling for the
        // container.
        item.setObj(this);
        MenuBinder.getInstance(mContext).setClickListener(holder.itemContainer,item);
    }

    private void startSecondLayout(NormalViewHolder holder,MyMenuItem item){
        holder.nameView.setVisibility(View.VISIBLE);
        holder.nameView.setText(item.getName());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.logoView.getLayoutParams();
        layoutParams.width =DeviceUtils.dip2px(mContext, 35);
        layoutParams.height = layoutParams.width;
        holder.logoView.setLayoutParams(layoutParams);
        int dimen = DeviceUtils.dip2px(mContext, 5);
        holder.logoView.setPadding(dimen, dimen, dimen, dimen);
        setImageIcon(item,holder.logoView);
        
        // Cleared first so a recycled holder keeps no listener from a previous row; items with an
        // empty iconum stay unclickable.
        holder.itemContainer.setOnClickListener(null);
        String iconum =item.getIconum();
        if(!TextUtils.isEmpty(iconum)){
            //set默认风格的点击事件
            Object implObj = ImplerControl.getInstance().getImpl("placerTemplate", "IrectangleTwoStagePlacerData", null);
            IrectangleTwoStagePlacerData iTwo = (IrectangleTwoStagePlacerData) implObj;
            if(null!=iTwo){
                iTwo.setClickListener(holder.itemContainer, ChangeBeanUtil.getJHMenuItem(item));
            }
        }
    }

    /**
     * 设置我的管理二级菜单的图标
     * @param item
     * @param imageView
     */
    private void setImageIcon(MyMenuItem item,ImageView imageView) {
        if (item != null) {
            // Only an iconUrl containing ';' is parsed. Its first segment is split at "?id=" into
            // a URL part and an asset path, e.g. "u?id=dir/b.png;rest" gives split[0] "u" and
            // split[1] "dir/b.png".
            if(!TextUtils.isEmpty(item.getIconUrl()) && item.getIconUrl().contains(";")){//IconUrl 存在，优先使用IconUrl
                String[] iconUrls = item.getIconUrl().split(";");
                String iconUrl = null;
                try {
                    iconUrl = iconUrls[0];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(iconUrl)) {
                    // Replacing "?id=" with '#' lets a plain split separate the two parts; the
                    // regex escapes '?', which would otherwise act as a quantifier.
                    String infoS = iconUrl.replaceAll("\\?id=", "#");
                    String[] split = infoS.split("#");
                    // Only a second part ending in .png or .jpg is handled; otherwise nothing is
                    // loaded and the view keeps its current image.
                    if(split.length > 1 && (split[1].endsWith(".png") || split[1].endsWith(".jpg"))){
                        Drawable drawable = null;
                        // Updated items skip the bundled asset and go to the network branch below.
                        // Other items first try the asset named by the text after the last slash
                        // of split[1].
                        if(!item.isUpdate()){
                            drawable = MoreMenuView.formAssert(
                                    AppSystem.getInstance().getContext(),
                                    split[1].substring(split[1].lastIndexOf("/")+1));
                        }
                        if (null != drawable) {
                            BitmapDrawable bd = (BitmapDrawable) drawable;
                            if(null != bd){
                                Bitmap bm = bd.getBitmap();
                                if(null != bm){
                                    // The imageload_success tag marks this view as already showing
                                    // a loaded image.
                                    imageView.setTag(R.id.imageload_success, true);
                                    imageView.setImageBitmap(bm);
                                }
                            }
                        } else {
                            // An empty URL part, as when iconUrl begins with "?id=", falls back to
                            // the item's plain icon. Both loads use icon_find_default as
                            // placeholder and error image.
                            if(TextUtils.isEmpty(split[0])){
                                JHImageLoader.with(mContext).url(item.getIcon())
                                        .error(R.drawable.icon_find_default)
                                        .placeHolder(R.drawable.icon_find_default)
                                        .into(imageView);
                            }else{
                                JHImageLoader.with(mContext).url(split[0])
                                        .error(R.drawable.icon_find_default)
                                        .placeHolder(R.drawable.icon_find_default)
                                        .into(imageView);
                            }
                        }
                    }
                }
            } else {
                // Without a ';' in iconUrl, only an HTTP or HTTPS icon is loaded; any other icon
                // value leaves the view unchanged.
                if (!TextUtils.isEmpty(item.getIcon()) && (item.getIcon().startsWith("http://") || item.getIcon().startsWith("https://"))) {
                    JHImageLoader.with(mContext).url(item.getIcon())
                            .error(R.drawable.icon_find_default)
                            .placeHolder(R.drawable.icon_find_default)
                            .into(imageView);
                }
            }
        }
    }

    /**
     * No refresh is needed after this call, since the manage card's listener reads both fields at
     * click time.
     */
    public void setSaveBean(RequestManagerSave saveBean, ArrayList<ManageItemBean> allItemBeans) {
        this.saveBean = saveBean;
        this.allItemBeans = allItemBeans;
    }

}
