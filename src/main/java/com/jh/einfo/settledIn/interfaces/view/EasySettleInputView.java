package com.jh.einfo.settledIn.interfaces.view;

import com.jh.einfo.settledIn.entity.AreaLevel;
import com.jh.einfo.settledIn.model.DataModel;
import com.jh.einfo.settledIn.net.resp.StoreBaseInfoOprateResBase;

import java.util.List;

public interface EasySettleInputView {
    /**
     * A single failure callback shared by every request this view makes, so msg is the only clue
     * to which one failed.
     */
    void onFail(String msg);

    /**
     * 获取服务管辖区域
     * @param listLevel
     * @param list
     * @param isEnd
     */
    void onLeaveAreaSuccess(int listLevel, List<AreaLevel> list, boolean isEnd);

    /**
     * 获取类型数据
     * @param modelList
     * @param isEnd
     */
    void onTypeSuccess(List<DataModel> modelList, boolean isEnd);

    /**
     * 查询（提交时根据三级类型ID以获取服务类型）
     * @param model
     */
    void onTypeBySecondSuccess(StoreBaseInfoOprateResBase model);

    /**
     * 获取服务采购连接
     * @param data
     */
    void onServiceUrlSuccess(String data);

    /**
     * 完成提交、保存草稿返回
     * @param storeId
     */
    void onCommitSuccess(String storeId);
}
