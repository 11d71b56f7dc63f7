/*
 * Web view message handler bound to one zzbc ad and a base URL, both fixed at construction.
 */
package exquisite.mutually.the.undo.artistically.undo;

import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.ads.internal.zzbc;

/** Handles "/logScionEvent" messages of the ad web view for an ad. */
public class ScionEventHandler implements zzv<AdWebView> {
    public final zzbc ad;
    public final String baseUrl;

    public ScionEventHandler(zzbc ad, String baseUrl) {
        this.ad = ad;
        this.baseUrl = baseUrl;
    }
}
