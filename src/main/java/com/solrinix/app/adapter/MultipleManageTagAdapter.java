package com.solrinix.app.adapter;

public class MultipleManageTagAdapter {
}
