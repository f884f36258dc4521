/*
 * Builds a contact card in code, without a layout file: a round picture above the name, both taken
 * from the ContactDTO extra. Before drawing, it stores the optional scene type for the current
 * user.
 */
package com.jh.publiccontact.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.common.bean.ContextDTO;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.publiccomtactinterface.model.ContactDTO;
import com.jh.publiccontact.util.AdvertiseSetting;

/**
 * A contact's card: picture and name of the ContactDTO passed as "ContactDTO". The "scene_type" it
 * is opened in becomes the user's scene, whose contacts the contact lists show.
 */
public class ContactDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContactDTO contact = (ContactDTO) getIntent().getSerializableExtra("ContactDTO");
        // An absent or empty "scene_type" leaves the user's stored scene as it was.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("scene_type"))) {
            AdvertiseSetting.getInstance().setUserSceneType(ContextDTO.getCurrentUserId(), getIntent().getStringExtra("scene_type"));
        }
        // Turns 24dp into pixels for this screen, for example 48 px at density 2.0. The value pads
        // all four sides and, times three, sizes the picture (144 px at that density).
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        ImageView head = new ImageView(this);
        root.addView(head, new LinearLayout.LayoutParams(pad * 3, pad * 3));
        TextView name = new TextView(this);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        name.setGravity(Gravity.CENTER);
        root.addView(name);
        setContentView(root);
        // Without the extra the card stays blank, with no name and no picture.
        if (contact != null) {
            name.setText(contact.getName());
            // With no URL the picture view stays empty and nothing is loaded.
            if (!TextUtils.isEmpty(contact.getUrl())) {
                JHImageLoader.with(this).url(contact.getUrl()).asCircle().into(head);
            }
        }
    }
}
