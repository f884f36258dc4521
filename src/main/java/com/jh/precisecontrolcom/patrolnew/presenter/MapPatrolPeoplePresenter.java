/*
 * Bridges a map screen and MapGetLastFootPrintModel. Four request methods pass their arguments
 * straight to the model, which reports each outcome through the matching ImapManagerCallBack
 * method. A successful detail, user-count or department result is handed as-is to a view setter.
 * Last-footprint results are first converted to MapModel markers. Every failure goes to view.fail
 * with its message.
 */
package com.jh.precisecontrolcom.patrolnew.presenter;

import android.content.Context;

import com.jh.amapcomponent.mapgroup.model.MapModel;
import com.jh.precisecontrolcom.patrolnew.callback.ImapManagerCallBack;
import com.jh.precisecontrolcom.patrolnew.callback.ImapManagerView;
import com.jh.precisecontrolcom.patrolnew.model.MapGetLastFootPrintModel;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetDepartmentListDto;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetEmployeeTaskStatDto;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetFootPrintUserCountDto;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetLastFootPrintDto;

import java.util.ArrayList;
import java.util.List;

public class MapPatrolPeoplePresenter implements ImapManagerCallBack {
    private ImapManagerView view;
    private Context context;
    private MapGetLastFootPrintModel model;

    public MapPatrolPeoplePresenter(Context context, ImapManagerView view) {
        this.context = context;
        this.view = view;
        // Passing this makes the presenter receive the model's success and fail callbacks.
        model = new MapGetLastFootPrintModel(this);
    }

    public void getLastFootPrint(String AreaCode, String DepartmentId) {
        model.getLastFootPrint(AreaCode, DepartmentId);
    }

    public void getFootPrintDetail(String chooseUserId) {
        model.getFootPrintDetail(chooseUserId);
    }

    public void getFootPrintUserCount(String DepartmentName, String AreaCode, String DepartmentId, String SearchUserName) {
        model.getFootPrintUserCount(DepartmentName, AreaCode, DepartmentId, SearchUserName);
    }

    public void getDepartmentList() {
        model.getDepartmentList();
    }

    /**
     * Builds one MapModel per footprint: longitude and latitude become strings by concatenation
     * with "", the user id becomes the flag id, and the report date is copied. For example, a
     * longitude of 116.4 becomes "116.4". obj and its data list are dereferenced directly, and an
     * empty list gives the view an empty marker list.
     */
    @Override
    public void success(GetLastFootPrintDto obj) {
        List<MapModel> models = new ArrayList<>();
        for (GetLastFootPrintDto.DataBean dataBean : obj.getData()) {
            // This local shadows the field of the same name; it is a marker, not the request
            // model.
            MapModel model = new MapModel();
            model.setOrdinateLon(dataBean.getLongitude() + "");
            model.setOrdinateLat(dataBean.getLatitude() + "");
            model.setflagId(dataBean.getUserId());
            model.setReportDate(dataBean.getReportDate());
            models.add(model);
        }
        view.setMapListData(models);
    }

    @Override
    public void fail(String errMsg) {
        view.fail(errMsg);
    }

    @Override
    public void getFootPrintDetailSuccess(GetEmployeeTaskStatDto obj) {
        view.setBottomView(obj);
    }

    @Override
    public void getFootPrintDetailFail(String errMsg) {
        view.fail(errMsg);
    }

    @Override
    public void getFootPrintUserCountSuccess(GetFootPrintUserCountDto obj) {
        view.setUserCount(obj);
    }

    @Override
    public void getFootPrintUserCountFail(String errMsg) {
        view.fail(errMsg);
    }

    @Override
    public void getDepartmentListSuccess(GetDepartmentListDto obj) {
        view.setScreenView(obj);
    }

    @Override
    public void getDepartmentListFail(String errMsg) {
        view.fail(errMsg);
    }
}
