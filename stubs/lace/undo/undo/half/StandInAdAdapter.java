package lace.undo.undo.half;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lace.undo.undo.ViewIds;

/**
 * Stand-in for the native adapters of networks whose SDKs are not served (Facebook Audience
 * Network, Mintegral/MobVista, InMobi). No network: a load answers on the main thread with one
 * plain placeholder ad built from the request (network and unit id), or fails when the unit id
 * is empty. show() inflates the slot's template into the wrapper, reports the impression and
 * reports clicks on the ad.
 */
public abstract class StandInAdAdapter extends BaseAdAdapter {
    public View adView;

    @Override
    public boolean isReady() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String id = ad.getId();
                if (TextUtils.isEmpty(id) || "null".equals(id)) {
                    notifyLoadFailed();
                } else {
                    notifyLoaded();
                }
            }
        });
        return false;
    }

    @Override
    public boolean loadFromCache() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                notifyLoaded();
            }
        });
        return true;
    }

    @Override
    public void show() {
        adView = getLayoutInflater().inflate(getLayoutId(), wrapper, false);
        setText(ViewIds.nativeAdTitle, "Sponsored");
        setText(ViewIds.nativeAdBody, networkName + " ad " + ad.getId());
        setText(ViewIds.nativeAdCallToAction, "Open");
        if (manager.listener instanceof AdEventListener && adView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) adView.getLayoutParams()).topMargin = ((AdEventListener) manager.listener).getTopMargin();
        }
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyClicked();
            }
        });
        wrapper.removeAllViews();
        wrapper.addView(adView);
        wrapper.setVisibility(View.VISIBLE);
        notifyImpression();
    }

    private void setText(int id, String text) {
        View view = adView.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    @Override
    public void destroy() {
        if (adView != null) {
            wrapper.removeView(adView);
        }
    }
}
