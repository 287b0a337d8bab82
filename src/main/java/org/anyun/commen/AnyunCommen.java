package org.anyun.commen;

import android.app.Activity;

/**
 * Common game state, kept in static fields for the native game to read.
 */
public class AnyunCommen {

	/**
	 * Holds the Activity until replaced, so it stays set after that Activity is destroyed.
	 */
	public static Activity m_activity = null;
	public static String m_strIMEI = null;
	public static int m_nSubChannel = 0;

	public static void setActivity(Activity activity)
	{
		m_activity = activity;
	}

	public static void SetIMEIDevice(String strIMEI)
	{
		m_strIMEI = strIMEI;
	}

	public static void SetSubChannel(int nSubChannel)
	{
		m_nSubChannel = nSubChannel;
	}
}
