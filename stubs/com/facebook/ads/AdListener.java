/*
 * Stand-in for Facebook's Audience Network SDK (not served): events of a banner.
 */
package com.facebook.ads;

public interface AdListener {

    void onError(String errorMessage);

    void onAdLoaded();
}
