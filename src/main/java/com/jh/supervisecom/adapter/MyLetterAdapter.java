/*
 * Fills a list row for each submitted report with its first photo, store name, the four key/value
 * fields it recognises, an optional points block and a status label. Whether the points block
 * appears is decided once in the constructor by asking ImplerControl for an integral component,
 * and a null answer hides the block on every row for the adapter's lifetime. getView reuses
 * recycled rows through a ViewHolder tag and resets each field before filling it, so no value
 * leaks from the row's previous report.
 */
package com.jh.supervisecom.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.component.getImpl.ImplerControl;
import com.jh.integralinterface.contants.IntegralContants;
import com.jh.integralinterface.interfaces.IIntegralInterface;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.supervisecom.R;
import com.jh.supervisecom.entity.dto.MyLetterDto;
import com.jh.supervisecom.entity.dto.MyLetterKeyValueDto;

import java.util.List;

public class MyLetterAdapter extends BaseAdapter {

    private List<MyLetterDto> mDatas;
    private LayoutInflater mInflater;
    private Context context;
    private boolean isShowIntergal;

    public MyLetterAdapter(Context context, List<MyLetterDto> dtos) {
        this.mDatas = dtos;
        this.context = context;
        mInflater = LayoutInflater.from(context);
        // Looked up only here, so an integral component that becomes available later is not shown
        // until a new adapter is made.
        if(getIntegral()!=null){
            isShowIntergal=true;
        }else
            isShowIntergal=false;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids equal positions and change when the list changes.
        return position;
    }

    @SuppressLint({"InflateParams", "ResourceAsColor"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(
                    R.layout.item_inte_myletter, null);
            holder.alipay_auth_qrcodeurl = convertView
                    .findViewById(R.id.alipay_auth_qrcodeurl);
            holder.myletter_storetitle = convertView
                    .findViewById(R.id.myletter_storetitle);
            holder.inte_myletter_des = convertView
                    .findViewById(R.id.inte_myletter_des);
            holder.inte_myletter_intecon = convertView
                    .findViewById(R.id.inte_myletter_intecon);
            holder.inte_myletter_dis = convertView
                    .findViewById(R.id.inte_myletter_dis);
            holder.inte_myletter_time = convertView
                    .findViewById(R.id.inte_myletter_time);
            holder.inte_myletter_status = convertView
                    .findViewById(R.id.inte_myletter_status);
            holder.llIntegral = convertView
                    .findViewById(R.id.ll_integral);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MyLetterDto dto = mDatas.get(position);

        // Reset to the default picture first, so a recycled row shows no stale photo while a new
        // one loads or when none is given.
        holder.alipay_auth_qrcodeurl
                .setImageResource(R.drawable.direct_default_photo);

        String imgs = dto.getPosImg();

        if (!TextUtils.isEmpty(imgs)) {
            // posImg holds comma-separated image URLs and only the first is shown; e.g.
            // "a.jpg,b.jpg" shows a.jpg. An empty or null string keeps the default picture.
            String[] letterImgs = imgs.split(",");
            if (letterImgs != null && letterImgs.length > 0) {
                JHImageLoader.with(context).url(letterImgs[0]).placeHolder(R.drawable.direct_default_photo)
                        .error(R.drawable.direct_default_photo).scale(2).into(holder.alipay_auth_qrcodeurl);
            }
        }

        holder.myletter_storetitle.setText(dto.getStoreName());
        // The key list and every key name must be non-null. Keys are matched by exact text and
        // unknown keys are ignored. A text view whose key is missing is left empty.
        holder.inte_myletter_des.setText("");
        holder.inte_myletter_dis.setText("");
        holder.inte_myletter_time.setText("");
        holder.inte_myletter_intecon.setText("");
        List<MyLetterKeyValueDto> kvs = dto.getKeyList();
        // Later entries with the same key overwrite earlier ones, because each match calls setText
        // again.
        for (MyLetterKeyValueDto kv : kvs) {
            if (kv.getKeyName().equals("问题")) {
                holder.inte_myletter_des.setText(kv.getKeyText());
            } else if (kv.getKeyName().equals("您与他的距离")) {
                holder.inte_myletter_dis.setText(kv.getKeyText());
            } else if (kv.getKeyName().equals("报告时间")) {
                holder.inte_myletter_time.setText(kv.getKeyText());
            } else if (kv.getKeyName().equals("获得积分")) {
                holder.inte_myletter_intecon.setText(kv.getKeyText());
            }
        }
        // Uses the flag fixed in the constructor, not a fresh lookup.
        if(isShowIntergal){
            holder.llIntegral.setVisibility(View.VISIBLE);
        }else{
            holder.llIntegral.setVisibility(View.GONE);
        }
        // Status 2 and 3 each get their own text and colour; any other value clears the text.
        if (dto.getPosState() == 2) {
            holder.inte_myletter_status.setText(R.string.integral_myletter_status);
            holder.inte_myletter_status.setTextColor(context.getResources()
                    .getColor(R.color.integral_letter_msg));
        } else if (dto.getPosState() == 3) {
            holder.inte_myletter_status.setText(R.string.integral_myletter_statuscom);
            holder.inte_myletter_status.setTextColor(context.getResources()
                    .getColor(R.color.integral_letter_complete));
        }else{
            holder.inte_myletter_status.setText("");
        }
        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs only once per inflated row.
     */
    private class ViewHolder {
        ImageView alipay_auth_qrcodeurl;
        TextView myletter_storetitle;
        TextView inte_myletter_des;
        TextView inte_myletter_dis;
        TextView inte_myletter_time;
        TextView inte_myletter_status;
        TextView inte_myletter_intecon;
        LinearLayout llIntegral;
    }

    /**
     * Returns whatever ImplerControl gives for the integral constant and the interface name, cast
     * to IIntegralInterface; null means none is available and hides the points block.
     */
    private IIntegralInterface getIntegral() {
        Object obj = ImplerControl.getInstance().getImpl(IntegralContants.INTEGRALCOMCONTANTS, "IIntegralInterface", null);
        return (IIntegralInterface) obj;
    }
}
