package com.solrinix.app.qianzhicang.allotscan;

import com.solrinix.app.tirescan.OrderDetailBackBean;

/**
 * The server's answer to the front warehouse's request: the same fields as the sale-out
 * screens' {@link OrderDetailBackBean}.
 */
public class QzcAllotOrderDetailBackBean extends OrderDetailBackBean {
}
