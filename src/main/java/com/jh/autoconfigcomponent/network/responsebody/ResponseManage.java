package com.jh.autoconfigcomponent.network.responsebody;

import com.jh.autoconfigcomponent.bean.ManageItemBean;
import com.jh.autoconfigcomponent.network.requestbody.RequestManagerItemSave;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The menus of a menu section (component ids by role type). Type 1 means the list is the user's
 * own choice. Once the user has saved a choice (AssemblyList: ids in their order), that choice is
 * the list.
 */
public class ResponseManage {
    private boolean IsSuccess;
    private String Message;
    private ManageData Data;

    public static class ManageData {
        private int Type;
        private List<ManageItemBean> List;
        private List<RequestManagerItemSave> AssemblyList;

        public int getType() {
            return AssemblyList != null ? 1 : Type;
        }

        public void setType(int type) {
            this.Type = type;
        }

        /**
         * The menus in order: the saved choice when there is one (each id keeps the role type it
         * has in the offered list, "1" otherwise), else the offered list.
         */
        public List<ManageItemBean> getList() {
            if (AssemblyList == null) {
                return List;
            }
            List<RequestManagerItemSave> saved = new ArrayList<>(AssemblyList);
            Collections.sort(saved, new Comparator<RequestManagerItemSave>() {
                @Override
                public int compare(RequestManagerItemSave a, RequestManagerItemSave b) {
                    return a.getMidOrder() - b.getMidOrder();
                }
            });
            List<ManageItemBean> chosen = new ArrayList<>();
            for (RequestManagerItemSave item : saved) {
                ManageItemBean bean = new ManageItemBean();
                bean.setAndroidComponentId(item.getAID());
                bean.setRoleType("1");
                if (List != null) {
                    for (ManageItemBean offered : List) {
                        if (item.getAID() != null && item.getAID().equals(offered.getAndroidComponentId())) {
                            bean.setRoleType(offered.getRoleType());
                            break;
                        }
                    }
                }
                chosen.add(bean);
            }
            return chosen;
        }

        public void setList(List<ManageItemBean> list) {
            this.List = list;
        }
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        this.IsSuccess = success;
    }

    public String getMessage() {
        return Message;
    }

    public ManageData getData() {
        return Data;
    }

    public void setData(ManageData data) {
        this.Data = data;
    }
}
