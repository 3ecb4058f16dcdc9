package com.solrinix.app.qianzhicang.tirescan;

import com.solrinix.app.tirescan.SaveTyreBackBean;

/**
 * The server's answer to the front warehouse's request: the same fields as the sale-out
 * screens' {@link SaveTyreBackBean}.
 */
public class QzcSaveTyreBackBean extends SaveTyreBackBean {
}
