/*
 * Serves a certificate's raw bytes over ICertData and computes their hash once at construction.
 */
package exquisite.mutually.the.undo.lace.certs;

import java.util.Arrays;

/** A signing certificate's bytes, served over ICertData. */
public class CertData extends exquisite.mutually.the.undo.lace.artfully.ICertData.Stub {
    public final byte[] bytes;
    public final int hash;

    public CertData(byte[] bytes) {
        this.bytes = bytes;
        // Arrays.hashCode depends on content, so equal byte arrays share a hash; a null array
        // hashes to 0.
        this.hash = Arrays.hashCode(bytes);
    }

    public byte[] getBytes() {
        return bytes;
    }
}
