/*
 * Content of the filed-tab reply: steps come as id-and-name pairs
 * (PatrolFiledScreenProcessItemBean), while results are bare strings, so a result choice has its
 * text as its only value.
 */
package com.jh.business.net.returnDto;

import java.util.List;

/**
 * The filter choices of the filed tab: enforcement steps and results.
 */
public class PatrolFiledScreenProcessBean {
    private List<PatrolFiledScreenProcessItemBean> EnforceProcessList;
    private List<String> EnforceResultList;

    public List<PatrolFiledScreenProcessItemBean> getEnforceProcessList() {
        return EnforceProcessList;
    }

    public void setEnforceProcessList(List<PatrolFiledScreenProcessItemBean> enforceProcessList) {
        this.EnforceProcessList = enforceProcessList;
    }

    public List<String> getEnforceResultList() {
        return EnforceResultList;
    }

    public void setEnforceResultList(List<String> enforceResultList) {
        this.EnforceResultList = enforceResultList;
    }
}
