package com.solrinix.app.window;

public class TimeSorterWindow {
}
