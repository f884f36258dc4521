package com.jh.foodorigin.model.param;

/** The search of suppliers: name (part of it), area code, page, page size and supplier type. */
public class BusinessListRequest {
    private String Name;
    private String AreaCode;
    private String PageIndex;
    private String PageSize;
    private String Type;

    public BusinessListRequest(String name, String areaCode, String pageIndex, String pageSize, String type) {
        Name = name;
        AreaCode = areaCode;
        PageIndex = pageIndex;
        PageSize = pageSize;
        Type = type;
    }

    public String getName() {
        return Name;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public String getPageIndex() {
        return PageIndex;
    }

    public String getPageSize() {
        return PageSize;
    }

    public String getType() {
        return Type;
    }
}
