package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

/**
 * Stand-in for InMobi's InMobiInterstitial. No network: load() answers on the main thread with a
 * placeholder interstitial for the placement, or fails when it was made without a context.
 * show() puts the placeholder up and reports it dismissed right away, as a user closing it would.
 */
public class InMobiInterstitial {
    private final Context context;
    private final long placementId;
    private final InterstitialAdEventListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (context == null) {
                    listener.onAdLoadFailed(InMobiInterstitial.this, new InMobiAdRequestStatus("no context for placement " + placementId));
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
