/*
 * Stand-in for Google's AdMob SDK (not served): the state handed on when initialisation ends.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
