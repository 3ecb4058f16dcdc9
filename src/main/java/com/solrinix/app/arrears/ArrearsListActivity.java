package com.solrinix.app.arrears;

import com.solrinix.app.BaseActivity;
public class ArrearsListActivity extends BaseActivity {
}
