package com.jh.autoconfigcomponent.find;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * One entry of the local menu asset (myPagerMenu_new.xml, read by PersonalXMLAnalysis): its
 * component id (matched against the ids the server's template lists), name, icon and what a tap
 * opens. The event names the entry class (or "JhItemId:&lt;layout id&gt;" for an entry whose
 * second-level menus come from the placer) and method the method of that class to call; the click
 * binder reads them through getInvokeClassName and getInvokeActivity.
 */
public class MyPageMenuItem implements Serializable {
    private static final long serialVersionUID = 2318237743215581103L;

    private String id;
    private String name;
    private String componentId;
    private String icon;
    private String iconUrl;
    private String iconum;
    private int order;
    private int groupOrder;
    private int midOrder;
    private boolean args;
    private boolean red;
    private boolean show;
    private boolean update;
    private String event;
    private String method;
    private String contentType;
    private String roleType;
    private String layoutId;
    /** The "manage" tile added after the menus of a section; it opens the menu editor. */
    private boolean isDefault;
    /** The adapter that shows the entry, set before the click is bound. */
    private transient Object obj;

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

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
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

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getGroupOrder() {
        return groupOrder;
    }

    public void setGroupOrder(int groupOrder) {
        this.groupOrder = groupOrder;
    }

    public int getMidOrder() {
        return midOrder;
    }

    public void setMidOrder(int midOrder) {
        this.midOrder = midOrder;
    }

    public boolean isArgs() {
        return args;
    }

    public void setArgs(boolean args) {
        this.args = args;
    }

    public boolean isRed() {
        return red;
    }

    public void setRed(boolean red) {
        this.red = red;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public String getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    /**
     * The class a tap opens: the event, unless it names a placer layout ("JhItemId:...").
     */
    public String getInvokeClassName() {
        if (TextUtils.isEmpty(event) || event.startsWith("JhItemId")) {
            return null;
        }
        return event.trim();
    }

    /**
     * The method of the entry class that a tap calls (none: the click binder's default).
     */
    public String getInvokeActivity() {
        return TextUtils.isEmpty(method) ? null : method.trim();
    }
}
