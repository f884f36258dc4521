/* Stand-in for another component's interface: one menu entry of the template component. */
package com.jh.templateinterface.menu.clickbinder;

import com.jh.authoritycomponentinterface.dto.MenuDto;
import com.jh.templateinterface.model.SideiItemDto;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * A menu entry. Routing fields (see MenuClick): invokeClassName names the class the entry opens
 * (an Activity, an IShowFragment, or a class with viewActivity); invokeActivity may name another
 * method of it; constructor (else extended) is the flag text handed on; URL is opened in the web
 * view when no class is named.
 */
public class JHMenuItem implements Serializable {
    private String id;
    private String name;
    private String icon;
    private String iconUrl;
    private String iconum;
    private String invokeClassName;
    private String invokeActivity;
    private String constructor;
    private String URL;
    private String localUrl;
    private String extended;
    private String moreentry;
    private String Package;
    private String business;
    private String code;
    private String type;
    private String level;
    private String modular;
    private String authority;
    private String menuAuthority;
    private String navigateNote;
    private String parentid;
    private String relationId;
    private String hascontent;
    private String msgType;
    private String textBackground;
    private String textColor;
    private String textSize;
    private int order;
    private int menuLevel;
    private int appnum;
    private int noReadCount;
    private int parentflag;
    private int jumpType;
    private int turnViewType;
    private boolean authorityHide;
    private boolean defaultLoad;
    private boolean menuCancel;
    private boolean newsCancel;
    private boolean redpoint;
    private boolean update;
    private boolean showTitleLine = true;
    private HashMap<String, String> customValues = new HashMap<String, String>();
    private List<SideiItemDto> sideiItemDtos;
    private MenuDto menuDto;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconum() {
        return iconum;
    }

    public void setIconum(String iconum) {
        this.iconum = iconum;
    }

    public String getInvokeClassName() {
        return invokeClassName;
    }

    public void setInvokeClassName(String invokeClassName) {
        this.invokeClassName = invokeClassName;
    }

    public String getInvokeActivity() {
        return invokeActivity;
    }

    public void setInvokeActivity(String invokeActivity) {
        this.invokeActivity = invokeActivity;
    }

    public String getConstructor() {
        return constructor;
    }

    public void setConstructor(String constructor) {
        this.constructor = constructor;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String url) {
        this.URL = url;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getExtended() {
        return extended;
    }

    public void setExtended(String extended) {
        this.extended = extended;
    }

    public String getMoreentry() {
        return moreentry;
    }

    public void setMoreentry(String moreentry) {
        this.moreentry = moreentry;
    }

    public String getPackage() {
        return Package;
    }

    public void setPackage(String aPackage) {
        this.Package = aPackage;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getModular() {
        return modular;
    }

    public void setModular(String modular) {
        this.modular = modular;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public String getMenuAuthority() {
        return menuAuthority;
    }

    public void setMenuAuthority(String menuAuthority) {
        this.menuAuthority = menuAuthority;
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

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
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

    public String getTextBackground() {
        return textBackground;
    }

    public void setTextBackground(String textBackground) {
        this.textBackground = textBackground;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getTextSize() {
        return textSize;
    }

    public void setTextSize(String textSize) {
        this.textSize = textSize;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getMenuLevel() {
        return menuLevel;
    }

    public void setMenuLevel(int menuLevel) {
        this.menuLevel = menuLevel;
    }

    public int getAppnum() {
        return appnum;
    }

    public void setAppnum(int appnum) {
        this.appnum = appnum;
    }

    public int getNoReadCount() {
        return noReadCount;
    }

    public void setNoReadCount(int noReadCount) {
        this.noReadCount = noReadCount;
    }

    public int getParentflag() {
        return parentflag;
    }

    public void setParentflag(int parentflag) {
        this.parentflag = parentflag;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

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

    public boolean isDefaultLoad() {
        return defaultLoad;
    }

    public void setDefaultLoad(boolean defaultLoad) {
        this.defaultLoad = defaultLoad;
    }

    public boolean isMenuCancel() {
        return menuCancel;
    }

    public void setMenuCancel(boolean menuCancel) {
        this.menuCancel = menuCancel;
    }

    public boolean isNewsCancel() {
        return newsCancel;
    }

    public void setNewsCancel(boolean newsCancel) {
        this.newsCancel = newsCancel;
    }

    public boolean isRedpoint() {
        return redpoint;
    }

    public void setRedpoint(boolean redpoint) {
        this.redpoint = redpoint;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public boolean isShowTitleLine() {
        return showTitleLine;
    }

    public void setShowTitleLine(boolean showTitleLine) {
        this.showTitleLine = showTitleLine;
    }

    public HashMap<String, String> getCustomValues() {
        return customValues;
    }

    public void setCustomValues(HashMap<String, String> customValues) {
        this.customValues = customValues;
    }

    public List<SideiItemDto> getSideiItemDtos() {
        return sideiItemDtos;
    }

    public void setSideiItemDtos(List<SideiItemDto> sideiItemDtos) {
        this.sideiItemDtos = sideiItemDtos;
    }

    public MenuDto getMenuDto() {
        return menuDto;
    }

    public void setMenuDto(MenuDto menuDto) {
        this.menuDto = menuDto;
    }

    @Override
    public String toString() {
        return "JHMenuItem [id=" + id + ", name=" + name + ", invokeClassName=" + invokeClassName
                + ", invokeActivity=" + invokeActivity + ", constructor=" + constructor + ", URL=" + URL + "]";
    }
}
