package com.solrinix.app.qianzhicang.allotscan;

import com.solrinix.app.tirescan.SaleOutDeleteTyreBean;

/**
 * The server's answer to the front warehouse's request: the same fields as the sale-out
 * screens' {@link SaleOutDeleteTyreBean}.
 */
public class QzcAllotSaleOutDeleteTyreBean extends SaleOutDeleteTyreBean {
}
