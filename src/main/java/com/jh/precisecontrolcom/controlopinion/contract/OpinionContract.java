/*
 * Links the parts of the supervision-opinion screen. The Model loads an opinion by sub-task and
 * inspection record, or saves one, and reports the result through InteractionListener; the View
 * shows the loaded or saved opinion. Urls gives the endpoints for those two calls.
 */
package com.jh.precisecontrolcom.controlopinion.contract;

import com.jh.precisecontrolcom.controlopinion.base.IBaseView;
import com.jh.precisecontrolcom.controlopinion.model.ResControlOpinion;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;

/**
 * The supervision opinion of a patrol: read it, write or change it.
 */
public interface OpinionContract {

    interface View extends IBaseView {
        void frushViewUi(ResControlOpinion.ControlOpinion opinion);

        void saveSuccess(ResControlOpinion.ControlOpinion opinion);
    }

    interface Model {
        void loadOpinion(String subTaskId, String inspectRecordId);

        void saveOpinion(ResControlOpinion.ControlOpinion opinion);
    }

    interface InteractionListener {
        void onLoaded(ResControlOpinion.ControlOpinion opinion);

        void onSaved(ResControlOpinion.ControlOpinion opinion);

        /**
         * isNoNetWork separates a lost connection from a failed load, like the flag of
         * MapViewUtils.showNetState.
         */
        void onInteractionFail(String errorMsg, boolean isNoNetWork);
    }

    /** Told when the user finished writing a part of the opinion. */
    interface ControlOpinionClickListener {
        void onOpinionClick(String content);
    }

    final class Urls {
        private Urls() {
        }

        public static String getOpinion() {
            return HttpUtils.GetSupervisoryOpinionByInspectRecordId();
        }

        public static String saveOpinion() {
            return HttpUtils.AddSupervisoryOpinion();
        }
    }
}
