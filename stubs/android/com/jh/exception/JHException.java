/* Stand-in for the maker's framework: the failure a background task reports; its message goes to the task's fail(). Unchecked: first-commit code throws it from methods that declare no throws. */
package com.jh.exception;

public class JHException extends RuntimeException {
    public JHException() {
        super();
    }

    public JHException(String message) {
        super(message);
    }
}
