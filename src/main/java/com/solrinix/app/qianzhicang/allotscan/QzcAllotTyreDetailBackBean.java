package com.solrinix.app.qianzhicang.allotscan;

import com.solrinix.app.tirescan.TyreDetailBackBean;

/**
 * The server's answer to the front warehouse's request: the same fields as the sale-out
 * screens' {@link TyreDetailBackBean}.
 */
public class QzcAllotTyreDetailBackBean extends TyreDetailBackBean {
}
