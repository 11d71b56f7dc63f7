/*
 * Layout that passes every key event on to normal dispatch, but first fires an optional
 * Handler.Callback whenever the Back key goes by.
 */
package com.elvodex.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;

/**
 * 侧滑者界面UI的父级布局
 * 继承该类为了获取Back键事件
 */
public class CleanSwipeMainLayout extends SwipeMainLayout {

    public Handler.Callback keyBackCallback;

    public CleanSwipeMainLayout(Context context) {
        super(context);
    }

    public CleanSwipeMainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CleanSwipeMainLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CleanSwipeMainLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // There is no action check, so the callback runs for both the press and the release of
        // Back. Each call gets a null Message, and its boolean result is ignored.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && keyBackCallback != null) {
            keyBackCallback.handleMessage(null);
        }
        return super.dispatchKeyEvent(event);
    }

    public void setKeyBackCallback(Handler.Callback keyBackCallback) {
        this.keyBackCallback = keyBackCallback;
    }
}
