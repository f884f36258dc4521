/* Stand-in for the maker's framework: com.jh.fragment.JHBaseActivity, a base screen of the components. */
package com.jh.fragment;

/** The same as JHFragmentActivity; kept as the base its subclasses name. */
public class JHBaseActivity extends JHFragmentActivity {

    /** Sets the screen up; subclasses override it and call it from onCreate. */
    public void init() {
    }
}
