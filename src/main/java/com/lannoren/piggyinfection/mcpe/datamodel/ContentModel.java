/*
 * Describes one downloadable content entry: its name, download and picture strings, description,
 * premium flag and FileFormat, all exposed through getters only.
 */
package com.lannoren.piggyinfection.mcpe.datamodel;

public class ContentModel {

    private String contentName;
    private String contentDownload;
    private String contentDescription;
    private String contentPicture;
    private boolean contentPremium;
    private FileFormat fileFormat;

    public String getContentDescription() {
        return contentDescription;
    }

    public String getContentDownload() {
        return contentDownload;
    }

    public String getContentName() {
        return contentName;
    }

    public String getContentPicture() {
        return contentPicture;
    }

    public FileFormat getFileFormat() {
        return fileFormat;
    }

    /**
     * Reads false unless the field was set, since boolean fields default to false.
     */
    public boolean isContentPremium() { return contentPremium;}
}
