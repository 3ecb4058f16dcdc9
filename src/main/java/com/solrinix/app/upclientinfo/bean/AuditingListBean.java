package com.solrinix.app.upclientinfo.bean;

public class AuditingListBean {
}
