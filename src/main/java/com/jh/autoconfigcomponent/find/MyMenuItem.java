/*
 * Serializable menu entry extending MyPageMenuItem. It carries display data (name, icon, text
 * style), navigation targets, authority flags and badge counts as plain fields behind getters and
 * setters. It overrides the icon, iconUrl, name, id and order accessors, so those values live in
 * fields of this class. FindTypeAdapter reads name, iconum, iconUrl, icon and isUpdate from it to
 * draw a tile and decide whether to bind a click.
 */
package com.jh.autoconfigcomponent.find;

import com.jh.authoritycomponentinterface.dto.MenuDto;
import com.jh.templateinterface.model.SideiItemDto;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class MyMenuItem extends MyPageMenuItem implements Serializable {

    public static final String SUBMENU = "submenu";

    /**
     * Fixed so instances serialized earlier still deserialize after the class changes; altering it
     * makes Java reject those stored forms with InvalidClassException.
     */
    private static final long serialVersionUID = 8138483185091211561L;

    /**
     * Capitalised field name; it is reached only through getPackage and setPackage.
     */
    private String Package;

    private int menuLevel;

    private String invokeClassName;
    private String icon;
    private String name;
    private String constructor;
    private String invokeActivity;
    private String id;
    private String URL;
    private String moreentry;
    private String extended;

    private int order;

    /**
     * FindTypeAdapter binds a placer click listener only when this is non-empty, so an item
     * without it shows a tile that does not react to taps.
     */
    private String iconum;

    private String parentid;

    private boolean authorityHide;

    private String relationId;

    private String type;
    /**
     * Null until setSideiItemDtos is called; nothing here creates an empty list.
     */
    private List<SideiItemDto> sideiItemDtos;
    private String authority;
    private String navigateNote;
    private String modular;
    /**
     * setImageIcon reads this flag: when true it skips the bundled asset named in iconUrl and
     * loads the icon from the network instead.
     */
    private boolean isUpdate;//是否更新图标
    private boolean redpoint;
    private int appnum;
    private String code;
    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * setImageIcon expects a ';'-separated value whose first segment has the form
     * "<url>?id=<path>". Only that first segment is used.
     */
    private String iconUrl;
    private int noReadCount;
    private String business;
    private String hascontent;
    private String msgType;
    /**
     * Capitalised field; isDefaultLoad and setDefaultLoad are its accessors.
     */
    private boolean DefaultLoad;//是否预加载
    private int parentflag;
    private String localUrl;
    private String level;
    private int jumpType;
    private String menuAuthority;
    private String textBackground;

    public String getTextBackground() {
        return textBackground;
    }

  /**
   * Null until setMenuDto is called.
   */
  private MenuDto menuDto;

    public MenuDto getMenuDto() {
        return menuDto;
    }

    public void setMenuDto(MenuDto menuDto) {
        this.menuDto = menuDto;
    }

    /**
     * Starts true, unlike the other boolean fields, which start false, so a title line shows
     * unless setShowTitleLine(false) is called.
     */
    private boolean ShowTitleLine=true;
    public boolean isShowTitleLine() {
        return ShowTitleLine;
    }

    public void setShowTitleLine(boolean showTitleLine) {
        ShowTitleLine = showTitleLine;
    }

    public void setTextBackground(String textBackground) {
        this.textBackground = textBackground;
    }

    public String getTextSize() {
        return textSize;
    }

    public void setTextSize(String textSize) {
        this.textSize = textSize;
    }

    private String textSize;
    private String textColor;

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }


    public boolean isMenuCancel() {
        return isMenuCancel;
    }

    public void setMenuCancel(boolean menuCancel) {
        isMenuCancel = menuCancel;
    }

    /**
     * The flag is named isMenuCancel but its accessors drop the "is" prefix of the setter, so
     * bean-style mappers see the property as menuCancel.
     */
    private boolean isMenuCancel;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }


    public boolean isNewsCancel() {
        return isNewsCancel;
    }

    public void setNewsCancel(boolean newsCancel) {
        isNewsCancel = newsCancel;
    }

    /**
     * Same naming pattern as isMenuCancel: the property is newsCancel.
     */
    private boolean isNewsCancel;

    public String getModular() {
        return modular;
    }

    public void setModular(String modular) {
        this.modular = modular;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    /**
     * Reads the authority field that setAuthority writes; menuAuthority has its own accessors.
     */
    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public String getNavigateNote() {
        return navigateNote;
    }

    public void setNavigateNote(String navigateNote) {
        this.navigateNote = navigateNote;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public int getParentflag() {
        return parentflag;
    }

    public void setParentflag(int parentflag) {
        this.parentflag = parentflag;
    }

    /**
     * Starts as an empty map, so getCustomValues returns non-null unless setCustomValues is given
     * null.
     */
    private HashMap<String, String> customValues = new HashMap<>();

    public String getPackage() {
        return Package;
    }

    public void setPackage(String aPackage) {
        Package = aPackage;
    }

    /**
     * Returns the live map; a put by the caller changes this item's values.
     */
    public HashMap<String, String> getCustomValues() {
        return customValues;
    }

    public void setCustomValues(HashMap<String, String> customValues) {
        this.customValues = customValues;
    }

    /**
     * Overrides the superclass accessor so the order is held in this class's own field.
     */
    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public void setOrder(int order) {
        this.order = order;
    }

    public String getMoreentry() {
        return moreentry;
    }

    public void setMoreentry(String moreentry) {
        this.moreentry = moreentry;
    }

    public String getInvokeClassName() {
        return invokeClassName;
    }

    public void setInvokeClassName(String invokeClassName) {
        this.invokeClassName = invokeClassName;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public String getInvokeActivity() {
        return invokeActivity;
    }

    public void setInvokeActivity(String invokeActivity) {
        this.invokeActivity = invokeActivity;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    public String getConstructor() {
        return constructor;
    }

    public void setConstructor(String constructor) {
        this.constructor = constructor;
    }

    /**
     * Prints under the "JHMenuItem" prefix and covers only nine fields; the authority, badge,
     * style and icon-URL fields are left out.
     */
    @Override
    public String toString() {
        return "JHMenuItem [invokeClassName=" + invokeClassName + ", icon="
                + icon + ", name=" + name + ", constructor=" + constructor
                + ", invokeActivity=" + invokeActivity + ", id=" + id + ", URL="
                + URL + ", moreentry=" + moreentry + ", order=" + order + "]";
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String url) {
        URL = url;
    }

    public int getMenuLevel() {
        return menuLevel;
    }

    public void setMenuLevel(int menuLevel) {
        this.menuLevel = menuLevel;
    }

    public String getIconum() {
        return iconum;
    }

    public void setIconum(String iconum) {
        this.iconum = iconum;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public int getAppnum() {
        return appnum;
    }

    public void setAppnum(int appnum) {
        this.appnum = appnum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<SideiItemDto> getSideiItemDtos() {
        return sideiItemDtos;
    }

    public void setSideiItemDtos(List<SideiItemDto> sideiItemDtos) {
        this.sideiItemDtos = sideiItemDtos;
    }

    public String getExtended() {
        return extended;
    }

    public void setExtended(String extended) {
        this.extended = extended;
    }

    public boolean isRedpoint() {
        return redpoint;
    }

    public void setRedpoint(boolean redpoint) {
        this.redpoint = redpoint;
    }

    public int getNoReadCount() {
        return noReadCount;
    }

    public void setNoReadCount(int noReadCount) {
        this.noReadCount = noReadCount;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getHascontent() {
        return hascontent;
    }

    public void setHascontent(String hascontent) {
        this.hascontent = hascontent;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public boolean isDefaultLoad() {
        return DefaultLoad;
    }

    public void setDefaultLoad(boolean defaultLoad) {
        DefaultLoad = defaultLoad;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }
    /**
     * New items start at 1, not the int default of 0.
     */
    private int turnViewType =1;//1 正常跳转   2替换跳转
    public int getTurnViewType() {
        return turnViewType;
    }

    public void setTurnViewType(int turnViewType) {
        this.turnViewType = turnViewType;
    }

    public boolean isAuthorityHide() {
        return authorityHide;
    }

    public void setAuthorityHide(boolean authorityHide) {
        this.authorityHide = authorityHide;
    }

    public String getCode() {return code; }

    public void setCode(String code) {  this.code = code;  }

    public int getJumpType() { return jumpType; }

    public void setJumpType(int jumpType) { this.jumpType = jumpType; }

    /**
     * Separate from authority; setting one never changes the other.
     */
    public String getMenuAuthority() {
        return menuAuthority;
    }

    public void setMenuAuthority(String menuAuthority) {
        this.menuAuthority = menuAuthority;
    }
}
