/*
 * Stand-in for the StartApp SDK (not served): the outcome of loading an interstitial.
 */
package com.startapp.sdk.adsbase.adlisteners;

public interface AdEventListener {

    void onReceiveAd();

    void onFailedToReceiveAd();
}
