/*
 * Stand-in for the StartApp SDK (not served): events of a shown interstitial.
 */
package com.startapp.sdk.adsbase.adlisteners;

public interface AdDisplayListener {

    void adDisplayed();

    void adHidden();
}
