package com.solrinix.app.supportsale;

public class IndoorStaffActivity {
}
