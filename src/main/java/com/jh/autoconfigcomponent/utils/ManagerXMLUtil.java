/*
 * Builds role-dependent menu groups from locally parsed menu XML and maps saved menu entries onto
 * them. getData reads groups through PExtendPresenter, keeps visible groups and items, and sorts
 * items into three buckets, groupItemC, groupItemB and groupItemG, setting role type "1", "2" or
 * "3" on each. changeDatas first appends second-level items fetched through the
 * IrectangleTwoStagePlacerData implementation, then looks up each ManageItemBean in the bucket its
 * role type names. getData must run before changeDatas, and both append to the shared buckets, so
 * repeated calls add items again.
 */
package com.jh.autoconfigcomponent.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jh.authoritycomponentinterface.dto.MenuDto;
import com.jh.autoconfigcomponent.bean.ManageItemBean;
import com.jh.autoconfigcomponent.find.MenuGroupItem;
import com.jh.autoconfigcomponent.find.MyMenuItem;
import com.jh.autoconfigcomponent.find.MyPageMenuItem;
import com.jh.autoconfigcomponent.find.PExtendPresenter;
import com.jh.component.getImpl.ImplerControl;
import com.jh.templateinterface.interfaces.IrectangleTwoStagePlacerData;
import com.jh.templateinterface.menu.clickbinder.JHMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 解析本地菜单
 * @ClassName ManagerXMLUtil
 * 
 */
public class ManagerXMLUtil {
	private Context context;
	private String roleType;
	/**
	 * Filled only by getData, with at most groupItemC followed by groupItemB.
	 */
	private List<MenuGroupItem> groupItems;
	private MenuGroupItem groupItemC;
	private MenuGroupItem groupItemB;
	private MenuGroupItem groupItemG;
	private PExtendPresenter mPresenter;

	public ManagerXMLUtil(Context context, String type) {
		groupItems = new ArrayList<MenuGroupItem>();
		groupItemC = new MenuGroupItem();
		groupItemB = new MenuGroupItem();
		groupItemG = new MenuGroupItem();
		this.context = context;
		// roleType decides in getData which role-specific groups contribute; changeDatas takes its
		// own user type instead.
		this.roleType = type;
		mPresenter = new PExtendPresenter(context);
	}

	/**
	 * 获取数据
	 */
	public void getData() {
		ArrayList<MenuGroupItem> srcGroups = mPresenter.getXMLAnalysis(context);
		if (srcGroups != null && srcGroups.size() != 0) {
			for (MenuGroupItem group : srcGroups) {
				// Hidden groups are skipped whole, whatever their items.
				if (group.ismShow()) {
					// Null here means the group had no items or none visible, so the group adds
					// nothing.
					ArrayList<MyPageMenuItem> itemsTemp = clearItems(group.getmItems());
					if (itemsTemp != null) {
						for (int i = 0; i < itemsTemp.size(); i++) {
							itemsTemp.get(i).setContentType(group.getmContentType());
						}
						// 食品安全角色区分
						// B 角色入口
						if ("FoodSafetyManagerStore_new".equals(group
								.getmContentType())) {
							// Only a "B" role takes items from this group, and only those with
							// component id "ManagerStore_new"; each match is tagged "2" and
							// appended through its own one-element list.
							if ("B".equals(roleType)) {
								for (int i = 0; i < itemsTemp.size(); i++) {
									MyPageMenuItem item = itemsTemp.get(i);
									if ("ManagerStore_new".equals(item
											.getComponentId())) {
										ArrayList<MyPageMenuItem> itemsB = new ArrayList<MyPageMenuItem>();
										item.setRoleType("2");
										itemsB.add(item);
										groupItemB.addmItems(itemsB);
									}
								}
							}
						}
						// G 角色入口
						else if ("FoodSafetyManagerGov_new".equals(group
								.getmContentType())) {
							// Same pattern for a "G" role: "ManagerGov_new" items are tagged "3"
							// into groupItemG.
							if ("G".equals(roleType)) {
								for (int i = 0; i < itemsTemp.size(); i++) {
									MyPageMenuItem item = itemsTemp.get(i);
									if ("ManagerGov_new".equals(item
											.getComponentId())) {
										ArrayList<MyPageMenuItem> itemsG = new ArrayList<MyPageMenuItem>();
										item.setRoleType("3");
										itemsG.add(item);
										groupItemG.addmItems(itemsG);
									}
								}
							}
						}
						else if ("FoodSafetyManagerStore".equals(group
								.getmContentType())) {
							// Store and Gov groups go to groupItemC for every role, each item
							// tagged "1".
							ArrayList<MyPageMenuItem> itemsC = new ArrayList<MyPageMenuItem>();
							for (int i = 0; i < itemsTemp.size(); i++) {
								MyPageMenuItem item = itemsTemp.get(i);
								item.setRoleType("1");
								itemsC.add(item);
							}
							groupItemC.addmItems(itemsC);
						}
						else if ("FoodSafetyManagerGov".equals(group
								.getmContentType())) {
							ArrayList<MyPageMenuItem> itemsC = new ArrayList<MyPageMenuItem>();
							for (int i = 0; i < itemsTemp.size(); i++) {
								MyPageMenuItem item = itemsTemp.get(i);
								item.setRoleType("1");
								itemsC.add(item);
							}
							groupItemC.addmItems(itemsC);
						}
						// 仅 G 角色显示
						else if ("IntelligentDecision".equals(group
								.getmContentType())) {
							// The continue skips this group for any role other than "G".
							if (!"G".equals(roleType)) {
								continue;
							}
							ArrayList<MyPageMenuItem> itemsC = new ArrayList<MyPageMenuItem>();
							for (int i = 0; i < itemsTemp.size(); i++) {
								MyPageMenuItem item = itemsTemp.get(i);
								item.setRoleType("1");
								itemsC.add(item);
							}
							groupItemC.addmItems(itemsC);
						} else {
							ArrayList<MyPageMenuItem> itemsC = new ArrayList<MyPageMenuItem>();
							for (int i = 0; i < itemsTemp.size(); i++) {
								MyPageMenuItem item = itemsTemp.get(i);
								item.setRoleType("1");
								itemsC.add(item);
							}
							groupItemC.addmItems(itemsC);
						}
					}
				}
			}
			// A bucket is published only when it has items; groupItemG is never added, so callers
			// read it through getGroupItemG.
			if (groupItemC.getmItems() != null && groupItemC.getmItems().size() > 0) {
				groupItems.add(groupItemC);
			}
			if (groupItemB.getmItems() != null && groupItemB.getmItems().size() > 0) {
				groupItems.add(groupItemB);
			}
		}
	}
	/**
	 * Description:移除不可见的
	 * 
	 	 *@return List<MyPageMenuItem> 返回类型
	 */
	private ArrayList<MyPageMenuItem> clearItems(List<MyPageMenuItem> items) {
		ArrayList<MyPageMenuItem> results = null;
		if (items != null && items.size() != 0) {
			results = new ArrayList<MyPageMenuItem>();
			for (MyPageMenuItem item : items) {
				if (item.isShow()) {
					results.add(item);
				}
			}
			if (results.size() <= 0) {
				results = null;
			}
		}
		return results;
	}

	/**
	 * Description: 对比数据
	 * @param userType 角色类型
	 * @param srcList　需要对比的数据
	 */
	public List<MyPageMenuItem> changeDatas(String userType,List<ManageItemBean> srcList) {
		List<MyPageMenuItem> returnList = null;
		if (srcList != null) {
			returnList = new ArrayList<MyPageMenuItem>();
			// Appends the second-level items of the first B (or G) item into that bucket's own
			// list; the list is shared, so each call of changeDatas adds them again.
			if ("B".equals(userType) && groupItemB.getmItems() != null && groupItemB.getmItems().size() > 0) {
				List<MyMenuItem> twoList = getTwoMenuItemByFirst(groupItemB.getmItems().get(0), "2");
				groupItemB.getmItems().addAll(twoList);
			}else if ("G".equals(userType) && groupItemG.getmItems() != null && groupItemG.getmItems().size() > 0) {
				List<MyMenuItem> twoList = getTwoMenuItemByFirst(groupItemG.getmItems().get(0),"3");
				groupItemG.getmItems().addAll(twoList);
			}
			// Entries are matched in srcList order, at most one item per entry because each loop
			// breaks on the first hit; entries with an empty component id add nothing.
			for (int i = 0; i < srcList.size(); i++) {
				ManageItemBean itemBean = srcList.get(i);
				String srcId = itemBean.getAndroidComponentId();
				String id;
				if (!TextUtils.isEmpty(srcId)) {
					// Role "2" and "3" entries compare against getId() of B and G items, while the
					// fallback below compares against getComponentId() of C items.
					if ("2".equals(itemBean.getRoleType())) {
						if (groupItemB.getmItems() != null) {
							for (int j = 0; j < groupItemB.getmItems().size(); j++) {
								id = groupItemB.getmItems().get(j).getId();
								if (srcId.equals(id)) {
									returnList.add(groupItemB.getmItems().get(j));
									break;
								}
							}
						}
					} else if ("3".equals(itemBean.getRoleType())) {
						if (groupItemG.getmItems() != null) {
							for (int j = 0; j < groupItemG.getmItems().size(); j++) {
								id = groupItemG.getmItems().get(j).getId();
								if (srcId.equals(id)) {
									returnList.add(groupItemG.getmItems().get(j));
									break;
								}
							}
						}
					} else {
						// B G 角色的 入口
						if("ManagerGov_new".equals(srcId) || "ManagerStore_new".equals(srcId)){
							if ("B".equals(userType) && groupItemB.getmItems() != null && groupItemB.getmItems().size() > 0) {
								returnList.add(groupItemB.getmItems().get(0));
							}else if ("G".equals(userType) && groupItemG.getmItems() != null && groupItemG.getmItems().size() > 0) {
							    returnList.add(groupItemG.getmItems().get(0));
							}
						}else {
							if (groupItemC.getmItems() != null) {
								for (int j = 0; j < groupItemC.getmItems().size(); j++) {
									id = groupItemC.getmItems().get(j).getComponentId();
									if (srcId.equals(id)) {
										returnList.add(groupItemC.getmItems().get(j));
										break;
									}
								}
							}
						}
					}
				}
			}
		} else {
			returnList = new ArrayList<MyPageMenuItem>();
		}
		return returnList;
	}

	/**
	 * 
	 *@Description:根据一级Id获取二级的数据
	 *@return List<MyMenuItem> 返回类型
	 */
	private List<MyMenuItem> getTwoMenuItemByFirst(MyPageMenuItem item,String roleType) {
		ArrayList<MyMenuItem> secondList = new ArrayList<MyMenuItem>();
		// An event "JhItemId:abc" splits into ["", "abc"], so the trimmed second part becomes the
		// layout id; without the colon the length is 1 and the layout id stays as it was.
		if (item.getEvent() != null && item.getEvent().startsWith("JhItemId")) {
			String[] string = item.getEvent().split("JhItemId:");
			if (string.length == 2) {
				item.setLayoutId(string[1].trim());
			}
		}
		// With no registered implementation the result stays empty; each fetched JHMenuItem is
		// converted by ChangeBeanUtil.getMyMenuItem and tagged with the given role type.
		IrectangleTwoStagePlacerData impl = (IrectangleTwoStagePlacerData) ImplerControl.getInstance().getImpl("placerTemplate",
				"IrectangleTwoStagePlacerData", null);
		if (impl != null) {
			ArrayList<JHMenuItem> list = impl.getTwoStagePlacerData(item.getLayoutId(), null);
			if (list != null && list.size() > 0) {
				for (int j = 0; j < list.size(); j++) {
					MyMenuItem myMenuItem = ChangeBeanUtil.getMyMenuItem(list.get(j));
					myMenuItem.setRoleType(roleType);
					secondList.add(myMenuItem);
				}
			}
		}
		return secondList;
	}

	/**
	 * 
	 *@Description:我的应用根据一级Id获取二级的数据
	 *@return List<JHMenuItem> 返回类型
	 */
	public List<JHMenuItem> getTwoMenuItemByFirstId(MyPageMenuItem item, MenuDto menuDto) {
		// Same event parsing as getTwoMenuItemByFirst, but the raw JHMenuItem list is returned
		// with menuDto passed through and no role type set; an empty list comes back when no
		// implementation is registered.
		if (item.getEvent() != null && item.getEvent().startsWith("JhItemId")) {
			String[] string = item.getEvent().split("JhItemId:");
			if (string.length == 2) {
				item.setLayoutId(string[1].trim());
			}
		}
		IrectangleTwoStagePlacerData impl = (IrectangleTwoStagePlacerData) ImplerControl.getInstance().getImpl("placerTemplate",
				"IrectangleTwoStagePlacerData", null);
		ArrayList<JHMenuItem> list = new ArrayList<>();
		if (impl != null) {
			list = impl.getTwoStagePlacerData(item.getLayoutId(), menuDto);
		}
		return list;
	}

	public List<MenuGroupItem> getGroupItems() {
		return groupItems;
	}

	public MenuGroupItem getGroupItemC() {
		return groupItemC;
	}

	public MenuGroupItem getGroupItemB() {
		return groupItemB;
	}

	public MenuGroupItem getGroupItemG() {
		return groupItemG;
	}
}
