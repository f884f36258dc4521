package com.jh.monitorvideointerface.interpackage;

import com.jh.monitorvideointerface.bean.AddFiveInfoParamsV2;
import com.jh.monitorvideointerface.bean.AddFiveInfoResultV2;
import com.jh.monitorvideointerface.bean.QueryFiveInfoParamsV2;
import com.jh.monitorvideointerface.bean.QueryFiveInfoResultV2;

/**
 * Saves and reads five-element records (the picture or video of a check with who, where and
 * when). Results come back on the main thread.
 */
public interface IFiveInfo {

    void AddFiveInfoV2(AddFiveInfoParamsV2 params, AddFiveInfoCallbackV2 callback);

    void queryFiveInfoV2(QueryFiveInfoParamsV2 params, QueryFiveInfoCallbackV2 callback);

    interface AddFiveInfoCallbackV2 {
        void addFiveInfoV2Success(AddFiveInfoResultV2 addFiveInfo);

        void addFiveInfoV2Fail(String msg);
    }

    interface QueryFiveInfoCallbackV2 {
        void queryAllFiveInfoV2Success(QueryFiveInfoResultV2 queryAllFiveInf);

        void queryAllFiveInfoV2Fail(String msg);
    }
}
