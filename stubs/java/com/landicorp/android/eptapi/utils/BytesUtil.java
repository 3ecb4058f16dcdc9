/*
 * Stand-in for the Landi EPT SDK's byte helper (com.landicorp.android.eptapi.utils.BytesUtil),
 * which is not served by any registry: the members the transaction library calls, doing their work.
 */
package com.landicorp.android.eptapi.utils;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class BytesUtil {

    /** Joins the arrays in order. */
    public static byte[] merage(byte[]... arrays) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] array : arrays) {
            out.write(array, 0, array.length);
        }
        return out.toByteArray();
    }

    /** Two upper-case hex digits a byte: {0x01, 0x2C} gives "012C". */
    public static String bytes2HexString(byte[] data) {
        StringBuilder hex = new StringBuilder();
        for (byte b : data) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }

    /** The reverse of bytes2HexString: "0123" gives {0x01, 0x23}. */
    public static byte[] hexString2Bytes(String hex) {
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return data;
    }

    public static byte[] subBytes(byte[] data, int offset, int length) {
        return Arrays.copyOfRange(data, offset, offset + length);
    }
}
