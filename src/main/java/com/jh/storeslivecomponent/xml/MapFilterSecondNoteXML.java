package com.jh.storeslivecomponent.xml;

/**
 * One choice of the store-map filter (a store type or an online state), or the title row of a
 * group of them: its code(s) ("a,b"), name, pictures, the search codes it stands for (trans,
 * "x|y"), the group it is in and whether it is chosen. Choosing a title chooses its whole group.
 */
public class MapFilterSecondNoteXML {
    private String mGroupType;
    private String code;
    private String name;
    private String imageurl;
    private String imageMapUrl;
    private String imageBigMapUrl;
    private String imageIcon;
    private String imageIconMap;
    private String detail;
    private String datatype;
    private String parenttype;
    private String trans = "";
    private boolean isshow;
    private boolean mIsTitle;
    private boolean mIsSelected;
    private MapFilterSecondNoteXML mGroupTitle;

    public String getmGroupType() {
        return mGroupType == null ? "" : mGroupType;
    }

    public void setmGroupType(String mGroupType) {
        this.mGroupType = mGroupType;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getImageMapUrl() {
        return imageMapUrl;
    }

    public void setImageMapUrl(String imageMapUrl) {
        this.imageMapUrl = imageMapUrl;
    }

    public String getImageBigMapUrl() {
        return imageBigMapUrl;
    }

    public void setImageBigMapUrl(String imageBigMapUrl) {
        this.imageBigMapUrl = imageBigMapUrl;
    }

    public String getImageIcon() {
        return imageIcon;
    }

    public void setImageIcon(String imageIcon) {
        this.imageIcon = imageIcon;
    }

    public String getImageIconMap() {
        return imageIconMap;
    }

    public void setImageIconMap(String imageIconMap) {
        this.imageIconMap = imageIconMap;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDatatype() {
        return datatype;
    }

    public void setDatatype(String datatype) {
        this.datatype = datatype;
    }

    public String getParenttype() {
        return parenttype;
    }

    public void setParenttype(String parenttype) {
        this.parenttype = parenttype;
    }

    public String getTrans() {
        return trans == null ? "" : trans;
    }

    public void setTrans(String trans) {
        this.trans = trans;
    }

    public boolean isIsshow() {
        return isshow;
    }

    public void setIsshow(boolean isshow) {
        this.isshow = isshow;
    }

    public boolean ismIsTitle() {
        return mIsTitle;
    }

    public void setmIsTitle(boolean mIsTitle) {
        this.mIsTitle = mIsTitle;
    }

    public boolean ismIsSelected() {
        return mIsSelected;
    }

    /** Chooses or unchooses this choice and updates the filter's working selection. */
    public void setmIsSelected(boolean selected) {
        setmIsSelected(selected, false);
    }

    /** As above; with isInit the working selection is not touched (it is being built). */
    public void setmIsSelected(boolean selected, boolean isInit) {
        this.mIsSelected = selected;
        if (!isInit && !mIsTitle && MapFilterXML.getInstance().getmTempOnlineStatus() != null) {
            MapFilterXML.getInstance().changeFilterCache(this);
        }
    }

    public MapFilterSecondNoteXML getmGroupTitle() {
        return mGroupTitle;
    }

    public void setmGroupTitle(MapFilterSecondNoteXML mGroupTitle) {
        this.mGroupTitle = mGroupTitle;
    }
}
