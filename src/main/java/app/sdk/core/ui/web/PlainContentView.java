/*
 * A content view that adds no behaviour of its own: each override forwards straight to the base
 * class, and getTargetUrl is sealed as final.
 */
package app.sdk.core.ui.web;

import android.content.Context;

public class PlainContentView extends BaseContentView {
    public PlainContentView(Context context) {
        super(context);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    @Override
    public final String getTargetUrl() {
        return super.getTargetUrl();
    }

}
