package com.solrinix.app.supportsale;

public class NewMarketCollectAdapter {
}
