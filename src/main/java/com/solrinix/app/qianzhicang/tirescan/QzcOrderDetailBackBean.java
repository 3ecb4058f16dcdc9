package com.solrinix.app.qianzhicang.tirescan;

import com.solrinix.app.tirescan.OrderDetailBackBean;

/**
 * The server's answer to the front warehouse's request: the same fields as the sale-out
 * screens' {@link OrderDetailBackBean}.
 */
public class QzcOrderDetailBackBean extends OrderDetailBackBean {
}
