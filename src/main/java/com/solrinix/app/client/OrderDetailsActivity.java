package com.solrinix.app.client;

import com.solrinix.app.BaseActivity;
public class OrderDetailsActivity extends BaseActivity {
}
