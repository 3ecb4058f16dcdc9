package com.solrinix.app.window.merchbill;

public class MerchBillWindow {
}
