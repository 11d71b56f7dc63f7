package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

/**
 * Stand-in for InMobi's InMobiInterstitial. No network: load() answers on the main thread with a
 * placeholder interstitial for the placement, or fails for a placement id that is not positive.
 * show() puts the placeholder up and reports it dismissed right away, as a user closing it would.
 */
public class InMobiInterstitial {
    private final long placementId;
    private final InterstitialAdEventListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (placementId <= 0) {
                    listener.onAdLoadFailed(InMobiInterstitial.this, new InMobiAdRequestStatus("invalid placement id " + placementId));
                } else {
                    ready = true;
                    listener.onAdLoadSucceeded(InMobiInterstitial.this);
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdDismissed(InMobiInterstitial.this);
            }
        });
    }
}
