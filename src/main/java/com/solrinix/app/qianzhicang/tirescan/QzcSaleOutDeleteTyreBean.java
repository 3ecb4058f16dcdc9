package com.solrinix.app.qianzhicang.tirescan;

import com.solrinix.app.tirescan.SaleOutDeleteTyreBean;

/**
 * The server's answer to the front warehouse's request: the same fields as the sale-out
 * screens' {@link SaleOutDeleteTyreBean}.
 */
public class QzcSaleOutDeleteTyreBean extends SaleOutDeleteTyreBean {
}
