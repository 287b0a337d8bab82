/*
 * Main game activity on the cocos2d-x runtime. onCreate publishes itself through static fields,
 * builds the Recharg91 and VersionManager helpers, and passes AnyunCommen a device ID and the
 * channel. onStop and onResume together track whether the app went to the background, and on the
 * first resume after that they open the SDK pause page.
 */
package org.cocos2dx.xjsg91;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdPageCallbackListener;

import java.util.List;

import org.anyun.commen.AnyunCommen;
import org.anyun.commen.VersionManager;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class xjsg91 extends Cocos2dxActivity{

	static {
       // Runs once when the class is initialized, before onCreate runs.
       System.loadLibrary("game");
	}
	
	/**
	 * Returns the running activity, which onCreate assigns; creates one only before any launch.
	 */
	public static xjsg91 getInstance() {
	   if(instance == null){
		   instance = new xjsg91();
	   }
	   return instance;
	}
	
	public static xjsg91 instance = null;
	public static Context STATIC_REF = null;

	Cocos2dxGLSurfaceView mGLView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        
        // The static references are set before the helpers are built. Recharg91.actInstance must
        // be assigned before SetSubChannel reads its channel below.
        STATIC_REF = this;
        instance = this;
        AnyunCommen.setActivity(this);
        
        //91
        Recharg91.actInstance = new Recharg91(this);
        VersionManager.actInstance = new VersionManager(this);
        
        // 设备唯一id
        TelephonyManager tm = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
        String strIMEI = tm.getDeviceId();
        AnyunCommen.SetIMEIDevice(strIMEI);
        AnyunCommen.SetSubChannel(Recharg91.actInstance.GetChannel());
	}
	
	 public static Context getContext() {
		return STATIC_REF;
	 }
	 
	 private boolean isAppForeground = true;
	 
	@Override
	protected void onStop() {
		super.onStop();
		// A stop alone does not mark the app as backgrounded; the flag turns false only when no
		// foreground process for this package is found.
		if (!isAppOnForeground()) {
			isAppForeground = false;
		}	
	}

	@Override
	protected void onResume() {
		super.onResume();
        // The pause page opens once per return from the background, because the flag is set back
        // to true right after the request.
        if (!isAppForeground)
        {
        	NdCommplatform.getInstance().ndPause(new NdPageCallbackListener.OnPauseCompleteListener(this) {

                @Override
                public void onComplete() {
                    Toast.makeText(xjsg91.this, "退出暂停页", Toast.LENGTH_LONG).show();
                }
            });
        	isAppForeground = true;
        }
	}

	public boolean isAppOnForeground() {   
		boolean isForeground = false;
		// Returns a list of application processes that are running on the
		// device   
		
		ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);   
		String packageName = getApplicationContext().getPackageName();   
		
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();   
		// A null process list counts as not being in the foreground.
		if (appProcesses == null) return isForeground;
		
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) 
		{       
			// The name of the process that this object is associated with.  
			if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) 
			{      
				isForeground = true;
				break;              
			}        
		}     
		return isForeground;   
	}
}
