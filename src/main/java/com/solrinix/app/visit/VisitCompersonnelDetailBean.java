package com.solrinix.app.visit;

public class VisitCompersonnelDetailBean {
}
