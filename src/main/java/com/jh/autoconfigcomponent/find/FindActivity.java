/*
 * Builds the find screen: a vertical list of menu groups, each shown by FindAdapter as a grid.
 * Menu data comes from PExtendPresenter and is filtered by the role type ("B", "G" or other)
 * passed in the intent. On create, getData sorts visible items into three shared groups:
 * groupItemC for common items, groupItemB for the store entry and groupItemG for the government
 * entry, and only C and B are shown at first. For role G, the G entry is added only after an
 * authority check, taken from a cached flag or from FindAuthorityPresenter, and its callback
 * expands the entry with two-stage placer data. For role B, store info is fetched by storeId and
 * the B group is expanded in place.
 */
package com.jh.autoconfigcomponent.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.jh.authoritycomponentinterface.dto.MenuDto;
import com.jh.authoritycomponentinterface.dto.StoreInfoForAuthority;
import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.utils.ChangeBeanUtil;
import com.jh.autoconfigcomponent.utils.SharedPreferencesUtil;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.fragment.JHFragmentActivity;
import com.jh.publicintelligentsupersion.views.TitleBar;
import com.jh.templateinterface.interfaces.IrectangleTwoStagePlacerData;
import com.jh.templateinterface.menu.clickbinder.JHMenuItem;

import java.util.ArrayList;
import java.util.List;

public class FindActivity extends JHFragmentActivity implements FindAuthorityView {

    private RecyclerView recyclerView;
    private FindAdapter mAdapter;
    private PExtendPresenter mPresenter;
    private FindAuthorityPresenter authorityPresenter;
    private String storeId;
    private String roleType;
    /**
     * The three groups are created once per activity and filled by getData. The authority
     * callbacks later append to these same objects, so the changes show through the adapter's list
     * that holds them.
     */
    private MenuGroupItem groupItemC = new MenuGroupItem();
    private MenuGroupItem groupItemB = new MenuGroupItem();
    private MenuGroupItem groupItemG = new MenuGroupItem();
    private TitleBar title;

    /**
     * Static factory that puts roleType and storeId under the keys onCreate reads back. It
     * overloads by parameters, so the inherited no-argument getIntent used in onCreate is
     * unaffected.
     */
    public static Intent getIntent(Context context, String roleType, String storeId) {
        Intent intent = new Intent(context, FindActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("roleType", roleType);
        bundle.putString("storeId", storeId);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        storeId = bundle.getString("storeId");
        roleType = bundle.getString("roleType");
        // The presenter must exist before initView, because getData asks it for the parsed menu
        // groups.
        mPresenter = new PExtendPresenter(this);
        initView();
    }

    private void initView() {
        title = (TitleBar) findViewById(R.id.title);
        title.setTitle("发现");
        title.setOnViewClick(new TitleBar.OnViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }

            @Override
            public void onCenterClick() {

            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        mAdapter = new FindAdapter(this);
        recyclerView.setAdapter(mAdapter);

        // A user who is not logged in gets an empty list and no authority request.
        if (ILoginService.getIntance().isUserLogin()) {
            mAdapter.setmResult(getData());
            mAdapter.notifyDataSetChanged();
            authorityPresenter = new FindAuthorityPresenter(this, this);
            // The G check runs only when getData found a government entry. A cached "1" grants
            // access without a request, and any other non-empty cached value denies it. An empty
            // cache asks the server, and FindAuthorityPresenter stores the answer under the same
            // key.
            if ("G".equals(roleType) && (groupItemG.getmItems() != null && groupItemG.getmItems().size() > 0)) {
                String cacheAuthority = SharedPreferencesUtil.getInstance().getString("g_menu_authority", "");
                if (!TextUtils.isEmpty(cacheAuthority)) {
                    if ("1".equals(cacheAuthority)) {
                        // With a cached grant this runs synchronously, after the adapter already
                        // holds C and B, so the G group is appended after them.
                        onAuthoritySuccess();
                    } else {
                        onAuthorityFail(false, "");
                    }
                } else {
                    authorityPresenter.getAuthority();
                }
            }

            // The store group is expanded only after a store info lookup; without a storeId it
            // stays as the single entry found by getData.
            if ("B".equals(roleType) && (groupItemB.getmItems() != null && groupItemB.getmItems().size() > 0)) {
                if (!TextUtils.isEmpty(storeId)) {
                    authorityPresenter.getStoreInfoForAuthority(storeId);
                }
            }
        }
    }

    /**
     * Returns groupItemC and then groupItemB, each only if it received items. groupItemG is filled
     * here but never returned; onAuthoritySuccess adds it later. A null or empty parse gives an
     * empty list.
     */
    private List<MenuGroupItem> getData() {
        List<MenuGroupItem> groupItems = new ArrayList<MenuGroupItem>();
        ArrayList<MenuGroupItem> srcGroups = mPresenter.getXMLAnalysis(this);
        if (srcGroups == null || srcGroups.size() == 0) {
            return groupItems;
        }

        for (MenuGroupItem group : srcGroups) {
            if (group.ismShow()) {
                // A group with no visible items comes back null and is skipped entirely.
                ArrayList<MyPageMenuItem> itemsTemp = clearItems(group.getmItems());
                if (itemsTemp == null) {
                    continue;
                }
                // The "_new" store and government groups never reach the common group. Only their
                // entry with the matching component id is kept, and only for the matching role;
                // for any other role the whole group is dropped.
                if ("FoodSafetyManagerStore_new".equals(group.getmContentType())) {
                    if ("B".equals(roleType)) {
                        for (int i = 0; i < itemsTemp.size(); i++) {
                            MyPageMenuItem item = itemsTemp.get(i);
                            if ("ManagerStore_new".equals(item.getComponentId())) {
                                ArrayList<MyPageMenuItem> itemsB = new ArrayList<>();
                                itemsB.add(item);
                                // Each matching item is passed to addmItems as its own one-element
                                // list.
                                groupItemB.addmItems(itemsB);
                            }
                        }
                    }
                    continue;
                } else if ("FoodSafetyManagerGov_new".equals(group.getmContentType())) {
                    if ("G".equals(roleType)) {
                        for (int i = 0; i < itemsTemp.size(); i++) {
                            MyPageMenuItem item = itemsTemp.get(i);
                            if ("ManagerGov_new".equals(item.getComponentId())) {
                                ArrayList<MyPageMenuItem> itemsG = new ArrayList<>();
                                itemsG.add(item);
                                groupItemG.addmItems(itemsG);
                            }
                        }
                    }
                    continue;
                } else if ("FoodSafetyManagerStore".equals(group.getmContentType())) {
                    ArrayList<MyPageMenuItem> itemsC = new ArrayList<>();
                    for (int i = 0; i < itemsTemp.size(); i++) {
                        MyPageMenuItem item = itemsTemp.get(i);
                        itemsC.add(item);
                    }
                    groupItemC.addmItems(itemsC);
                    continue;
                } else if ("FoodSafetyManagerGov".equals(group.getmContentType())) {
                    ArrayList<MyPageMenuItem> itemsC = new ArrayList<>();
                    for (int i = 0; i < itemsTemp.size(); i++) {
                        MyPageMenuItem item = itemsTemp.get(i);
                        itemsC.add(item);
                    }
                    groupItemC.addmItems(itemsC);
                    continue;
                } else if ("IntelligentDecision".equals(group.getmContentType())) {
                    if ("G".equals(roleType)) {// 政府显示

                    } else {
                        continue;
                    }
                }

                if ("IntelligentDecision".equals(group.getmContentType()) && !"G".equals(roleType)) {
                    continue;
                }
                // Any other content type lands in the common group with all its visible items.
                ArrayList<MyPageMenuItem> itemsC = new ArrayList<>();
                for (int i = 0; i < itemsTemp.size(); i++) {
                    MyPageMenuItem item = itemsTemp.get(i);
                    itemsC.add(item);
                }
                groupItemC.addmItems(itemsC);

            }
        }

        if (groupItemC != null && (groupItemC.getmItems()!= null && groupItemC.getmItems().size() > 0) ) {
            groupItems.add(groupItemC);
        }

        if (groupItemB != null && (groupItemB.getmItems()!= null && groupItemB.getmItems().size() > 0) ) {
            groupItems.add(groupItemB);
        }

        return groupItems;
    }

    /**
     * Keeps only items whose isShow is true. Returns null rather than an empty list when the input
     * is null or empty or no item is shown; for example, three items with one shown give a
     * one-element list.
     */
    private ArrayList<MyPageMenuItem> clearItems(List<MyPageMenuItem> items) {
        ArrayList<MyPageMenuItem> results = null;
        if (items == null || items.size() == 0) {
            return results;
        }

        results = new ArrayList<MyPageMenuItem>();
        for (MyPageMenuItem item : items) {
            if (item.isShow()) {
                results.add(item);
            }
        }

        if (results.size() <= 0) {
            results = null;
        }

        return results;
    }

    /**
     * Fetches the second-level menu for a layout id from the placer template implementation and
     * converts each entry. Returns null when no implementation is registered or the implementation
     * returns null.
     */
    private List<MyMenuItem> getTwoActionData(String layoutId) {
        List<MyMenuItem> myMenuItems = null;

        IrectangleTwoStagePlacerData impl = (IrectangleTwoStagePlacerData) ImplerControl.getInstance().getImpl("placerTemplate", "IrectangleTwoStagePlacerData", null);
        if (impl != null) {
            ArrayList<JHMenuItem> list = impl.getTwoStagePlacerData(layoutId, null);
            if (list != null) {
                myMenuItems = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    myMenuItems.add(ChangeBeanUtil.getMyMenuItem(list.get(i)));
                }
            }

        }

        return myMenuItems;
    }

    /**
     * Expands only the first G entry. Its layout id comes from an event such as "JhItemId:abc",
     * which splits into ["", "abc"] so that "abc" is stored. An event without the colon splits
     * into one part and leaves the layout id unchanged.
     */
    @Override
    public void onAuthoritySuccess() {

        if (groupItemG != null && (groupItemG.getmItems().size() != 0)) {
            MyPageMenuItem item = groupItemG.getmItems().get(0);
            if (item.getEvent() != null && item.getEvent().startsWith("JhItemId")) {
                String[] string = item.getEvent().split("JhItemId:");
                if (string.length == 2) {
                    item.setLayoutId(string[1].trim());
                }
            }

            // Second-level items, fetched without store info, are appended to the G group. The
            // group is then added to the adapter's live list and redrawn, even when no items were
            // fetched.
            IrectangleTwoStagePlacerData impl = (IrectangleTwoStagePlacerData) ImplerControl.getInstance().getImpl("placerTemplate", "IrectangleTwoStagePlacerData", null);
            if (impl != null) {
                ArrayList<JHMenuItem> list = impl.getTwoStagePlacerData(item.getLayoutId(), null);
                if (list != null && list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {
                        groupItemG.addmItem(ChangeBeanUtil.getMyMenuItem(list.get(j)));
                    }
                }
            }

            mAdapter.getmResult().add(groupItemG);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAuthorityFail(boolean isNetwork, String err) {

    }

    /**
     * Wraps the store info in a MenuDto so the placer data can depend on the store; a null
     * response gives a null MenuDto, as in the G path.
     */
    @Override
    public void onAuthorityChangeStoreSuccess(StoreInfoForAuthority response) {
        MenuDto menuDto = null;
        if (response != null) {
            menuDto = new MenuDto();
            menuDto.setStoreInfo(response);
        }

        // Uses the same layout id extraction as onAuthoritySuccess. groupItemB is already in the
        // adapter's list, so appending items and notifying is enough, and nothing is redrawn when
        // no items come back.
        if (groupItemB != null && (groupItemB.getmItems().size() != 0)) {
            MyPageMenuItem item = groupItemB.getmItems().get(0);
            if (item.getEvent() != null && item.getEvent().startsWith("JhItemId")) {
                String[] string = item.getEvent().split("JhItemId:");
                if (string.length == 2) {
                    item.setLayoutId(string[1].trim());
                }
            }

            IrectangleTwoStagePlacerData impl = (IrectangleTwoStagePlacerData) ImplerControl.getInstance().getImpl("placerTemplate", "IrectangleTwoStagePlacerData", null);
            if (impl != null) {
                ArrayList<JHMenuItem> list = impl.getTwoStagePlacerData(item.getLayoutId(), menuDto);
                if (list != null && list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {
                        groupItemB.addmItem(ChangeBeanUtil.getMyMenuItem(list.get(j)));
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onAuthorityChangeStoreFail(boolean isNetwork, String err) {

    }
}
