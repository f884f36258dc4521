package com.jh.precisecontrolcom.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;

/**
 * Helpers of the supervision map: role codes, the state label of a store card, the error toast of
 * a failed request and the organisation the map works on.
 */
public class MapViewUtils {

    /** Roles that decide which map configuration is shown (the server's role code mapped to a number). */
    public enum RoleCode {
        TOURIST(1),
        CHECK_NORMAL(2),
        CHECK_ADMIN(3),
        RANDOM_ADMIN(4),
        RANDOM_NORMAL(5),
        STORE_ADMIN(6),
        STORE_NORMAL(7);

        private final int value;

        RoleCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Stores the organisation the map works on under "orgId": the organisation chosen before
     * ("SelectOrgId"), or else the app's own organisation.
     */
    public static void saveOrgIdToSP() {
        String org = SharedPPreciseUtils.getInstance().getString("SelectOrgId");
        if (TextUtils.isEmpty(org)) {
            org = ParamUtils.getOrgId();
        }
        SharedPPreciseUtils.getInstance().save("orgId", org);
    }

    /**
     * Shows text in view in the colour given as "#RRGGBB"; with hasBorder the label gets a thin
     * rounded frame of the same colour.
     */
    public static void setDetailTextData(Context context, TextView view, String text, String color, boolean hasBorder) {
        if (view == null) {
            return;
        }
        view.setText(text);
        int c;
        try {
            c = Color.parseColor(color);
        } catch (RuntimeException e) {
            c = Color.GRAY;
        }
        view.setTextColor(c);
        if (hasBorder) {
            float density = context.getResources().getDisplayMetrics().density;
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(2 * density);
            bg.setStroke(Math.max(1, (int) (0.5f * density + 0.5f)), c);
            bg.setColor(Color.TRANSPARENT);
            view.setBackground(bg);
            int h = (int) (4 * density);
            view.setPadding(h, 0, h, 0);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        }
    }

    /** Toast of a failed request: no network, or the data could not be loaded. */
    public static void showNetState(Context context, boolean isNoNetWork) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, isNoNetWork ? "网络连接失败，请检查网络" : "数据加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }
    /**
     * Whether the point lies inside the polygon (ray casting); a polygon of two points is taken as
     * the box of its south-west and north-east corners.
     */
    public static boolean PtInPolygon(com.amap.api.maps.model.LatLng point, java.util.List<com.amap.api.maps.model.LatLng> polygon) {
        if (point == null || polygon == null || polygon.size() < 2) {
            return false;
        }
        if (polygon.size() == 2) {
            com.amap.api.maps.model.LatLng a = polygon.get(0);
            com.amap.api.maps.model.LatLng b = polygon.get(1);
            return point.latitude >= Math.min(a.latitude, b.latitude) && point.latitude <= Math.max(a.latitude, b.latitude)
                    && point.longitude >= Math.min(a.longitude, b.longitude) && point.longitude <= Math.max(a.longitude, b.longitude);
        }
        boolean inside = false;
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            com.amap.api.maps.model.LatLng pi = polygon.get(i);
            com.amap.api.maps.model.LatLng pj = polygon.get(j);
            if ((pi.latitude > point.latitude) != (pj.latitude > point.latitude)
                    && point.longitude < (pj.longitude - pi.longitude) * (point.latitude - pi.latitude) / (pj.latitude - pi.latitude) + pi.longitude) {
                inside = !inside;
            }
        }
        return inside;
    }
}
