package undo.lace.the.mutually.mutually;

import com.ellalor.app.framework.HSApplication;

public class ResUtils {

    public static String getString(int resId) {
        return HSApplication.context.getString(resId);
    }
}
