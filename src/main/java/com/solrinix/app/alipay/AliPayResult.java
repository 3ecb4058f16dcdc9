package com.solrinix.app.alipay;

public class AliPayResult {
}
