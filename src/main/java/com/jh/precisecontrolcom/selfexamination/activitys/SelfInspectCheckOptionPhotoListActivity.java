package com.jh.precisecontrolcom.selfexamination.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.precisecontrolcom.common.utils.CodeViews;
import com.jh.precisecontrolcom.patrol.utils.PatrolCheckOptionUtils;
import com.jh.precisecontrolcom.selfexamination.utils.OptionUtils;
import com.jh.precisecontrolinterface.model.OptionCheck;
import com.jh.precisecontrolinterface.model.OptionGuide;
import com.jh.publicintelligentsupersion.activity.BrowseImgActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Preview of the photos taken for one check item ("nowOptionCheckPosition" of the patrol's check
 * list when "comFrom" is "0", else of the self-inspection's): each guide with its photo; a tap
 * shows the photos large.
 */
public class SelfInspectCheckOptionPhotoListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = CodeViews.screen(this, getIntent().getStringExtra("nowOptionGuideTitle"));
        int position = getIntent().getIntExtra("nowOptionCheckPosition", 0);
        List<OptionCheck> checks = "0".equals(getIntent().getStringExtra("comFrom"))
                ? PatrolCheckOptionUtils.getCheckList() : OptionUtils.getInstance().getCheckList();
        ScrollView scroll = new ScrollView(this);
        LinearLayout list = CodeViews.vertical(this);
        scroll.addView(list);
        body.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        if (checks == null || position >= checks.size() || checks.get(position).getInspectOptionGuideList() == null) {
            list.addView(CodeViews.row(this, "暂无照片"));
            return;
        }
        final ArrayList<String> images = new ArrayList<>();
        for (OptionGuide guide : checks.get(position).getInspectOptionGuideList()) {
            String image = !TextUtils.isEmpty(guide.getLocalImgPath()) ? guide.getLocalImgPath() : guide.getNetImgPath();
            list.addView(CodeViews.row(this, guide.getText()));
            if (TextUtils.isEmpty(image)) {
                continue;
            }
            final int index = images.size();
            images.add(image);
            ImageView view = new ImageView(this);
            view.setAdjustViewBounds(true);
            JHImageLoader.with(this).url(image).into(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BrowseImgActivity.toStartAcitivity(SelfInspectCheckOptionPhotoListActivity.this, index, images);
                }
            });
            list.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CodeViews.dp(this, 200)));
        }
    }
}
