package com.nd.commplatform.entry;

import android.content.Context;

/**
 * Stand-in for the 91 platform SDK's app info, handed to init.
 */
public class NdAppInfo {
	public Context ctx;
	public int appId;
	public String appKey;
	public int versionCheckStatus;

	public void setCtx(Context ctx) {
		this.ctx = ctx;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setNdVersionCheckStatus(int status) {
		versionCheckStatus = status;
	}
}
