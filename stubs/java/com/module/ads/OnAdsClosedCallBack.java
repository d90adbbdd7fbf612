// Stand-in for the outside ad module: callback told that an interstitial ad closed, with the key
// that was passed when it was requested.
package com.module.ads;

public interface OnAdsClosedCallBack {

    void onCallBack(String key);
}
