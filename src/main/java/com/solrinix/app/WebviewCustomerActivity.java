package com.solrinix.app;

import com.solrinix.app.BaseActivity;
public class WebviewCustomerActivity extends BaseActivity {
}
