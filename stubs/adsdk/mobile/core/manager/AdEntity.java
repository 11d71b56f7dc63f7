package adsdk.mobile.core.manager;

/** Stand-in for the ad SDK's (adsdk.mobile.core, Mintegral internals, not served) ad entity marker. */
public interface AdEntity {
}
