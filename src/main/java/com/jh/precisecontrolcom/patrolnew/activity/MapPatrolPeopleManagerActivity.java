/*
 * Hosts the patrol staff map fragment, passing it the id of the menu item that opened this screen.
 */
package com.jh.precisecontrolcom.patrolnew.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.fragment.JHFragmentActivity;
import com.jh.precisecontrolcom.patrolnew.fragment.MapPatrolPeopleManagerFragment;
import com.jh.templateinterface.menu.clickbinder.JHMenuItem;

public class MapPatrolPeopleManagerActivity extends JHFragmentActivity {

    private String layoutId;
    private MapPatrolPeopleManagerFragment mapGoverManagerActivity;
    private View mRootView;//最外层view,也就是主view

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.JH_Base_Theme_AppCompat);
        mRootView = LayoutInflater.from(this).inflate(R.layout.activity_map_patrol_people_manager, null);
        // The id comes from a JHMenuItem extra. Without that extra, as when the screen is started
        // through startMapBaseManagerActivity, layoutId stays null and null is what the fragment
        // receives.
        JHMenuItem item = (JHMenuItem) getIntent().getSerializableExtra("JHMenuItem");
        if (item != null) {
            layoutId = item.getId();
        }
        setContentView(mRootView);
        initFragment();
    }

    private void initFragment() {
        // false with 0,0 coordinates, unlike the search screen, which passes true and real
        // coordinates. replace drops a map fragment restored with the saved state.
        mapGoverManagerActivity = MapPatrolPeopleManagerFragment.getInstance(layoutId, false, 0, 0);
        getSupportFragmentManager().beginTransaction().replace(R.id.llayout_root, mapGoverManagerActivity).commit();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context, and SINGLE_TOP avoids a
     * duplicate when the screen is already on top. No JHMenuItem extra is added here.
     */
    public static void startMapBaseManagerActivity(Context context) {
        Intent intent = new Intent(context, MapPatrolPeopleManagerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
