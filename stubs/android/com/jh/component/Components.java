/* Stand-in for the maker's framework: com.jh.component.Components, tells which components the app holds. */
package com.jh.component;

import com.jh.component.getImpl.ImplerControl;

import java.util.HashSet;
import java.util.Set;

/**
 * A component counts as present when the Application named it with addComponent, or registered
 * an impl under its name with ImplerControl.
 */
public class Components {
    private static final Set<String> names = new HashSet<String>();
    private static boolean cPlus;

    public static synchronized void addComponent(String componentName) {
        names.add(componentName);
    }

    public static synchronized boolean hasComponent(String componentName) {
        return names.contains(componentName) || ImplerControl.getInstance().hasComponent(componentName);
    }

    /** Whether the app runs inside the C+ client (off unless the Application says so). */
    public static synchronized boolean hasCPlus() {
        return cPlus;
    }

    public static synchronized void setCPlus(boolean present) {
        cPlus = present;
    }
}
