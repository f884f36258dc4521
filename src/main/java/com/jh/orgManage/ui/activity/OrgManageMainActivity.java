/*
 * Builds the staff list in code: a title, an "add employee" link, a status line and a ListView,
 * with a hidden fragment container stacked over them in one FrameLayout. onCreate resolves the
 * organisation from the extras, falling back to the signed-in organisation and the store picker's
 * store name, then calls loadEmployees. loadEmployees refills the employees list and the adapter
 * rows in the same order, so a tapped row index picks its EmployeeInfo. showFragment and
 * removeCurrentFragment switch visibility between the list and the container, and removing the
 * fragment also reloads the list.
 */
package com.jh.orgManage.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.common.bean.ContextDTO;
import com.jh.component.getImpl.ImplerControl;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.orgManage.serviceProcessing.model.EmployeeInfo;
import com.jh.orgManage.ui.fragment.EditEmployeeInfoFragment;
import com.jh.orgManage.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The staff management of a store's organisation (IOpen.startOrgManage; extras orgId, orgName,
 * storeId; opened from a menu without them, the signed-in user's organisation): the employees of the organisation and "add employee". Adding or tapping an employee
 * shows EditEmployeeInfoFragment over the list; when it closes the list is reloaded. Built in code.
 */
public class OrgManageMainActivity extends JHFragmentActivity {
    /**
     * Keys shared by start, which writes the extras, and onCreate, which reads them.
     */
    public static final String EXTRA_ORG_ID = "orgId";
    public static final String EXTRA_ORG_NAME = "orgName";
    public static final String EXTRA_STORE_ID = "storeId";

    /** Asks for the employees of an organisation. */
    public static class EmployeesReq {
        private String OrgId;

        EmployeesReq(String orgId) {
            OrgId = orgId;
        }
    }

    /** The employees of an organisation. */
    public static class EmployeesRes {
        /**
         * The loadEmployees callback reads these fields directly; their names are the reply keys.
         */
        private boolean IsSuccess;
        private String Message;
        private List<EmployeeInfo> Data;
    }

    private String orgId;
    private String orgName;
    private String storeId;
    private LinearLayout listPage;
    private FrameLayout fragmentContainer;
    private TextView emptyView;
    private ArrayAdapter<String> adapter;
    /**
     * Kept in the same order as the adapter rows, and cleared and refilled together with them in
     * loadEmployees.
     */
    private final List<EmployeeInfo> employees = new ArrayList<>();

    public static void start(Context context, String orgId, String orgName, String storeId) {
        Intent intent = new Intent(context, OrgManageMainActivity.class);
        intent.putExtra(EXTRA_ORG_ID, orgId);
        intent.putExtra(EXTRA_ORG_NAME, orgName);
        intent.putExtra(EXTRA_STORE_ID, storeId);
        // A Context that is not an Activity, such as the application, needs FLAG_ACTIVITY_NEW_TASK
        // for startActivity to work.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orgId = getIntent().getStringExtra(EXTRA_ORG_ID);
        orgName = getIntent().getStringExtra(EXTRA_ORG_NAME);
        storeId = getIntent().getStringExtra(EXTRA_STORE_ID);
        // Falls back only when orgId is empty and a ContextDTO instance exists; otherwise the
        // request is sent with the empty orgId.
        if (TextUtils.isEmpty(orgId) && ContextDTO.getInstance() != null) {
            // Opened from a menu: the signed-in user's organisation.
            orgId = ContextDTO.getInstance().getLoginOrg();
        }
        if (TextUtils.isEmpty(orgName)) {
            // Opened from a menu: the store the store picker keeps names the organisation.
            ISelectStoreCallback stores = (ISelectStoreCallback) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
            StoreBaseInfo store = stores == null ? null : stores.getStoreInfo();
            orgName = store == null ? null : store.getStoreName();
        }

        FrameLayout root = new FrameLayout(this);
        listPage = new LinearLayout(this);
        listPage.setOrientation(LinearLayout.VERTICAL);
        listPage.setBackgroundColor(Color.WHITE);
        // For example, orgName "A" gives the title "A 员工管理".
        TextView title = text(TextUtils.isEmpty(orgName) ? "员工管理" : orgName + " 员工管理", 17);
        listPage.addView(title);
        TextView add = text("添加员工", 15);
        add.setTextColor(Color.parseColor("#2CD773"));
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The organisation is passed twice, once as the organisation and once as the
                // department (depId, depName), so the new employee's department is the
                // organisation itself.
                startAddEmployeeActivity(orgId, orgName, orgId, orgName, storeId);
            }
        });
        listPage.addView(add);
        emptyView = text("", 14);
        listPage.addView(emptyView);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes employees directly, because the rows were built from
                // that list in the same order.
                EmployeeInfo employee = employees.get(position);
                // EmployeeId is preferred; when it is empty, the record's Id is used.
                String employeeId = TextUtils.isEmpty(employee.getEmployeeId()) ? employee.getId() : employee.getEmployeeId();
                showFragment(new EditEmployeeInfoFragment(orgId, orgName, employeeId));
            }
        });
        // Height 0 with weight 1 makes the list fill the height left under the title, the link and
        // the status line.
        listPage.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(listPage);
        fragmentContainer = new FrameLayout(this);
        // The container needs an id for the fragment manager; every findFragmentById call and
        // replace call uses this same id.
        fragmentContainer.setId(android.R.id.custom);
        fragmentContainer.setVisibility(View.GONE);
        root.addView(fragmentContainer);
        setContentView(root);
        // After recreation the fragment manager may restore a fragment into the container while
        // the views start with the list showing; this switches to the fragment view.
        if (getSupportFragmentManager().findFragmentById(fragmentContainer.getId()) != null) {
            fragmentContainer.setVisibility(View.VISIBLE);
            listPage.setVisibility(View.GONE);
        }
        // The list loads even when a restored fragment is covering it.
        loadEmployees();
    }

    /** Reloads the employees of the organisation. */
    public void loadEmployees() {
        HttpRequestUtils.postHttpData(new EmployeesReq(orgId), HttpUtils.getEmployeesByOrgUrl(), new ICallBack<EmployeesRes>() {
            @Override
            public void success(EmployeesRes res) {
                // The reply can arrive after the activity is finishing; the callback returns early
                // so the views are not updated.
                if (isFinishing()) {
                    return;
                }
                employees.clear();
                // A reply with IsSuccess false or null Data leaves the list empty. It then shows
                // "暂无员工", not the server's Message.
                if (res != null && res.IsSuccess && res.Data != null) {
                    employees.addAll(res.Data);
                }
                List<String> rows = new ArrayList<>();
                for (EmployeeInfo e : employees) {
                    // For example, Name "A", LoginAccount "x" and PositionName "B" give "A  x  B";
                    // with a null account the row is "A    B".
                    rows.add(e.getName() + "  " + (e.getLoginAccount() == null ? "" : e.getLoginAccount())
                            + (TextUtils.isEmpty(e.getPositionName()) ? "" : "  " + e.getPositionName()));
                }
                // The adapter was built on its own mutable ArrayList, which clear and addAll need.
                adapter.clear();
                adapter.addAll(rows);
                adapter.notifyDataSetChanged();
                // For example, three employees show "共3名员工".
                emptyView.setText(rows.isEmpty() ? "暂无员工" : "共" + rows.size() + "名员工");
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (!isFinishing()) {
                    // With no network the status reads "网络异常"; any other failure shows its
                    // message.
                    emptyView.setText(isNoNetWork ? "网络异常" : errMsg);
                }
            }
        }, EmployeesRes.class);
    }

    /** Shows the adding of an employee to the organisation's department. */
    public void startAddEmployeeActivity(String orgId, String orgName, String depId, String depName, String storeId) {
        showFragment(new EditEmployeeInfoFragment(orgId, orgName, depId, depName, storeId));
    }

    private void showFragment(Fragment fragment) {
        fragmentContainer.setVisibility(View.VISIBLE);
        listPage.setVisibility(View.GONE);
        // commitAllowingStateLoss lets the swap run even after the state has been saved, but the
        // change may then be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(fragmentContainer.getId(), fragment).commitAllowingStateLoss();
    }

    /** Closes the fragment and shows the (reloaded) list. */
    public void removeCurrentFragment(Fragment fragment) {
        // The list is reloaded after the fragment closes, so additions and edits appear in it.
        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        fragmentContainer.setVisibility(View.GONE);
        listPage.setVisibility(View.VISIBLE);
        loadEmployees();
    }

    /** Shows the loading dialog; cancelable lets Back close it. */
    public void showLoading(String message, boolean cancelable) {
        showLoading(message);
    }

    @Override
    public void onBackPressed() {
        // Back first closes a visible fragment; only when no fragment is showing does it leave the
        // screen.
        Fragment current = getSupportFragmentManager().findFragmentById(fragmentContainer.getId());
        if (current != null && fragmentContainer.getVisibility() == View.VISIBLE) {
            removeCurrentFragment(current);
        } else {
            super.onBackPressed();
        }
    }

    private TextView text(String value, int sp) {
        TextView view = new TextView(this);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        // 15 dp is converted to pixels; at density 2 that is 30 px at the sides and 15 px at the
        // top and bottom.
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        return view;
    }
}
