// Stand-in for the outside ad module: callback run once the app-open ad phase of the splash ends.
package com.module.ads;

public interface OnSplashCallBack {

    void afterOpenAddCallBack();
}
