package com.solrinix.app.window;

public class SingleButtonWindow {
}
