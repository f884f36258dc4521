package com.jh.live.activitys;

import com.jh.fragment.JHFragmentActivity;

/**
 * 门店入驻各步骤界面的基类：加载提示，以及回调到来时界面是否已关闭
 */
public class StroreApplyBaseActivity extends JHFragmentActivity {

    public void dismissLoading() {
        hideLoading();
    }

    /** 界面已关闭（或正在关闭）时为true，回调不再更新界面 */
    public boolean checkThisIsDestory() {
        return isFinishing() || isDestory();
    }
}
