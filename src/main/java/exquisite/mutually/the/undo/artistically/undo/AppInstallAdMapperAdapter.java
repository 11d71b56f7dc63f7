/*
 * Holds a Mapper and declares every app-install ad field, plus the click, impression and
 * view-tracking operations, as abstract methods that subclasses fill in.
 */
package exquisite.mutually.the.undo.artistically.undo;

import android.os.Bundle;
import android.os.IInterface;
import java.util.List;
import exquisite.mutually.the.undo.exquisite.IObjectWrapper;

/** Serves an app-install ad mapper through the binder stub. */
public abstract class AppInstallAdMapperAdapter extends NativeAppInstallAdMapperStub {
    public final Mapper mapper;

    public AppInstallAdMapperAdapter(Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * The held mapper offers only one operation, impression recording.
     */
    public interface Mapper {
        void recordImpression();
    }

    public abstract String getHeadline();

    public abstract List getImages();

    public abstract String getBody();

    public abstract IInterface getIcon();

    public abstract String getCallToAction();

    public abstract double getStarRating();

    public abstract String getStore();

    public abstract String getPrice();

    /**
     * View arguments arrive as IObjectWrapper values rather than views.
     */
    public abstract void handleClick(IObjectWrapper view);

    public abstract void trackView(IObjectWrapper view);

    public abstract boolean getOverrideImpressionRecording();

    public abstract boolean getOverrideClickHandling();

    public abstract Bundle getExtras();

    public abstract void untrackView(IObjectWrapper view);

    public abstract IInterface getVideoController();

    public abstract IInterface getAdChoicesContent();

    public abstract IInterface getMediaContent();

    /**
     * Takes the root view plus separate clickable and non-clickable wrappers, unlike the
     * single-view trackView and untrackView.
     */
    public abstract void trackViews(IObjectWrapper view, IObjectWrapper clickables, IObjectWrapper nonClickables);
}
