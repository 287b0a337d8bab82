/*
 * Fixed 91 platform app ID and key that Recharg91.initSDK passes into NdAppInfo.
 */
package org.cocos2dx.xjsg91;

public class AppInfo91 {
		public final static int appID_91Bean = 0;
		public final static String appKEY_91Bean = "YOUR_91_APP_KEY";
}
