package org.anyun.commen;

import android.content.Context;

/**
 * Version manager of the game; holds the Context it was made with.
 */
public class VersionManager {

	public static VersionManager actInstance = null;

	Context m_context;

	/**
	 * Keeps the given Context as is, with no copy or null check.
	 */
	public VersionManager(Context context)
	{
		m_context = context;
	}
}
