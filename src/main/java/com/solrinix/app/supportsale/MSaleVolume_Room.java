package com.solrinix.app.supportsale;

public class MSaleVolume_Room {
}
