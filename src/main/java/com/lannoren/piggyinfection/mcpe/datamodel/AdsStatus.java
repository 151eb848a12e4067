/*
 * Lists the lifecycle states an ad can be in, each constant storing a string equal to its own
 * name.
 */
package com.lannoren.piggyinfection.mcpe.datamodel;

public enum AdsStatus {

    INIT("INIT"),
    LOADED("LOADED"),
    FAILED("FAILED"),
    OPENED("OPENED"),
    CLOSED("CLOSED"),
    SHOWED("SHOWED");

    private final String insterstitialState;

    AdsStatus(String insterstitialState) {
        this.insterstitialState = insterstitialState;
    }
}
