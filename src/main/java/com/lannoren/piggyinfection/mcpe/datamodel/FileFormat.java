/*
 * Enumerates the file kinds a content entry can take; getFileFormat returns the string each
 * constant was built with.
 */
package com.lannoren.piggyinfection.mcpe.datamodel;

public enum FileFormat {

    MCWORLD("MCWORLD"),
    ZIP("ZIP"),
    MCPACK("MCPACK"),
    MCADDON("MCADDON"),
    SERVER("SERVER"),
    SKIN("SKIN");


    private final String fileFormat;

    FileFormat(String fileFormat) {
        this.fileFormat = fileFormat;
    }

    public String getFileFormat() {
        return fileFormat;
    }
}
