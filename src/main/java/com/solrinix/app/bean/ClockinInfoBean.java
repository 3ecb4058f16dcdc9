package com.solrinix.app.bean;

public class ClockinInfoBean {
}
