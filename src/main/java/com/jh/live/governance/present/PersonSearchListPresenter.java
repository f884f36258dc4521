/*
 * Posts a person search request and reports the resulting page to a weakly held view, together
 * with the page number taken from the request. Each delivery carries req.getPageNo(), so the view
 * can tell which page a result or a failure belongs to. No loading indicator is shown here; the
 * callbacks only hide it, so the caller is expected to show it. getSyswidthPixels is an
 * independent helper for the screen width.
 */
package com.jh.live.governance.present;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.governance.interfaces.PersonListSearchInterface;
import com.jh.live.governance.net.ReqSearchPerson;
import com.jh.live.governance.net.ResCoManagerListDto;
import com.jh.live.utils.HttpUtils;

import java.lang.ref.WeakReference;

/***
 *@说 明：搜索人员信息
 */
public class PersonSearchListPresenter {

    private Context context;
    private WeakReference<PersonListSearchInterface> weakReference;

    public PersonSearchListPresenter(PersonListSearchInterface view) {
        weakReference = new WeakReference<PersonListSearchInterface>(view);
        // The view must be non-null at construction, because its context is read immediately.
        this.context =  weakReference.get().getViewContext();
    }

    /**
     * The request object is captured by the callbacks, which read its page number when the
     * response arrives.
     */
    public  void loadPersonList(ReqSearchPerson req){
        HttpRequestUtils.postHttpData(req, HttpUtils.getChefSortList(),
                new ICallBack<ResCoManagerListDto>() {

                    @Override
                    public void success(ResCoManagerListDto obj) {
                        // The reference is read once into a local variable, so every call below
                        // goes to the same view instance.
                        PersonListSearchInterface view = weakReference.get();
                        if (view == null) {
                            return;
                        }
                        view.hiddenLoading();
                        // A null response hides the indicator but delivers nothing to the view.
                        if(obj != null){
                            // A success flag with null data is handled like a rejection: null is
                            // delivered for that page, then the server message is shown.
                            if(obj.isIsSuccess() && obj.getData() != null ){
                                view.loadListSuccess(obj.getData(),req.getPageNo());
                            }else{
                                view.loadListSuccess(null,req.getPageNo());
                                view.showMessage(obj.getMessage());
                            }
                        }
                    }
                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        PersonListSearchInterface view = weakReference.get();
                        if (view == null) {
                            return;
                        }
                        view.hiddenLoading();
                        view.showMessage(errMsg);
                        // A failure still reports its page number, so the view can settle the
                        // state of that specific page.
                        view.loadListSuccess(null,req.getPageNo());

                    }
                }, ResCoManagerListDto.class);
    }
    /**
     * 获取屏幕宽度
     *
     * @param mContext
     * @return
     */
    public int getSyswidthPixels(Context mContext) {
        // The cast requires an Activity context; the result is the default display's width in
        // pixels.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

}
