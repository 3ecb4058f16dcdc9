package com.solrinix.app.bean;

public class PromotionPolicyDetailBean {
}
