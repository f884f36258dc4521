package com.jh.precisecontrolcom.selfexamination.interfaces;

import com.jh.messagecentercomponentinterface.interfaces.IMessageCenterInterface;
import com.jh.precisecontrolcom.common.model.res.ResStoreSelfList;
import com.jh.templateinterface.menu.clickbinder.JHMenuItem;

import java.util.List;

/**
 * The self-inspection home page (SelfLayoutFragment) and its presenter.
 */
public interface ISelfLaupitInterface {

    interface ISelfLayoutView {
        /** The current store, or null when the user runs none. */
        void setStore(ResStoreSelfList.Data selfShop);

        /** The ad picture and the page it opens; null hides the ad. */
        void setAdView(String img, String h5);

        /** The menu of the page: the first item is the centre button, the rest the grid. */
        void setLayoutState(List<JHMenuItem> mList);

        void setMessageRedState(boolean b);

        /** The newest message text (isHas), or none; may be called off the main thread. */
        void setMessage(boolean isHas, String strings);
    }

    interface ISelfLayoutPersent {
        void setSelfStore();

        void getAdMeg();

        void visitAD();

        void getLayouts(String business);

        void setMegState(boolean isThread);

        void initMsgCenter(IMessageCenterInterface mIMessageInter);
    }
}
