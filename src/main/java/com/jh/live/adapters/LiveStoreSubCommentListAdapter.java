/*
 * BaseAdapter that shows at most three replies under a store comment. Each reply is a TextView
 * with the user name and the content in two colours. The constructor and notifyDataChanged both go
 * through addListData, which empties the adapter's own list and copies in the first three entries
 * at most. getView builds plain TextViews in code instead of inflating a layout, and renders the
 * escaped text with Html.fromHtml.
 */
package com.jh.live.adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jh.liveinterface.dto.LiveStoreCommentDetail;

import java.util.ArrayList;
import java.util.List;

public class LiveStoreSubCommentListAdapter extends BaseAdapter {

	private List<LiveStoreCommentDetail> list;
	private LayoutInflater inflater;
	private Context context;

	/**
	 * 刷新数据
	 * 
	 * @param newList
	 */
	public void notifyDataChanged(List<LiveStoreCommentDetail> newList) {
		addListData(newList);
		notifyDataSetChanged();
	}

	private void addListData(List<LiveStoreCommentDetail> newList) {
		// The list is created on first use. newList itself must be non-null, because its size is
		// read right after this.
		if (list == null)
			list = new ArrayList<LiveStoreCommentDetail>();
		list.clear();
		// Keeps only the first three comments, copied into this adapter's own list rather than
		// held as a view backed by newList.
		list.addAll(newList.size() > 3 ? newList.subList(0, 3) : newList);
	}

	/**
	 * 构造
	 * 
	 * @param cx
	 *            上线文
	 * @param comList
	 *            评论列表
	 */
	public LiveStoreSubCommentListAdapter(Context cx,
			List<LiveStoreCommentDetail> comList) {
		
		addListData(comList);
		if (cx != null) {
			inflater = LayoutInflater.from(cx);
		}
		context = cx;
	}

	@Override
	public int getCount() {
		// Also caps the count at three, and returns 0 before any list exists.
		return list != null ? list.size() > 3 ? 3 : list.size() : 0;
	}

	@Override
	public Object getItem(int arg0) {
		// Returns null when the list is missing or empty.
		return list != null && list.size() != 0 ? list.get(arg0) : null;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int po, View view, ViewGroup arg2) {
		if (view == null) {
			ViewHodler vh = new ViewHodler();
			// The view is built from the constructor's context, so that context must be non-null
			// for rows to render.
			view =  new TextView(context);
			view.setTag(vh);
		} else {
			ViewHodler tag = (ViewHodler) view.getTag();
		}
		LiveStoreCommentDetail comment = list.get(po);
		// Example: user "Ann" with content "a<b" becomes "<font color='#87BA4B'>Ann：</font><font
		// color='#333333'>a&lt;b</font>", which displays as "Ann：a<b" in two colours.
		String str = "<font color='#87BA4B'>" + escape(comment.getUserName()) + "：</font>"
				+ "<font color='#333333'>" + escape(comment.getContent()) + "</font>";
		((TextView)view).setTextSize(13);
		((TextView)view).setText(Html.fromHtml(str));
		return view;
	}

	// Escapes user text before it is embedded in the HTML markup
	private static String escape(String text) {
		return text == null ? null : TextUtils.htmlEncode(text);
	}

	public class ViewHodler {
		TextView phones;
	}

}
