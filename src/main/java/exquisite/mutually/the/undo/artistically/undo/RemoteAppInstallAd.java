package exquisite.mutually.the.undo.artistically.undo;

/** An app-install ad delivered by the ads service. */
public interface RemoteAppInstallAd {
}
