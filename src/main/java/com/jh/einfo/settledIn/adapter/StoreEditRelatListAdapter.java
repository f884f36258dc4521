/*
 * Lists related stores by name, with an optional status label from each item's isFormal code.
 * Items are copied into applyList, with a null list counting as empty. notifyDataChanged replaces
 * that copy and refreshes the view. isItemState turns the label on or off for every row at once.
 */
package com.jh.einfo.settledIn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jh.einfo.R;
import com.jh.einfo.settledIn.entity.RelatiListDto;

import java.util.ArrayList;
import java.util.List;

public class StoreEditRelatListAdapter extends BaseAdapter
{
  public void notifyDataChanged(List<RelatiListDto> ckoList)
  {
    this.addListData(ckoList);
    this.notifyDataSetChanged();
  }

  private List<RelatiListDto> applyList;

  /**
   * Null input empties the adapter rather than throwing.
   */
  private void addListData(List<RelatiListDto> list){
    if(applyList==null){
      applyList = new ArrayList<>();
    }
    if(list == null)
    {
      list = new ArrayList<>();
    }
    applyList.clear();
    applyList.addAll(list);
  }

  /**
   * Defaults to true, so labels show until setItemState(false) is called.
   */
  private boolean isItemState = true;

  private LayoutInflater inflater;

  /**
   * A null context leaves inflater null, and getView then throws when it needs a new row.
   */
  public StoreEditRelatListAdapter(Context context, List<RelatiListDto> applyList)
  {
    addListData(applyList);
    if (context != null)
    {
      inflater = LayoutInflater.from(context);
    }
  }

  public boolean isItemState() {
    return isItemState;
  }

  /**
   * Only stores the flag. Visible rows change only after notifyDataSetChanged or notifyDataChanged
   * rebinds them.
   */
  public void setItemState(boolean itemState) {
    isItemState = itemState;
  }

  /* (non-Javadoc)
   * @see android.widget.Adapter#getCount()
   */
  @Override
  public int getCount()
  {
    return applyList != null ? applyList.size() : 0;
  }

  /* (non-Javadoc)
   * @see android.widget.Adapter#getItem(int)
   */
  @Override
  public Object getItem(int position)
  {
    // Returns null when the list is empty. Otherwise the position must be in range.
    return applyList != null && applyList.size() != 0 ? applyList.get(position) : null;
  }

  /* (non-Javadoc)
   * @see android.widget.Adapter#getItemId(int)
   */
  @Override
  public long getItemId(int position)
  {
    return position;
  }

  /* (non-Javadoc)
   * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
   */
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    ViewHodler vh = null;
    // New rows find both views once and keep them in the tag, and recycled rows read them back.
    // Because rows are recycled, the status view's visibility is set in both branches below.
    if (convertView == null)
    {
      vh = new ViewHodler();
      convertView = inflater.inflate(R.layout.layout_store_edit_item, null);
      vh.apply_item_name = (TextView) convertView.findViewById(R.id.edit_item_name);
      vh.apply_item_status = (TextView)convertView.findViewById(R.id.edit_item_state);
      convertView.setTag(vh);
    }
    else
    {
      vh = (ViewHodler) convertView.getTag();
    }
    RelatiListDto info = applyList.get(position);
    vh.apply_item_name.setText(info.getStoreName());
    // The status text follows isFormal: "0", "1", "3" and "4" each have a label. Any other value
    // clears the text. A null isFormal throws
    // NullPointerException.
    if(isItemState){
      vh.apply_item_status.setVisibility(View.VISIBLE);
      if(info.getIsFormal().equals("0")){
        vh.apply_item_status.setText("待上线");
      }else if(info.getIsFormal().equals("1")){
        vh.apply_item_status.setText("已上线");
      }else if(info.getIsFormal().equals("3")){
        vh.apply_item_status.setText("待认领");
      }else if(info.getIsFormal().equals("4")){
        vh.apply_item_status.setText("待完善");
      }else {
        vh.apply_item_status.setText("");
      }
    }else {
      // The status view is hidden here and shown again when isItemState is true.
      vh.apply_item_status.setVisibility(View.GONE);
    }
    return convertView;
  }

  public class ViewHodler
  {
    TextView  apply_item_name;
    TextView apply_item_status;
  }
}
