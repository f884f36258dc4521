/*
 * Holds the check-list dictionary as three lists of OptionTable rows: the possible check results,
 * the handlings that may follow a result, and the importance levels. A single row type serves all
 * three lists, so each list fills only the fields it needs; for example, rules belong to results
 * and Num belongs to levels. Nothing here computes values; the class only carries what is set on
 * it.
 */
package com.jh.precisecontrolcom.patrol.model;

import java.util.List;

/**
 * The dictionary of the check list: the possible results (with their rules), the handlings that follow a result, and the importance levels (Num counts the failed items of a level).
 */
public class OptionSetting {
    private List<OptionTable> InspectResultList;
    private List<OptionTable> ProcessResultList;
    private List<OptionTable> ImportantDegreeList;

    public List<OptionTable> getInspectResultList() {
        return InspectResultList;
    }

    public void setInspectResultList(List<OptionTable> inspectResultList) {
        this.InspectResultList = inspectResultList;
    }

    public List<OptionTable> getProcessResultList() {
        return ProcessResultList;
    }

    public void setProcessResultList(List<OptionTable> processResultList) {
        this.ProcessResultList = processResultList;
    }

    public List<OptionTable> getImportantDegreeList() {
        return ImportantDegreeList;
    }

    public void setImportantDegreeList(List<OptionTable> importantDegreeList) {
        this.ImportantDegreeList = importantDegreeList;
    }

    /**
     * Shared row of all three lists; fields a list does not use stay null, or 0 for Num, unless
     * set.
     */
    public static class OptionTable {
        private String Id;
        private String Text;
        private String Status;
        private String PreviousId;
        /**
         * Count of failed items of this importance level, compared against the MinCount of the
         * rules that name the level.
         */
        private int Num;
        /**
         * Rules of a result row, each naming an importance level, a comparison operator and a
         * count.
         */
        private List<OptionRule> InspectRuleList;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            this.Id = id;
        }

        public String getText() {
            return Text;
        }

        public void setText(String text) {
            this.Text = text;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            this.Status = status;
        }

        public String getPreviousId() {
            return PreviousId;
        }

        public void setPreviousId(String previousId) {
            this.PreviousId = previousId;
        }

        public int getNum() {
            return Num;
        }

        public void setNum(int num) {
            this.Num = num;
        }

        public List<OptionRule> getInspectRuleList() {
            return InspectRuleList;
        }

        public void setInspectRuleList(List<OptionRule> inspectRuleList) {
            this.InspectRuleList = inspectRuleList;
        }
    }
}
