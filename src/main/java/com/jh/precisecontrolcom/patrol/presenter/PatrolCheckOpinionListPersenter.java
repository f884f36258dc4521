/*
 * Presenter for the patrol check option list screen that keeps the activity passed to its
 * constructor as the screen it reports to.
 */
package com.jh.precisecontrolcom.patrol.presenter;

import com.jh.precisecontrolcom.patrol.activitys.PatrolCheckOptionListActivity;
import com.jh.precisecontrolcom.patrol.interfaces.ISelectPersonView;

public class PatrolCheckOpinionListPersenter
{

    private PatrolCheckOptionListActivity opinionListActivity;
    private ISelectPersonView mISelectPersonView;

    public PatrolCheckOpinionListPersenter(PatrolCheckOptionListActivity mContext){
        this.opinionListActivity = mContext;
    }

    public void loadPatrolSettingData() {
    }
}
