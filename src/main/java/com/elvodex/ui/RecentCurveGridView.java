/*
 * Adds nothing to CurveGridView beyond its own type and the constructors used from code and from
 * XML inflation.
 */
package com.elvodex.ui;

import android.content.Context;
import android.util.AttributeSet;

import swipe.lib.view.CurveGridView;

public class RecentCurveGridView extends CurveGridView {
    public RecentCurveGridView(Context context) {
        super(context);
    }

    public RecentCurveGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
