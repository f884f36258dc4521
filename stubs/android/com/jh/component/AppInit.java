/* Stand-in for the maker's framework: com.jh.component.AppInit, the start hook each component's init class implements. */
package com.jh.component;

import android.app.Application;

/** Run once by the Application at start, with the component's configuration text (may be null). */
public interface AppInit {

    void initApp(Application application, String config);
}
