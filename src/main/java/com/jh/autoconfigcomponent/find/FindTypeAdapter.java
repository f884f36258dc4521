/*
 * Turns a list of MyPageMenuItem entries into grid tiles inflated from item_find, each with a
 * container, an icon and a name. A MyMenuItem gets a square icon a quarter of the screen width
 * minus 20dp wide, loaded by setImageIcon, and a click listener from a registered placer
 * implementation. Any other item gets an icon a quarter of the screen width minus 50dp wide,
 * picked by the prefix of getIcon, and a click listener from MenuBinder. setmResult swaps in the
 * caller's list and getmResult returns that same list, so callers notify the adapter themselves
 * after changing it.
 */
package com.jh.autoconfigcomponent.find;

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

/**
 * Grid adapter for menu tiles. MyMenuItem entries show a square icon with its name; any
 * other MyPageMenuItem shows a smaller icon with its name.
 */
public class FindTypeAdapter extends RecyclerView.Adapter<FindTypeAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Starts as an empty list. getItemCount and onBindViewHolder read it directly, so it must not
     * be null.
     */
    private List<MyPageMenuItem> mResult;

    public FindTypeAdapter(Context context) {
        this.mContext = context;
        mResult = new ArrayList<>();
    }

    @Override
    public FindTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the tile layout params from the
        // RecyclerView without adding it; the RecyclerView attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_find, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FindTypeAdapter.ViewHolder holder, int position) {
        // MyMenuItem extends MyPageMenuItem, so the subclass test has to come first. Any other
        // subclass falls through to the generic branch.
        if (mResult.get(position) instanceof MyMenuItem) {
            MyMenuItem menuItem = (MyMenuItem) mResult.get(position);
            holder.nameView.setText(menuItem.getName());
            String iconum = menuItem.getIconum();
            holder.nameView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)holder.logoView.getLayoutParams();
            // For example, with a 1080-pixel-wide screen and 20dp worth 60 pixels, the side is
            // 1080/4 - 60 = 210 pixels; the height copies it to keep the icon square.
            params.width = DeviceUtils.getScreenWidth(mContext)/4-DeviceUtils.dip2px(mContext,20);
            params.height = params.width;
            holder.logoView.setLayoutParams(params);
            // Holders are recycled, and setImageIcon can leave the view untouched, for example for
            // an iconUrl without ".png" or ".jpg". Clearing the image and the background here
            // stops a previous tile's icon from showing.
            holder.logoView.setImageDrawable(null);
            holder.logoView.setBackground(null);
            setImageIcon(menuItem,holder.logoView);

            // The click listener is bound only when iconum is non-empty and a placer
            // implementation is registered. Otherwise the container is left without a listener.
            holder.itemContainer.setOnClickListener(null);
            if(!TextUtils.isEmpty(iconum)){
                IrectangleTwoStagePlacerData fourTypeView = (IrectangleTwoStagePlacerData) ImplerControl.getInstance().getImpl("placerTemplate", "IrectangleTwoStagePlacerData", null);
                if (fourTypeView!=null){
                    fourTypeView.setClickListener(holder.itemContainer, ChangeBeanUtil.getJHMenuItem(menuItem));
                }
            }
        }else {
            holder.nameView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)holder.logoView.getLayoutParams();
            // Same quarter-width rule with 50dp taken off: with 1080 pixels and 50dp worth 150
            // pixels, the icon is 270 - 150 = 120 pixels square.
            params.width = (DeviceUtils.getScreenWidth(mContext)/4-DeviceUtils.dip2px(mContext,50));
            params.height = params.width;
            holder.logoView.setLayoutParams(params);

            MyPageMenuItem menuItem = mResult.get(position);
            String icon = menuItem.getIcon();
            // getIcon must not be null on this path, because it is not checked before startsWith.
            // An icon with none of the three prefixes sets no picture.
            if (icon.startsWith("res/")) {
                try {
                    // The resource name is the text after the last slash, so "res/drawable/find_a"
                    // looks up drawable "find_a" in the app package. An unknown name gives id 0,
                    // and getDrawable then throws; the catch logs it and no background is set.
                    int id = AppSystem.getInstance().getContext().getResources()
                            .getIdentifier(
                                    icon.substring(icon.lastIndexOf("/") + 1, icon.length()),
                                    "drawable",
                                    AppSystem.getInstance().getContext().getPackageName());
                    Drawable img_on = mContext.getResources().getDrawable(id);
                    holder.logoView.setBackground(img_on);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else if (icon.startsWith("assets/")) {
                // Only the file name after the last slash is handed to MoreMenuView.formAssert, so
                // "assets/menu/a.png" becomes "a.png".
                Drawable backgound = MoreMenuView.formAssert(AppSystem.getInstance().getContext(),
                        icon.substring(icon.lastIndexOf("/") + 1));
                holder.logoView.setBackground(backgound);
            } else if (icon.startsWith("http://") || icon.startsWith("https://")) {
                // Remote icons are loaded asynchronously into the image itself, not the background
                // as the res and assets cases are.
                JHImageLoader.with(mContext).url(menuItem.getIcon()).into(holder.logoView);

            }
            holder.nameView.setText(menuItem.getName());
            // The item carries a reference to this adapter at the moment MenuBinder binds the
            // container's click listener.
            menuItem.setObj(this);
            MenuBinder.getInstance(mContext).setClickListener(holder.itemContainer,menuItem);
        }

    }

    @Override
    public int getItemCount() {
        return mResult.size();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<MyPageMenuItem> getmResult() {
        return mResult;
    }

    /**
     * Keeps the given reference; the caller must call a notify method for the grid to redraw.
     */
    public void setmResult(List<MyPageMenuItem> mResult) {
        this.mResult = mResult;
    }

    /**
     * Caches the three views of item_find. logo_view's layout params are later cast to
     * LinearLayout.LayoutParams, so it must sit directly inside a LinearLayout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemContainer;
        ImageView logoView;
        TextView nameView;

        public ViewHolder(View view) {
            super(view);
            itemContainer = (LinearLayout) view.findViewById(R.id.container);
            logoView = (ImageView) view.findViewById(R.id.logo_view);
            nameView = (TextView) view.findViewById(R.id.name_view);
        }

    }

    /**
     * With a ';' in iconUrl, the first segment is split at "?id=": "a?id=icons/b.png;c" gives "a"
     * and "icons/b.png". If the second part ends in .png or .jpg and the item is not isUpdate, the
     * bundled asset "b.png" is tried first. Otherwise "a", or getIcon when "a" is empty, is loaded
     * with the default find icon. The first segment must contain "?id=" so a second part exists.
     * Without ';', only an http or https getIcon is loaded.
     */
    public void setImageIcon(MyMenuItem item,ImageView imageView) {
        if(item != null){
            if(!TextUtils.isEmpty(item.getIconUrl()) && item.getIconUrl().contains(";")){
                String[] icons = item.getIconUrl().split(";");
                String iconUrl = null;

                try {
                    // An iconUrl of just ";" splits to an empty array. The catch then leaves
                    // iconUrl null, and nothing is loaded.
                    iconUrl = icons[0];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(!TextUtils.isEmpty(iconUrl)){
                    String[] mIcon = iconUrl.replaceAll("\\?id=", "#").split("#");
                    if(mIcon[1].endsWith(".png") || mIcon[1].endsWith(".jpg")){
                        Drawable defaultDrawable = null;
                        // isUpdate true skips the bundled asset, so a newer icon always comes from
                        // the network.
                        if(!item.isUpdate()){
                            defaultDrawable = MoreMenuView.formAssert(
                                    AppSystem.getInstance().getContext(), mIcon[1].substring((mIcon[1]
                                            .lastIndexOf("/")) + 1));
                        }
                        if (defaultDrawable != null) {
                            // Assumes formAssert returns a BitmapDrawable; any other Drawable type
                            // would fail this cast.
                            BitmapDrawable bd = (BitmapDrawable) defaultDrawable;
                            if(bd != null){
                                Bitmap bm = bd.getBitmap();
                                if(bm != null){
                                    // The success tag is set before the bitmap is shown, marking
                                    // the image as loaded without going through JHImageLoader.
                                    imageView.setTag(R.id.imageload_success, true);
                                    imageView.setImageBitmap(bm);
                                }
                            }
                        }else {
                            if(TextUtils.isEmpty(mIcon[0])){
                                JHImageLoader.with(mContext)
                                        .url(item.getIcon())
                                        .error(R.drawable.icon_find_default)
                                        .placeHolder(R.drawable.icon_find_default)
                                        .into(imageView);
                            }else {
                                JHImageLoader.with(mContext)
                                        .url(mIcon[0])
                                        .error(R.drawable.icon_find_default)
                                        .placeHolder(R.drawable.icon_find_default)
                                        .into(imageView);
                            }


                        }
                    }
                }

            }else {
                if(!TextUtils.isEmpty(item.getIcon()) && (item.getIcon().startsWith("http://") || item.getIcon().startsWith("https://"))){
                    JHImageLoader.with(mContext)
                            .url(item.getIcon())
                            .error(R.drawable.icon_find_default)
                            .placeHolder(R.drawable.icon_find_default)
                            .into(imageView);
                }

            }

        }

    }

}
