/* Stand-in for the maker's framework: the network layer's task failure; a kind of com.jh.exception.JHException, so task code may throw either. */
package com.jh.network.exception;

public class JHException extends com.jh.exception.JHException {
    public JHException() {
        super();
    }

    public JHException(String message) {
        super(message);
    }
}
