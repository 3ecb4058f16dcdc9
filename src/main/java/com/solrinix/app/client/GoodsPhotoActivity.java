package com.solrinix.app.client;

import com.solrinix.app.BaseActivity;
public class GoodsPhotoActivity extends BaseActivity {
}
