/*
 * Models one footprint setting as a Key/Value string pair and converts setting lists between JSON
 * and maps. getMap parses a JSON array of such pairs into a Map keyed by Key, and parseToMap
 * guards it against empty input. parseToStr serializes a single pair, and the static constants
 * give the Key strings used for lookups. jsonToMap is a separate converter that walks any JSON
 * object or array recursively.
 */
package com.jh.precisecontrolcom.patrolnew.net.dto;

import android.text.TextUtils;
import android.util.Log;

import com.jh.jhjsoncom.util.GsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FootPrintSettingDto  implements Serializable {


    /**
     * Each constant's value equals its own name, so map.get(FootPrintSettingDto.GetConfigTime)
     * finds the pair whose Key is GetConfigTime.
     */
    public static String IsReportPointData = "IsReportPointData";//是否启用足迹轨迹
    public static String GetConfigTime = "GetConfigTime";//获取坐标间隔时间
    public static String ReportPostionTime = "ReportPostionTime";//上报坐标间隔时间
    public static String StartTimeOfDaliyReport = "StartTimeOfDaliyReport";//每日足迹开始采集时间
    public static String EndTimeOfDaliyReport = "EndTimeOfDaliyReport";//每日足迹结束采集时间
    public static String ReportorRole = "ReportorRole";//员工身份

    private String Key;
    private String Value;

    public String getKey() {
        return Key;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }




    //对象转换字符串
    public static String parseToStr(FootPrintSettingDto bean) {
        // A null bean yields an empty string instead of being passed to GsonUtils.format.
        return bean==null?"":  GsonUtils.format(bean);
    }
    //json转换map

    public static Map<String, Object> parseToMap( String beanJson) {
        // Null or empty input returns null without parsing, the same result as a parse failure in
        // getMap, so callers must null-check.
        return TextUtils.isEmpty(beanJson)?null:getMap(beanJson);
    }


    /**
     * Example: [{"Key":"GetConfigTime","Value":"30"},{"Key":"GetConfigTime","Value":"60"}] gives
     * {GetConfigTime="60"}, because a repeated Key overwrites the earlier put. Any exception is
     * caught and makes the result null, including one from iterating a null list if parseList
     * returns one.
     */
    public static Map<String, Object> getMap( String jsonString)   {
        List<FootPrintSettingDto> list ;
        Map<String,Object> map = null;
        try {
            list=new ArrayList<>();
            list = GsonUtils.parseList(jsonString, FootPrintSettingDto.class);
            map = new HashMap<String,Object>();
            //将列表中每项的Key和Value放入map
            for(FootPrintSettingDto e:list){
                map.put(e.getKey(), e.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
            map = null;
        }
        return map;
    }




    /**
     * 将json格式的字符串转成Map的形式
     */
    public static Map<String, Object> jsonToMap(String jsonStr) {
        // jsonStr must be non-null and non-empty after trimming, because trim and charAt(0) run
        // before any check and only JSONException is caught.
        jsonStr = jsonStr.trim();
        Map<String, Object> result = new HashMap<>();
        try {
            // Array elements are keyed by their index as a string, so [5,{"b":1}] becomes
            // {"0"="5","1"={"b"="1"}}. Nested containers recurse through their toString form.
            if (jsonStr.charAt(0) == '[') {//如果取出来第一个字符是：[那么就说明是一个json数组
                JSONArray jsonArray = new JSONArray(jsonStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    Object value = jsonArray.get(i);
                    if (value instanceof JSONArray || value instanceof JSONObject) {
                        result.put(i + "", jsonToMap(value.toString().trim()));
                    } else {
                        result.put(i + "", jsonArray.getString(i));
                    }
                }
            } else if (jsonStr.charAt(0) == '{') {//如果取出来第一个字符是：{那么就说明是一个json对象
                JSONObject jsonObject = new JSONObject(jsonStr);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = jsonObject.get(key);
                    if (value instanceof JSONArray || value instanceof JSONObject) {
                        result.put(key, jsonToMap(value.toString().trim()));
                    } else {
                        // Scalars, including numbers and booleans, are stored as trimmed strings,
                        // so callers never get Integer or Boolean values back. A JSON null becomes
                        // the string null.
                        result.put(key, value.toString().trim());
                    }
                }
            } else {
                // Input that starts with neither [ nor { is only logged, and the empty map is
                // returned rather than null.
                Log.e("异常", "json2Map: 字符串格式错误");
            }
        } catch (JSONException e) {
            Log.e("异常", "json2Map: ", e);
            // Malformed JSON returns null, unlike the empty map returned for an unrecognised first
            // character.
            result = null;
        }
        return result;
    }




}
