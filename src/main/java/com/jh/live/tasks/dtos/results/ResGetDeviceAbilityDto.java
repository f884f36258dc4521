/*
 * Holds one device ability, a P2P control flag read from p2PControl or P2PControl; an absent key
 * leaves it false.
 */
package com.jh.live.tasks.dtos.results;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ResGetDeviceAbilityDto implements Serializable {
    @SerializedName(value = "p2PControl", alternate = {"P2PControl"})
    private boolean p2PControl;

    public boolean isP2PControl() {
        return p2PControl;
    }

    public void setP2PControl(boolean p2PControl) {
        this.p2PControl = p2PControl;
    }
}
