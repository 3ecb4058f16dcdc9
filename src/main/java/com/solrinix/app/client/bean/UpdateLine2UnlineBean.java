package com.solrinix.app.client.bean;

public class UpdateLine2UnlineBean {
}
