/*
 * Backs a list of second-level map filter options by flattening groups into one row list. A group
 * that has options and its show-title flag set gets a title row placed just before its options.
 * Group membership then comes from position: a title owns the option rows after it, up to the next
 * title. clickTitle, clickTitleFrameTag and clickNoTitle walk mNotes in that order to select or
 * clear a group and keep its title in step, and look rows up by code with the first match winning.
 * These methods change only the row objects, so the list redraws once the caller calls
 * notifyDataSetChanged.
 */
package com.jh.storeslivecomponent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.storeslivecomponent.utils.DisplayUtils;
import com.jh.storeslivecomponent.xml.MapFilterSecondNoteXML;
import com.jh.storeslivecomponent.xml.MapFilterSecondXML;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class MapFilterSecondLevelItemAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Pixel width given to each name TextView: the screen width less 238dp. On a 1080px screen
     * where dip2px turns 238dp into 714px, names get 366px.
     */
    private int width;
    private List<MapFilterSecondXML> mDatas = new ArrayList<>();
    private static final int ITEM_TITLE_TYPE = 0;
    private static final int ITEM_ITEM_TYPE = 1;
    private List<MapFilterSecondNoteXML> mNotes;

    public MapFilterSecondLevelItemAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mNotes = new ArrayList<MapFilterSecondNoteXML>();
        getWidthHeight();
    }

    private void getWidthHeight() {
        int screenWidth = DisplayUtils.getScreenWidth(mContext);
        // 名称宽度 = 屏幕宽度减去其余部分占用的宽度
        screenWidth = screenWidth - DisplayUtils.dip2px(mContext, 238);
        width = screenWidth;
    }

    /**
     * A null list is ignored and the shown rows are kept; any other list replaces both mDatas and
     * mNotes.
     */
    public void refreshData(List<MapFilterSecondXML> data) {
        if (data != null) {
            mDatas.clear();
            mDatas.addAll(data);
            mNotes.clear();
            // 变成没分类的列表（展示一类标题一类的）
            for (MapFilterSecondXML filterSecondXML : mDatas) {
                // Stays null for a group shown without a title, so its options keep whatever group
                // title they already held.
                MapFilterSecondNoteXML noteTitle = null;
                if (filterSecondXML.isIsshowtitle() && filterSecondXML.getNotes() != null && filterSecondXML.getNotes().size() > 0) {
                    // 添加标题
                    noteTitle = new MapFilterSecondNoteXML();
                    // The title's code is the group id, which is the value clickTitleFrameTag and
                    // clickTitle search for.
                    noteTitle.setCode(filterSecondXML.getId());
                    noteTitle.setName(filterSecondXML.getName());
                    noteTitle.setmIsTitle(true);
                    // 便于标签的时候联动全选或全不选子类
                    noteTitle.setmGroupTitle(noteTitle);
                    Log.d("fk", "MFSLIAdapter:title Selected:" + noteTitle.ismIsSelected());
                    mNotes.add(noteTitle);
                }
                // A group with no notes adds no rows at all, because its title also needs at least
                // one note.
                if (filterSecondXML.getNotes() == null) {
                    continue;
                }
                // 存放所有
                for (MapFilterSecondNoteXML filterSecondNoteXML : filterSecondXML.getNotes()) {
                    if (noteTitle != null) {
                        filterSecondNoteXML.setmGroupTitle(noteTitle);
                    }
                    Log.d("fk", "MFSLIAdapter:note Selected:" + filterSecondNoteXML.ismIsSelected());
                    // The rows are the caller's own option instances, so selection changes made
                    // here show in the data passed to refreshData.
                    mNotes.add(filterSecondNoteXML);
                }

            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live row list, so changes to it change the adapter's rows.
     */
    public List<MapFilterSecondNoteXML> getData() {
        return mNotes;
    }

    /**
     * 点击tag改变其下的所有子tag的状态
     */
    public void clickTitleFrameTag(String mCode) {
        // 如果点击的tag选中，其下面的item也要选中(全选)
        boolean mPreSelected = checkTitleSelected(mCode);
        // Every option in the group takes the opposite of the title's current state, and then the
        // title itself flips. An unselected title thus becomes selected along with all its
        // options. An unknown code finds no row and changes nothing.
        clickTitle(mCode, !mPreSelected);
        for (MapFilterSecondNoteXML note : mNotes) {
            if (note.getCode().equals(mCode)) {
                note.setmIsSelected(mPreSelected == true ? false : true);
                return;
            }
        }
    }

    /**
     * @param cls      标题的code
     * @param selected 该cls下所有子tag是否选中（全选或全不选）
     */
    public void clickTitle(String cls, boolean selected) {
        // Turns true at the first row whose code matches. From then on, each option row is set
        // until the next title ends the group, and the matching row itself is left unchanged.
        boolean isIn = false;
        for (MapFilterSecondNoteXML note : mNotes) {
            if (note.getCode().equals(cls)) {
                isIn = true;
            } else {
                if (!isIn) {
                    continue;
                } else {
                    if (note.ismIsTitle()) {
                        break;
                    } else {
                        note.setmIsSelected(selected);
                    }
                }
            }
        }
    }

    /**
     * @param selected 全选或全不选
     */
    public void clickAllTitle(boolean selected) {
        for (MapFilterSecondNoteXML note : mNotes) {
            note.setmIsSelected(selected);
        }
    }

    /**
     * @param cls 标签的code
     * @return 该标签是否选中
     */
    public boolean checkTitleSelected(String cls) {
        for (MapFilterSecondNoteXML note : mNotes) {
            if (note.getCode().equals(cls)) {
                return note.ismIsSelected();
            }
        }
        // An unknown code counts as not selected.
        return false;
    }

    /**
     * @return 是否全部选中
     */
    public boolean checkAllSelected() {
        for (MapFilterSecondNoteXML note : mNotes) {
            if (!note.ismIsSelected()) {
                // Returns false at the first unselected row, so an empty list counts as all
                // selected.
                return note.ismIsSelected();
            }
        }
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        MapFilterSecondNoteXML mOrderNoteXML = getItem(position);
        if (mOrderNoteXML != null) {
            // 只是分类
            if (mOrderNoteXML.ismIsTitle()) {
                return ITEM_TITLE_TYPE;
            } else {
                return ITEM_ITEM_TYPE;
            }
        } else {
            // A position past the end gives no item and is treated as an option row.
            return ITEM_ITEM_TYPE;
        }
    }

    @Override
    public int getViewTypeCount() {
        // The two types match the two layouts, so ListView hands back a recycled view only from a
        // row of the same type, and its holder fields fit.
        return 2;
    }

    @Override
    public int getCount() {
        return mNotes.size();
    }

    @Override
    public MapFilterSecondNoteXML getItem(int position) {
        MapFilterSecondNoteXML ret = null;
        if (position < mNotes.size()) {
            ret = mNotes.get(position);
        }
        return ret;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MapFilterSecondNoteXML bean = getItem(position);
        int viewType = getItemViewType(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            if (viewType == ITEM_TITLE_TYPE) {
                convertView = mInflater.inflate(R.layout.item_map_filter_second_level_title_item, null);
            } else {
                convertView = mInflater.inflate(R.layout.item_map_filter_second_level_item, null);
            }
            holder.sdv_filter = (ImageView) convertView.findViewById(R.id.sdv_filter);
            holder.tv_filter_name = (TextView) convertView.findViewById(R.id.tv_filter_name);
            ViewGroup.LayoutParams params = holder.tv_filter_name.getLayoutParams();
            // The width is set only when a row is inflated; recycled rows keep it.
            params.width = width;
            holder.tv_filter_name.setLayoutParams(params);
            holder.ck_selected = (CheckBox) convertView.findViewById(R.id.ck_selected);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A layout may have no sdv_filter view, in which case findViewById returned null and the
        // image step is skipped.
        if (holder.sdv_filter != null) {
            String imageurl = bean.getImageurl();
            if (!TextUtils.isEmpty(imageurl)) {
                holder.sdv_filter.setVisibility(View.VISIBLE);
                JHImageLoader.with(mContext).url(imageurl).asCircle().into(holder.sdv_filter);
            } else {
                // INVISIBLE rather than GONE keeps the image's space in the layout, so the name
                // does not shift.
                holder.sdv_filter.setVisibility(View.INVISIBLE);
            }
        }
        holder.tv_filter_name.setText(bean.getName());
        holder.ck_selected.setChecked(bean.ismIsSelected());
        return convertView;
    }

    /**
     * Caches a row's views in its tag so that recycled rows skip findViewById.
     */
    private class ViewHolder {
        TextView tv_filter_name;
        ImageView sdv_filter;
        CheckBox ck_selected;
    }

    /**
     * Syncs the nearest title above the row of that code. The title is cleared when selected is
     * false, and set only when every row in its group is selected; otherwise it is left as it was.
     * If no row has that code, the last title in the list is used. If no title precedes it, nothing changes.
     */
    public void clickNoTitle(String code, boolean selected) {


        MapFilterSecondNoteXML lastnote = null;
        // Ends with lastnote set to the nearest title at or above the first row with the code, or
        // to that title itself when the code is a title's own.
        for (MapFilterSecondNoteXML note : mNotes) {
            if (note.ismIsTitle()) {
                lastnote = note;
            }
            if (note.getCode().equals(code)) {
                break;
            }
        }
        if (lastnote != null) {
            if (selected) {
                boolean isIn = false;
                // Scans the rows after lastnote up to the next title. With title T over options A
                // (selected) and B (unselected), clickNoTitle on A with true stops at B, and T
                // keeps its state.
                for (MapFilterSecondNoteXML note : mNotes) {
                    if (!isIn && note == lastnote) {
                        isIn = true;
                    } else {
                        if (!isIn)
                            continue;
                        if (note.ismIsTitle()) {
                            break;
                        } else {
                            if (note.ismIsSelected() == false) {
                                Log.e("xxxxxx", note.getName());
                                return;
                            }
                        }
                    }
                }
                lastnote.setmIsSelected(true);
            } else {
                lastnote.setmIsSelected(false);
            }
        }

    }
}
