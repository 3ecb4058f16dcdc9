package com.solrinix.app.supportsale;

public class SpecialApplicationActivity {
}
