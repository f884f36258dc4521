/*
 * Content of the to-pass reply: three independent lists of plain strings, one per filter, with no
 * ids, so each choice is identified only by its text. The setters keep the list objects passed in,
 * not copies.
 */
package com.jh.business.net.returnDto;

import java.util.List;

/**
 * The filter choices of the to-pass tab: inspector roles, inspection and processing results.
 */
public class PatrolToPassScreenContentBean {
    private List<String> InspectRoleList;
    private List<String> InspectResultList;
    private List<String> ProcessResultList;

    public List<String> getInspectRoleList() {
        return InspectRoleList;
    }

    public void setInspectRoleList(List<String> inspectRoleList) {
        this.InspectRoleList = inspectRoleList;
    }

    public List<String> getInspectResultList() {
        return InspectResultList;
    }

    public void setInspectResultList(List<String> inspectResultList) {
        this.InspectResultList = inspectResultList;
    }

    public List<String> getProcessResultList() {
        return ProcessResultList;
    }

    public void setProcessResultList(List<String> processResultList) {
        this.ProcessResultList = processResultList;
    }
}
