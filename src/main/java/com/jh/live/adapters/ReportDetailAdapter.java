/*
 * Shows a report's detail entries as "title：value" rows in a RecyclerView. Titles of two or three
 * characters are padded with spaces so they line up with longer titles in the key column.
 */
package com.jh.live.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.live.ad.network.results.ReportDetailResult;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class ReportDetailAdapter extends RecyclerView.Adapter<ReportDetailAdapter.ItemViewHolder> {
    private List<ReportDetailResult.ContentBean.ContentDicBean> contentDic = new ArrayList<>();
    private Context context;

    public ReportDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only replaces the list reference and does not notify, so the RecyclerView shows the new data
     * only after the caller calls a notify method.
     */
    public void setData(List<ReportDetailResult.ContentBean.ContentDicBean> contentDic) {
        this.contentDic = contentDic;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.report_detail_item, parent, false);
        return new ItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ItemViewHolder v, int position) {
        String s = contentDic.get(position).getTitle();
        // A two-character title gets seven spaces after its first character: "AB" becomes "A" +
        // seven spaces + "B：". A three-character title gets one space after the first character
        // and one before the last: "ABC" becomes "A BC", then "A B C：". A null title would fail on
        // length().
        if (s.length() == 2) {
            String s1 = insertStringInParticularPosition(contentDic.get(position).getTitle(), "       ", 1);
            v.detail_key.setText(s1 + "：");
        } else if (s.length() == 3) {

            String s1 = insertStringInParticularPosition(contentDic.get(position).getTitle(), " ", 1);
            String s2 = insertStringInParticularPosition(s1, " ", s1.length() - 1);
            v.detail_key.setText(s2 + "：");
        } else {
            v.detail_key.setText(contentDic.get(position).getTitle() + "：");
        }
        v.detail_value.setText(contentDic.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        return contentDic.size();
    }


    /**
     * Inserts dec before the character at position; a position outside 0 to src.length() throws
     * StringIndexOutOfBoundsException.
     */
    public String insertStringInParticularPosition(String src, String dec, int position) {
        StringBuffer stringBuffer = new StringBuffer(src);
        return stringBuffer.insert(position, dec).toString();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView detail_key, detail_value;

        public ItemViewHolder(View itemView) {
            super(itemView);

            detail_key = (TextView) itemView.findViewById(R.id.detail_key);
            detail_value = (TextView) itemView.findViewById(R.id.detail_value);
        }
    }
}
