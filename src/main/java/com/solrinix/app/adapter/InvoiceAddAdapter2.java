package com.solrinix.app.adapter;

public class InvoiceAddAdapter2 {
}
