package com.elvodex.ui;

import android.content.Context;
import android.util.AttributeSet;

import swipe.lib.view.CurveGridView;

/**
 * A CurveGridView whose reset does nothing. Callers still call exitEditMode after reset.
 */
public class ToolsCurveGridView extends CurveGridView
{

	public ToolsCurveGridView(Context context)
	{
		super(context);
	}

	public ToolsCurveGridView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	// the tools grid keeps its state on reset
	@Override
	public void reset()
	{
	}
}
