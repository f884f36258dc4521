/*
 * Holds the shape of a store's sign-in history: a list of per-day summaries and a list of overall
 * summaries. Each day summary nests its own list of sign records. Counts are ints that default to
 * 0 when never set, while dates, times and states stay strings. The capitalised field names must
 * match the keys of any name-based JSON mapping exactly.
 */
package com.jh.live.storeenter.model;

import java.util.List;

public class MoringMachineHistoryEntity {
    /**
     * Public but not final, so any code can reassign it and every reader then sees the new value.
     * It is a String, the same type as HistoryDaySignSumDetails.State.
     */
    public static String PUNCH_QUALIFIED = "1";
    /**
     * Each list field has the same name as its element type. Java keeps field and type names
     * separate, so List<HistoryDaySummary> still resolves to the nested class.
     */
    private List<HistoryDaySummary> HistoryDaySummary;
    private List<HistorySummary> HistorySummary;

    public List<HistoryDaySummary> getHistoryDaySummary() {
        return HistoryDaySummary;
    }

    public void setHistoryDaySummary(List<HistoryDaySummary> HistoryDaySummary) {
        this.HistoryDaySummary = HistoryDaySummary;
    }

    public List<HistorySummary> getHistorySummary() {
        return HistorySummary;
    }

    public void setHistorySummary(List<HistorySummary> HistorySummary) {
        this.HistorySummary = HistorySummary;
    }

    public static class HistoryDaySummary {
        /**
         * Kept as the raw string; nothing here parses it or checks its format.
         */
        private String Date;
        private int NoNum;
        /**
         * StaffNum, YesNum and NoNum are set separately, and nothing here checks that YesNum plus
         * NoNum equals StaffNum.
         */
        private int StaffNum;
        private int YesNum;
        /**
         * Stays null until setHistoryDaySignSumDetails is called, so callers should check it
         * before iterating.
         */
        private List<HistoryDaySignSumDetails> HistoryDaySignSumDetails;

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public int getNoNum() {
            return NoNum;
        }

        public void setNoNum(int NoNum) {
            this.NoNum = NoNum;
        }

        public int getStaffNum() {
            return StaffNum;
        }

        public void setStaffNum(int StaffNum) {
            this.StaffNum = StaffNum;
        }

        public int getYesNum() {
            return YesNum;
        }

        public void setYesNum(int YesNum) {
            this.YesNum = YesNum;
        }

        public List<HistoryDaySignSumDetails> getHistoryDaySignSumDetails() {
            return HistoryDaySignSumDetails;
        }

        public void setHistoryDaySignSumDetails(List<HistoryDaySignSumDetails> HistoryDaySignSumDetails) {
            this.HistoryDaySignSumDetails = HistoryDaySignSumDetails;
        }

        /**
         * One sign record within a day. Every field is a String, including Time and State.
         */
        public static class HistoryDaySignSumDetails {
            private String Date;
            private String HeadImg;
            private String State;
            private String Time;
            private String Name;

            public String getDate() {
                return Date;
            }

            public void setDate(String Date) {
                this.Date = Date;
            }

            public String getHeadImg() {
                return HeadImg;
            }

            public void setHeadImg(String HeadImg) {
                this.HeadImg = HeadImg;
            }

            public String getState() {
                return State;
            }

            public void setState(String State) {
                this.State = State;
            }

            public String getTime() {
                return Time;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }

            public String getName() {
                return Name;
            }

            /**
             * Unlike the other setters, the parameter is the lower-case name, so the bare field
             * name Name is assigned without this.
             */
            public void setName(String name) {
                Name = name;
            }
        }
    }

    /**
     * Overall totals, with ClockNum kept apart from YesNum and NoNum. Each int stays 0 unless its
     * setter is called.
     */
    public static class HistorySummary {
        private int ClockNum;
        private int NoNum;
        private int YesNum;

        public int getClockNum() {
            return ClockNum;
        }

        public void setClockNum(int ClockNum) {
            this.ClockNum = ClockNum;
        }

        public int getNoNum() {
            return NoNum;
        }

        public void setNoNum(int NoNum) {
            this.NoNum = NoNum;
        }

        public int getYesNum() {
            return YesNum;
        }

        public void setYesNum(int YesNum) {
            this.YesNum = YesNum;
        }
    }
}
