/* Stand-in for the maker's framework: com.jh.fragment.JHBaseFragmentActivity, a base screen of the components. */
package com.jh.fragment;

/** The same as JHFragmentActivity; kept as the base its subclasses name. */
public class JHBaseFragmentActivity extends JHFragmentActivity {
}
