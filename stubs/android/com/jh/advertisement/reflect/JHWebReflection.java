/* Stand-in for another component's interface: the advertisement component's web view starter (same as the template one). */
package com.jh.advertisement.reflect;

/** startJHWebview(Context, JHWebViewData) opens the page through the registered web view starter. */
public class JHWebReflection extends com.jh.templateinterface.reflect.JHWebReflection {
}
