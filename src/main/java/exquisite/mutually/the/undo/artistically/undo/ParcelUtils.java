package exquisite.mutually.the.undo.artistically.undo;

/** Parcel helpers of the ads binder code (writeParcelable, createParcelable, readBoolean, writeBoolean). */
public class ParcelUtils extends exquisite.mutually.the.undo.artistically.exquisite.Codecs {
}
