package com.jh.live.interfaces;

import android.view.View;
import com.jh.live.tasks.dtos.results.ResCategoryDto;

/**
 * A live category tab tapped.
 */
public interface IOnLiveTabClick {
    void onTabClick(View v, ResCategoryDto dto, int position);
}
