package com.jalrano.videotomp3.videotomp3converter.mp3converter;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * The application. Remembers the activities that a flow leaves behind so that its last screen can
 * finish them all at once.
 */
public class ConvertorApp extends Application {
    private static ConvertorApp app;
    private final List<Activity> backStack = new ArrayList<>();

    public static ConvertorApp getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    public void addActivity(Activity activity) {
        backStack.add(activity);
    }

    public void killBackStack() {
        for (Activity activity : backStack) {
            activity.finish();
        }
        backStack.clear();
    }
}
