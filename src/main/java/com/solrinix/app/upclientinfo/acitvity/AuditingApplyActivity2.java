package com.solrinix.app.upclientinfo.acitvity;

public class AuditingApplyActivity2 {
}
