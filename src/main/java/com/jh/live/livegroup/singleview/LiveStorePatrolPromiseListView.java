/*
 * Patrol-promise module with two variants chosen by isRule. One is the rule list (code
 * PatrolPromiseListRule, undertaking type 1) and the other is the signature record
 * (PatrolPromiseSign, type 2). Loading comes from the promise view.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;

import com.jh.live.models.LiveStoreDetailModel;

/**
 * 巡查承诺：isRule 为true时是承诺清单（规则），否则是承诺签字记录
 */
public class LiveStorePatrolPromiseListView extends LiveStorePromiseView {

    private boolean isRule;

    public LiveStorePatrolPromiseListView(Context context) {
        super(context);
    }

    public LiveStorePatrolPromiseListView(Context context, LiveStoreDetailModel mModel, int height, int type, String alias, boolean isRule) {
        super(context, mModel, height, type, alias, isRule ? "巡查承诺清单" : "巡查承诺签字",
                isRule ? "PatrolPromiseListRule" : "PatrolPromiseSign");
        this.isRule = isRule;
    }

    public boolean isRule() {
        return isRule;
    }

    /** 清单1，签字2（构造时先取数据，故按模块编码分） */
    @Override
    protected int undertakingType() {
        // For example, isRule true sets moduleCode to PatrolPromiseListRule, so this returns 1.
        // Any other code returns 2.
        return "PatrolPromiseListRule".equals(moduleCode) ? 1 : 2;
    }
}
