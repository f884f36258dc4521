/* Stand-in for the maker's framework: thrown by JHHttpClient when the device has no network. */
package com.jh.net;

public class NoNetWorkException extends RuntimeException {
    public NoNetWorkException() {
        super("no network");
    }

    public NoNetWorkException(String message) {
        super(message);
    }
}
