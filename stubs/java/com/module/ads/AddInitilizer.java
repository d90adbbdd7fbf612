// Stand-in for the outside ad module: banner and interstitial entry point that shows no ads.
// Interstitial requests report "closed" at once and consent is always granted.
package com.module.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class AddInitilizer {

    private static int adCounter = 1;

    private OnAdsClosedCallBack onAdsClosedCallBack;

    /** No SDK is set up, so the arguments are not kept. */
    public AddInitilizer(Context context, Activity activity, boolean isTestMode) {
    }

    /** Kept only: with no interstitials shown, the counter is never read. */
    public static void setAdCounter(int counter) {
        adCounter = counter;
    }

    public void setOnAdsClosedCallBack(OnAdsClosedCallBack callBack) {
        onAdsClosedCallBack = callBack;
    }

    /** Shows nothing; the container is left as it is. */
    public void loadBanner(ViewGroup container) {
    }

    /** No ad is shown, so the callback is told straight away that it closed. */
    public void showInterstailAdd(String key) {
        if (onAdsClosedCallBack != null) {
            onAdsClosedCallBack.onCallBack(key);
        }
    }

    public void getGDPRConsent(String appId, OnConsentResponse response) {
        response.onConsentSuccess();
    }
}
