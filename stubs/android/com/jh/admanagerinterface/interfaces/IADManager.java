/* Stand-in for the ad-manager component's interface: com.jh.admanagerinterface.interfaces.IADManager. */
package com.jh.admanagerinterface.interfaces;

/**
 * The ad manager; the live player only asks whether one is present.
 */
public interface IADManager {
}
