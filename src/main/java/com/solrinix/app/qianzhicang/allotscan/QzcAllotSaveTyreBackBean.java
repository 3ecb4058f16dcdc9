package com.solrinix.app.qianzhicang.allotscan;

import com.solrinix.app.tirescan.SaveTyreBackBean;

/**
 * The server's answer to the front warehouse's request: the same fields as the sale-out
 * screens' {@link SaveTyreBackBean}.
 */
public class QzcAllotSaveTyreBackBean extends SaveTyreBackBean {
}
