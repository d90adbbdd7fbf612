// Stand-in for the outside ad module: app-open ad manager that never shows an ad, so isShowingAd
// stays false and the splash screen goes on by itself.
package com.module.ads;

import android.app.Application;
import android.content.Context;

public class AppOpenManager {

    public static boolean isShowingAd = false;
    public static OnSplashCallBack onSplashCallBack;

    /** Nothing is loaded or shown; the arguments are accepted for the caller's sake only. */
    public AppOpenManager(Application application, Context context, MySharedPref pref,
            boolean isTestMode) {
    }
}
