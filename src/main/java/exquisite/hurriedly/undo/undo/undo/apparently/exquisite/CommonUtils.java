/*
 * Small helpers the ad code shares: empty-string tests, an MD5 hex digest, guarded
 * request-parameter puts, and future chaining that hands off to FutureUtils.
 */
package exquisite.hurriedly.undo.undo.undo.apparently.exquisite;

import exquisite.mutually.the.undo.artistically.undo.AdFuture;
import exquisite.mutually.the.undo.artistically.undo.FutureTransform;
import exquisite.mutually.the.undo.artistically.undo.SettableAdFuture;
import exquisite.properly.undo.apparently.lace.hurriedly.RequestParams;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Executor;

/** String, request and future helpers of the ad SDKs. */
public final class CommonUtils {
    public static boolean isEmpty(String s) {
        // Only null and zero length count as empty; a string of spaces does not.
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /** Lower-case hex MD5 of the UTF-8 bytes of s. */
    public static String md5(String s) {
        try {
            // Every Java platform must provide MD5 and UTF-8, so the catch is not reached in
            // practice. A null s throws NullPointerException here.
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from sign-extending, so byte -1 prints as
                // ff. The 16-byte digest therefore always gives 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void addParam(RequestParams params, String key, String value) {
        // A null params or an empty key drops the call silently; a null value is still put.
        if (params != null && isNotEmpty(key)) {
            params.put(key, value);
        }
    }

    public static <T> T checkNotNull(T value) {
        return Checks.checkNotNull(value);
    }

    public static <A, B> AdFuture<B> transform(AdFuture<A> input, FutureTransform<? super A, B> transform,
            Executor executor) {
        return FutureUtils.transform(input, transform, executor);
    }

    /** Cancels source when target is cancelled. */
    public static void propagateCancellation(SettableAdFuture<?> target, AdFuture<?> source) {
        // The listener runs inline on the completing thread and acts only on cancellation. A
        // normal result or a failure of target leaves source alone.
        target.addListener(() -> {
            if (target.isCancelled()) {
                source.cancel(true);
            }
        }, Runnable::run);
    }
}
