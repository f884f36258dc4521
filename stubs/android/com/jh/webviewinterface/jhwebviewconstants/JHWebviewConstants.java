/* Stand-in for another component's interface: the web view component's constants. */
package com.jh.webviewinterface.jhwebviewconstants;

public class JHWebviewConstants {
    /** Component name the web view starter is registered under in ImplerControl. */
    public static final String COMPONENTNAME = "jhwebview";
}
