/*
 * A FrameLayout with no behaviour of its own; it exists as a distinct type with all four standard
 * constructors.
 */
package com.elvodex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of the full screen swipe window.
 */
public class SwipeMainLayout extends FrameLayout {
    public SwipeMainLayout(Context context) {
        super(context);
    }

    public SwipeMainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMainLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The four-argument super constructor exists only from API 21, so this one must not be called
     * on older systems.
     */
    public SwipeMainLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }
}
