package com.pelmedor.guardian;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.jh.autoconfiginterface.constants.AutoConfigConstants;
import com.jh.component.getImpl.ImplerControl;
import com.jh.templateinterface.interfaces.IShowFragment;

/**
 * The launcher: the home page. It hosts the template-driven mine page that the auto-config
 * component hands out through its IShowFragment impl (registered under the component's name);
 * the page's sections and menus come from the server's templates and the menu asset.
 */
public class HomeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        if (savedInstanceState == null) {
            IShowFragment show = (IShowFragment) ImplerControl.getInstance().getImpl(AutoConfigConstants.COMPONENTNAME,
                    AutoConfigConstants.ISHOWFRAGMENT, null);
            Fragment home = show == null ? null : show.getFragment("");
            if (home != null) {
                getSupportFragmentManager().beginTransaction().add(R.id.home_content, home).commitNow();
            }
        }
    }
}
