/*
 * Lets a user choose and order the entries of their application grid. The top grid holds the
 * selected entries and the bottom grid the entries still available. onCreate reads the save
 * request and the initial selection from the intent, builds the selected grid from local XML data
 * and asks the presenter for the server's full entry list. That response splits ids into
 * first-level and second-level sets. For user types B and G, an authority check then decides
 * whether second-level entries from a placer template are merged in server order, and the
 * available grid is filled through setAdapterData, which drops ids already selected. Tapping moves
 * an entry between the grids, a long press drags within the selected grid, and confirming saves
 * the order and posts it through EventControler.
 */
package com.jh.autoconfigcomponent.activity;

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
import com.jh.autoconfigcomponent.find.ApplicationItemAdapter;
import com.jh.autoconfigcomponent.find.DividerGridItemDecoration;
import com.jh.autoconfigcomponent.find.FindAuthorityPresenter;
import com.jh.autoconfigcomponent.find.FindAuthorityView;
import com.jh.autoconfigcomponent.find.MenuGroupItem;
import com.jh.autoconfigcomponent.find.MyMenuItem;
import com.jh.autoconfigcomponent.find.MyPageMenuItem;
import com.jh.autoconfigcomponent.find.OnRecyclerItemClickListener;
import com.jh.autoconfigcomponent.find.RecyItemTouchHelperCallback2;
import com.jh.autoconfigcomponent.network.requestbody.RequestManagerItemSave;
import com.jh.autoconfigcomponent.network.requestbody.RequestManagerSave;
import com.jh.autoconfigcomponent.network.responsebody.ResponseManage;
import com.jh.autoconfigcomponent.network.responsebody.ResponseManageSrc;
import com.jh.autoconfigcomponent.presenter.MineManagePresenter;
import com.jh.autoconfigcomponent.utils.ChangeBeanUtil;
import com.jh.autoconfigcomponent.utils.ManagerXMLUtil;
import com.jh.autoconfigcomponent.utils.SharedPreferencesUtil;
import com.jh.autoconfigcomponent.view.ManageGetView;
import com.jh.autoconfigcomponent.weight.MaxRecyclerView;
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

/**
 * 我的应用管理
 *
 */
public class ApplicationManageActivity extends Activity implements FindAuthorityView,View.OnClickListener, ApplicationItemAdapter.OnApplicationItemClickListener, ManageGetView {
    private ImageView cancelView;
    private TextView sureView;
    private View selectTopLineView, allTopLineView;
    private MaxRecyclerView selectedView, allView;
    /**
     * Both adapters are created in initView before any network callback can write into them; the
     * callbacks fill allAdapter.
     */
    private ApplicationItemAdapter selectedAdapter, allAdapter;
    //选中的
    private List<MyPageMenuItem> selectedList = new ArrayList<>();
    //没选中的
    private List<MyPageMenuItem> selectNotList = new ArrayList<>();
    /**
     * Filled only in initDate, so it keeps the initial selection; moving items between grids later
     * does not update it. Each filter of the available list checks against this set.
     */
    private Set<String> selectedIds = new HashSet<>();      //已选中的ids
    private List<String> allIds = new ArrayList<>();       //所有ids
    private Set<String> firstIds = new HashSet<>();     //所有大类的ids
    private Set<String> secondIds = new HashSet<>();    //所有小类ids
    /**
     * Holds XML C-group items whose ids the server lists as first-level; the fallback branches of
     * the filter methods append the group item to it, so it can grow after the first fill.
     */
    private List<MyPageMenuItem> firstList = new ArrayList<>(); //大类数据

    /**
     * The selection passed in through the intent; isChanged compares the selected grid against it
     * by position.
     */
    private List<ManageItemBean> defaultList;

    /**
     * Its user type picks the B, G or plain flow, it carries the store id and FWSID, and saveData
     * writes the ordered assemblyList into it before sending.
     */
    private RequestManagerSave saveBean;
    private MineManagePresenter presenter;

    /**
     * Created in initDate only when saveBean is present; the callbacks check it for null before
     * dismissing.
     */
    private ProgressDialog progressDialog;
    /**
     * Supplies the C, B and G menu groups and converts server beans into grid items through
     * changeDatas.
     */
    private ManagerXMLUtil xmlUtil;
    private FindAuthorityPresenter authorityPresenter;
    /**
     * The server's full entry list; the authority failure callbacks trim it in place before
     * converting it.
     */
    private List<ManageItemBean> srcList;

    /**
     * Packs the save request and the current selection under the keys "saveBean" and "list", which
     * onCreate reads back, so the two sides must use the same keys.
     */
    public static Intent getIntent(Context context, RequestManagerSave saveBean, ArrayList<ManageItemBean> allItemBeans) {
        Intent intent = new Intent(context, ApplicationManageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("saveBean", saveBean);
        bundle.putSerializable("list", allItemBeans);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order of the three init calls matters: initView creates both adapters, initDate
        // fills selectedList and selectedIds and starts the server request whose callbacks write
        // into allAdapter, and setListener then binds selectedList. Without a bundle, saveBean
        // stays null, initDate does nothing and both grids stay empty.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_manage);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            saveBean = (RequestManagerSave) bundle.getSerializable("saveBean");
            defaultList = (ArrayList<ManageItemBean>) bundle.getSerializable("list");
        }
        presenter = new MineManagePresenter(this, this);
        initView();
        initDate();
        setListener();
    }

    private void initView() {
        // Both grids use four columns and the same divider color. Only the available grid gets the
        // click callback, because taps on the selected grid are caught by the touch listener added
        // in setListener.
        cancelView = (ImageView) findViewById(R.id.cancel_view);
        sureView = (TextView) findViewById(R.id.sure_view);
        selectTopLineView = findViewById(R.id.select_top_line);
        allTopLineView = findViewById(R.id.all_top_line);
        selectedView = (MaxRecyclerView) findViewById(R.id.select_view);
        allView = (MaxRecyclerView) findViewById(R.id.all_view);
        selectedView.setLayoutManager(new GridLayoutManager(this, 4));
        allView.setLayoutManager(new GridLayoutManager(this, 4));
        selectedView.addItemDecoration(new DividerGridItemDecoration(getResources().getColor(R.color.rgbdddddd)));
        allView.addItemDecoration(new DividerGridItemDecoration(getResources().getColor(R.color.rgbdddddd)));
        selectedAdapter = new ApplicationItemAdapter(this, true);
        allAdapter = new ApplicationItemAdapter(this, false);
        allAdapter.setOnApplicationItemListener(this);
        allView.setAdapter(allAdapter);
    }

    private void initDate() {
        // The dialog, the XML helper and the server request all depend on saveBean being present.
        if (saveBean != null) {
            progressDialog = ProgressDialogUtils.getDialog(this, "加载中");
            xmlUtil = new ManagerXMLUtil(this,saveBean.getUserType());
            xmlUtil.getData();
            // changeDatas turns the passed ManageItemBean list into grid items for this user type,
            // which become the starting content of the selected grid.
            selectedList.addAll(xmlUtil.changeDatas(saveBean.getUserType(), defaultList));
            // MyMenuItem entries are keyed by getId and plain MyPageMenuItem entries by
            // getComponentId; setAdapterData and isChanged use the same split.
            for (int i = 0; i < selectedList.size(); i++) {
                if (selectedList.get(i) instanceof MyMenuItem) {
                    MyMenuItem menuItem = (MyMenuItem) selectedList.get(i);
                    selectedIds.add(menuItem.getId());
                } else {
                    MyPageMenuItem pageMenuItem = selectedList.get(i);
                    selectedIds.add(pageMenuItem.getComponentId());
                }
            }
            // The reply arrives in onGetMenuManageSrcSuccess, which builds the available grid.
            presenter.getMenuSrc(saveBean);
        }
    }


    private void setListener() {
        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);
        // The drag helper is attached only to the selected grid, so only that grid can be
        // reordered, and the new order is what saveData sends.
        RecyItemTouchHelperCallback2 itemTouchHelperCallback = new RecyItemTouchHelperCallback2(this, selectedAdapter, false, false);
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(selectedView);
        selectedView.addOnItemTouchListener(new OnRecyclerItemClickListener(selectedView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                ApplicationItemAdapter.ViewHolder viewHolder = (ApplicationItemAdapter.ViewHolder) vh;
                // changeData moves the tapped entry to the end of the available grid; both top
                // lines are refreshed because either list may have become empty or non-empty.
                changeData(selectedAdapter, allAdapter, position);
                setLineViewState(selectedAdapter, selectTopLineView);
                setLineViewState(allAdapter, allTopLineView);
            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                // A long press starts a drag instead of a move.
                itemTouchHelper.startDrag(vh);
            }
        });
        selectedView.setAdapter(selectedAdapter);

        // The list is bound here rather than in initView, because initDate has already filled it
        // by this point.
        selectedAdapter.setList(selectedList);
        selectedAdapter.notifyDataSetChanged();
        setLineViewState(selectedAdapter, selectTopLineView);
    }

    @Override
    public void onClick(View v) {
        // When the selection still matches defaultList, both buttons simply finish. With changes,
        // cancel asks first, while confirm saves directly and the screen closes only when the save
        // succeeds.
        if( v.getId() == R.id.cancel_view){
            if (isChanged()) {//进行过变化
                showRemindDialog();
            } else {
                finish();
            }

        }  else if( v.getId() == R.id.sure_view){
            if (isChanged()) {
                saveData();
            } else {
                finish();
            }
        }
    }

    /**获取权限组件请求权限数据成功 三级权限组件*/
    @Override
    public void onAuthoritySuccess() {
        // Permission was granted, so the G group is expanded into its second-level entries.
        filterGData(xmlUtil.getGroupItemG(),true);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**获取权限组件请求权限数据失败 三级权限组件*/
    @Override
    public void onAuthorityFail(boolean isNet, String info) {
        // Without G permission, the raw server list is used: entries already selected, the
        // government third-level entries and every roleType "3" entry are dropped, then the rest
        // is converted by changeDatas. The loops run from the end so that remove(i) does not shift
        // entries that still need checking.
        if (srcList != null && srcList.size() > 0) {
            for (int i = srcList.size() - 1; i >= 0; i--) {
                if (selectedIds.contains(srcList.get(i).getAndroidComponentId())) {
                    srcList.remove(i);
                }
            }
            for (int i = srcList.size() - 1; i >= 0; i--) {
                if ("ManagerGov_new".equals(srcList.get(i).getAndroidComponentId()) ||
                        "ManagerGov".equals(srcList.get(i).getAndroidComponentId())) {//去除 政务三级页面
                    srcList.remove(i);
                }
            }
            for (int i = srcList.size() - 1; i >= 0; i--) {
                if ("3".equals(srcList.get(i).getRoleType())) {
                    srcList.remove(i);
                }
            }
            selectNotList.addAll(xmlUtil.changeDatas(saveBean.getUserType(), srcList));
            setAdapterData(selectNotList);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**获取B权限数据请求成功*/
    @Override
    public void onAuthorityChangeStoreSuccess(StoreInfoForAuthority response) {
        MenuDto menuDto = null;
        // A null store response still goes ahead, with a null MenuDto handed on to the placer.
        if(response != null){
             menuDto = new MenuDto();
            menuDto.setStoreInfo(response);
        }
        filterBAndGData(xmlUtil.getGroupItemB(),menuDto);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

    /**获取B权限数据请求失败*/
    @Override
    public void onAuthorityChangeStoreFail(boolean isNet, String des) {
        // Same trimming as onAuthorityFail, applied for B: selected entries, the store third-level
        // entries and roleType "2" entries are removed before conversion.
        if (srcList != null && srcList.size() > 0) {
            for (int i = srcList.size() - 1; i >= 0; i--) {
                if (selectedIds.contains(srcList.get(i).getAndroidComponentId())) {
                    srcList.remove(i);
                }
            }

            for (int i = srcList.size() - 1; i >= 0; i--) {
                if ("ManagerStore_new".equals(srcList.get(i).getAndroidComponentId()) ||
                        "ManagerStore".equals(srcList.get(i).getAndroidComponentId())) {//去除 三级页面
                    srcList.remove(i);
                }
            }

            for (int i = srcList.size() - 1; i >= 0; i--) {
                if ("2".equals(srcList.get(i).getRoleType())) {
                    srcList.remove(i);
                }
            }
            selectNotList.addAll(xmlUtil.changeDatas(saveBean.getUserType(), srcList));
            setAdapterData(selectNotList);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    private List<MyPageMenuItem> filterCData(List<MyPageMenuItem> srcCList){
             // 获取C 未被选的数据
        selectNotList.addAll(srcCList);
        for (int i = selectNotList.size() - 1; i >= 0; i--) {
            if (selectNotList.get(i) instanceof MyMenuItem) {
                MyMenuItem menuItem = (MyMenuItem) selectNotList.get(i);
                if (selectedIds.contains(menuItem.getId())) {
                    selectNotList.remove(i);
                }
            }else{
                MyPageMenuItem pageItem = selectNotList.get(i);
                if (selectedIds.contains(pageItem.getComponentId())) {
                    selectNotList.remove(i);
                }
            }
        }
        return selectNotList;
    }

   private void filterBAndGData(MenuGroupItem groupItemBG,MenuDto menuDto){
       // Two fallbacks show only firstList: when the server sent no second-level ids, or when the
       // XML has no B group. Otherwise the group's first item names a layout, the placer returns
       // that layout's entries, and they are merged into the server order.
       if(secondIds == null||secondIds.size() == 0){//无请求数据就填充默认数据
           selectNotList.addAll(firstList);
           setAdapterData(selectNotList);
           return;
       }

       if(groupItemBG == null ||  groupItemBG.getmItems().size() == 0){
           selectNotList.addAll(firstList);
           setAdapterData(selectNotList);
           return;
       }

       // Only the first item of the group is used.
       MyPageMenuItem pageMenuItem = groupItemBG.getmItems().get(0);
       String event = pageMenuItem.getEvent();
       // An event of "JhItemId:abc" splits into "" and "abc", so the layout id becomes "abc". An
       // event of just "JhItemId" gives one part and leaves the layout id unchanged.
       if (event != null && event.startsWith("JhItemId")) {
           String[] string = event.split("JhItemId:");
           if (string.length == 2) {
               pageMenuItem.setLayoutId(string[1].trim());
           }
       }
       // The placer implementation is looked up at run time. If none is found, or it returns no
       // entries, the group item itself joins firstList as a single entry.
       IrectangleTwoStagePlacerData data = (IrectangleTwoStagePlacerData) ImplerControl.getInstance().getImpl(
               "placerTemplate", "IrectangleTwoStagePlacerData", null);
       if (data != null) {
           // menuDto carries the store info from the B authority check, or is null.
           ArrayList<JHMenuItem> otherCatalogList = data.getTwoStagePlacerData(pageMenuItem.getLayoutId(),menuDto);
           if (otherCatalogList != null && otherCatalogList.size() > 0) {
               ArrayList<MyMenuItem> list = new ArrayList<>();

               for (int j = 0; j < otherCatalogList.size(); j++) {
                   MyMenuItem item = ChangeBeanUtil.getMyMenuItem(otherCatalogList.get(j));
                   // Tagging B entries "2" and G entries "3" matches the role types that
                   // onGetMenuManageSrcSuccess sorts into secondIds.
                   if("B".equals(saveBean.getUserType())){
                       item.setRoleType("2");
                   }else if("G".equals(saveBean.getUserType())){
                       item.setRoleType("3");
                   }
                   list.add(item);
               }

               // 数据组合  保证先后顺序
               for (int i = 0; i < allIds.size(); i++) {    // 所有的数据
                   int j = 0;
                   // The ids "ManagerGov_new" and "ManagerStore_new" put the first item of the G
                   // or B group at that position, when the XML has that group.
                   if("ManagerGov_new".equals(allIds.get(i)) && xmlUtil.getGroupItemG() !=null
                           && xmlUtil.getGroupItemG().getmItems() != null
                           && xmlUtil.getGroupItemG().getmItems().size()>0){
                       selectNotList.add(xmlUtil.getGroupItemG().getmItems().get(0));
                   }
                   if("ManagerStore_new".equals(allIds.get(i)) && xmlUtil.getGroupItemB() !=null
                           && xmlUtil.getGroupItemB().getmItems() != null
                           && xmlUtil.getGroupItemB().getmItems().size()>0){
                       selectNotList.add(xmlUtil.getGroupItemB().getmItems().get(0));
                   }
                   if(firstIds.contains(allIds.get(i))){    // 不同大类之间根据后台顺序（一级）
                       for (j = 0; j < firstList.size(); j++) {
                           if (allIds.get(i).equals(firstList.get(j).getComponentId())) {
                               selectNotList.add(firstList.get(j));
                           }
                       }
                   }else if(secondIds.contains(allIds.get(i))){// 不同大类之间根据后台顺序（二级）
                       for (j = 0; j < list.size(); j++) {
                           if (allIds.get(i).equals(list.get(j).getId())) {
                               selectNotList.add(list.get(j));
                           }
                       }
                   }
               }
               // setAdapterData then removes anything that is already selected.
               setAdapterData(selectNotList);
           }else{
               // The placer gave no entries, so the group item is shown as a plain first-level
               // entry.
               firstList.add(pageMenuItem);
               selectNotList.addAll(firstList);
               setAdapterData(selectNotList);
           }
       } else {
           firstList.add(pageMenuItem);
           selectNotList.addAll(firstList);
           setAdapterData(selectNotList);
       }
   }
    

    private void filterGData(MenuGroupItem groupItemg,boolean hasPermission){

        // Same merge as filterBAndGData but for the G group, and no store data goes to the placer.
        // hasPermission matters only in this fallback: when it is false and firstIds has a
        // government id, the loop removes every element of firstList, so nothing is shown. The
        // only call, from onAuthoritySuccess, passes true.
        if(secondIds == null||secondIds.size() == 0){//无请求数据就填充默认数据

            if (!hasPermission && (firstIds.contains("ManagerGov_new") || firstIds.contains("ManagerGov"))) {//无权限时清空默认数据
                for (int k = firstList.size() - 1; k >= 0; k--) {
                    if (firstList.get(k) instanceof MyMenuItem) {
                        MyMenuItem menuItem = (MyMenuItem) firstList.get(k);
                        firstList.remove(k);
                    } else {
                        MyPageMenuItem pageItem = firstList.get(k);
                        firstList.remove(k);
                    }
                }
            }
            selectNotList.addAll(firstList);
            setAdapterData(selectNotList);
            return;
        }

        if(groupItemg == null ||  groupItemg.getmItems().size() == 0){
            selectNotList.addAll(firstList);
            setAdapterData(selectNotList);
            return;
        }

        MyPageMenuItem pageMenuItem = groupItemg.getmItems().get(0);
        String event = pageMenuItem.getEvent();
        if (event != null && event.startsWith("JhItemId")) {
            String[] string = event.split("JhItemId:");
            if (string.length == 2) {
                pageMenuItem.setLayoutId(string[1].trim());
            }
        }
        IrectangleTwoStagePlacerData data = (IrectangleTwoStagePlacerData) ImplerControl.getInstance().getImpl(
                "placerTemplate", "IrectangleTwoStagePlacerData", null);
        if (data != null) {
            // A null MenuDto is passed because the G flow has no store lookup.
            ArrayList<JHMenuItem> otherCatalogList = data.getTwoStagePlacerData(pageMenuItem.getLayoutId(),null);
            if (otherCatalogList != null && otherCatalogList.size() > 0) {
                ArrayList<MyMenuItem> list = new ArrayList<>();

                for (int j = 0; j < otherCatalogList.size(); j++) {
                    MyMenuItem item = ChangeBeanUtil.getMyMenuItem(otherCatalogList.get(j));
                    if("B".equals(saveBean.getUserType())){
                        item.setRoleType("2");
                    }else if("G".equals(saveBean.getUserType())){
                        item.setRoleType("3");
                    }
                    list.add(item);
                }

                // 数据组合  保证先后顺序
                for (int i = 0; i < allIds.size(); i++) {    // 所有的数据
                    int j = 0;
                    if("ManagerGov_new".equals(allIds.get(i)) && xmlUtil.getGroupItemG() !=null
                            && xmlUtil.getGroupItemG().getmItems() != null
                            && xmlUtil.getGroupItemG().getmItems().size()>0){
                        selectNotList.add(xmlUtil.getGroupItemG().getmItems().get(0));
                    }
                    if("ManagerStore_new".equals(allIds.get(i)) && xmlUtil.getGroupItemB() !=null
                            && xmlUtil.getGroupItemB().getmItems() != null
                            && xmlUtil.getGroupItemB().getmItems().size()>0){
                        selectNotList.add(xmlUtil.getGroupItemB().getmItems().get(0));
                    }
                    if(firstIds.contains(allIds.get(i))){    // 不同大类之间根据后台顺序（一级）
                        for (j = 0; j < firstList.size(); j++) {
                            if (allIds.get(i).equals(firstList.get(j).getComponentId())) {
                                selectNotList.add(firstList.get(j));
                            }
                        }
                    }else if(secondIds.contains(allIds.get(i))){// 不同大类之间根据后台顺序（二级）
                        for (j = 0; j < list.size(); j++) {
                            if (allIds.get(i).equals(list.get(j).getId())) {
                                selectNotList.add(list.get(j));
                            }
                        }
                    }
                }
                setAdapterData(selectNotList);
            }else{
                firstList.add(pageMenuItem);
                selectNotList.addAll(firstList);
                setAdapterData(selectNotList);
            }
        } else {
            firstList.add(pageMenuItem);
            selectNotList.addAll(firstList);
            setAdapterData(selectNotList);
        }

    }

    private void setAdapterData(List<MyPageMenuItem> listt) {
        // A null or empty list returns early, so the available grid and its top line keep their
        // previous state.
        if (listt == null || listt.size() == 0) {
            return;
        }
        // Removes already selected ids from the passed list in place, iterating backwards so
        // removals do not skip entries, and then hands the list to the available grid.
        for (int i = listt.size() - 1; i >= 0; i--) {
            if (listt.get(i) instanceof MyMenuItem) {
                MyMenuItem menuItem = (MyMenuItem) listt.get(i);
                if (selectedIds.contains(menuItem.getId())) {
                    listt.remove(i);
                }
            } else {
                MyPageMenuItem pageItem = listt.get(i);
                if (selectedIds.contains(pageItem.getComponentId())) {
                    listt.remove(i);
                }
            }
        }
        allAdapter.setList(listt);
        allAdapter.notifyDataSetChanged();
        setLineViewState(allAdapter, allTopLineView);
    }



    @Override
    public void onGetMenuManageSuccess(ResponseManage response) {

    }

    @Override
    public void onGetMenuManageSrcSuccess(ResponseManageSrc response) {

        // An empty response ends the load here and leaves the available grid empty.
        if (response.getData() == null || response.getData().size() == 0) {
            return;
        }

        srcList = response.getData();
        if (srcList != null && srcList.size() > 0) {
            // A roleType of "2" or "3" marks a second-level id, and any other value, including
            // null, marks a first-level one. allIds keeps every id in server order, duplicates
            // included.
            for (int i = 0; i < srcList.size(); i++) {//firstIds secondIds allIds

                if ("2".equals(srcList.get(i).getRoleType()) || "3".equals(srcList.get(i).getRoleType())) {
                    secondIds.add(srcList.get(i).getAndroidComponentId());
                } else {
                    firstIds.add(srcList.get(i).getAndroidComponentId());
                }
                allIds.add(srcList.get(i).getAndroidComponentId());
            }

            // firstList takes the XML C-group items whose component id the server lists as
            // first-level, in XML order; the merge loops later reorder them by allIds.
            if (xmlUtil.getGroupItemC().getmItems() != null && xmlUtil.getGroupItemC().getmItems().size() > 0) {

                List<MyPageMenuItem> list = xmlUtil.getGroupItemC().getmItems();
                for (int i = 0; i < list.size(); i++) {
                    if (firstIds.contains(list.get(i).getComponentId())) {
                        firstList.add(list.get(i));
                    }
                }
            }

            if("B".equals(saveBean.getUserType()) || "G".equals(saveBean.getUserType())){

                authorityPresenter = new FindAuthorityPresenter(this,this);
                if("G".equals(saveBean.getUserType())){
                // The G permission is cached under "g_menu_authority": "1" means granted, any
                // other non-empty value means denied, and only an empty value triggers a request.
                String isGovpermission = SharedPreferencesUtil.getInstance().getString("g_menu_authority", "");
                  if(!TextUtils.isEmpty(isGovpermission)){
                      if("1".equals(isGovpermission)){//有权限
                          onAuthoritySuccess();
                      }else {
                          onAuthorityFail(false, "");
                      }
                  }else{
                      // 获取权限 回调在 onAuthority 中
                      authorityPresenter.getAuthority();
                  }
                }
                // A B user without a store id gets no request and is filled as on a failed store
                // check. User types other than B and G skip authority and show only firstList.
                if("B".equals(saveBean.getUserType())){
                    // B asks for store authority with the store id from saveBean; the reply
                    // arrives in onAuthorityChangeStoreSuccess or onAuthorityChangeStoreFail.
                    authorityPresenter.getStoreInfoForAuthority(saveBean.getStoreId(), "1");
                }

            }else{
                // User types other than B and G show only the first-level entries.
                selectNotList.addAll(firstList);
                setAdapterData(selectNotList);
            }

        }else {
            setAdapterData(selectNotList);
        }

    }

    @Override
    public void onSaveMenuManageSuccess(ResponseManage response) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();

        // The saved list comes straight from the selected grid in its current order and is posted
        // with the FWSID; the screen closes only on this path after a save.
        SelectedMenuBean selectedMenuBean = new SelectedMenuBean();
        selectedMenuBean.setFWSID(saveBean.getFWSID());
        selectedMenuBean.setList(selectedAdapter.getList());
        EventControler.getDefault().post(selectedMenuBean);
        finish();
    }

    @Override
    public void onManageFail(boolean isNet, String info) {
        // A failed load or save only hides the dialog, and the screen stays open.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    @Override
    public void onApplicationItemClick(int position) {
        // Tapping an available entry appends it to the end of the selected grid.
        changeData(allAdapter, selectedAdapter, position);
        setLineViewState(selectedAdapter, selectTopLineView);
        setLineViewState(allAdapter, allTopLineView);
    }

    private void changeData(ApplicationItemAdapter adapter1, ApplicationItemAdapter adapter2, int position) {
        // Removes the item at position from adapter1's list and appends it to adapter2's list.
        // Both branches make the same move and differ only in the cast. Nothing happens when
        // adapter1 is empty.
        if (adapter1.getItemCount() > 0) {
            if (adapter1.getItem(position) instanceof MyMenuItem) {
                MyMenuItem myMenuItem = (MyMenuItem) adapter1.getItem(position);
                adapter1.getList().remove(position);
                adapter1.notifyDataSetChanged();
                adapter2.getList().add(myMenuItem);
                adapter2.notifyDataSetChanged();
            } else {
                MyPageMenuItem pageMenuItem = adapter1.getItem(position);
                adapter1.getList().remove(position);
                adapter1.notifyDataSetChanged();
                adapter2.getList().add(pageMenuItem);
                adapter2.notifyDataSetChanged();
            }
        }
    }

    private void setLineViewState(ApplicationItemAdapter adapter, View topLineView) {
        // The line above each grid is shown only while that grid has items.
        if (adapter.getItemCount() > 0) {
            topLineView.setVisibility(View.VISIBLE);
        } else {
            topLineView.setVisibility(View.GONE);
        }
    }


    private boolean isChanged() {
        boolean isChanged = false;
        // Compares the selected grid with defaultList by position. A different size counts as a
        // change, including a null defaultList with any selection.
        if (defaultList == null && selectedAdapter.getItemCount() == 0) {//之前没有添加 现在界面也没有
            isChanged = false;
        } else if (defaultList != null && selectedAdapter.getItemCount() == defaultList.size()) {
            if (selectedAdapter.getList().size() == 0) {
                isChanged = false;
            } else {
                for (int i = 0; i < selectedAdapter.getItemCount() && defaultList.size() > i; i++) {
                    String id = defaultList.get(i).getAndroidComponentId();
                    // Entries in defaultList with an empty id are skipped, so on their own they
                    // never mark a change.
                    if (!TextUtils.isEmpty(id)) {//id为空的数据不进行比较
                        if (selectedAdapter.getItem(i) instanceof MyMenuItem) {
                            MyMenuItem menuItem = (MyMenuItem) selectedAdapter.getItem(i);
                            if (!id.equals(menuItem.getId())) {
                                isChanged = true;
                                break;
                            }
                        } else {
                            MyPageMenuItem pageMenuItem = selectedAdapter.getItem(i);
                            if (!id.equals(pageMenuItem.getComponentId())) {//对应位置id不匹配
                                isChanged = true;
                                break;
                            }
                        }
                    }
                }
            }
        } else {//数量有变化
            isChanged = true;
        }
        return isChanged;
    }

    /**
     * midOrder is the position in the selected grid, from 0 to count-1, so drag order is what gets
     * saved. With nothing selected, an empty assemblyList is sent.
     */
    private void saveData() {
        List<RequestManagerItemSave> list = new ArrayList<>();
        // AID takes the same id that selectedIds uses for each kind of item, and midOrder follows
        // the grid index.
        for (int i = 0; i < selectedAdapter.getItemCount(); i++) {
            RequestManagerItemSave bean = new RequestManagerItemSave();
            bean.setMidOrder(i);
            if (selectedAdapter.getItem(i) instanceof MyMenuItem) {
                MyMenuItem menuItem = (MyMenuItem) selectedAdapter.getItem(i);
                bean.setAID(menuItem.getId());
            } else {
                MyPageMenuItem pageItem = selectedAdapter.getItem(i);
                bean.setAID(pageItem.getComponentId());
            }
            list.add(bean);
        }
        saveBean.setAssemblyList(list);

        // The dialog stays up while presenter.saveMenu runs; the reply goes to
        // onSaveMenuManageSuccess or onManageFail.
        progressDialog.setMessage("正在保存...");
        progressDialog.show();
        presenter.saveMenu(saveBean);
    }

    private void showRemindDialog() {
        // Left closes without saving. Right saves, and the screen then closes only when the save
        // succeeds.
        MenuSaveDialog.createAlertDialog(this, new MenuSaveDialog.OnDiaLogClick() {
            @Override
            public void onLeft() {
                ApplicationManageActivity.this.finish();
            }

            @Override
            public void onRight() {
                saveData();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with changes asks whether to save. Only back is reported as handled; other keys
        // go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same check as the cancel button, so back and cancel behave alike.
            if (isChanged()) {//进行过变化
                showRemindDialog();
            } else {
                this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
