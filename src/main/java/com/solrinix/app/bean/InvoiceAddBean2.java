package com.solrinix.app.bean;

public class InvoiceAddBean2 {
}
