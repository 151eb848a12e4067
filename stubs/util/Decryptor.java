/*
 * Stand-in for the app's string decryptor. The code hides its addresses behind decrypt; no
 * working decoder is written here, so this hands its input back unchanged, and the settings and
 * the configuration hold plain local addresses.
 */
package util;

public class Decryptor {

    public Decryptor(String key) {
    }

    public String decrypt(String text) {
        return text;
    }
}
