/*
 * Server side of a Binder interface for a native app-install ad mapper. Each incoming transaction
 * code is sent to a getter or action on the AppInstallAdMapperAdapter subclass, and the result is
 * written into the reply parcel. Every handled code writes the no-exception header before any
 * payload. Argument binders are read from the data parcel in the order the caller wrote them.
 * Codes 19 and 21 share a trailing path that replies with a null interface, and unlisted codes
 * return false.
 */
package exquisite.mutually.the.undo.artistically.undo;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

import exquisite.mutually.the.undo.exquisite.IObjectWrapper;

/**
 * Concrete instances must be AppInstallAdMapperAdapter objects, because every handled transaction
 * casts this to that type and would otherwise throw ClassCastException.
 */
public abstract class NativeAppInstallAdMapperStub extends BaseBinderStub implements NativeAppInstallAdMapperApi {
    public NativeAppInstallAdMapperStub() {
        super("com.google.android.gms.ads.internal.mediation.client.INativeAppInstallAdMapper");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        IInterface iface;
        String text;
        List images;
        switch (code) {
            case 2:
                text = ((AppInstallAdMapperAdapter) this).getHeadline();
                // The no-exception header must come before the payload, since the caller reads it
                // before the string; the same order holds in every case below.
                reply.writeNoException();
                reply.writeString(text);
                return true;
            case 3:
                images = ((AppInstallAdMapperAdapter) this).getImages();
                reply.writeNoException();
                reply.writeList(images);
                return true;
            case 4:
                text = ((AppInstallAdMapperAdapter) this).getBody();
                reply.writeNoException();
                reply.writeString(text);
                return true;
            case 5:
                iface = ((AppInstallAdMapperAdapter) this).getIcon();
                reply.writeNoException();
                ParcelHelper.writeInterface(reply, iface);
                return true;
            case 6:
                text = ((AppInstallAdMapperAdapter) this).getCallToAction();
                reply.writeNoException();
                reply.writeString(text);
                return true;
            case 7:
                double rating = ((AppInstallAdMapperAdapter) this).getStarRating();
                reply.writeNoException();
                reply.writeDouble(rating);
                return true;
            case 8:
                text = ((AppInstallAdMapperAdapter) this).getStore();
                reply.writeNoException();
                reply.writeString(text);
                return true;
            case 9:
                String price = ((AppInstallAdMapperAdapter) this).getPrice();
                reply.writeNoException();
                reply.writeString(price);
                return true;
            case 10:
                ((AppInstallAdMapperAdapter) this).mapper.recordImpression();
                reply.writeNoException();
                return true;
            case 11:
                // Reads the view wrapper argument from the strong binder in the data parcel; codes
                // 12 and 16 unwrap their argument the same way.
                IObjectWrapper clicked = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ((AppInstallAdMapperAdapter) this).handleClick(clicked);
                reply.writeNoException();
                return true;
            case 12:
                IObjectWrapper tracked = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ((AppInstallAdMapperAdapter) this).trackView(tracked);
                reply.writeNoException();
                return true;
            case 13:
                boolean overrideImpression = ((AppInstallAdMapperAdapter) this).getOverrideImpressionRecording();
                reply.writeNoException();
                // Booleans go through ParcelHelper, so the encoding must match what the calling
                // proxy reads.
                ParcelHelper.writeBoolean(reply, overrideImpression);
                return true;
            case 14:
                boolean overrideClick = ((AppInstallAdMapperAdapter) this).getOverrideClickHandling();
                reply.writeNoException();
                ParcelHelper.writeBoolean(reply, overrideClick);
                return true;
            case 15:
                Bundle extras = ((AppInstallAdMapperAdapter) this).getExtras();
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, extras);
                return true;
            case 16:
                IObjectWrapper untracked = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ((AppInstallAdMapperAdapter) this).untrackView(untracked);
                reply.writeNoException();
                return true;
            case 17:
                iface = ((AppInstallAdMapperAdapter) this).getVideoController();
                reply.writeNoException();
                ParcelHelper.writeInterface(reply, iface);
                return true;
            case 18:
                iface = ((AppInstallAdMapperAdapter) this).getAdChoicesContent();
                reply.writeNoException();
                ParcelHelper.writeInterface(reply, iface);
                return true;
            case 19:
                // Breaks out of the switch to the shared null-interface reply after it, rather
                // than returning here.
                break;
            case 20:
                iface = ((AppInstallAdMapperAdapter) this).getMediaContent();
                reply.writeNoException();
                ParcelHelper.writeInterface(reply, iface);
                return true;
            case 21:
                break;
            case 22:
                // The three binders are read in a fixed order and passed to trackViews as first,
                // second and third, so this order must match the caller's write order.
                IObjectWrapper first = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IObjectWrapper second = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IObjectWrapper third = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ((AppInstallAdMapperAdapter) this).trackViews(first, second, third);
                reply.writeNoException();
                return true;
            default:
                // Any code not listed, including 1 and anything above 22, is left unhandled by
                // returning false.
                return false;
        }
        // Transactions 19 and 21 always answer with a null interface.
        reply.writeNoException();
        ParcelHelper.writeInterface(reply, null);
        return true;
    }
}
