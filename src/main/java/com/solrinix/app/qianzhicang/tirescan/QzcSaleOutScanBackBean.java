package com.solrinix.app.qianzhicang.tirescan;

import com.solrinix.app.tirescan.SaleOutScanBackBean;

/**
 * The server's answer to the front warehouse's request: the same fields as the sale-out
 * screens' {@link SaleOutScanBackBean}.
 */
public class QzcSaleOutScanBackBean extends SaleOutScanBackBean {
}
