package com.ralrirex.app_advertise.AddUtils_1;

import android.app.Application;

/**
 * The ad library's own Application type. AppOpenManager makes one with new MyApplication(), so the
 * constructor does no work; the app's own application creates and registers AppOpenManager.
 */
public class MyApplication extends Application {
}
