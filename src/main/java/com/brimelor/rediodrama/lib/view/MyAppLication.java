/*
 * Holds one Application in a static field: getApplication returns null until some instance calls
 * putApplication, and each later call replaces the stored value.
 */
package com.brimelor.rediodrama.lib.view;

import android.app.Application;

public class MyAppLication extends Application {

    private static Application application;

    public static Application getApplication(){
        return application;
    }

    public void putApplication(Application application) {
        MyAppLication.application = application;
    }
}
