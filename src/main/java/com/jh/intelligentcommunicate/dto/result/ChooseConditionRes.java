/*
 * Returns the condition blocks to choose stores by, with a success flag and a message. Each
 * BookBlockList groups ChooseThreeModel labels under a blockCode and blockName and carries two
 * display flags, showType and extend. The success flag can be read through both isIsSuccess and
 * getIsSuccess, which return the same field, and both boolean flags in a block start false.
 */
package com.jh.intelligentcommunicate.dto.result;

import com.jh.intelligentcommunicate.model.ChooseThreeModel;
import java.util.List;

/**
 * The blocks of conditions a notice's stores can be chosen by (area, level, role, ...).
 */
public class ChooseConditionRes {
    /**
     * IsSuccess and Message start with a capital letter, unlike the other fields; callers go
     * through the accessor names, but anything that maps fields by their raw names sees the
     * capitalised form.
     */
    private boolean IsSuccess;
    private String Message;
    private List<BookBlockList> bookBlockList;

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

    public List<BookBlockList> getBookBlockList() {
        return bookBlockList;
    }

    public void setBookBlockList(List<BookBlockList> bookBlockListValue) {
        this.bookBlockList = bookBlockListValue;
    }
    /**
     * A second reader of IsSuccess; it always agrees with isIsSuccess because both return the same
     * field.
     */
    public boolean getIsSuccess() {
        return IsSuccess;
    }

    /**
     * One block: its code ("block_Area", "block_Role", ...), name, labels, whether the labels show as a grid, and whether it is open.
     */
    public static class BookBlockList {
        private String blockCode;
        private String blockName;
        private boolean showType;
        private List<ChooseThreeModel> blockLabelList;
        private boolean extend;

        public String getBlockCode() {
            return blockCode;
        }

        public void setBlockCode(String blockCodeValue) {
            this.blockCode = blockCodeValue;
        }

        public String getBlockName() {
            return blockName;
        }

        public void setBlockName(String blockNameValue) {
            this.blockName = blockNameValue;
        }

        public boolean getShowType() {
            return showType;
        }

        public void setShowType(boolean showTypeValue) {
            this.showType = showTypeValue;
        }

        public List<ChooseThreeModel> getBlockLabelList() {
            return blockLabelList;
        }

        public void setBlockLabelList(List<ChooseThreeModel> blockLabelListValue) {
            this.blockLabelList = blockLabelListValue;
        }

        public boolean isExtend() {
            return extend;
        }

        public void setExtend(boolean extendValue) {
            this.extend = extendValue;
        }
    }
}
