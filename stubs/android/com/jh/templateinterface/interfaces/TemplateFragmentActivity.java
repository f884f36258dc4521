/* Stand-in for another component's implementation: the template component's screen that shows a component's fragment. */
package com.jh.templateinterface.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Constructor;

/**
 * Shows IShowFragment.getFragment(flag) of the IShowFragment class named in the intent. Built in code. Results of
 * the requests its fragment starts on this activity are handed on to the fragment.
 */
public class TemplateFragmentActivity extends FragmentActivity {
    public static final String EXTRA_CLASS = "showFragmentClass";
    public static final String EXTRA_FLAG = "flag";
    public static final String EXTRA_TITLE = "title";

    public static void start(Context context, String showFragmentClass, String flag, String title) {
        Intent intent = new Intent(context, TemplateFragmentActivity.class);
        intent.putExtra(EXTRA_CLASS, showFragmentClass);
        intent.putExtra(EXTRA_FLAG, flag);
        intent.putExtra(EXTRA_TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        if (savedInstanceState != null) {
            return;
        }
        Fragment fragment = fragment(getIntent().getStringExtra(EXTRA_CLASS), getIntent().getStringExtra(EXTRA_FLAG));
        if (fragment == null) {
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode & 0xffff0000) == 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private static Fragment fragment(String className, String flag) {
        try {
            Constructor<?> ctor = Class.forName(className).getDeclaredConstructor();
            ctor.setAccessible(true);
            IShowFragment show = (IShowFragment) ctor.newInstance();
            return show.getFragment(flag);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot show fragment of " + className, e);
        }
    }
}
