package com.solrinix.app.client.bean;

public class LimitedPromotionBean {
}
