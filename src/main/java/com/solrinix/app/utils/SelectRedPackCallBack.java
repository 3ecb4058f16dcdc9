package com.solrinix.app.utils;

public class SelectRedPackCallBack {
}
