package util;

import android.util.Base64;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Verifies a store purchase: its data signed with SHA1withRSA by the key whose Base64 X.509 form
 * is given.
 */
public final class SignatureVerifier {

    /**
     * Throws IOException when base64PublicKey is not a valid RSA key; a signature that is not
     * Base64 or doesn't match gives false.
     */
    public static boolean verify(String base64PublicKey, String signedData, String signature) throws IOException {
        PublicKey key;
        try {
            byte[] decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT);
            // A bad Base64 key and bad key material both surface as the same IOException.
            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IOException("Invalid key: " + e.getMessage(), e);
        }
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // getBytes uses the default charset, UTF-8 on Android, so signedData must match how it
            // was signed.
            verifier.update(signedData.getBytes());
            // A signature that isn't Base64 makes decode throw IllegalArgumentException, which is
            // caught below as false.
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }
}
