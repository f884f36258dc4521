/*
 * Lets a user edit which menu items they keep, shown as a four-column drag-sortable grid with a
 * selected group on top and a pool of unselected items below. The save request and the previously
 * saved items come from the intent. The XML helper builds the selected group, and the pool is then
 * filled by user type: G checks a cached or fetched authority, B uses a menu DTO or fetches store
 * info, and C uses the C group directly. Each path ends in filterBAndGData or filterCData, which
 * drop pool entries whose id is already selected. Cancel, confirm and back compare the selection
 * with the saved items, and saving sends the ordered ids through MineManagePresenter before
 * posting the selection on the event bus.
 */
package com.jh.autoconfigcomponent.itemtouchhelperdemo.demochannel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.authoritycomponentinterface.dto.MenuDto;
import com.jh.authoritycomponentinterface.dto.StoreInfoForAuthority;
import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.bean.ManageItemBean;
import com.jh.autoconfigcomponent.bean.SelectedMenuBean;
import com.jh.autoconfigcomponent.find.DividerGridItemDecoration;
import com.jh.autoconfigcomponent.find.FindAuthorityPresenter;
import com.jh.autoconfigcomponent.find.FindAuthorityView;
import com.jh.autoconfigcomponent.find.MenuGroupItem;
import com.jh.autoconfigcomponent.find.MyMenuItem;
import com.jh.autoconfigcomponent.find.MyPageMenuItem;
import com.jh.autoconfigcomponent.itemtouchhelperdemo.helper.ItemDragHelperCallback;
import com.jh.autoconfigcomponent.network.requestbody.RequestManagerItemSave;
import com.jh.autoconfigcomponent.network.requestbody.RequestManagerSave;
import com.jh.autoconfigcomponent.network.responsebody.ResponseManage;
import com.jh.autoconfigcomponent.network.responsebody.ResponseManageSrc;
import com.jh.autoconfigcomponent.presenter.MineManagePresenter;
import com.jh.autoconfigcomponent.utils.ChangeBeanUtil;
import com.jh.autoconfigcomponent.utils.ManagerXMLUtil;
import com.jh.autoconfigcomponent.utils.SharedPreferencesUtil;
import com.jh.autoconfigcomponent.view.ManageGetView;
import com.jh.autoconfigcomponent.weight.MenuSaveDialog;
import com.jh.common.dialog.ProgressDialog;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.templateinterface.interfaces.IrectangleTwoStagePlacerData;
import com.jh.templateinterface.menu.clickbinder.JHMenuItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChannelActivity extends Activity implements FindAuthorityView, View.OnClickListener, ManageGetView {
    private ImageView cancelView;
    private TextView sureView;
    private RecyclerView mRecy;
    private ChannelAdapter adapter;
    private MineManagePresenter presenter;
    private RequestManagerSave saveBean;
    private FindAuthorityPresenter authorityPresenter;
    private ProgressDialog progressDialog;
    private ManagerXMLUtil xmlUtil;
    /**
     * Handed to the adapter as the top group; isChanged and saveData read it later, and its order
     * is the order that gets saved.
     */
    private List<MyPageMenuItem> selectedList = new ArrayList<>();//记录原有的
    /**
     * Pool of unselected items; the filter methods append to it and then remove what is selected,
     * and the same list object is given to the adapter.
     */
    private List<MyPageMenuItem> selectNotList = new ArrayList<>();//记录未选择的
    /**
     * Ids of the selected items, getId for MyMenuItem and getComponentId for other entries; it is
     * only ever added to.
     */
    private Set<String> selectedIds = new HashSet<>();
    /**
     * Items as saved before editing, read from the intent; isChanged compares the current
     * selection against them.
     */
    private List<ManageItemBean> defaultList ;

    /**
     * onCreate reads these extras back under the same keys "saveBean" and "list", so launching
     * through this method is what gives the screen its data.
     */
    public static Intent getIntent(Context context, RequestManagerSave managerSave, ArrayList<ManageItemBean> allItemList) {
        Intent intent = new Intent(context, ChannelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("saveBean", managerSave);
        bundle.putSerializable("list", allItemList);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // getExtras must be non-null here, so a launch without these extras fails at this point.
        saveBean = (RequestManagerSave) bundle.getSerializable("saveBean");
        defaultList = (ArrayList<ManageItemBean>) bundle.getSerializable("list");
        cancelView = (ImageView) findViewById(R.id.cancel_view);
        sureView = (TextView) findViewById(R.id.sure_view);
        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);
        mRecy = (RecyclerView) findViewById(R.id.recy);
        // init must run before initDate, because initDate hands its lists to the adapter created
        // in init.
        init();//拖拽相关
        initDate();
    }

    private void init() {
        final List<ChannelEntity> items = new ArrayList<>();
        mRecy.addItemDecoration(new DividerGridItemDecoration(getResources().getColor(R.color.rgbdddddd)));
        final GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRecy.setLayoutManager(manager);
        ItemDragHelperCallback callback = new ItemDragHelperCallback();
        final ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRecy);
        adapter = new ChannelAdapter(this, helper);//创建adapter
        // TYPE_MY and TYPE_OTHER take one column each. Every other type spans the full row of four.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {//对于关联列表占position的列数
            @Override
            public int getSpanSize(int position) {
                // Example: four TYPE_MY cells share one row of four, while any other view type
                // returns 4 and fills a whole row by itself.
                int viewType = adapter.getItemViewType(position);
                if (viewType == ChannelAdapter.TYPE_MY || viewType == ChannelAdapter.TYPE_OTHER) {
                    return 1;
                }
                return 4;
            }
        });
        mRecy.setAdapter(adapter);
        adapter.setOnMyChannelItemClickListener(new ChannelAdapter.OnMyChannelItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The clicked view is cast to TextView, so the adapter must pass its text view to
                // this listener.
                Toast.makeText(ChannelActivity.this, ((TextView) v).getText(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*初始化数据*/
    private void initDate() {
        // Without a save request nothing is loaded and both groups stay empty.
        if (saveBean != null) {
            // The dialog is created here but shown only for the B store fetch and while saving;
            // every callback dismisses it only when it is showing.
            progressDialog = ProgressDialogUtils.getDialog(this, "加载中");
            /*解析xml 根据userType*/
            xmlUtil = new ManagerXMLUtil(this, saveBean.getUserType());
            xmlUtil.getData();
            // changeDatas builds the top group from the saved items for this user type, after
            // getData has parsed the XML.
            selectedList.addAll(xmlUtil.changeDatas(saveBean.getUserType(),defaultList));
            adapter.setmMyChannelItems(selectedList);
            if (!TextUtils.isEmpty(saveBean.getUserType())) {
                authorityPresenter = new FindAuthorityPresenter(this, this);
                // G: a cached "1" means authority is granted and the G group is used at once, any
                // other cached value falls back to the C pool, and with no cache the server is
                // asked and its callback decides.
                if ("G".equals(saveBean.getUserType())) {//是否有这个模块的权限
                    String cacheAuthority = SharedPreferencesUtil.getInstance().getString("g_menu_authority", "");
                    if (!TextUtils.isEmpty(cacheAuthority)) {
                        if ("1".equals(cacheAuthority)) {
                            onAuthoritySuccess();
                        } else {
                            onAuthorityFail(false, "");
                        }
                    } else {
                        authorityPresenter.getAuthority();
                    }
                }
                // B: a menu DTO carried in the request is used directly; otherwise a store id
                // starts a fetch answered by the store callbacks. With neither, the pool stays
                // empty.
                if ("B".equals(saveBean.getUserType())) {
                    if (saveBean.getMenuDto() != null) {
                        filterBAndGData(xmlUtil.getGroupItemB(), saveBean.getMenuDto());
                    } else if (!TextUtils.isEmpty(saveBean.getStoreId())) {
                        progressDialog.show();
                        authorityPresenter.getStoreInfoForAuthority(saveBean.getStoreId());
                    }
                }
                // C needs no authority step: the pool is the C group minus the selected items. Any
                // other non-empty type leaves the pool empty.
                if ("C".equals(saveBean.getUserType())) {
                    setAdapterData(filterCData(xmlUtil.getGroupItemC().getmItems()));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel only asks for confirmation when the selection differs from the saved items.
        if (v.getId() == R.id.cancel_view) {
            if (isChanged()) {
                showRemindDialog();
            } else {
                finish();
            }
        } else if (v.getId() == R.id.sure_view) {
            // Confirm with no change closes without sending a request.
            if (isChanged()) {
                saveData();
            } else {
                finish();
            }
        }
    }

    //权限验证的------------
    @Override
    public void onAuthoritySuccess() {//获取到行政权限
        // With authority granted, the pool comes from the G group, with no menu DTO.
        filterBAndGData(xmlUtil.getGroupItemG(), null);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onAuthorityFail(boolean networkCrash, String errMsg) {
        // When authority is refused or the request fails, the pool falls back to the C items.
        setAdapterData(filterCData(xmlUtil.getGroupItemC().getmItems()));
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onAuthorityChangeStoreSuccess(StoreInfoForAuthority response) {
        // A null response still goes on to filterBAndGData, with a null DTO.
        MenuDto menuDto = null;
        if (response != null) {
            menuDto = new MenuDto();
            menuDto.setStoreInfo(response);
        }
        filterBAndGData(xmlUtil.getGroupItemB(), menuDto);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onAuthorityChangeStoreFail(boolean networkCrash, String errMsg) {
        setAdapterData(filterCData(xmlUtil.getGroupItemC().getmItems()));
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /*----------获取三种不同角色的数据---------------*/

    private List<MyPageMenuItem> filterCData(List<MyPageMenuItem> list) {//记录的是未选择的
        // Appends the items to the pool, collects the id of every selected item, then walks the
        // pool backwards so that remove(i) never shifts entries still to be checked. Example: pool
        // [a, b, c] with b selected leaves [a, c]. The pool field itself is returned, so a caller
        // that adds to the result adds to the pool.
        selectNotList.addAll(list);
        for (int i = 0; i < selectedList.size(); i++) {
            if (selectedList.get(i) instanceof MyMenuItem) {
                MyMenuItem item = (MyMenuItem) selectedList.get(i);
                selectedIds.add(item.getId());
            } else {
                MyPageMenuItem item = selectedList.get(i);
                selectedIds.add(item.getComponentId());
            }
        }
        for (int i = selectNotList.size() - 1; i >= 0; i--) {
            if (selectNotList.get(i) instanceof MyMenuItem) {
                MyMenuItem item = (MyMenuItem) selectNotList.get(i);
                if (selectedIds.contains(item.getId())) {
                    selectNotList.remove(i);
                }
            } else {
                MyPageMenuItem item = selectNotList.get(i);
                if (selectedIds.contains(item.getComponentId())) {
                    selectNotList.remove(i);
                }
            }
        }
        return selectNotList;
    }

    //获取B和G
    private void filterBAndGData(MenuGroupItem groupItem, MenuDto dto) {
        // Only the group's first item is used. Example: the event "JhItemId: 12" splits into ""
        // and " 12", so the layout id becomes "12" after trim; any other split leaves the layout
        // id as it was.
        if (groupItem != null && ((groupItem.getmItems()!=null&&groupItem.getmItems().size() != 0))) {
            final MyPageMenuItem item = groupItem.getmItems().get(0);
            if (item.getEvent() != null && item.getEvent().startsWith("JhItemId")) {
                String[] string = item.getEvent().split("JhItemId:");
                if (string.length == 2) {
                    item.setLayoutId(string[1].trim());
                }
            }
            // The placer implementation is looked up by name at runtime and turns the layout id
            // and DTO into second-level menu items; when none is found, the pool is the C items
            // plus this first item.
            IrectangleTwoStagePlacerData impl = (IrectangleTwoStagePlacerData) ImplerControl.getInstance().getImpl("placerTemplate", "IrectangleTwoStagePlacerData", null);
            if (impl != null) {
                ArrayList<JHMenuItem> srcSecondList = impl.getTwoStagePlacerData(item.getLayoutId(), dto);
                if (srcSecondList != null && srcSecondList.size() > 0) {
                    ArrayList<MyMenuItem> secondList = new ArrayList<>();
                    for (int i = 0; i < srcSecondList.size(); i++) {
                        MyMenuItem menuItem = ChangeBeanUtil.getMyMenuItem(srcSecondList.get(i));
                        // Second-level items get role type "2" for B users and "3" for G users.
                        if ("B".equals(saveBean.getUserType())) {
                            menuItem.setRoleType("2");
                        } else if ("G".equals(saveBean.getUserType())) {
                            menuItem.setRoleType("3");
                        }
                        secondList.add(menuItem);
                    }
                    // Pool order is the C items, then the group's first item, then the
                    // second-level items; selected ids are then removed the same way as in
                    // filterCData.
                    selectNotList.addAll(xmlUtil.getGroupItemC().getmItems());
                    selectNotList.add(item);
                    selectNotList.addAll(secondList);
                    for (int i = 0; i < selectedList.size(); i++) {
                        if (selectedList.get(i) instanceof MyMenuItem) {
                            MyMenuItem menuItem = (MyMenuItem) selectedList.get(i);
                            selectedIds.add(menuItem.getId());
                        } else {
                            MyPageMenuItem menuItem = selectedList.get(i);
                            selectedIds.add(menuItem.getComponentId());
                        }
                    }
                    for (int i = selectNotList.size() - 1; i >= 0; i--) {
                        if (selectNotList.get(i) instanceof MyMenuItem) {
                            MyMenuItem menuItem = (MyMenuItem) selectNotList.get(i);
                            if (selectedIds.contains(menuItem.getId())) {
                                selectNotList.remove(i);
                            }
                        } else {
                            MyPageMenuItem menuItem = selectNotList.get(i);
                            if (selectedIds.contains(menuItem.getComponentId())) {
                                selectNotList.remove(i);
                            }
                        }
                    }
                    setAdapterData(selectNotList);
                } else {
                    // Without second-level items the C pool is filtered first, and the first item
                    // is appended after filtering, so it is not checked against the selected ids.
                    List<MyPageMenuItem> list = filterCData(xmlUtil.getGroupItemC().getmItems());
                    list.add(item);
                    setAdapterData(list);
                }
            } else {
                List<MyPageMenuItem> list = filterCData(xmlUtil.getGroupItemC().getmItems());
                list.add(item);
                setAdapterData(list);
            }
        } else {
            setAdapterData(filterCData(xmlUtil.getGroupItemC().getmItems()));
        }

    }

    private void setAdapterData(List<MyPageMenuItem> list) {
        if (list != null || list.size() > 0) {
            adapter.setmOtherChannelItems(list);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Menu fetch results are not used by this screen; only the save callbacks act.
     */
    @Override
    public void onGetMenuManageSuccess(ResponseManage responseManage) {

    }

    @Override
    public void onGetMenuManageSrcSuccess(ResponseManageSrc responseManageSrc) {

    }

    @Override
    public void onSaveMenuManageSuccess(ResponseManage responseManage) {
        // On success the selection is wrapped in a SelectedMenuBean and posted on the event bus
        // for subscribers, and then the screen closes.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
        SelectedMenuBean bean = new SelectedMenuBean();
        bean.setList(selectedList);
        EventControler.getDefault().post(bean);
        finish();
    }

    @Override
    public void onManageFail(boolean b, String s) {
        // On failure only the dialog closes; the screen stays open with the edits in place.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /*判断是否更改*/
    private boolean isChanged() {
        // A size difference counts as a change. Equal sizes compare position by position, so a
        // reorder is a change, and saved entries with an empty component id are skipped. Example:
        // saved [x, y] and selected [y, x] differ at index 0 and return true, while two empty
        // lists return false.
        if (selectedList.size() == defaultList.size()) {//数量相同
            if (selectedList.size() == 0) {
                return false;
            } else {
                for (int i = 0; i < selectedList.size(); i++) {
                    if(defaultList.size()<=i){//超出了范围
                        break;
                    }
                    String androidComponentId = defaultList.get(i).getAndroidComponentId();
                    if (TextUtils.isEmpty(androidComponentId)) {
                        continue;
                    }
                    if (selectedList.get(i) instanceof MyMenuItem) {
                        MyMenuItem item = (MyMenuItem) selectedList.get(i);
                        if (!androidComponentId.equals(item.getId())) {//有变化
                            return true;
                        }
                    } else {
                        MyPageMenuItem item = selectedList.get(i);
                        if (!androidComponentId.equals(item.getComponentId())) {
                            return true;
                        }
                    }
                }
            }
        } else {
            return true;
        }
        return false;
    }

    private void saveData() {
        // The save presenter is created on the first save and reused after that.
        if (presenter == null) {
            presenter = new MineManagePresenter(this, this);
        }
        // With nothing selected an empty assembly list is set, so the saved list matches the
        // posted selection.
        List<RequestManagerItemSave> assemblyList = new ArrayList<>();
        for (int i = 0; i < selectedList.size(); i++) {
            RequestManagerItemSave item = new RequestManagerItemSave();
            // midOrder is the item's 0-based position in the selection, so the saved order follows
            // the grid.
            item.setMidOrder(i);
            if (selectedList.get(i) instanceof MyMenuItem) {
                MyMenuItem menuItem = (MyMenuItem) selectedList.get(i);
                // The id is taken the same way as for selectedIds: getId for MyMenuItem,
                // getComponentId otherwise.
                item.setAID(menuItem.getId());
            } else {
                MyPageMenuItem menuItem = selectedList.get(i);
                item.setAID(menuItem.getComponentId());
            }
            assemblyList.add(item);
        }
        saveBean.setAssemblyList(assemblyList);
        // progressDialog is only set in initDate when saveBean is present, and saveData also
        // relies on saveBean.
        progressDialog.setMessage("正在保存...");
        progressDialog.show();
        presenter.saveMenu(saveBean);
    }

    private void showRemindDialog() {
        // The left button leaves without saving; the right button saves, and the screen closes
        // once the save succeeds.
        MenuSaveDialog.createAlertDialog(this, new MenuSaveDialog.OnDiaLogClick() {
            @Override
            public void onLeft() {
                finish();
            }

            @Override
            public void onRight() {
                saveData();
            }
        });
    }

    @Override    //重写返回键事件
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks before leaving when there are changes. Only back is consumed; other keys
        // get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isChanged()) {
                showRemindDialog();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
