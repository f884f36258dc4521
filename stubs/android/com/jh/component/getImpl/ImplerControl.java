/* Stand-in for the maker's framework: com.jh.component.getImpl.ImplerControl, hands back the impl registered for a component and interface name. */
package com.jh.component.getImpl;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps one impl per (component name, interface name). The Application registers a class or an
 * instance; a class is created, with its no-argument constructor, on first use and kept.
 * An impl may also be registered under a key (the third argument of getImpl); such a lookup
 * finds it first and falls back to the impl registered without a key.
 */
public class ImplerControl {
    private static final ImplerControl INSTANCE = new ImplerControl();

    private final Map<String, Object> instances = new HashMap<String, Object>();
    private final Map<String, Class<?>> classes = new HashMap<String, Class<?>>();
    private final Set<String> components = new HashSet<String>();

    public static ImplerControl getInstance() {
        return INSTANCE;
    }

    private static String key(String component, String iface, Object qualifier) {
        return component + "|" + iface + (qualifier == null ? "" : "|" + qualifier);
    }

    /** Registers an impl class (created on first use) or an instance for the pair. */
    public synchronized void register(String componentName, String interfaceName, Object implClassOrInstance) {
        register(componentName, interfaceName, null, implClassOrInstance);
    }

    /** Registers an impl for the pair that getImpl(componentName, interfaceName, qualifier) finds first. */
    public synchronized void register(String componentName, String interfaceName, Object qualifier,
                                      Object implClassOrInstance) {
        String k = key(componentName, interfaceName, qualifier);
        instances.remove(k);
        classes.remove(k);
        if (implClassOrInstance instanceof Class) {
            classes.put(k, (Class<?>) implClassOrInstance);
        } else if (implClassOrInstance != null) {
            instances.put(k, implClassOrInstance);
        }
        components.add(componentName);
    }

    /** Registers an impl by class name (skipped when the class is not in the app). */
    public synchronized boolean register(String componentName, String interfaceName, String implClassName) {
        try {
            register(componentName, interfaceName, (Object) Class.forName(implClassName));
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** Whether anything was registered under this component name. */
    public synchronized boolean hasComponent(String componentName) {
        return components.contains(componentName);
    }

    /**
     * The impl registered for the pair, or null when none is. The third argument, when given,
     * picks an impl registered under that key before the plain one.
     */
    public synchronized Object getImpl(String componentName, String interfaceName, Object qualifier) {
        Object o = null;
        if (qualifier != null) {
            o = find(key(componentName, interfaceName, qualifier));
        }
        if (o == null) {
            o = find(key(componentName, interfaceName, null));
        }
        return o;
    }

    private Object find(String k) {
        Object o = instances.get(k);
        if (o != null) {
            return o;
        }
        Class<?> c = classes.get(k);
        if (c == null) {
            return null;
        }
        try {
            Constructor<?> ctor = c.getDeclaredConstructor();
            ctor.setAccessible(true);
            o = ctor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create impl " + c.getName() + " for " + k, e);
        }
        instances.put(k, o);
        return o;
    }
}
