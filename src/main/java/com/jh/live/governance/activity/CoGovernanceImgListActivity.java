/*
 * Hosts the image list screen: it sets the layout and adds a
 * CoGovernanceImgListImgListShowFragment, with its return control enabled, into
 * frame_live_store_list.
 */
package com.jh.live.governance.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.jh.fragment.JHBaseSkinFragmentActivity;
import com.jh.live.governance.fragment.CoGovernanceImgListImgListShowFragment;
import com.pelmedor.commonlib.R;

public class CoGovernanceImgListActivity extends JHBaseSkinFragmentActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_co_governance_img_list);
        initFragment();
    }

    private void initFragment() {
        CoGovernanceImgListImgListShowFragment meFragment = new CoGovernanceImgListImgListShowFragment();
        meFragment.setIsShowReturn(true);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction trans = manager.beginTransaction();
        trans.add(R.id.frame_live_store_list, meFragment);
        // commitAllowingStateLoss does not throw if the activity state is already saved, but the
        // transaction may then be lost on restore.
        trans.commitAllowingStateLoss();
    }

}
