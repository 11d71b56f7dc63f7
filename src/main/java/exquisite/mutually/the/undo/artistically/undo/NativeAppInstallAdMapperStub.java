package exquisite.mutually.the.undo.artistically.undo;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

import exquisite.mutually.the.undo.exquisite.IObjectWrapper;

/**
 * Binder stub that turns transaction codes into calls on AppInstallAdMapperAdapter; every subclass
 * must be that type, or each cast throws ClassCastException.
 */
public abstract class NativeAppInstallAdMapperStub extends BaseBinderStub implements NativeAppInstallAdMapperApi {
    public NativeAppInstallAdMapperStub() {
        super("com.google.android.gms.ads.internal.mediation.client.INativeAppInstallAdMapper");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        IInterface iface;
        String text;
        List images;
        switch (i) {
            case 2:
                text = ((AppInstallAdMapperAdapter) this).getHeadline();
                parcel2.writeNoException();
                parcel2.writeString(text);
                return true;
            case 3:
                images = ((AppInstallAdMapperAdapter) this).getImages();
                parcel2.writeNoException();
                parcel2.writeList(images);
                return true;
            case 4:
                text = ((AppInstallAdMapperAdapter) this).getBody();
                parcel2.writeNoException();
                parcel2.writeString(text);
                return true;
            case 5:
                iface = ((AppInstallAdMapperAdapter) this).getIcon();
                parcel2.writeNoException();
                ParcelHelper.writeInterface(parcel2, iface);
                return true;
            case 6:
                text = ((AppInstallAdMapperAdapter) this).getCallToAction();
                parcel2.writeNoException();
                parcel2.writeString(text);
                return true;
            case 7:
                double rating = ((AppInstallAdMapperAdapter) this).getStarRating();
                parcel2.writeNoException();
                parcel2.writeDouble(rating);
                return true;
            case 8:
                text = ((AppInstallAdMapperAdapter) this).getStore();
                parcel2.writeNoException();
                parcel2.writeString(text);
                return true;
            case 9:
                String price = ((AppInstallAdMapperAdapter) this).getPrice();
                parcel2.writeNoException();
                parcel2.writeString(price);
                return true;
            // Impression recording goes straight to the mapper, and the reply holds only the
            // no-exception marker.
            case 10:
                ((AppInstallAdMapperAdapter) this).mapper.recordImpression();
                parcel2.writeNoException();
                return true;
            case 11:
                IObjectWrapper clicked = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ((AppInstallAdMapperAdapter) this).handleClick(clicked);
                parcel2.writeNoException();
                return true;
            case 12:
                IObjectWrapper tracked = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ((AppInstallAdMapperAdapter) this).trackView(tracked);
                parcel2.writeNoException();
                return true;
            case 13:
                boolean overrideImpression = ((AppInstallAdMapperAdapter) this).getOverrideImpressionRecording();
                parcel2.writeNoException();
                ParcelHelper.writeBoolean(parcel2, overrideImpression);
                return true;
            case 14:
                boolean overrideClick = ((AppInstallAdMapperAdapter) this).getOverrideClickHandling();
                parcel2.writeNoException();
                ParcelHelper.writeBoolean(parcel2, overrideClick);
                return true;
            case 15:
                Bundle extras = ((AppInstallAdMapperAdapter) this).getExtras();
                parcel2.writeNoException();
                ParcelHelper.writeParcelable(parcel2, extras);
                return true;
            case 16:
                IObjectWrapper untracked = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ((AppInstallAdMapperAdapter) this).untrackView(untracked);
                parcel2.writeNoException();
                return true;
            case 17:
                iface = ((AppInstallAdMapperAdapter) this).getVideoController();
                parcel2.writeNoException();
                ParcelHelper.writeInterface(parcel2, iface);
                return true;
            case 18:
                iface = ((AppInstallAdMapperAdapter) this).getAdChoicesContent();
                parcel2.writeNoException();
                ParcelHelper.writeInterface(parcel2, iface);
                return true;
            case 19:
                break;
            case 20:
                iface = ((AppInstallAdMapperAdapter) this).getMediaContent();
                parcel2.writeNoException();
                ParcelHelper.writeInterface(parcel2, iface);
                return true;
            case 21:
                break;
            case 22:
                // The three binders are read in the order the caller wrote them; reordering the
                // reads would pass the views to the wrong parameters.
                IObjectWrapper first = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                IObjectWrapper second = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                IObjectWrapper third = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ((AppInstallAdMapperAdapter) this).trackViews(first, second, third);
                parcel2.writeNoException();
                return true;
            // Unknown codes return false, which marks the transaction as not handled.
            default:
                return false;
        }
        // Transactions 19 and 21 always answer with a null interface.
        parcel2.writeNoException();
        ParcelHelper.writeInterface(parcel2, (IInterface) null);
        return true;
    }
}
