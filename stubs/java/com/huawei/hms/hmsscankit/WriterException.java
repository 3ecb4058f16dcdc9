// Stand-in for Huawei Scan Kit's WriterException (a device scanner not rebuilt here).
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {

    public WriterException(String message) {
        super(message);
    }
}
