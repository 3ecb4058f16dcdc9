package com.solrinix.app.client.view;

public class HorizontalListView {
}
