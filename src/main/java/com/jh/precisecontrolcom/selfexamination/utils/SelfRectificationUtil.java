/*
 * Builds the option lists for the state, source and examine filter groups on the
 * self-rectification screen. Each list has one bean per string-array resource entry, tagged with
 * its group's type string, and the first entry is pre-selected. Each bean's id comes from its
 * index through a fixed switch.
 */
package com.jh.precisecontrolcom.selfexamination.utils;

import android.content.Context;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.selfexamination.model.BaseConditionBean;

import java.util.ArrayList;
import java.util.List;

public class SelfRectificationUtil {
	
	/**
	 * A null context returns an empty list. Ids follow position for indexes 0 to 3; any later
	 * entry gets a title and type but no id.
	 */
	public static List<BaseConditionBean> getConditionState(Context contexts){
		List<BaseConditionBean> mListConditionState = new ArrayList<BaseConditionBean>();
		if(contexts != null){
			String[] stringArray = contexts.getResources().getStringArray(R.array.self_rectification_state);
			for(int i=0;i<stringArray.length;i++){
				BaseConditionBean mBaseConditionBean1 = new BaseConditionBean();
				mBaseConditionBean1.setTitle(stringArray[i]);
				mBaseConditionBean1.setType("state_condition");
				switch (i) {
				case 0:
					mBaseConditionBean1.setId("0");
					mBaseConditionBean1.setSelecte(true);
					break;
				case 1:
					mBaseConditionBean1.setId("1");
					break;
				case 2:
					mBaseConditionBean1.setId("2");
					break;
				case 3:
					mBaseConditionBean1.setId("3");
					break;
				default:
					break;
				}
				mListConditionState.add(mBaseConditionBean1);
			}
		}
		return mListConditionState;
	}

	/**
	 * Unlike getConditionState, this method dereferences the context without a null check. Ids do
	 * not follow position: index 0 gets "", index 2 gets "2" and index 3 gets "1", so the third
	 * string maps to id "2".
	 */
	public static List<BaseConditionBean> getConditionSource(Context contexts){
        List<BaseConditionBean> mListConditionSource = new ArrayList<BaseConditionBean>();
        String[] stringArray = contexts.getResources().getStringArray(R.array.self_rectification_source);
        for(int i=0;i<stringArray.length;i++){
            BaseConditionBean mBaseConditionBean1 = new BaseConditionBean();
            mBaseConditionBean1.setTitle(stringArray[i]);
            mBaseConditionBean1.setType("source_condition");
            switch (i) {
                case 0:
                    mBaseConditionBean1.setId("");
                    mBaseConditionBean1.setSelecte(true);
                    break;
                case 1:
                    mBaseConditionBean1.setId("0");
                    break;
                case 2:
                    mBaseConditionBean1.setId("2");
                    break;
                case 3:
                    mBaseConditionBean1.setId("1");
                    break;
                // Indexes 4 and 5 map to "3" and "4"; entries beyond index 5 get no id.
                case 4:
                    mBaseConditionBean1.setId("3");
                    break;
                case 5:
                    mBaseConditionBean1.setId("4");
                    break;
                default:
                    break;
            }
            mListConditionSource.add(mBaseConditionBean1);
        }
        return mListConditionSource;
    }

    /**
     * Only the first two entries receive ids "0" and "1"; the first one starts selected.
     */
    public static List<BaseConditionBean> getConditionExamine(Context contexts){
        List<BaseConditionBean> mListConditionSource = new ArrayList<BaseConditionBean>();

        String[] stringArray = contexts.getResources().getStringArray(R.array.self_rectification_examine);
        for(int i=0;i<stringArray.length;i++){
            BaseConditionBean mBaseConditionBean1 = new BaseConditionBean();
            mBaseConditionBean1.setTitle(stringArray[i]);
            mBaseConditionBean1.setType("examine_condition");
            switch (i) {
                case 0:
                    mBaseConditionBean1.setId("0");
                    mBaseConditionBean1.setSelecte(true);
                    break;
                case 1:
                    mBaseConditionBean1.setId("1");
                    break;
                default:
                    break;
            }
            mListConditionSource.add(mBaseConditionBean1);
        }
        return mListConditionSource;
    }
}
