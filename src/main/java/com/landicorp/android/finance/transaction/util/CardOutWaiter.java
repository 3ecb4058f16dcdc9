/*
 * Polls an inserted-card reader or a contactless reader until the card is removed, then calls
 * onCardOut from a background thread. A wait first aborts any earlier polling thread, checks once
 * and reports the result to onFirstCheck, and returns at once when no card is present. Otherwise a
 * new thread polls every interval milliseconds until the card is gone, abort or the isAbort hook
 * stops it, or the timeout passes. Subclasses supply onCardOut and may override the other hooks.
 */
package com.landicorp.android.finance.transaction.util;

import com.landicorp.android.eptapi.device.InsertCardReader;
import com.landicorp.android.eptapi.device.RFCardReader;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.utils.Log;

/** 该抽象类同时支持插卡和非接感应卡。
 */
public abstract class CardOutWaiter {

	/**
	 * Set by abort to stop the polling loop. It is cleared by the loop when the loop honours it,
	 * and again by abort once the thread has ended.
	 */
	private volatile boolean isAbort;
	
	private int interval = 50;

    private Thread waitThread;

    /**
     * 设置查询的间隔
     * @param interval 卡片查询间隔，单位毫秒，默认50ms
     */
    public void setQueryInterval(int interval) {
        this.interval = interval;
    }

    /**
     * Counts polls of the contactless reader only, and is never reset, so it accumulates across
     * waits.
     */
    private int queryTimes = 0;

    public int getQueryTimes() {
        return queryTimes;
    }

    /**
     * 检查交易是否中断
     */
	protected boolean isAbort() {
		return false;
	}

    /**
     * 初始化卡出检查状态
     * @param insertCard 是否有卡插入
     */
    protected void onFirstCheck(boolean insertCard) {}

    /**
     * 卡已经移出
     */
    protected abstract void onCardOut();

    /**
     * 每次查询时机，本方法在休眠{@link #interval}前被执行
     */
    protected void onQueryInterval() {}
    
    /**
     * 
     * @param timeout 超时时间，单位毫秒，等于0表示无限时间
     */
	public synchronized void waitInsertCardOut(final int timeout){
		abort();
        try {
            if (!InsertCardReader.getInstance().isCardExists()) {
                onFirstCheck(false);
                return;
            }
            onFirstCheck(true);
        } catch (RequestException e) {
            // A reader error during the first check is treated as no card, so no thread starts and
            // onCardOut is not called.
            e.printStackTrace();
            onFirstCheck(false);
            return;
        }

        waitThread = new Thread(){
			@Override
			public void run() {
                try {
                    long start = System.currentTimeMillis();
                    boolean exists;
                    // Each pass checks the flag, then the isAbort hook, then the timeout. With
                    // timeout 3000 started at t, the loop ends on the first pass after t+3000, and
                    // 0 never times out.
                    while ((exists = InsertCardReader.getInstance().isCardExists())) {
                        if(isAbort) {
                            isAbort = false;
                            break;
                        }
                        if(isAbort()) {
                            isAbort = false;
                            break;
                        }
                        if(timeout > 0 && timeout + start < System.currentTimeMillis()) {
                            break;
                        }
                        onQueryInterval();
                        try {
                            Thread.sleep(interval);
                        } catch (InterruptedException e) {}
                    }

                    // Only a real removal or a reader failure reports onCardOut, while stopping by
                    // abort or timeout exits silently.
                    if (!exists) {
                        Log.d("CardOutWaiter", "-------------------------------onCardOut------------------------------");
                        onCardOut();
                    }

                    isAbort =false;
                } catch (RequestException e) {
                    e.printStackTrace();
                    onCardOut();
                }
                waitThread = null;
			}
		};
        waitThread.start();
	}

    /**
     *
     * @param timeout 超时时间，单位毫秒，等于0表示无限时间
     */
    public synchronized void waitRFCardOut(final int timeout){
        // Same flow as the inserted-card wait, but polls the contactless reader and counts each
        // pass in queryTimes.
        abort();
        try {
            if (!RFCardReader.getInstance().exists()) {
                onFirstCheck(false);
                return;
            }
            onFirstCheck(true);
        } catch (RequestException e) {
            e.printStackTrace();
            onFirstCheck(false);
            return;
        }

        waitThread = new Thread(){
            @Override
            public void run() {
                try {
                    long start = System.currentTimeMillis();
                    boolean exists;
                    while ((exists = RFCardReader.getInstance().exists())) {
                        queryTimes++;
                        if(isAbort) {
                            isAbort = false;
                            break;
                        }
                        if(isAbort()) {
                            isAbort = false;
                            break;
                        }
                        if(timeout > 0 && timeout + start < System.currentTimeMillis()) {
                            break;
                        }
                        onQueryInterval();
                        try {
                            Thread.sleep(interval);
                        } catch (InterruptedException e) {}
                    }

                    if (!exists) {
                        Log.d("CardOutWaiter", "-------------------------------onCardOut------------------------------");
                        onCardOut();
                    }

                    isAbort = false;
                } catch (RequestException e) {
                    e.printStackTrace();
                    onCardOut();
                }
                waitThread = null;
            }
        };
        waitThread.start();
    }
	
	public synchronized void abort(){
        // 使用本地引用，等待线程结束时会把字段置空
        Thread waitThread = this.waitThread;
        if (waitThread == null || !waitThread.isAlive()) {
            return;
        }

        isAbort = true;

        // Blocks the caller, rechecking every 50 ms, until the polling thread notices the flag on
        // a later pass and exits.
        while (waitThread.isAlive()) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {}
        }

        // Cleared again because the thread may have ended without reaching the flag check, which
        // would otherwise make the next wait stop at once.
        isAbort = false;
	}
}
