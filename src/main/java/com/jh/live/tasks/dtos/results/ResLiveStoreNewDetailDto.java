/*
 * Carries the response for a store detail page: a success flag, a message, a code and a
 * StoreConfig that describes the page layout. StoreConfig groups three lists: bottom entries (code
 * and name), top modules, and sections. Each section pairs a list of tab titles with a list of
 * content rows. All types are plain holders with no logic. Setters store the given references as
 * they are, and any list field stays null until it is set.
 */
package com.jh.live.tasks.dtos.results;

import com.jh.live.tasks.dtos.BaseDto;

import java.util.List;

/**
 * @PackageName com.jh.live.tasks.dtos.results
 * @ClassName ResLiveStoreNewDetailDto
 * @Description 新门店详情
 */
public class ResLiveStoreNewDetailDto extends BaseDto {

    /**
     * The getter is named getIsSuccess rather than isIsSuccess, so accessor-based mapping sees the
     * property as "isSuccess".
     */
    private boolean IsSuccess;
    private String Message;
    private String Code;
    /**
     * Null until set, so callers must check it before reading the layout lists.
     */
    private StoreConfig storeConfig;

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public boolean getIsSuccess() {
        return IsSuccess;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getMessage() {
        return Message;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getCode() {
        return Code;
    }

    public void setStoreConfig(StoreConfig storeConfig) {
        this.storeConfig = storeConfig;
    }

    public StoreConfig getStoreConfig() {
        return storeConfig;
    }

    /**
     * Groups the layout of the page. The bottom, top and section lists are independent, so nothing
     * here ties an entry in one list to an entry in another.
     */
    public static class StoreConfig {

        private List<BottomModes> bottom;
        private List<TopModes> topModes;
        private List<Sections> sections;

        private String naviTitle;
        /**
         * The field is isOrder, but its accessors are isOrder and setOrder, so accessor-based
         * mapping sees the property as "order" while field-based mapping sees "isOrder".
         */
        private boolean isOrder;

        public boolean isOrder() {
            return isOrder;
        }

        public void setOrder(boolean order) {
            isOrder = order;
        }

        public void setNaviTitle(String naviTitle) {
            this.naviTitle = naviTitle;
        }

        public String getNaviTitle() {
            return naviTitle;
        }

        public void setTopModes(List<TopModes> topModes) {
            this.topModes = topModes;
        }

        public List<TopModes> getTopModes() {
            return topModes;
        }

        public void setSections(List<Sections> sections) {
            this.sections = sections;
        }

        public List<Sections> getSections() {
            return sections;
        }

        public List<BottomModes> getBottom() {
            return bottom;
        }

        public void setBottom(List<BottomModes> bottom) {
            this.bottom = bottom;
        }
    }

    /**
     * A single code and name pair, such as the sample above.
     */
    public static class BottomModes {
        /**
         * code : CONFIGURATION_007
         * name : 客服
         */

        private String code;
        private String name;

        public String getCode() {
            return code;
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
    }

    /**
     * Describes one top module. Every value, including contentType, is kept as a string, and
     * nothing here parses or checks it, so a numeric type like "2" is compared as text by whoever
     * reads it.
     */
    public static class TopModes {
        /**
         * alias : sbanner
         * contentType : 2
         * contentURL : http://img.example/store/banner.jpg
         * jsonData :
         * modleIdentity : storebanner
         */

        private String alias;
        /**
         * Kept as a string even though the sample value is numeric.
         */
        private String contentType;
        private String contentURL;
        private String jsonData;
        private String modleIdentity;

        public void setModleIdentity(String modleIdentity) {
            this.modleIdentity = modleIdentity;
        }

        public String getModleIdentity() {
            return modleIdentity;
        }

        public void setJsonData(String jsonData) {
            this.jsonData = jsonData;
        }

        public String getJsonData() {
            return jsonData;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentURL(String contentURL) {
            this.contentURL = contentURL;
        }

        public String getContentURL() {
            return contentURL;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }
    }

    /**
     * Keeps titles and rows as two separate lists with no enforced relation between their sizes or
     * order.
     */
    public static class Sections {
        private List<SectionTitles> sectionTitles;
        private List<SectionRows> sectionRows;

        public void setSectionTitles(List<SectionTitles> sectionTitles) {
            this.sectionTitles = sectionTitles;
        }

        public List<SectionTitles> getSectionTitles() {
            return sectionTitles;
        }

        public void setSectionRows(List<SectionRows> sectionRows) {
            this.sectionRows = sectionRows;
        }

        public List<SectionRows> getSectionRows() {
            return sectionRows;
        }
    }

    /**
     * One tab title with its position, its selection state and its visibility. The index is stored
     * as given and is not checked against the list position.
     */
    public static class SectionTitles {
        /**
         * title : 门店
         * index : 0
         * selected : true
         * isShow : false
         */
        private int index;
        private String title;
        /**
         * The field is isSelect, but its accessors are setSelected and isSelected. Accessor-based
         * mapping therefore sees "selected", matching the sample key above, while field-based
         * mapping sees "isSelect".
         */
        private boolean isSelect;
        /**
         * The accessors are setIsShow and getIsShow, so the property name matches the field name
         * "isShow".
         */
        private boolean isShow;

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public void setIsShow(boolean isShow) {
            this.isShow = isShow;
        }

        public boolean getIsShow() {
            return isShow;
        }

        public void setSelected(boolean select) {
            isSelect = select;
        }

        public boolean isSelected() {
            return isSelect;
        }
    }

    /**
     * Has the same five string fields as TopModes but is a separate class, so a change to one does
     * not carry over to the other.
     */
    public static class SectionRows {
        /**
         * contentType : 3
         * contentURL :
         * modleIdentity : localtaionH
         */

        private String contentType;
        private String contentURL;
        private String jsonData;
        private String modleIdentity;

        /**
         * Not in the sample above and null until set.
         */
        private String alias;

        public void setModleIdentity(String modleIdentity) {
            this.modleIdentity = modleIdentity;
        }

        public String getModleIdentity() {
            return modleIdentity;
        }

        public void setJsonData(String jsonData) {
            this.jsonData = jsonData;
        }

        public String getJsonData() {
            return jsonData;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentURL(String contentURL) {
            this.contentURL = contentURL;
        }

        public String getContentURL() {
            return contentURL;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }
    }
}
