/*
 * Holds the parsed reply plus two flags per person. A ContentBean's identity rests only on UserId,
 * so HashSet, List.contains and similar collections treat beans with the same UserId as one
 * person.
 */
package com.jh.precisecontrolinterface.event;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the user-by-role query used to pick executors and accompanying persons: IsSuccess,
 * Message and the persons in Content. The chosen ContentBeans travel back as a Serializable list.
 */
public class ResSelectPerson implements Serializable {
    /**
     * Fixed serialVersionUID, so serialized instances read back as long as the field set stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private boolean IsSuccess;
    private String Message;
    /**
     * Null until set, and getContent hands back this list itself, not a copy.
     */
    private List<ContentBean> Content;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public List<ContentBean> getContent() {
        return Content;
    }

    public void setContent(List<ContentBean> content) {
        this.Content = content;
    }

    public static class ContentBean implements Serializable {
        /**
         * The nested bean has its own fixed id, since it is serialized inside the outer list.
         */
        private static final long serialVersionUID = 1L;

        private String UserId;
        private String Name;
        private String HeadIcon;
        private String Phone;
        private String RoleName;
        private String OrgId;
        /**
         * Check and Show both start false on every bean until their setters run.
         */
        private boolean Check;
        private boolean Show;

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            this.UserId = userId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            this.Name = name;
        }

        public String getHeadIcon() {
            return HeadIcon;
        }

        public void setHeadIcon(String headIcon) {
            this.HeadIcon = headIcon;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String phone) {
            this.Phone = phone;
        }

        public String getRoleName() {
            return RoleName;
        }

        public void setRoleName(String roleName) {
            this.RoleName = roleName;
        }

        public String getOrgId() {
            return OrgId;
        }

        public void setOrgId(String orgId) {
            this.OrgId = orgId;
        }

        public boolean isCheck() {
            return Check;
        }

        public void setCheck(boolean check) {
            this.Check = check;
        }

        public boolean isShow() {
            return Show;
        }

        public void setShow(boolean show) {
            this.Show = show;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ContentBean)) return false;
            ContentBean other = (ContentBean) o;
            // Equal only when UserId is non-null and matches. Beans with UserId u1 but different
            // names are equal, while two beans with null UserId are never equal unless they are
            // the same object.
            return UserId != null && UserId.equals(other.UserId);
        }

        @Override
        public int hashCode() {
            // Matches equals by hashing UserId alone, with 0 for null, so equal beans land in the
            // same hash bucket.
            return UserId == null ? 0 : UserId.hashCode();
        }
    }
}
