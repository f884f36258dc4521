package com.jh.precisecontrolcom.patrol.area.ui.mvp;

//SKELETON
public interface AreaContract {
    interface Presenter {
    }
    interface View {
    }
}
