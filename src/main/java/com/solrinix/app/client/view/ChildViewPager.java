package com.solrinix.app.client.view;

public class ChildViewPager {
}
