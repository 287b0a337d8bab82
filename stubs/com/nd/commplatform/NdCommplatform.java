package com.nd.commplatform;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.nd.commplatform.entry.NdAppInfo;

/**
 * Stand-in for the 91 platform SDK (sign-in, payment), reaching no server. Login and account pages
 * keep their listener for whoever plays the user to answer; payments are kept and never reported
 * paid.
 */
public class NdCommplatform {
	private static final NdCommplatform instance = new NdCommplatform();

	public Context loginContext;
	public NdMiscCallbackListener.OnLoginProcessListener loginListener;
	public String sessionId;
	public String loginUin;
	public String payOrder;
	public int payCoins;
	public String payNote;

	public static NdCommplatform getInstance() {
		return instance;
	}

	public void ndSetScreenOrientation(int orientation) {
	}

	public void setRestartWhenSwitchAccount(boolean restart) {
	}

	public void ndInit(Activity activity, NdAppInfo appInfo, final OnInitCompleteListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(0);
			}
		});
	}

	public void ndLogin(Context context, NdMiscCallbackListener.OnLoginProcessListener listener) {
		loginContext = context;
		loginListener = listener;
	}

	public void ndEnterAccountManage(Context context, NdMiscCallbackListener.OnLoginProcessListener listener) {
		ndLogin(context, listener);
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getLoginUin() {
		return loginUin;
	}

	public void ndExit(NdPageCallbackListener.OnExitCompleteListener listener) {
		listener.onComplete();
	}

	public void ndPause(NdPageCallbackListener.OnPauseCompleteListener listener) {
		listener.onComplete();
	}

	public int ndUniPayForCoin(String cooOrderSerial, int coins, String note, Context context) {
		payOrder = cooOrderSerial;
		payCoins = coins;
		payNote = note;
		return 0;
	}
}
