package com.solrinix.app.threepacksidentify;

import com.solrinix.app.BaseActivity;
public class ThreePacksIdentifyActivity extends BaseActivity {
}
