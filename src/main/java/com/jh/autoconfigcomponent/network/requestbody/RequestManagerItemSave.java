/*
 * Serializable pair of an AID string and an int MidOrder; RequestManagerSave's AssemblyList is a
 * list of this type.
 */
package com.jh.autoconfigcomponent.network.requestbody;

import java.io.Serializable;

/**
 * 模块位置更换与list里面
 *
 */
public class RequestManagerItemSave implements Serializable {
    private String AID;
    /**
     * An int that reads 0 when never set.
     */
    private int MidOrder;

    public String getAID() {
        return AID;
    }

    public void setAID(String AID) {
        this.AID = AID;
    }

    public int getMidOrder() {
        return MidOrder;
    }

    public void setMidOrder(int midOrder) {
        MidOrder = midOrder;
    }
}
