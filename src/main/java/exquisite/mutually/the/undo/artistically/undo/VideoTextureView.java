/*
 * Abstract TextureView base for video players: subclasses supply playback, seeking, sizing and
 * volume handling, while this class holds shared PlaybackStats and a VolumeHelper.
 */
package exquisite.mutually.the.undo.artistically.undo;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.TextureView;

/**
 * TextureView exists only from API level 14, hence the target annotation.
 */
@TargetApi(14)
@AdsInternal
public abstract class VideoTextureView extends TextureView implements VolumeListener {
    public final PlaybackStats state = new PlaybackStats();
    public final VolumeHelper helper;

    public abstract String getPlayerName();

    public abstract void setPosition(float x, float y);

    public abstract void seekTo(int position);

    public abstract void setListener(VideoListener listener);

    public abstract void play();

    public abstract void pause();

    public abstract void setVideoPath(String path);

    public abstract void stop();

    @Override
    public abstract void onVolumeChanged();

    public VideoTextureView(Context context) {
        super(context);
        // The helper is given this view as its VolumeListener before any subclass constructor body
        // has run.
        this.helper = new VolumeHelper(context, this);
    }

    public abstract int getDuration();

    public abstract int getVideoHeight();

    public abstract int getVideoWidth();

    public abstract int getCurrentPosition();
}
