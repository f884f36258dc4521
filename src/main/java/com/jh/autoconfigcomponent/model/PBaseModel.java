/*
 * Holds the current basic user info and a shared ReqDto for a presenter, and reports user changes
 * through an IPBaseCallback. The callback is cast and stored while the superclass constructor
 * runs. initUserInfo reads the user once and registers a cache observer. Each later CHANGEED or
 * CLEAR update reloads or drops the cached user and then notifies the callback. onDestory detaches
 * that observer and releases every held reference.
 */
package com.jh.autoconfigcomponent.model;

import com.jh.app.util.ConcurrenceExcutor;
import com.jh.autoconfigcomponent.bean.ReqDto;
import com.jh.autoconfigcomponent.interfaces.IPBaseCallback;
import com.jh.cache.CacheObjectObserver;
import com.jh.cache.CacheState;
import com.jh.userinfo.BasicUserInfo;
import com.jh.userinfo.UserInfoController;

/**
 * 任务描述 model层父类
 * 
 */
public class PBaseModel extends BaseModel{

    /**
     * Set from inside the superclass constructor through getPresenterCallback. The field has no
     * initializer, so that value survives the subclass's own field initialization; giving it an
     * initializer would overwrite the stored callback.
     */
    private IPBaseCallback mPCallback;
    private BasicUserInfo user;
    private ReqDto reqDto; //公共请求的数据对象
    private boolean isAttachObserver = false;
    /**
     * Inside this class it is only cleared and released, in onDestory.
     */
    private ConcurrenceExcutor concurrenceExcutor = new ConcurrenceExcutor(1);
    private CacheObjectObserver basicUserinfoObserver = new CacheObjectObserver() {

        @Override
        public void update(CacheState cacheState) {
            // CHANGEED reloads the user from the controller and CLEAR drops it. Any other state
            // leaves user unchanged, but the callback below is still notified.
            if (CacheState.CHANGEED == cacheState) {
                user = UserInfoController.getDefault().getBasicUserInfo();

            } else if (CacheState.CLEAR == cacheState) {
                user = null;
            }
            // The callback is null after onDestory, so notifications arriving later are ignored.
            if(mPCallback != null){
                mPCallback.initUserInfoSuccess();
            }
        }

        @Override
        public void error(final String errorMessage) {
            if(mPCallback != null){
                mPCallback.initUserInfoError(errorMessage);
            }
        }
    };

    public PBaseModel(IPBaseCallback pCallback) {
        super(pCallback);
    }

    public BasicUserInfo getUserInfo(){
        return user;
    }

    public ReqDto getReqDto(){
        return reqDto;
    }

    public void setReqDto(ReqDto reqDto){
        this.reqDto = reqDto;
    }

    /**
     * 保存presentercallback回调
     */
    @Override
    public void getPresenterCallback() {
        // Throws ClassCastException if the stored callback is not an IPBaseCallback; the
        // PBaseModel constructor only accepts that type.
        mPCallback =(IPBaseCallback) mBasePresenterCallback;
    }

    public void initUserInfo(){
        // The flag makes repeated calls register the observer only once; onDestory resets it.
        if(!isAttachObserver){
            isAttachObserver = true;
            user = UserInfoController.getDefault().getBaseAndAttachObserver(basicUserinfoObserver);
        }
    }

    public void onDestory(){
        // The observer is detached before its reference is cleared, because detaching needs the
        // same instance that was attached.
        UserInfoController.getDefault().detachBasicUserinfoObserver(basicUserinfoObserver);
        mPCallback = null;
        user = null;
        basicUserinfoObserver = null;
        reqDto = null;
        concurrenceExcutor.clearall();
        concurrenceExcutor = null;
        isAttachObserver = false;
    }
}
