/*
 * Models one ad with string and numeric ids, a name and a mutable AdsStatus that callers advance
 * through setState.
 */
package com.lannoren.piggyinfection.mcpe.datamodel;

public class Publicidad {
    private String adsId;
    private String adsName;
    private int id;
    /**
     * Each new ad starts at INIT until setState changes it.
     */
    private AdsStatus state = AdsStatus.INIT;

    public String getAdsId() {
        return adsId;
    }

    public String getAdsName() {
        return adsName;
    }

    public int getId() { return id; }

    public AdsStatus getState() {
        return state;
    }

    public void setState(AdsStatus state) {
        this.state = state;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Publicidad)) return false;
        Publicidad publicidad = (Publicidad) obj;
        // Ads with the same id are equal even if their names, adsId or state differ; null fails
        // instanceof and returns false.
        return (this.id == publicidad.getId());
    }
}
