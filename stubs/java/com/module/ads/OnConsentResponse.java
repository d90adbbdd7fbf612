// Stand-in for the outside ad module: result of the GDPR consent request.
package com.module.ads;

public interface OnConsentResponse {

    void onConsentSuccess();

    void onConsentFailure(int code, String message);
}
