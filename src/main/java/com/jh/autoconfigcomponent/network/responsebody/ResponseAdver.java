/*
 * A response envelope for an advertisement list. Ret carries the success flag, Msg and Status
 * carry text, Obj and Total are extra values, and Data holds the ResponseAdverBean entries. All of
 * these pass through unchanged accessors.
 */
package com.jh.autoconfigcomponent.network.responsebody;

import java.util.List;

public class ResponseAdver {

    /**
     * Data : [{"ADChannel":4,"ADConfig":"{\"ADContentType\":1}","ADId":"11404d06-fd71-4940-8702-2f9cb3fa478c","AdPageCode":"IndexLeft","AdPosition":1,"AdProductType":2,"Content":"国庆培训","ImageUrl":"S:/static/adfile/ff52b585-cbb1-4b80-9048-664cb729e5ac.png","Name":"发布标题","URL":"baidu.com"},{"ADChannel":4,"ADConfig":"{\"ADContentType\":1}","ADId":"c2883f82-491a-4b9d-8f0c-8d5cfb975f0c","AdPageCode":"IndexRight","AdPosition":1,"AdProductType":2,"Content":"1","ImageUrl":"S:/static/adfile/6a6e4f7c-867f-4f6a-85a1-ad7bf10dc61c.png","Name":"企业级数字指挥系统！","URL":"wwww.baidu.com"}]
     * Msg : 操作成功！
     * Obj : null
     * Ret : true
     * Status :操作成功！
     * Total : 0
     */

    private String Msg;
    /**
     * Obj is typed String, and the sample shows it as null.
     */
    private String Obj;
    private boolean Ret;
    /**
     * Status is a String in this envelope, while ResponseStatistics declares an int under the same
     * name.
     */
    private String Status;
    /**
     * Total is a separate field and is not computed from Data. In the sample it is 0 while Data
     * holds two entries, so the list size must be read from the list itself.
     */
    private int Total;
    /**
     * Data stays null until it is set, so callers should check it before iterating.
     */
    private List<ResponseAdverBean> Data;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getObj() {
        return Obj;
    }

    public void setObj(String obj) {
        Obj = obj;
    }

    public boolean isRet() {
        return Ret;
    }

    public void setRet(boolean ret) {
        Ret = ret;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public List<ResponseAdverBean> getData() {
        return Data;
    }

    public void setData(List<ResponseAdverBean> data) {
        Data = data;
    }


}
