/* Stand-in for the maker's framework: the failure a background task reports; its message goes to the task's fail(). */
package com.jh.exception;

public class JHException extends Exception {
    public JHException() {
        super();
    }

    public JHException(String message) {
        super(message);
    }
}
