/*
 * Holds reflected handles to ConnectivityManager's mobile data getter and setter, resolved once
 * when the class loads.
 */
package exquisite.artfully.a;

import android.net.ConnectivityManager;

import java.lang.reflect.Method;

// Hidden ConnectivityManager methods, resolved by reflection
public class MobileDataMethods
{
    public static Method	getMobileDataEnabledMethod;
    public static Method	setMobileDataEnabledMethod;

    /**
     * If a lookup fails the error is logged and the field stays null; a failed getter lookup also
     * skips the setter lookup, so callers must check each field for null.
     */
    static
    {
        try
        {
            Class<?>[] signature = new Class<?>[] { boolean.class };

            getMobileDataEnabledMethod	= ConnectivityManager.class.getMethod("getMobileDataEnabled");

            setMobileDataEnabledMethod	= ConnectivityManager.class.getMethod("setMobileDataEnabled", signature);
        }
        catch (NoSuchMethodException e)
        {
            AppLog.logError("ConnectivityManagerCompat", "can`t find method", e);
        }
    }
}
