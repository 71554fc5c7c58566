package com.welberix.common.okhttp.utils;

/**
 * Carries one of the ExceptionEnv.ERROR codes and the message shown to the user.
 */
public class MyException extends Exception {
    public int code;
    public String message;

    public MyException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }
}
