/*
 * Posts the image governance list request and passes the outcome to a view that is held only
 * through a weak reference. loadDataList sends the request, and each callback first asks isFinish
 * whether the view is still reachable. unBind clears and drops that reference, so any callback
 * that arrives later does nothing. A successful response with content gives the view the list and
 * then the response date. A rejected or empty response gives it null plus the server message, and
 * a network failure gives it the error text followed by null.
 */
package com.jh.live.governance.present;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.governance.interfaces.CoGovernanceImgListInterface;
import com.jh.live.governance.net.CoGovernanceImgListReq;
import com.jh.live.governance.net.CoGovernanceImgListRes;
import com.jh.live.utils.HttpUtils;

import java.lang.ref.WeakReference;

/***
 *@说 明：图片治理列表
 */
public class CoGovernanceImgListPresenter {
    /**
     * Becomes null after unBind, so every read must go through isFinish first.
     */
    private WeakReference<CoGovernanceImgListInterface> weakReference;
    public CoGovernanceImgListPresenter(CoGovernanceImgListInterface view){
        weakReference = new WeakReference<CoGovernanceImgListInterface>(view);
    }

    public  void loadDataList(CoGovernanceImgListReq req){
        HttpRequestUtils.postHttpData(req, HttpUtils.getCoGovernanceImgList(),
                new ICallBack<CoGovernanceImgListRes>() {

                    @Override
                    public void success(CoGovernanceImgListRes obj) {
                        if(!isFinish()){
                            if(obj != null){
                                // Both the flag and the content must hold; a success flag with
                                // null content falls into the else branch and the view receives
                                // null.
                                if(obj.isIsSuccess() && obj.getContent() !=null ){
                                    weakReference.get().loadListSuccess(obj.getContent());
                                    weakReference.get().setDataTime(obj.getDate());
                                }else{
                                    weakReference.get().loadListSuccess(null);
                                    weakReference.get().showMessage(obj.getMessage());
                                }
                            }
                        }



                    }
                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        // If the view was collected or unbound, the failure is dropped silently.
                        if(!isFinish()) {
                            weakReference.get().showMessage(errMsg);
                            weakReference.get().loadListSuccess(null);
                        }

                    }
                },  CoGovernanceImgListRes.class);
    }

    /**
     * 界面关闭时调用
     */
    public void unBind() {
        if(weakReference != null){
            weakReference.clear();
            weakReference = null;
        }
    }

    /**
     * Returns true if unBind has already run or if the garbage collector has cleared the view.
     */
    private boolean isFinish() {
        if(weakReference == null || weakReference.get() == null){
            return true;
        }
        return false;
    }
}
