/*
 * Holds the supervision modes offered to the user. Content holds a list of PowerList entries, and
 * each entry has an integer PowerItem, a name and a list of NumberButtonList count buttons. A
 * mode's button list is the List<NumberButtonList> that the five govermanager controls take in
 * their constructors.
 */
package com.jh.precisecontrolcom.common.model.res;

import java.util.List;

/**
 * The supervision modes (PowerItem 0 patrol, 1 self-check, 2 random, 4 government) with their count buttons.
 */
public class ResGoverManagerSelfPatrolBusiness {
    private boolean IsSuccess;
    private String Message;
    /**
     * Content stays null when not set, and so can PowerList inside it. Both need checking before
     * use.
     */
    private Content Content;

    public boolean getIsSuccess() {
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

    public Content getContent() {
        return Content;
    }

    public void setContent(Content content) {
        this.Content = content;
    }

    /**
     * A wrapper whose only content is the list of modes.
     */
    public static class Content {
        private List<PowerList> PowerList;

        public List<PowerList> getPowerList() {
            return PowerList;
        }

        public void setPowerList(List<PowerList> powerList) {
            this.PowerList = powerList;
        }
    }

    /**
     * One supervision mode with its display name and count buttons.
     */
    public static class PowerList {
        /**
         * PowerItem is an int. The control classes' getMapType values (0, 1, 2, 4) are ints of the
         * same kind.
         */
        private int PowerItem;
        private String PowerName;
        /**
         * This list is what gets passed on as the buttons argument of a govermanager control.
         */
        private List<NumberButtonList> NumberButtonList;

        public int getPowerItem() {
            return PowerItem;
        }

        public void setPowerItem(int powerItem) {
            this.PowerItem = powerItem;
        }

        public String getPowerName() {
            return PowerName;
        }

        public void setPowerName(String powerName) {
            this.PowerName = powerName;
        }

        public List<NumberButtonList> getNumberButtonList() {
            return NumberButtonList;
        }

        public void setNumberButtonList(List<NumberButtonList> numberButtonList) {
            this.NumberButtonList = numberButtonList;
        }
    }

    /**
     * One count button of a mode: name, integer type, count and colour.
     */
    public static class NumberButtonList {
        private String ButtonName;
        /**
         * ButtonType is an int that defaults to 0 when not set.
         */
        private int ButtonType;
        /**
         * Number is the count the button shows, a primitive int that reads 0 when not given.
         */
        private int Number;
        /**
         * Color is kept as a String. Turning it into a colour value is left to the code that draws
         * the button.
         */
        private String Color;

        public String getButtonName() {
            return ButtonName;
        }

        public void setButtonName(String buttonName) {
            this.ButtonName = buttonName;
        }

        public int getButtonType() {
            return ButtonType;
        }

        public void setButtonType(int buttonType) {
            this.ButtonType = buttonType;
        }

        public int getNumber() {
            return Number;
        }

        public void setNumber(int number) {
            this.Number = number;
        }

        public String getColor() {
            return Color;
        }

        public void setColor(String color) {
            this.Color = color;
        }
    }
}
