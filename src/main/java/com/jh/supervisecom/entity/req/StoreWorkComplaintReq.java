/*
 * Holds a store's reply to an existing complaint, identified by Id, with the reply text, the
 * responding staff member's account and name, and images. Images come in two forms, a single
 * WorkImg string and a WorkImgUrls list; they are set independently, and nothing here keeps them
 * in step.
 */
package com.jh.supervisecom.entity.req;

import java.util.List;

public class StoreWorkComplaintReq {

    /**
     * Id : 主键id
     * WorkResponse : 门店回复
     * WorkImg : 图片
     * WorkAccount : 门店人员账号
     * WorkName : 门店人员名称
     * WorkImgUrls : ["",""]
     */

    private String Id;
    private String WorkResponse;
    private String WorkImg;
    private String WorkAccount;
    private String WorkName;
    /**
     * Stored and returned by reference, not copied, so edits to the list passed in stay visible
     * through getWorkImgUrls.
     */
    private List<String> WorkImgUrls;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getWorkResponse() {
        return WorkResponse;
    }

    public void setWorkResponse(String WorkResponse) {
        this.WorkResponse = WorkResponse;
    }

    public String getWorkAccount() {
        return WorkAccount;
    }

    public void setWorkAccount(String WorkAccount) {
        this.WorkAccount = WorkAccount;
    }

    public String getWorkName() {
        return WorkName;
    }

    public void setWorkName(String WorkName) {
        this.WorkName = WorkName;
    }

    public String getWorkImg() {
        return WorkImg;
    }

    public void setWorkImg(String WorkImg) {
        this.WorkImg = WorkImg;
    }

    public List<String> getWorkImgUrls() {
        return WorkImgUrls;
    }

    public void setWorkImgUrls(List<String> WorkImgUrls) {
        this.WorkImgUrls = WorkImgUrls;
    }
}
