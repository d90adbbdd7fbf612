// Stand-in for the outside ad module: stores the ad unit ids in SharedPreferences.
package com.module.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPref {

    private static final String PREFS_NAME = "ads_module_prefs";
    private static final String KEY_BANNER_ID = "banner_id";
    private static final String KEY_INTER_ID = "inter_id";
    private static final String KEY_APP_OPEN_ID = "app_open_id";

    private final SharedPreferences prefs;

    public MySharedPref(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setBannerID(String id) {
        prefs.edit().putString(KEY_BANNER_ID, id).apply();
    }

    public void setInterID(String id) {
        prefs.edit().putString(KEY_INTER_ID, id).apply();
    }

    public void setAppOpenID(String id) {
        prefs.edit().putString(KEY_APP_OPEN_ID, id).apply();
    }
}
