/*
 * Bridges game code to the 91 platform SDK: static entry points such as DealLogin and DealRecharge
 * pack a request into a Message and post it to the shared handler. Handler_91 then calls the
 * matching instance method, which calls NdCommplatform. Results return through the native LoginCB
 * and ExitGameCB. The constructor must run first, since it creates the handler and starts SDK
 * init; a login requested before init finishes waits in m_isWaitLogin and is replayed by the init
 * callback.
 */
package org.cocos2dx.xjsg91;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.NdPageCallbackListener;
import com.nd.commplatform.OnInitCompleteListener;
import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.gc.widget.NdToolBar;

import java.lang.ref.WeakReference;

class Recharg91 {
	
	/**
	 * Set by xjsg91.onCreate; rtnActivity returns null until then.
	 */
	public static Recharg91 actInstance = null;

	/**
	 * Message "what" codes shared by the static senders and Handler_91.handleMessage; each value
	 * must stay distinct.
	 */
	public static final int HANDLER_LOGIN = 1;
	public static  final int HANDLER_ACCMANAGER = 2;
	public static final int HANDLER_RECHARGE = 3;
	public static final int HANDLER_SHOWHIDEFLOAT = 4;
	public static final int HANDLER_EXIT = 5;
	
	/**
	 * Set when a login is requested before the SDK reports init success; the init callback reads
	 * it to replay DoLogin.
	 */
	boolean m_isWaitLogin = false;
	boolean m_isInit = false;
	boolean m_bFristLoginUI = true;
	private NdToolBar toolBar = null;
	boolean m_bShowToolBar = false;
	String TAG = "xjsg_91";

	/**
	 * Null until a Recharg91 is constructed, so every static sender needs a prior constructor
	 * call. Handler_91 uses the default Handler constructor, which binds to the constructing
	 * thread's looper, so dispatched work runs on that thread.
	 */
	public static Handler handler = null; 
	Activity m_activity;
	
	public Recharg91(Context context)
	{
		m_activity = (Activity)context;
		// Each new Recharg91 takes the handler, so messages reach the running instance.
		handler = new Handler_91(this);
		initSDK();
		NdCommplatform.getInstance().setRestartWhenSwitchAccount(true);
	}
	
	public static Recharg91 rtnActivity(){
        return actInstance;
    }
	
	/**
	 * Starts asynchronous SDK init with the AppInfo91 values, then creates the floating toolbar
	 * once and shows it. Success is known only when onComplete receives flag 0.
	 */
	private void initSDK(){
		NdCommplatform.getInstance().ndSetScreenOrientation(0);
		OnInitCompleteListener mOnInitCompleteListener = new OnInitCompleteListener() {

			@Override
			protected void onComplete(int ndFlag) {
				// Only flag 0 sets m_isInit; any other flag leaves it false, so later DoLogin
				// calls keep waiting.
				switch (ndFlag) {
				case 0:
					m_isInit = true;
					// 初始化完成前请求的登录在此补上
					if(m_isWaitLogin){
						DoLogin();
					}
					// 游戏初始化成功
					break;
				default:    
					// 初始化失败
				}
			}
		};
		
		NdAppInfo appInfo = new NdAppInfo();
		appInfo.setCtx(m_activity);
		appInfo.setAppId(AppInfo91.appID_91Bean);
		appInfo.setAppKey(AppInfo91.appKEY_91Bean);
		appInfo.setNdVersionCheckStatus(0);
		NdCommplatform.getInstance().ndInit(m_activity, appInfo, mOnInitCompleteListener);
		
		if (toolBar == null) {
			toolBar = NdToolBar.create(m_activity, 5);
		}
		toolBar.show();
		m_bShowToolBar = true;
	}
	
	/**
	 * The request is recorded first; before init it simply returns and the init callback calls it
	 * again. After init it clears the flag and opens the SDK login at once.
	 */
	public void DoLogin()
	{  
	    Log.e("MY", "DoLogin");
	    m_isWaitLogin = true;
	    if(m_isInit)
	    {
	    	m_isWaitLogin = false;
	    	NdCommplatform.getInstance().ndLogin(m_activity, new NdMiscCallbackListener.OnLoginProcessListener() {

	    		@Override
	    		public void finishLoginProcess(int code) {
	    			// Code 0 sends the session ID and login uin to native LoginCB; code -12 shows
	    			// a toast and calls ExitGameCB; other codes do nothing.
	    			switch (code) {
	    			case 0:
	    				String session = NdCommplatform.getInstance().getSessionId();
	    				String userID = NdCommplatform.getInstance().getLoginUin();	                
	    	    		 LoginCB(session, userID);
	    				// 用户登陆成功
	    				break;
	                case -12:
	                	Toast.makeText(m_activity, "退出游戏", Toast.LENGTH_LONG).show();
	                	ExitGameCB();
	                	break;
	    			default:
	    				// 用户登录失败
	    				break;
	    			}
	    		}});
	    }
	}
	// 账号管理
	public void GoToUserCenter()
	{
        NdCommplatform.getInstance().ndEnterAccountManage(m_activity, new NdMiscCallbackListener.OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code) {
            	String tip = null;
            	// Code 0 reports the switched account through LoginCB just as a fresh login does;
            	// every outcome ends in a short toast.
            	if (code==0) {
            		tip = "账号切换成功";
            		String session = NdCommplatform.getInstance().getSessionId();
                        String userID = NdCommplatform.getInstance().getLoginUin();	   
                        LoginCB(session, userID);
            	}
            	else if (code==-12) {
            		tip = "取消账号切换";
            	}
            	else {
            		tip = "账号切换失败";
            	}
            	
            	Toast.makeText(m_activity, tip, Toast.LENGTH_SHORT).show();
            }
        });


	}
	
	// 退出游戏
	public void DoExit()
	{
		NdCommplatform.getInstance().ndExit(new NdPageCallbackListener.OnExitCompleteListener(m_activity) {

			@Override
			public void onComplete() {
				
				Toast.makeText(m_activity, "退出游戏", Toast.LENGTH_LONG).show();
				ExitGameCB();
			}
		});
	}
	
	// 充值
	public void DoRecharge(String rechargeID, String extra)
	{
		 //uniPayForCoin 方式
		 String coin = "0";
		 String cooOrderSerial = rechargeID;
		 // Hyphens are removed, so "ab-12-cd" becomes "ab12cd". The coin string "0" parses to 0,
		 // and extra is passed on unchanged.
		 cooOrderSerial = cooOrderSerial.replace("-", "".trim());
		 NdCommplatform.getInstance().ndUniPayForCoin(cooOrderSerial, Integer.parseInt(coin), extra, m_activity);
	}
	
	// 弹出隐藏SDK悬浮窗口
	public void ShowHideFloatTool(int isShow)
	{
		if(toolBar != null){
			// Zero hides the toolbar and any other value shows it. m_bShowToolBar skips calls that
			// would not change it, and nothing happens if initSDK never created it.
			if(isShow == 0){
				if(m_bShowToolBar == true)
				{
					toolBar.hide();
					m_bShowToolBar = false;
				}
	    	}
	    	else{
	    		if(!m_bShowToolBar){
	    			m_bShowToolBar = true;
	    			toolBar.show();
	    		}	
	    	}
		}
	}
	
	// 渠道号
	 public  int GetChannel()
	 {
		 // Fixed at 0; xjsg91.onCreate passes it to AnyunCommen.SetSubChannel.
		 return 0;
	 }
	

	public static class Handler_91 extends Handler {

		WeakReference<Recharg91> recharge;

		Handler_91(Recharg91 aRecharge) {
			recharge = new WeakReference<Recharg91>(aRecharge);
		}

		@Override
		public void handleMessage(Message msg) {
			// The instance is held weakly; the latest Recharg91 replaces this handler.
			Recharg91 re = recharge.get();
			switch (msg.what) {
			case HANDLER_LOGIN: 
				re.DoLogin();
				break;
			case  HANDLER_ACCMANAGER:
				re.GoToUserCenter();
				break;
			case HANDLER_RECHARGE:
				// Reads the keys DealRecharge wrote; changing a key in only one place yields null
				// strings.
				Bundle data = msg.getData();
				String rechargeID = data.getString("rechargeID");
		        String extra = data.getString("extra");
				re.DoRecharge(rechargeID, extra);
				break;
			case HANDLER_SHOWHIDEFLOAT:
				re.ShowHideFloatTool(msg.arg1);
				break;
			case HANDLER_EXIT:
				re.DoExit();   
				break;
			default:
				break;
			}
		}
		
	}

	/**
	 * Implemented natively; the SDK callbacks in DoLogin, GoToUserCenter and DoExit call them to
	 * report login and exit.
	 */
	public static native void ExitGameCB();
	public static native void LoginCB(String session, String userid);
	
	
	/**
	 * Posts the request instead of calling the SDK directly, so the work runs on the handler's
	 * looper thread whatever thread calls this.
	 */
	public static void DealLogin() {
		handler.sendEmptyMessage (HANDLER_LOGIN);
	}
	
	public static void GoToCenter()
	{
		handler.sendEmptyMessage (HANDLER_ACCMANAGER);
	}
	
	/**
	 * A new Message carries both strings in a Bundle under the keys handleMessage reads back.
	 */
	public static void DealRecharge(String rechargeID, String extra){
		 Message msg = new Message();     

	        msg.what = HANDLER_RECHARGE;  

	        Bundle bd = new Bundle();   

	        bd.putString("rechargeID", rechargeID);  

	        bd.putString("extra",extra);  

	        msg.setData(bd);  

	        handler.sendMessage(msg);  
	}
	
	public static void DealExit()
	{
		handler.sendEmptyMessage (HANDLER_EXIT);
	}	
	
	public static void ShowFloatBtn(int isShow)
	{
		Message msg = new Message();  
		 
        msg.what = HANDLER_SHOWHIDEFLOAT;  
        
        msg.arg1 = isShow;
            
        handler.sendMessage(msg);
    }	
	
}
