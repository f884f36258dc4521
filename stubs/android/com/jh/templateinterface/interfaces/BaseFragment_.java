/* Stand-in for another component's interface: the template component's base fragment. */
package com.jh.templateinterface.interfaces;

import android.support.v4.app.Fragment;

public class BaseFragment_ extends Fragment {
}
