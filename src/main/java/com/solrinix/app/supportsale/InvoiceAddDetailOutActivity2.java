package com.solrinix.app.supportsale;

public class InvoiceAddDetailOutActivity2 {
}
