package base.lib.common.res.text;

import boost.tip.more.WApplication;

public class ResUtils {
    public static String getString(int resId) {
        return WApplication.appContext.getString(resId);
    }
}
