/*
 * Shows a list of stores, each row with a name, an address, a licence line, a status label and
 * optional badges, and can open a store page in the app's web view. getView recycles rows through
 * a holder, fills them in updateUi, and then shows or hides the page link according to
 * isShowSchoolHome. Tapping the link builds a URL from the store's own view path or a default
 * path. It appends the store's id, type and status, the location when known, and the encoded name,
 * then starts the web view. The location is read when the link is tapped, whereas the link's
 * visibility is decided when a row binds.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolStoreListReturnDto;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class PatrolStoreListAdapter extends BaseAdapter {

    /**
     * May be null. getCount treats null as empty, and setListData adopts the caller's list when
     * nothing is held yet.
     */
    private List<PatrolStoreListReturnDto.RestStoreList> otherList = null;
    private Context context = null;
    /**
     * Last known location; when it is null the page URL carries no coordinates.
     */
    private LocationInfo location;
    private boolean isShowSchoolHome;

    public PatrolStoreListAdapter(List<PatrolStoreListReturnDto.RestStoreList> motherList, Context mcontext) {
        this.otherList = motherList;
        this.context = mcontext;
    }

    @Override
    public int getCount() {

        return otherList == null ? 0 : otherList.size();
    }

    @Override
    public PatrolStoreListReturnDto.RestStoreList getItem(int arg0) {
        return otherList.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    /**
     * Refills the held list in place, which is the constructor's list if one was given. Passing
     * that same list empties it, because clear runs before addAll.
     */
    public void setListData(List<PatrolStoreListReturnDto.RestStoreList> motherList) {

        if (otherList != null) {
            otherList.clear();
            otherList.addAll(motherList);
        } else {
            otherList = motherList;
        }
        notifyDataSetChanged();
    }

    /**
     * Appends more rows. While no list is held nothing is added, but the view is still notified.
     */
    public void AddAllListData(List<PatrolStoreListReturnDto.RestStoreList> motherList) {

        if (otherList != null) {
            otherList.addAll(motherList);
        }
        notifyDataSetChanged();
    }

    /**
     * The field is read when a link is tapped, not when a row binds, so a new location applies to
     * the next tap without a refresh.
     */
    public void setLocationData(LocationInfo location) {

        this.location = location;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        VoucherOtherViewHolder mHolder = null;
        // A null convertView means a new row is inflated and its views are cached in a holder
        // stored as the tag; otherwise the cached holder is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.fragment_inspect_patrolnew_store_list_item, null);
            mHolder = new VoucherOtherViewHolder();

            mHolder.store_item_name = (TextView) convertView.findViewById(R.id.store_item_name);
            mHolder.store_item_status = (TextView) convertView.findViewById(R.id.store_item_status);
            mHolder.store_item_status_zheng = (ImageView) convertView.findViewById(R.id.store_item_status_zheng);
            mHolder.store_item_address = (TextView) convertView.findViewById(R.id.store_item_address);
            mHolder.store_item_time = (TextView) convertView.findViewById(R.id.store_item_time);
            mHolder.store_shequ_status = (TextView) convertView.findViewById(R.id.store_shequ_status);
            mHolder.go_to_school_home = convertView.findViewById(R.id.go_to_school_home);
            mHolder.bottom_line = convertView.findViewById(R.id.bottom_line);
            convertView.setTag(mHolder);
        } else {
            mHolder = (VoucherOtherViewHolder) convertView.getTag();
        }
        // This item is captured in the link listener below. A new listener on each bind keeps the
        // tap tied to this row's store.
        PatrolStoreListReturnDto.RestStoreList check = otherList
                .get(position);
        updateUi(mHolder, check);
        // Both states are set because a recycled row may still carry the other one.
        if (isShowSchoolHome){
            mHolder.bottom_line.setVisibility(View.VISIBLE);
            mHolder.go_to_school_home.setVisibility(View.VISIBLE);
        }else {
            mHolder.bottom_line.setVisibility(View.GONE);
            mHolder.go_to_school_home.setVisibility(View.GONE);
        }
        // Stores the position on the link view; the listener below uses the captured item, not
        // this tag.
        mHolder.go_to_school_home.setTag(position);
        mHolder.go_to_school_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer url;
                // With a store path "base/page" the URL starts
                // "base/page?storeId=7&jhWebview=1&storeSecTypeId=…". A path that already contains
                // "?" gets "&" instead, so the parameters extend its existing query.
                if (!TextUtils.isEmpty(check.getStoreViewPath())) {
                    url = new StringBuffer(check.getStoreViewPath());
                } else {
                    url = new StringBuffer(HttpUrls.getStoreBaseAddress() + "views/dist/#/SchoolHome");
                }
                if (!url.toString().contains("?")) {
                    url.append("?");
                } else {
                    url.append("&");
                }
                url.append("storeId=" + check.getId());
                url.append("&jhWebview=1");
                url.append("&storeSecTypeId=" + check.getStoreSecTypeId());
                url.append("&status=" + check.getStoreStatus());
                if (location != null) {
                    url.append("&longitude=" + location.getLongitude());
                    url.append("&latitude=" + location.getLatitude());
                }
                // Only the name is URL-encoded. If UTF-8 encoding fails, the exception is printed
                // and storeName is left out, but the rest of the URL is still opened.
                try {
                    url.append("&storeName=" + URLEncoder.encode(check.getName(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The user parameter list and the web view start need a context; without one the
                // tap does nothing.
                if (context != null) {
                    url.append("&jhParams=[userId|sessionId|orgId|appId|changeOrg|curChangeOrg|account]");
                    JHWebViewData jhWebViewData = new JHWebViewData();
                    jhWebViewData.setTitle("");
                    jhWebViewData.setUrl(url.toString());
                    JHWebReflection.startJHWebview(context, jhWebViewData);
                }
            }
        });
        return convertView;
    }

    private void updateUi(VoucherOtherViewHolder mHolder,
                          PatrolStoreListReturnDto.RestStoreList reconds) {

        // Clearing the text and resetting the weight to 1 with width 0 lets the name fill the
        // row's leftover width. The cast requires the name's parent to be a LinearLayout.
        mHolder.store_item_name.setText("");
        mHolder.store_item_name.invalidate();
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) mHolder.store_item_name.getLayoutParams();
        lp2.weight = 1;
        lp2.width = 0;
        mHolder.store_item_name.setLayoutParams(lp2);
        mHolder.store_item_name.setText(reconds.getName());
        mHolder.store_item_address.setText(reconds.getAddress());
        // Expects an expiry of at least four characters and uses the first four as the year, so
        // expiry "2026-03-01" puts "2026" into the suffix. The suffix after the licence code is
        // always nine characters, and the span covers the last eight, so every character after the
        // separating space is drawn in the #99A0B6 colour.
        if (!TextUtils.isEmpty(reconds.getLicenseExpire())) {
            String content = reconds.getLicenceCode() + " 至" + reconds.getLicenseExpire().substring(0, 4) + "年有效";
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#99A0B6"));
            stringBuilder.setSpan(foregroundColorSpan, content.length() - 8, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mHolder.store_item_time.setText(stringBuilder);
        } else {
            mHolder.store_item_time.setText("");
        }
        // The badge image shows only when the inspect status is exactly "0".
        if ("0".equals(reconds.getInspectStatus())) {
            mHolder.store_item_status_zheng.setVisibility(View.VISIBLE);
        } else {
            mHolder.store_item_status_zheng.setVisibility(View.GONE);
        }
        // Status "0" and status "1" each get their own style and label. Any other value, including
        // null, falls to the third label, which uses the red-bordered background and its own text
        // colour.
        String status = reconds.getStoreStatus();
        if ("0".equals(status)) {
            mHolder.store_item_status.setBackgroundResource(R.drawable.border_patrol_check_greenlow_white);
            mHolder.store_item_status.setTextColor(context.getResources().getColor(R.color.self_inspect_76BD3D));
            mHolder.store_item_status.setText("正常");
        } else if ("1".equals(status)) {
            mHolder.store_item_status.setBackgroundResource(R.drawable.border_patrol_check_red_white_40);
            mHolder.store_item_status.setTextColor(context.getResources().getColor(R.color.self_inspect_E4393C));
            mHolder.store_item_status.setText("异常");
        } else {
            mHolder.store_item_status.setBackgroundResource(R.drawable.border_patrol_check_red_white_40);
            mHolder.store_item_status.setTextColor(context.getResources().getColor(R.color.self_inspect_999999));
            mHolder.store_item_status.setText("关闭");
        }
        // The community label shows only when the store has a non-empty community value.
        if (TextUtils.isEmpty(reconds.getCommunity())) {
            mHolder.store_shequ_status.setVisibility(View.GONE);
        } else {
            mHolder.store_shequ_status.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This flag is read in getView, so rows take the new value only once they are bound again.
     */
    public void setShowSchoolHome(boolean showSchoolHome) {
        isShowSchoolHome = showSchoolHome;
    }

    /**
     * Caches a row's views so that recycled rows skip findViewById.
     */
    public class VoucherOtherViewHolder {
        TextView store_item_status, store_item_name, store_item_address, store_item_time;
        TextView store_shequ_status;
        ImageView store_item_status_zheng;
        TextView go_to_school_home;
        View bottom_line;
    }
}
