/*
 * Binds a list of menu entries to RecyclerView rows that show an icon, a name and a manage button,
 * in one of two modes fixed at construction. Each row takes one of two drawing paths depending on
 * whether its entry is a MyMenuItem. Both paths size the icon to 35dp with 5dp padding and then
 * pick an icon source from the entry's URL or icon strings. In add mode, a tap on a row reaches
 * the registered listener with the row position; in delete mode, rows get no click handler.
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
import com.jh.autoconfigcomponent.utils.DeviceUtils;
import com.jh.common.app.application.AppSystem;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.menu.view.linear.MoreMenuView;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用管理item adapter
 *
 */
public class ApplicationItemAdapter extends RecyclerView.Adapter<ApplicationItemAdapter.ViewHolder> {

    private Context mContext;

    /** 页卡中的数据 */
    private List<MyPageMenuItem> list;

    /** 编辑状态 */  // true: 编辑已添加页卡; false: 编辑添加区域;
    private boolean isSelected;

    /**
     * Starts with an empty list, so getItemCount is 0 until setList supplies data.
     */
    public ApplicationItemAdapter(Context context, boolean isSelected) {
        this.mContext = context;
        this.list = new ArrayList<>();
        this.isSelected = isSelected;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_application, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (holder == null) return;

        StringBuffer buffer = new StringBuffer();

        // 一次布局(二次布局means一次布局中的子布局)
        if (list.get(position) instanceof MyMenuItem) {
            // Entries that are MyMenuItem take the second-level path, which reads a packed
            // iconUrl; every other entry takes the first-level path.
            MyMenuItem myMenuItem = (MyMenuItem) list.get(position);
            startSecondLayout(holder, myMenuItem);
        } else {
            MyPageMenuItem menuItem = list.get(position);
            startFirstLayout(holder, menuItem, position);
        }

        // The position is stored on the container so the click listener reads the row index at tap
        // time; it is reset on every bind, so a recycled view carries its current index.
        holder.itemContainer.setTag(position);
        if (isSelected) {
            holder.managerView.setBackgroundResource(R.drawable.manager_delete);
            // Holders are recycled, so the listener is cleared explicitly; otherwise a view could
            // keep a handler it was given earlier.
            holder.itemContainer.setOnClickListener(null);
        } else {
            holder.managerView.setBackgroundResource(R.drawable.manager_add);
            holder.itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The tag holds the adapter position set at bind time, not an item id, and
                        // that position is what the listener receives.
                        int id = (int) v.getTag();
                        listener.onApplicationItemClick(id);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void startFirstLayout(ViewHolder holder, MyPageMenuItem menuItem, int position) {
        holder.nameView.setVisibility(View.VISIBLE);
        holder.nameView.setText(menuItem.getName());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.logoView.getLayoutParams();
        params.width = DeviceUtils.dip2px(mContext, 35);
        params.height = params.width;
        holder.logoView.setLayoutParams(params);
        int padding = DeviceUtils.dip2px(mContext, 5);
        holder.logoView.setPadding(padding, padding, padding, padding);

        final String iconUrl = menuItem.getIconUrl();
        if (!TextUtils.isEmpty(iconUrl)) {
            JHImageLoader.with(mContext).url(iconUrl).into(holder.logoView);
        } else {
            String icon = menuItem.getIcon();
            if (!TextUtils.isEmpty(icon)) {
                if (icon.startsWith("res/")) {
                    try {
                        // Only the last path segment is used as the resource name, so
                        // "res/menu_home" looks up drawable "menu_home". An unknown name gives id
                        // 0, getDrawable then throws, and the catch leaves the image as it was.
                        int resId = AppSystem.getInstance().getContext().getResources().getIdentifier(icon.substring(icon.lastIndexOf("/") + 1, icon.length()), "drawable", AppSystem.getInstance().getContext().getPackageName());
                        Drawable draw = mContext.getResources().getDrawable(resId);
                        holder.logoView.setImageDrawable(draw);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (icon.startsWith("assets/")) {
                    Drawable draw = MoreMenuView.formAssert(AppSystem.getInstance().getContext(), icon.substring(icon.lastIndexOf("/") + 1));
                    holder.logoView.setImageDrawable(draw);
                } else if (icon.startsWith("http://") || icon.startsWith("https://")) {
                    JHImageLoader.with(mContext).url(menuItem.getIcon()).into(holder.logoView);
                }
            }
        }
    }


    private void startSecondLayout(ViewHolder holder, MyMenuItem myMenuItem) {
        holder.nameView.setVisibility(View.VISIBLE);
        holder.nameView.setText(myMenuItem.getName());
        // 设置item的logo大小，保持和一级页卡一致
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.logoView.getLayoutParams();
        params.width = DeviceUtils.dip2px(mContext, 35);
        params.height = params.width;
        holder.logoView.setLayoutParams(params);
        int padding = DeviceUtils.dip2px(mContext, 5);
        holder.logoView.setPadding(padding, padding, padding, padding);

        setImageIcon(myMenuItem, holder.logoView);
    }

    /**
     * 设置图片所用方法，先从本地assets中查找对应图标
     * 没有再去网络加载
     */
    private void setImageIcon(MyMenuItem menuItem, ImageView imageView) {
        if (menuItem == null) return;
        if (!TextUtils.isEmpty(menuItem.getIconUrl()) && menuItem.getIconUrl().contains(";")) {  // 格式：网络地址?id=assets图片路径;...
            String[] split = menuItem.getIconUrl().split(";");
            String iconUrl = null;
            try {
                iconUrl = split[0];
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(iconUrl)) {
                String replaceAll = iconUrl.replaceAll("\\?id=", "#");
                String[] split2 = replaceAll.split("#");
                // The method returns without touching the image when there is no "?id=" part or
                // the asset path does not end in .png or .jpg.
                if (split2.length < 2) return;
                if (!split2[1].endsWith(".png") && !split2[1].endsWith(".jpg")) return;

                Drawable draw = null;
                // 未更新时先从assets中加载
                if (!menuItem.isUpdate()) {
                    draw = MoreMenuView.formAssert(
                            AppSystem.getInstance().getContext(),
                            split2[1].substring(split2[1].lastIndexOf("/") + 1)
                    );
                }

                if (draw != null) {
                    BitmapDrawable bd = (BitmapDrawable) draw;
                    if (bd == null) return;
                    Bitmap bitmap = bd.getBitmap();
                    if (bitmap == null) return;
                    imageView.setTag(R.id.imageload_success, true);
                    imageView.setImageBitmap(bitmap);
                } else {
                    // An empty part before "?id=" falls back to getIcon as the URL to load.
                    if (TextUtils.isEmpty(split2[0])) {
                        JHImageLoader.with(mContext).url(menuItem.getIcon()).into(imageView);
                    } else {
                        JHImageLoader.with(mContext).url(split2[0]).into(imageView);
                    }
                }
            }

        } else {
            // Without ';', only an http or https icon is loaded; any other value leaves the view's
            // current image in place.
            if (!TextUtils.isEmpty(menuItem.getIcon()) && (menuItem.getIcon().startsWith("http://") || menuItem.getIcon().startsWith("https://"))) {
                JHImageLoader.with(mContext).url(menuItem.getIcon()).into(imageView);
            }

        }

    }   // setImageIcon


    public MyPageMenuItem getItem(int position) {
        // Returns null for an empty list. For a non-empty list, a position outside its range
        // throws from List.get.
        return (list == null || list.size() == 0) ? null : list.get(position);
    }

    public List<MyPageMenuItem> getList() {
        // Returns the adapter's own list object, so any change a caller makes to it changes what
        // the adapter binds.
        return list;
    }

    public void setList(List<MyPageMenuItem> list) {
        this.list = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemContainer;
        public ImageView logoView;
        public ImageView managerView;
        public TextView nameView;
        public TextView tagView;

        public ViewHolder(View itemView) {
            super(itemView);
            itemContainer = (LinearLayout) itemView.findViewById(R.id.container);
            logoView = (ImageView) itemView.findViewById(R.id.logo_view);
            managerView = (ImageView) itemView.findViewById(R.id.manager_view);
            nameView = (TextView) itemView.findViewById(R.id.name_view);
            tagView = (TextView) itemView.findViewById(R.id.tag_view);
        }
    }


    private OnApplicationItemClickListener listener;


    /**
     * Receives the position that onBindViewHolder stored as the tapped row's tag.
     */
    public interface OnApplicationItemClickListener {
        void onApplicationItemClick(int position);
    }

    public void setOnApplicationItemListener(OnApplicationItemClickListener listener) {
        this.listener = listener;
    }

}
