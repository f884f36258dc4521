/*
 * Serializable bean for one store in a store picker. It holds the store's id, name, company,
 * account id and follow state, plus a list of contact channels and two boolean selection flags.
 * Each property is read and written only through its own getter and setter pair.
 */
package com.jh.intelligentcommunicate.model;

import java.io.Serializable;
import java.util.List;

public class ChooseStoreModel implements Serializable{
    
    private String storeId;//门店Id
    private String storeName;//门店名称
    private String storeCompany;//门店公司名称
    private String shopAppid;//微信公众号的账号id，w微信公众号时接口的返回有值
    /**
     * Read and written through getStoreStatus and setStoreStatus, not through accessors named
     * after storeState.
     */
    private int storeState;//0 无关注  1 已关注  2 未获取到 (1 和2  都能接收到信息)
    
    /**
     * Contact channels for this store, kept as the list given to setLinkList; null until that
     * setter runs.
     */
    private List<LinkList> linkList;
    
    private boolean isSelect;//是否被选中
    
    private boolean ischeck;
    
    /**
     * The isSelect flag uses isSelect()/setSelect, while ischeck keeps the isIscheck/setIscheck
     * form; the two flags are independent and both start false.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
    
    public void setLinkList(List<LinkList> linkList){
        this.linkList = linkList;
    }
    
    public List<LinkList> getLinkList(){
        return linkList;
    }
    
    public void setStoreStatus(int status){
        this.storeState = status;
    }
    
    public int getStoreStatus(){
        return storeState;
    }
    
    public void setShopAppid(String shopAppid){
        this.shopAppid = shopAppid;
    }
    
    public String getShopAppid(){
        return shopAppid;
    }
    
    public void setStoreCompany(String storeCompanyName){
        this.storeCompany = storeCompanyName;
    }
    
    public String getStoreCompany(){
        return storeCompany;
    }
    
    public void setStoreId(String storeId){
        this.storeId = storeId;
    }
    
    public String getStoreId(){
        return storeId;
    }
    
    public void setStoreName(String storeName){
        this.storeName = storeName;
    }
    
    public String getStoreName(){
        return storeName;
    }
    
    /**
     * A non-static inner class, so each LinkList carries a reference to its enclosing
     * ChooseStoreModel and can only be created through an outer instance; serializing a LinkList
     * also serializes that outer model.
     */
    public class LinkList implements Serializable{
        private String linkContent;//渠道联系方式
        private String linkName;//渠道名称
        /**
         * Stored as a String, so a code such as 5 travels as "5".
         */
        private String linkType;//渠道编码, 0 : 网站，1：微信 以及公众号，2：微信，3：公众号，4：微信以及企业号，5:电话
        
        public void setLinkContent(String linkContent){
            this.linkContent = linkContent;
        }
        
        public String getLinkContent(){
            return linkContent;
        }
        
        public void setLinkName(String linkName){
            this.linkName = linkName;
        }
        
        public String getLinkName(){
            return linkName;
        }
        
        public void setLinkType(String linkType){
            this.linkType = linkType;
        }
        
        public String getLinkType(){
            return linkType;
        }
    }
}
