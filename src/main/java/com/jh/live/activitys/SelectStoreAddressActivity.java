package com.jh.live.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.fragment.JHFragmentActivity;
import com.jh.live.db.DBHelper;
import com.jh.liveinterface.dto.AreaDto;
import com.jh.liveinterface.dto.AreaSelectDto;
import com.jh.liveinterface.dto.LocationDto;

/**
 * Picks a store's address: the area (from the store's area code or name), the street address typed in,
 * and the position last located. The picked address goes back as "location_info" (AreaSelectDto)
 * with RESULT_OK to request REQUEST_CODE_LOC.
 */
public class SelectStoreAddressActivity extends JHFragmentActivity {

    public static final int REQUEST_CODE_LOC = 409;
    public static final String LOCATION_INFO = "location_info";

    private AreaSelectDto mAddress;
    private EditText etAddress;

    /**
     * @param address     the address known so far (may be null)
     * @param storeArea   the store's area code (may be null)
     * @param isScreenCut whether the picker opens without the map snapshot
     */
    public static void startActivityForResult(Context context, AreaSelectDto address, String storeArea, boolean isScreenCut) {
        Intent intent = new Intent(context, SelectStoreAddressActivity.class);
        intent.putExtra(LOCATION_INFO, address);
        intent.putExtra("storeArea", storeArea);
        intent.putExtra("isScreenCut", isScreenCut);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE_LOC);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAddress = (AreaSelectDto) getIntent().getSerializableExtra(LOCATION_INFO);
        if (mAddress == null) {
            mAddress = new AreaSelectDto();
        }
        DBHelper db = new DBHelper(this);
        String storeArea = getIntent().getStringExtra("storeArea");
        if (!TextUtils.isEmpty(storeArea)) {
            AreaDto area = db.getAreaByCode(storeArea);
            if (area == null) {
                // a form may hand the area's name ("北京市北京市朝阳区建外街道"): the district it names with its city
                // (each query closes the helper's database, hence a helper a query)
                for (AreaDto a : new DBHelper(this).selectAllArea()) {
                    if (a.getLevel() == 3 && storeArea.contains(new DBHelper(this).getAreaAllName(a.getCode()))) {
                        area = a;
                    }
                }
            }
            if (area != null) {
                mAddress.setDistrict(area.getName());
                mAddress.setDistrictCode(area.getCode());
                if (TextUtils.isEmpty(mAddress.getLatitude())) {
                    mAddress.setLatitude(String.valueOf(area.getLat()));
                    mAddress.setLongitude(String.valueOf(area.getLng()));
                }
            }
        }
        LocationDto last = new DBHelper(this).selectLastLocation();
        if (last != null && TextUtils.isEmpty(mAddress.getLatitude())) {
            mAddress.setLatitude(String.valueOf(last.getmCacheLat()));
            mAddress.setLongitude(String.valueOf(last.getmCacheLng()));
        }
        LinearLayout body = LivePage.build(this, "选择地址");
        TextView area = LivePage.text(this, "所在区域：" + (mAddress.getDistrict() == null ? "" : mAddress.getDistrict()), 15);
        body.addView(area);
        TextView position = LivePage.text(this, "位置：" + (TextUtils.isEmpty(mAddress.getLatitude()) ? "" : mAddress.getLatitude() + "," + mAddress.getLongitude()), 13);
        body.addView(position);
        etAddress = new EditText(this);
        etAddress.setHint("请输入详细地址");
        etAddress.setText(mAddress.getAddress());
        body.addView(etAddress);
        Button sure = new Button(this);
        sure.setText("确定");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etAddress.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    BaseToastV.getInstance(SelectStoreAddressActivity.this).showToastShort("请输入详细地址");
                    return;
                }
                mAddress.setAddress(text);
                mAddress.setLocationAddress(text);
                Intent data = new Intent();
                data.putExtra(LOCATION_INFO, mAddress);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        body.addView(sure);
    }
}
