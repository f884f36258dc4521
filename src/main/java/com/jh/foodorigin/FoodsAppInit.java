/*
 * Implements the AppInit startup hook with an initApp that does nothing.
 */
package com.jh.foodorigin;

import android.app.Application;

import com.jh.component.AppInit;

public class FoodsAppInit implements AppInit {

	@Override
	public void initApp(Application application, String config) {
	}

}
