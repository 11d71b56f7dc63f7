/*
 * Keeps all of CurveGridView's behaviour, touch handling included, but overrides drawCurve with an
 * empty body so that no curve is drawn.
 */
package com.elvodex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import swipe.lib.view.CurveGridView;

/**
 * 继承CurveGridView并覆盖其方法，使之不生效
 */
public class FavoriteCurveGridView extends CurveGridView {
    public FavoriteCurveGridView(Context context){
        super(context);
    }

    public FavoriteCurveGridView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
    }

    @Override
    public void drawCurve(){
        // 什么都不绘制
    }

    /**
     * Delegates unchanged, so touches still go to the parent grid.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event){
        return super.onTouchEvent(event);
    }
}
