package com.jh.business.model;

import com.jh.precisecontrolinterface.model.OptionCheck;
import java.util.List;

/**
 * A check option of a patrol form with its local photos and whether its details are folded.
 */
public class PatrolCheckOptionModel {
    private OptionCheck OptionCheck;
    private List<String> ImgLocals;
    private boolean Shut;

    public OptionCheck getOptionCheck() {
        return OptionCheck;
    }

    public void setOptionCheck(OptionCheck optionCheck) {
        this.OptionCheck = optionCheck;
    }

    public List<String> getImgLocals() {
        return ImgLocals;
    }

    public void setImgLocals(List<String> imgLocals) {
        this.ImgLocals = imgLocals;
    }

    public boolean isShut() {
        return Shut;
    }

    public void setShut(boolean shut) {
        this.Shut = shut;
    }
}
