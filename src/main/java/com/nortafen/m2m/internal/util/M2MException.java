/*
 * Checked exception that stores an integer error code alongside its message.
 */
package com.nortafen.m2m.internal.util;

public class M2MException extends Exception {
    private int errorCode;

    public M2MException(String message, int code) {
        super(message);
        this.errorCode = code;
    }
}
