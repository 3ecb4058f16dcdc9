package com.solrinix.app.client;

import com.solrinix.app.BaseActivity;
public class ClientLogisticsActivity extends BaseActivity {
}
