/*
 * Keeps one process-wide list of chosen areas, shared by every caller through static methods, and
 * resolves it into the checked areas it stands for. Entries are matched by code: adding replaces
 * an entry with the same code, deleting removes the first match, and the index lookup serves both.
 * getAllCheckAreaPower keeps each checked entry as it is, and expands each unchecked one into its
 * checked descendants. Descendants are found by matching parent codes in the supplied message
 * content, going at most two levels down.
 */
package com.jh.intelligentcommunicate.area.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择区域管理
 */
public class AreaDataManage
{
    //选择的可见范围
    private static List<AreaInfoData> checkAreaList = new ArrayList<>();

    /**
     * Empties the shared list in place rather than replacing it, so a list already returned by
     * getAllCheckArea also becomes empty.
     */
    public static void clearCheckAreaList()
    {
        if (checkAreaList != null)
        {
            checkAreaList.clear();
        }
    }

    /**
     * 如果存在相同code，为根据新的data更新，否则为添加
     * @param data
     */
    public static void addOrUpdate(AreaInfoData data)
    {
        if (data != null)
        {
            // The lookup keeps the list free of two entries with the same code, so a second add
            // with code "A" overwrites the first one instead of appending.
            int position = checkAreaIsExit(data.getCode());
            if (position >= 0)
            {
                checkAreaList.set(position, data);
            } else
            {
                checkAreaList.add(data);
            }

        }
    }

    /**
     * position有效时用新的data更新该位置，否则为添加
     * @param data
     * @param position
     */
    public static void addOrUpdate(AreaInfoData data, int position)
    {
        // A non-negative position must be below the list size, or set throws; data is stored even
        // when null, unlike the code-based overload.
        if (position >= 0)
        {
            checkAreaList.set(position, data);
        } else
        {
            checkAreaList.add(data);
        }
    }

    public static boolean delCheckArea(AreaInfoData data)
    {
        if (data != null)
        {
            // Only the first entry with a matching code is removed, and true is returned only when
            // something was actually removed.
            int position = checkAreaIsExit(data.getCode());
            if (position >= 0)
            {
                checkAreaList.remove(position);
                return true;
            }
        }
        return false;
    }

    public static List<AreaInfoData> getAllCheckArea()
    {
        // Returns the live shared list, not a copy, so changes made through it affect every
        // caller.
        return checkAreaList;
    }

    public static int checkAreaIsExit(String code)
    {
        int i = 0;
        for (AreaInfoData areaInfoData : checkAreaList)
        {
            // Null entries are skipped but still counted, so the returned index stays a valid
            // position for set and remove.
            if (areaInfoData != null && code.equals(areaInfoData.getCode()))
            {
                return i;
            }
            i++;
        }
        return -1;
    }

    public static List<AreaInfoData> getAllCheckAreaPower(AreaInfoMessage areaInfoMessage)
    {
        List<AreaInfoData> areaInfoDataList = new ArrayList<>();
        for (AreaInfoData areaInfoData : checkAreaList)
        {
            // An unchecked entry is a partly chosen area, and its checked children and
            // grandchildren replace it in the result.
            if (areaInfoData.isChecked())
            {
                areaInfoDataList.add(areaInfoData);
            } else
            {
                List<AreaInfoData> childList = getAllCheckAreaPowerChild4(areaInfoData, areaInfoMessage);
                areaInfoDataList.addAll(childList);
            }
        }
        return areaInfoDataList;
    }

    private static List<AreaInfoData> getAllCheckAreaPowerChild4(AreaInfoData areaInfoData, AreaInfoMessage areaInfoMessage)
    {
        List<AreaInfoData> areaInfoDataList = new ArrayList<>();
        if (areaInfoData != null)
        {
            // Only levels "3" and "4" are expanded; an unchecked entry at any other level adds
            // nothing.
            if (areaInfoData.getLevel().equals("3"))
            {
                if (areaInfoMessage != null)
                {
                    List<AreaInfoData> list = areaInfoMessage.getContent();
                    for (AreaInfoData areaInfoData5 : list)
                    {
                        // For example, if unchecked level-3 area A has checked child B and
                        // unchecked child C, and C has checked child D, the result is [B, D]. D is
                        // only reached if C's level is "4".
                        if (areaInfoData.getCode().equals(areaInfoData5.getParentCode()))
                        {
                            if (areaInfoData5.isChecked())
                            {
                                areaInfoDataList.add(areaInfoData5);
                            } else
                            {
                                List<AreaInfoData> childList = getAllCheckAreaPowerChild5(areaInfoData5, areaInfoMessage);
                                areaInfoDataList.addAll(childList);
                            }
                        }
                    }
                }
            } else if (areaInfoData.getLevel().equals("4"))
            {
                List<AreaInfoData> childList = getAllCheckAreaPowerChild5(areaInfoData, areaInfoMessage);
                areaInfoDataList.addAll(childList);
            }
        }
        return areaInfoDataList;
    }

    private static List<AreaInfoData> getAllCheckAreaPowerChild5(AreaInfoData areaInfoData, AreaInfoMessage areaInfoMessage)
    {
        List<AreaInfoData> areaInfoDataList = new ArrayList<>();
        // Goes down one level only: it keeps checked children of a level-4 area and drops
        // unchecked ones, so the search ends here.
        if (areaInfoData != null && areaInfoData.getLevel().equals("4"))
        {
            if (areaInfoMessage != null)
            {
                List<AreaInfoData> list = areaInfoMessage.getContent();
                for (AreaInfoData areaInfoData5 : list)
                {
                    if (areaInfoData.getCode().equals(areaInfoData5.getParentCode()))
                    {
                        if (areaInfoData5.isChecked())
                        {
                            areaInfoDataList.add(areaInfoData5);
                        }
                    }
                }
            }
        }
        return areaInfoDataList;
    }
}
