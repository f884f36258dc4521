/*
 * Holds a response envelope of Code, IsSuccess and Message, plus a list of InitModel entries. Each
 * entry has a dimenId, a name, a selection flag and its own list of LabelListRes items, which
 * carry a labelId, name, sort and selection flag. All members are plain fields with getters and
 * setters, and nothing is validated or computed.
 */
package com.jh.supervisecom.entity.resp;

import java.util.List;

public class DirectBossDtoRes {
    private String Code;
    private boolean IsSuccess;
    private String Message;
    private List<InitModel> initModel;
    /**
     * Its accessors are isHav and setHav, so JavaBeans introspection names this property hav
     * rather than isHav.
     */
    private boolean isHav;

    public void setInitModel(List<InitModel> initModel) {
        this.initModel = initModel;
    }

    public List<InitModel> getInitModel() {
        return initModel;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getCode() {
        return Code;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getMessage() {
        return Message;
    }

    /**
     * Under JavaBeans naming, this getter and setter pair exposes the property as isSuccess, while
     * the field is IsSuccess.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public boolean isHav() {
        return isHav;
    }

    public void setHav(boolean hav) {
        isHav = hav;
    }

    public static class InitModel {
        //是否已经被选择
        private boolean isSelect;
        private String dimenId;
        private String name;
        /**
         * labelList is public as well as having a setter, so callers may assign it directly.
         */
        public List<LabelListRes> labelList;

        public boolean isSelect() {
            return this.isSelect;
        }

        public void setSelect(boolean select) {
            this.isSelect = select;
        }

        public void setDimenId(String dimenId) {
            this.dimenId = dimenId;
        }

        public String getDimenId() {
            return dimenId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setLabelList(List<LabelListRes> labelList) {
            this.labelList = labelList;
        }

        public List<LabelListRes> getLabelList() {
            return labelList;
        }

        /**
         * This is a non-static inner class, so each instance keeps a reference to an enclosing
         * InitModel and must be created through one, as initModel.new LabelListRes().
         */
        public class LabelListRes {
            private boolean isSelect;

            public boolean isSelect() {
                return this.isSelect;
            }

            public void setSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }

            private String labelId;
            private String name;
            private String sort;

            public void setLabelId(String labelId) {
                this.labelId = labelId;
            }

            public String getLabelId() {
                return labelId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getName() {
                return name;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getSort() {
                return sort;
            }

        }
    }
}
