/*
 * Loads an AdMob native ad, either the content or the app-install format, and shows it inside the
 * inherited wrapper view. isReady starts an AdLoader for the unit id from ad.getPayload(). A
 * loaded ad goes into nativeAd and into the shared AdCache under networkName and that unit id, and
 * notifyLoaded then fires. loadFromCache reads the same cache entry and binds this adapter to the
 * manager. show builds the view tree once from nativeAd, sizes it from the screen metrics and
 * manager.config, and reports an impression; destroy takes that tree out of wrapper.
 */
package lace.undo.undo.half;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import boost.tip.more.view.CircleImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;

import lace.undo.undo.LayoutIds;
import lace.undo.undo.ViewIds;
import lace.undo.undo.artfully.AdSettings;
import lace.undo.undo.just.BuildFlags;
import lace.undo.undo.just.DisplayUtils;

public class AdmobNativeAdapter extends BaseAdAdapter {
	/**
	 * Set by either load listener or by loadFromCache. show picks its rendering branch by the
	 * runtime type of this value; for any other value, null included, neither branch runs.
	 */
	public NativeAd nativeAd;

	/**
	 * Stays null until the first show builds it, and while it is non-null further show calls do
	 * nothing. destroy removes it from wrapper but does not reset it.
	 */
	public ViewGroup adContainer;

	@Override
	public void show() {
		if (adContainer == null) {
			adContainer = (ViewGroup) getLayoutInflater().inflate(LayoutIds.layout_native_amb, null);

			// Clears wrapper first, so the ad container becomes its only child.
			wrapper.removeAllViews();
			wrapper.setVisibility(View.VISIBLE);
			wrapper.addView(adContainer);
			//注册view
			if (nativeAd instanceof NativeContentAd) {
				ViewGroup content = adContainer;
				NativeContentAd adContent = (NativeContentAd) nativeAd;
				WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
				Display display = wm.getDefaultDisplay();
				DisplayMetrics outMetrics = new DisplayMetrics();
				display.getMetrics(outMetrics);
				String templateCallToAction = (String) adContent.getCallToAction();
				String templateHeadline = (String) adContent.getHeadline();
				String templateBody = (String) adContent.getBody();
				List<NativeAd.Image> templateImages = adContent.getImages();
				NativeAd.Image templateLogo = adContent.getLogo();

				NativeContentAdView adViewContent = content.findViewById(ViewIds.layout_content_ad);
				// Inflates the per-subclass layout from getLayoutId into the ad view, and the
				// asset ids below are looked up inside it.
				adViewContent.addView(getLayoutInflater().inflate(getLayoutId(), null));
				TextView adTitle = adViewContent.findViewById(ViewIds.nativeAdTitle);
				// When the size is not fixed, the MediaView height comes from the first image's
				// aspect ratio, capped at a third of the screen height.
				if (!manager.fixedSize) {
					MediaView mediaView = new MediaView(context);
					RelativeLayout nativeAdMedia = adViewContent.findViewById(ViewIds.nativeAdMedia);
					// Subtracts the config padding and the placement's horizontal margin, which
					// defaults to 0, on both sides.
					int padding = manager.config.getHorizontalPadding() + AdSettings.getHorizontalMargin(ad.placementId, 0) * 2;
					int width = outMetrics.widthPixels - padding;
					int maxContentHeight = outMetrics.heightPixels;
					// With no images, the MediaView is never attached to a parent, though it is
					// still registered with the ad view.
					if (templateImages != null && !templateImages.isEmpty()) {
						// Example: with a width of 1000 px and a 1200x600 image, 1000/1200*600
						// gives 500. On a 1920 px tall screen the cap is 640, so h is 500 minus 2
						// dp in pixels.
						int h = Math.min((int) ((double) width / templateImages.get(0).getDrawable().getIntrinsicWidth() * templateImages.get(0).getDrawable().getIntrinsicHeight()), maxContentHeight / 3) - DisplayUtils.dpToPx(2);
						nativeAdMedia.addView(mediaView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
					}
					// Set the media view.
					adViewContent.setMediaView(mediaView);
				} else {
					// With a fixed size, the MediaView is added inside the layout's existing media
					// slot using that slot's layout params. If the slot is missing or is not a
					// ViewGroup, no media view is set.
					View nativeAdMedia = adViewContent.findViewById(ViewIds.nativeAdMedia);
					if (nativeAdMedia != null) {
						if (nativeAdMedia instanceof ViewGroup) {
							MediaView mediaView = new MediaView(context);
							((ViewGroup) nativeAdMedia).addView(mediaView, nativeAdMedia.getLayoutParams());
							adViewContent.setMediaView(mediaView);
						}
					}
				}

				ImageView imageView;
				View iconView = adViewContent.findViewById(ViewIds.nativeAdIcon);
				ViewGroup.LayoutParams iconLp = iconView.getLayoutParams();
				// A CircleImageView is used only when manager.isDestroyed() returns true.
				if (manager.isDestroyed()) {
					imageView = new CircleImageView(context);
				} else {
					imageView = new ImageView(context);
				}
				// Replaces the icon placeholder with the new ImageView at index 0 of the same
				// parent, reusing its layout params so its position and size stay the same.
				ViewGroup iconViewParent = (ViewGroup) iconView.getParent();
				iconViewParent.removeView(iconView);
				iconViewParent.addView(imageView, 0, iconLp);

				TextView bodyView = adViewContent.findViewById(ViewIds.nativeAdBody);
				View callToActionView = adViewContent.findViewById(ViewIds.nativeAdCallToAction);

				adTitle.setText(templateHeadline);
				adViewContent.setHeadlineView(adTitle);

				bodyView.setText(templateBody);
				adViewContent.setBodyView(bodyView);

				// Without a logo the image view is hidden, but it is still registered as the logo
				// view.
				if (templateLogo != null) {
					imageView.setImageDrawable(templateLogo.getDrawable());
				} else {
					imageView.setVisibility(View.GONE);
				}
				adViewContent.setLogoView(imageView);

				// The call-to-action text is set and registered only when that view is a TextView.
				if (callToActionView instanceof TextView) {
					((TextView) callToActionView).setText(templateCallToAction);
					adViewContent.setCallToActionView(callToActionView);
				}

				adViewContent.setNativeAd(adContent);

				// Clears the container so the ad view can be added back below with the width,
				// height and margins computed here.
				content.removeAllViews();
				int horizontalPadding = manager.config.getHorizontalPadding();
				int margin = AdSettings.getHorizontalMargin(ad.placementId, 0);
				// Example: a 1080 px screen with 40 px padding and a 20 px margin gives 1080 - 40
				// - 2*20 = 1000.
				int width = outMetrics.widthPixels - horizontalPadding - margin * 2;
				// A fixed size takes the config height; otherwise MATCH_PARENT is chosen here and
				// becomes WRAP_CONTENT in each layout params below.
				int h = manager.fixedSize ? manager.config.getHeight() : FrameLayout.LayoutParams.MATCH_PARENT;
				// The three branches apply the same values and differ only in the LayoutParams
				// class, which matches the container's type. For any other container type the ad
				// view is not added back.
				if (content instanceof LinearLayout) {
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, h == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.WRAP_CONTENT : h);
					lp.leftMargin = margin;
					lp.rightMargin = margin;
					lp.bottomMargin = AdSettings.getBottomMargin(ad.placementId, 0);
					content.addView(adViewContent, lp);
				} else if (content instanceof RelativeLayout) {
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, h == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.WRAP_CONTENT : h);
					lp.leftMargin = margin;
					lp.rightMargin = margin;
					lp.bottomMargin = AdSettings.getBottomMargin(ad.placementId, 0);
					content.addView(adViewContent, lp);
				} else if (content instanceof FrameLayout) {
					FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, h == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.WRAP_CONTENT : h);
					lp.leftMargin = margin;
					lp.rightMargin = margin;
					lp.bottomMargin = AdSettings.getBottomMargin(ad.placementId, 0);
					content.addView(adViewContent, lp);
				}
			} else if (nativeAd instanceof NativeAppInstallAd) {
				ViewGroup content = adContainer;
				NativeAppInstallAd adInstall = (NativeAppInstallAd) nativeAd;
				WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
				Display display = wm.getDefaultDisplay();
				DisplayMetrics outMetrics = new DisplayMetrics();
				display.getMetrics(outMetrics);
				String templateCallToAction = (String) adInstall.getCallToAction();

				String templateHeadline = (String) adInstall.getHeadline();
				String templateBody = (String) adInstall.getBody();
				// The app-install format supplies an icon, and that icon fills the replaced image
				// view, where the content format uses its logo.
				NativeAd.Image templateImage = adInstall.getIcon();

				NativeAppInstallAdView adViewInstall = content.findViewById(ViewIds.layout_app_install);
				adViewInstall.addView(getLayoutInflater().inflate(getLayoutId(), null));
				TextView adTitle = adViewInstall.findViewById(ViewIds.nativeAdTitle);
				// Created before the size check so that both paths register the same MediaView.
				MediaView mediaView = new MediaView(context);
				if (!manager.fixedSize) {
					RelativeLayout nativeAdMedia = adViewInstall.findViewById(ViewIds.nativeAdMedia);
					int padding = manager.config.getHorizontalPadding() + AdSettings.getHorizontalMargin(ad.placementId, 0) * 2;
					int width = outMetrics.widthPixels - padding;
					int maxContentHeight = outMetrics.heightPixels;
					// Same sizing as in the content branch, taken from the first of the ad's
					// images.
					List<NativeAd.Image> images = adInstall.getImages();
					if (images != null && !images.isEmpty()) {
						int h = Math.min((int) ((double) width / images.get(0).getDrawable().getIntrinsicWidth() * images.get(0).getDrawable().getIntrinsicHeight()), maxContentHeight / 3) - DisplayUtils.dpToPx(2);
						nativeAdMedia.addView(mediaView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
					}
					// Set the media view.
					adViewInstall.setMediaView(mediaView);
				} else {
					View nativeAdMedia = adViewInstall.findViewById(ViewIds.nativeAdMedia);
					if (nativeAdMedia != null) {
						if (nativeAdMedia instanceof ViewGroup) {
							((ViewGroup) nativeAdMedia).addView(mediaView, nativeAdMedia.getLayoutParams());
							adViewInstall.setMediaView(mediaView);
						}
					}
				}
				ImageView imageView;
				View iconView = adViewInstall.findViewById(ViewIds.nativeAdIcon);
				ViewGroup.LayoutParams iconLp = iconView.getLayoutParams();
				if (manager.isDestroyed()) {
					imageView = new CircleImageView(context);
				} else {
					imageView = new ImageView(context);
				}
				ViewGroup iconViewParent = (ViewGroup) iconView.getParent();
				iconViewParent.removeView(iconView);
				iconViewParent.addView(imageView, 0, iconLp);
				TextView bodyView = adViewInstall.findViewById(ViewIds.nativeAdBody);
				View callToActionView = adViewInstall.findViewById(ViewIds.nativeAdCallToAction);

				adTitle.setText(templateHeadline);
				adViewInstall.setHeadlineView(adTitle);

				bodyView.setText(templateBody);
				adViewInstall.setBodyView(bodyView);

				// The icon view is registered only when an icon exists; without one the blank
				// ImageView stays visible and unregistered.
				if (templateImage != null) {
					imageView.setImageDrawable(templateImage.getDrawable());
					adViewInstall.setIconView(imageView);
				}

				if (callToActionView instanceof TextView) {
					((TextView) callToActionView).setText(templateCallToAction);
					adViewInstall.setCallToActionView(callToActionView);
				}

				adViewInstall.setNativeAd(adInstall);

				content.removeAllViews();
				int horizontalPadding = manager.config.getHorizontalPadding();
				int margin = AdSettings.getHorizontalMargin(ad.placementId, 0);
				int width = outMetrics.widthPixels - horizontalPadding - margin * 2;
				int h = manager.fixedSize ? manager.config.getHeight() : FrameLayout.LayoutParams.MATCH_PARENT;
				if (content instanceof LinearLayout) {
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, h == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.WRAP_CONTENT : h);
					lp.leftMargin = margin;
					lp.rightMargin = margin;
					lp.bottomMargin = AdSettings.getBottomMargin(ad.placementId, 0);
					content.addView(adViewInstall, lp);
				} else if (content instanceof RelativeLayout) {
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, h == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.WRAP_CONTENT : h);
					lp.leftMargin = margin;
					lp.rightMargin = margin;
					lp.bottomMargin = AdSettings.getBottomMargin(ad.placementId, 0);
					content.addView(adViewInstall, lp);
				} else if (content instanceof FrameLayout) {
					FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, h == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.WRAP_CONTENT : h);
					lp.leftMargin = margin;
					lp.rightMargin = margin;
					lp.bottomMargin = AdSettings.getBottomMargin(ad.placementId, 0);
					content.addView(adViewInstall, lp);
				}
			}

			// Runs only when the container is first built, so a container reports at most one
			// impression.
			notifyImpression();
		}
	}

	@Override
	public boolean loadFromCache() {
		// Reads the entry stored under networkName and the unit id, the same pair the load
		// listeners write.
		nativeAd = (NativeAd) AdCache.instance.get(networkName, ad.getPayload()).ad;
		manager.bind(this);
		// Marks the config loaded and notifies it with networkName, but only when a config is
		// present. The method returns false in every case.
		if (this.manager.config != null) {
			this.manager.config.loaded = true;
			this.manager.config.onLoaded(networkName);
		}
		return false;
	}

	public void hide() {
		// Expects show to have built adContainer already.
		adContainer.setVisibility(View.GONE);
	}

	/**
	 * Starts an asynchronous load instead of answering readiness. It always returns false; results
	 * arrive through notifyLoaded() or notifyLoadFailed().
	 */
	@Override
	public boolean isReady() {
		// The loader targets the unit id from ad.getPayload() and accepts both native formats.
		AdLoader adLoader = new AdLoader.Builder(context, ad.getPayload())
		.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
			@Override
			public void onAppInstallAdLoaded(NativeAppInstallAd localNativeAd) {
			// Caches the ad before setting nativeAd and calling notifyLoaded, so the entry exists
			// by the time listeners react.
			CachedAd cachedAd = new CachedAd();
			cachedAd.placementKey = networkName;
			cachedAd.adUnitId = ad.getPayload();
			cachedAd.ad = localNativeAd;
			AdCache.instance.put(cachedAd);
			nativeAd = localNativeAd;
			notifyLoaded();
			}
		})
		.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
			@Override
			public void onContentAdLoaded(NativeContentAd localNativeAd) {
			CachedAd cachedAd = new CachedAd();
			cachedAd.placementKey = networkName;
			cachedAd.adUnitId = ad.getPayload();
			cachedAd.ad = localNativeAd;
			AdCache.instance.put(cachedAd);
			nativeAd = localNativeAd;
			notifyLoaded();
			}
		})
		.withAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				notifyLoadFailed();
			}
			@Override
			public void onAdOpened() {
				super.onAdOpened();
				notifyClicked();
			}
		})
		.withNativeAdOptions(new NativeAdOptions.Builder()
			// Methods in the NativeAdOptions.Builder class can be
			// used here to specify individual options settings.
			.build()).build();
		AdRequest.Builder arBuilder = new AdRequest.Builder();
		// Debug builds register the listed test devices on the request; other builds send a plain
		// request.
		adLoader.loadAd(BuildFlags.debug ? arBuilder
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.addTestDevice("23C60A1F5874DF7C7BC82D4C5DE228E7")
				.addTestDevice("370EF0DD20AA6FA6F6DF41A8776BDFB7")
				.addTestDevice("A756C6EBE714FD374526959A065A8191")
				.addTestDevice("5DE05B61EF440C786ECAC4ED2479E178")
				.addTestDevice("AEA1D07DE3B6B63BE0A797864141C864")
				.addTestDevice("D499152670B989DE315AD24169F55D48")
				.build() : arBuilder.build());
		return false;
	}

	@Override
	public void destroy() {
		// Only detaches the container; nativeAd and the cache entry are left as they are.
		if (adContainer != null) {
			wrapper.removeView(adContainer);
		}
	}
}
