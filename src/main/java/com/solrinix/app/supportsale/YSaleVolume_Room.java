package com.solrinix.app.supportsale;

public class YSaleVolume_Room {
}
