package com.landicorp.android.finance.transaction.util;

import com.landicorp.android.eptapi.utils.BytesUtil;
import com.landicorp.android.eptapi.utils.Log;

import java.nio.charset.StandardCharsets;

/**
 * Conversions between a field's text and its bytes.
 */
public class FieldTypeUtil {

    /** Logs the buffer as hex under the tag. */
    public static void logBuffer(String tag, byte[] buffer) {
        Log.d(tag, BytesUtil.bytes2HexString(buffer));
    }

    /** Extends each character to the two hex digits of its byte: "12" becomes "3132". */
    public static String extend(String value) {
        return BytesUtil.bytes2HexString(value.getBytes(StandardCharsets.ISO_8859_1));
    }
}
