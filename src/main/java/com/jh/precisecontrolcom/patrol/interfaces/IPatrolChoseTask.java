package com.jh.precisecontrolcom.patrol.interfaces;

//SKELETON
public interface IPatrolChoseTask {
    interface IPatrolChoseTaskPresenter {
    }
    interface IPatrolChoseTaskView {
    }
}
