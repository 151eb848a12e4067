/*
 * Read-only holder for app settings: premium and try-it flags, premium button text, small and
 * large ad lists with their order grids, and content entries.
 */
package com.lannoren.piggyinfection.mcpe.datamodel;

import java.util.List;

public class Configuracion {

    private boolean premiumEnabled;
    private boolean showTryIt;
    private String textButtonPremium;

    private int[][] ordenPublicidadChica;
    private int[][] ordenPublicidadGrande;
    private List<Publicidad> publicidadChica;
    private List<Publicidad> publicidadGrande;
    private List<ContentModel> textures;

    /**
     * Returns the stored array itself, not a copy, so any change a caller makes is seen by every
     * other holder of this object.
     */
    public int[][] getOrdenPublicidadChica() {
        return ordenPublicidadChica;
    }

    public int[][] getOrdenPublicidadGrande() {
        return ordenPublicidadGrande;
    }

    /**
     * Lists are handed out directly as well, so callers share and can modify the same instances.
     */
    public List<Publicidad> getPublicidadChica() {
        return publicidadChica;
    }

    public List<Publicidad> getPublicidadGrande() {
        return publicidadGrande;
    }

    public String getTextButtonPremium() {
        return textButtonPremium;
    }

    public List<ContentModel> getTextures() {
        return textures;
    }

    public boolean isPremiumEnabled() {
        return premiumEnabled;
    }

    public boolean isShowTryIt() {
        return showTryIt;
    }
}
