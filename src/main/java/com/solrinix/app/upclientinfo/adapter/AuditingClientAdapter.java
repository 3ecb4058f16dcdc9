package com.solrinix.app.upclientinfo.adapter;

public class AuditingClientAdapter {
}
