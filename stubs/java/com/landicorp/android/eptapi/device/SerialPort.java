/*
 * Stand-in for the Landi terminal's serial port (com.landicorp.android.eptapi.device.SerialPort),
 * a device that is not here: a port with a loopback plug, so what is written comes back to be read.
 */
package com.landicorp.android.eptapi.device;

import java.util.ArrayDeque;

public class SerialPort {

    private final ArrayDeque<Byte> line = new ArrayDeque<>();
    private boolean opened;

    /** 0 on success. */
    public synchronized int open() {
        opened = true;
        return 0;
    }

    /** Baud rate, parity and data bits: a loopback plug needs none of them. */
    public void init(int baudRate, int parity, int dataBits) {
    }

    public synchronized void clearInputBuffer() {
        line.clear();
    }

    public synchronized void close() {
        opened = false;
        line.clear();
        notifyAll();
    }

    /** Waits up to timeout ms for data.length bytes; returns how many were read, -1 when closed. */
    public synchronized int read(byte[] data, int timeout) {
        long end = System.currentTimeMillis() + timeout;
        while (opened && line.size() < data.length && System.currentTimeMillis() < end) {
            try {
                wait(Math.max(1, end - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                break;
            }
        }
        if (!opened) {
            return -1;
        }
        int count = Math.min(data.length, line.size());
        for (int i = 0; i < count; i++) {
            data[i] = line.poll();
        }
        return count;
    }

    /** Returns how many bytes were written, -1 when closed. */
    public synchronized int write(byte[] data, int timeout) {
        if (!opened) {
            return -1;
        }
        for (byte b : data) {
            line.add(b);
        }
        notifyAll();
        return data.length;
    }
}
