package com.solrinix.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The background service the login starts when the company has automatic location reporting on;
 * it keeps the app's process alive between the reports MyWorker schedules.
 */
public class MyService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
