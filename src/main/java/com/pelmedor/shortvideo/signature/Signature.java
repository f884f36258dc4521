/*
 * Joins the secret id, the time, the expiry and a random number into query-style text, signs that
 * text with HMAC-SHA1 under the secret key, and returns the digest followed by the text in Base64.
 * The setters only store values and getUploadSignature reads them all, so each must be set before
 * it is called.
 */
package com.pelmedor.shortvideo.signature;

import android.util.Base64;

import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds an upload signature from the app's secret id and key: the text
 * "secretId=..&currentTimeStamp=..&expireTime=..&random=.." signed with HMAC-SHA1 under the key,
 * the digest followed by the text, in Base64.
 */
public class Signature {
    private static final String HMAC_ALGORITHM = "HmacSHA1";

    private String secretId;
    private String secretKey;
    private long currentTime;
    /**
     * Zero means unset: getUploadSignature then draws a value and keeps it, so later calls on the
     * same object reuse it.
     */
    private int random;
    private int signValidDuration;

    public void setSecretId(String secretId) {
        this.secretId = secretId;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setRandom(int random) {
        this.random = random;
    }

    public void setSignValidDuration(int signValidDuration) {
        this.signValidDuration = signValidDuration;
    }

    /** The signature; throws when the key is missing. */
    public String getUploadSignature() throws Exception {
        // An empty secretId still passes; only a null id, or a null or empty key, stops here.
        if (secretId == null || secretKey == null || secretKey.length() == 0) {
            throw new IllegalStateException("no secret id or key");
        }
        if (random == 0) {
            random = new Random().nextInt(Integer.MAX_VALUE);
        }
        // Example: currentTime 1000 and signValidDuration 3600 give expireTime=4600; the id is
        // URL-encoded so that characters such as & cannot split the fields.
        String contextStr = "secretId=" + java.net.URLEncoder.encode(secretId, "utf8")
                + "&currentTimeStamp=" + currentTime
                + "&expireTime=" + (currentTime + signValidDuration)
                + "&random=" + random;
        Mac mac = Mac.getInstance(HMAC_ALGORITHM);
        mac.init(new SecretKeySpec(secretKey.getBytes("UTF-8"), HMAC_ALGORITHM));
        byte[] hash = mac.doFinal(contextStr.getBytes("UTF-8"));
        byte[] original = contextStr.getBytes("UTF-8");
        // HMAC-SHA1 digests are 20 bytes, so the decoded result is 20 digest bytes followed by the
        // exact UTF-8 text that was signed.
        byte[] all = new byte[hash.length + original.length];
        System.arraycopy(hash, 0, all, 0, hash.length);
        System.arraycopy(original, 0, all, hash.length, original.length);
        return Base64.encodeToString(all, Base64.NO_WRAP);
    }
}
