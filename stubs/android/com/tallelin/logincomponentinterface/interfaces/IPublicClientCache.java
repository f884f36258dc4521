/* Stand-in for another component's interface: the sign-in component's cached client settings. */
package com.tallelin.logincomponentinterface.interfaces;

public interface IPublicClientCache {
    /** The domain (base address) the client signed in to. */
    String getDomain();
}
