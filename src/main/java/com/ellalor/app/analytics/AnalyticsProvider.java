/*
 * Exposes an analytics tracker to other code through the ContentProvider call interface, while the
 * query, insert, update, delete and getType operations do nothing. onCreate builds the tracker,
 * and each later call matches a method-name string and forwards to the tracker or its facebook
 * member. Arguments arrive in the extras Bundle under the EXTRA_ keys.
 */
package com.ellalor.app.analytics;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import exquisite.shoes.undo.the.AnalyticsTracker;

import java.math.BigDecimal;
import java.util.Map;

public class AnalyticsProvider extends ContentProvider {

	/**
	 * Method names are compared with equals against the call's method argument, so a name matching
	 * none of these does nothing and still gets an empty Bundle back.
	 */
	private static final String METHOD_START = "METHOD_START";
	private static final String METHOD_STOP = "METHOD_STOP";
	private static final String METHOD_START_FLURRY = "METHOD_START_FLURRY";
	private static final String METHOD_STOP_FLURRY = "METHOD_STOP_FLURRY";
	private static final String METHOD_LOG_EVENT = "METHOD_LOG_EVENT";
	private static final String METHOD_LOG_APPFLYER_EVENT = "METHOD_LOG_APPFLYER_EVENT";
	private static final String METHOD_LOG_FB_EVENT = "METHOD_LOG_FB_EVENT";
	private static final String METHOD_LOG_FB_IAP_USD_PURCHASE_EVENT = "METHOD_LOG_FB_IAP_USD_PURCHASE_EVENT";
	private static final String METHOD_LOG_FB_LOGIN_EVENT = "METHOD_LOG_FB_LOGIN_EVENT";
	private static final String METHOD_LOG_FB_SPENT_CREDITS_EVENT = "METHOD_LOG_FB_SPENT_CREDITS_EVENT";

	/**
	 * Keys the caller must use when filling the extras Bundle.
	 */
	private static final String EXTRA_EVENT_ID = "EXTRA_EVENT_ID";
	private static final String EXTRA_EVENT_VALUE = "EXTRA_EVENT_VALUE";
	private static final String EXTRA_EVENT_NAME = "EXTRA_EVENT_NAME";
	private static final String EXTRA_VALUE_TO_SUM = "EXTRA_VALUE_TO_SUM";
	private static final String EXTRA_PRODUCT_IDENTIFIER = "EXTRA_PRODUCT_IDENTIFIER";
	private static final String EXTRA_PURCHASE_AMOUNT = "EXTRA_PURCHASE_AMOUNT";
	private static final String EXTRA_CREDITS = "EXTRA_CREDITS";

	/**
	 * Null until onCreate runs, which the platform does before any call reaches this provider.
	 */
	public AnalyticsTracker analytics;

	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		if (METHOD_START.equals(method)) {
			analytics.start(getContext());
		} else if (METHOD_STOP.equals(method)) {
			analytics.stop();
		} else if (METHOD_START_FLURRY.equals(method)) {
			analytics.startFlurry(getContext());
		} else if (METHOD_STOP_FLURRY.equals(method)) {
			analytics.stopFlurry();
		} else if (METHOD_LOG_EVENT.equals(method)) {
			// A missing EXTRA_EVENT_VALUE passes null as the map, and a value that is not a Map
			// throws ClassCastException.
			analytics.logEvent(extras.getString(EXTRA_EVENT_ID),
					(Map) extras
							.getSerializable(EXTRA_EVENT_VALUE));
		} else if (METHOD_LOG_APPFLYER_EVENT.equals(method)) {
			// The extras are read but the tracker call takes no arguments
			extras.getString(EXTRA_EVENT_ID);
			Map eventValue = (Map) extras.getSerializable(EXTRA_EVENT_VALUE);
			analytics.logAppsFlyerEvent();
		} else if (METHOD_LOG_FB_EVENT.equals(method)) {
			// The branch depends on which keys are present: with only EXTRA_VALUE_TO_SUM set to
			// 2.5, the third branch calls logEvent(eventName, 2.5).
			String eventName = extras.getString(EXTRA_EVENT_NAME);
			if(extras.containsKey(EXTRA_EVENT_VALUE) && extras.containsKey(EXTRA_VALUE_TO_SUM)){
				extras.getDouble(EXTRA_VALUE_TO_SUM);
				extras.getBundle(EXTRA_EVENT_VALUE);
				analytics.facebook.logEventWithValueToSum();
			}else if(extras.containsKey(EXTRA_EVENT_VALUE)){
				extras.getBundle(EXTRA_EVENT_VALUE);
				analytics.facebook.logEventWithParameters();
			}else if(extras.containsKey(EXTRA_VALUE_TO_SUM)){
				double eventValueToSum = extras.getDouble(EXTRA_VALUE_TO_SUM);
				analytics.facebook.logEvent(eventName, eventValueToSum);
			}else{
				analytics.facebook.logEvent(eventName);
			}
		} else if (METHOD_LOG_FB_IAP_USD_PURCHASE_EVENT.equals(method)) {
			extras.getString(EXTRA_PRODUCT_IDENTIFIER);
			// The purchase amount must be stored as a serializable BigDecimal, or this cast throws
			// ClassCastException.
			BigDecimal bigDecimal = (BigDecimal) extras.getSerializable(EXTRA_PURCHASE_AMOUNT);
			analytics.facebook.logPurchase();
		}else if(METHOD_LOG_FB_LOGIN_EVENT.equals(method)){
			extras.getBundle(EXTRA_EVENT_VALUE);
			analytics.facebook.logLogin();
		}else if(METHOD_LOG_FB_SPENT_CREDITS_EVENT.equals(method)){
			extras.getBundle(EXTRA_EVENT_VALUE);
			extras.getDouble(EXTRA_CREDITS);
			analytics.facebook.logSpentCredits();

		}
		// A fresh empty Bundle is returned in every case, so callers get no result data.
		return new Bundle();
	}

	/**
	 * delete and update report zero rows, and the other data operations return null.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public boolean onCreate() {
		// Returning true tells the platform the provider loaded.
		analytics = new AnalyticsTracker(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;
	}

}
