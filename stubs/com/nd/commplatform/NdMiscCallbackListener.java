package com.nd.commplatform;

/**
 * Stand-in for the 91 platform SDK's login callbacks.
 */
public class NdMiscCallbackListener {
	public interface OnLoginProcessListener {
		void finishLoginProcess(int code);
	}
}
