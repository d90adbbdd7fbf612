// Stand-in for the outside networking library: the error handed to listeners when a request fails.
package com.androidnetworking.error;

/**
 * Only a message and a cause, unlike the library's ANError, which also gives an error code, body
 * and detail.
 */
public class ANError extends Exception {

    private static final long serialVersionUID = 1L;

    public ANError(String message) {
        super(message);
    }

    public ANError(String message, Throwable cause) {
        super(message, cause);
    }
}
