package com.nd.commplatform.gc.widget;

import android.content.Context;

/**
 * Stand-in for the 91 platform SDK's floating toolbar: draws nothing, keeps whether it shows.
 */
public class NdToolBar {
	public static NdToolBar last;
	public boolean shown;

	public static NdToolBar create(Context context, int place) {
		last = new NdToolBar();
		return last;
	}

	public void show() {
		shown = true;
	}

	public void hide() {
		shown = false;
	}
}
