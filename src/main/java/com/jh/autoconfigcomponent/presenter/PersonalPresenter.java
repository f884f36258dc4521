/*
 * Presenter for a personal page with no model. It looks up the settings component through
 * ImplerControl and runs the share-element check, reporting the outcome to the typed view.
 */
package com.jh.autoconfigcomponent.presenter;

import android.content.Context;

import com.jh.autoconfigcomponent.interfaces.IBaseViewCallback;
import com.jh.autoconfigcomponent.interfaces.IPersonalFragment;
import com.jh.common.utils.ElementJudgeUtil;
import com.jh.component.getImpl.ImplerControl;
import com.jh.settingcomponentinterface.constants.SettingConstants;
import com.jh.settingcomponentinterface.interfac.ISettingInterface;

public class PersonalPresenter extends BasePresenter {

    private IPersonalFragment mViewCallback;

    public PersonalPresenter(Context mContext, IBaseViewCallback mBaseViewCallback) {
        super(mContext, mBaseViewCallback);
    }

    @Override
    public void getModel() {
    }

    @Override
    public void getViewCallback() {
        // The callback must implement IPersonalFragment, or this cast throws ClassCastException
        // during construction.
        mViewCallback = (IPersonalFragment) mBaseViewCallback;
    }

    public ISettingInterface getSettingInterface() {
        // The implementation is looked up by component name and interface name on every call; it
        // is not cached here.
        return (ISettingInterface) ImplerControl.getInstance().getImpl(SettingConstants.COMPONENTNAME, "ISettingInterface", null);
    }

    public void initShare() {
        ElementJudgeUtil.shareElement(new ElementJudgeUtil.IElementJudgeBack() {
            @Override
            public void success() {
                mViewCallback.initShareSuccessed();
            }

            @Override
            public void faild(int errorCode, String message) {
                mViewCallback.initShareFailed(errorCode, message);
            }
        });
    }

}
