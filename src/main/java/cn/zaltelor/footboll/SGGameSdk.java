/*
 * Static helpers for native game code: storage directories, opening URLs and network checks. Main
 * calls setCurrentActivity and setCurrentCannel in onCreate. The URL and network helpers use the
 * stored activity, so they throw NullPointerException if called before that.
 */
package cn.zaltelor.footboll;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;

import org.cocos2dx.lib.Cocos2dxActivity;

public class SGGameSdk extends Cocos2dxActivity{
	private static final String TAG = "JNI_SGGameSdk";

	public static final int E_POP_URL = 1;
	public static final int E_UC_SESSON_URL = 2;
	public static final int E_QQ_SESSON_URL = 3;
	
	public static final int G_CANNEL_UC = 1;
	public static final int G_CANNEL_QQ = 3;
	public static final int G_CANNEL_360 = 2; 
	public static final int G_CANNEL_MM = 4; 
	

	
	public static int G_CANNEL_CODE = 0;

	private static final String UC_SESSION_GET_URL = "http://203.0.113.10:728/sdk/uc/User.php";
	private static final String QQ_SESSION_GET_URL = "http://203.0.113.10:728/sdk/qq/user.php";

	private static Main _gameActivity = null;

	/**
	 * Builds a path under external storage keyed by the channel code and creates it if missing.
	 * After setCurrentCannel(G_CANNEL_MM) the path ends in /.sg/.tsos/4/. The path is returned
	 * whether or not creation succeeded.
	 */
	public static String getGameDir(){
		
		//获取sd卡目录
		String raw = Environment.getExternalStorageDirectory()+ "/.sg/.tsos/"  + G_CANNEL_CODE + "/"; 
        File descDir = new File(raw);
        if(!descDir.exists())
        {
        	descDir.mkdirs();
        }
		
		return raw;
	}
	
	public static void addShortcut(){
	}

	/**
	 * Hands the URL to whatever app handles ACTION_VIEW; Uri.parse does not validate it.
	 */
	public static void downloadNewVersion(String downloadNewVersion)
	{
		Intent updateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadNewVersion));
		_gameActivity.startActivity(updateIntent);
	}
	
	/**
	 * Returns false when there is no active network, and also when one exists but is not
	 * connected.
	 */
	public static boolean isNetworkConnected()
	{
		ConnectivityManager cm = (ConnectivityManager) _gameActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
	
	public static void PopUrl(final String url)
	{
		Intent updateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		_gameActivity.startActivity(updateIntent);
	}


	public static void UCSession(final String url)
	{

	}

	public static void Session(final String url,final int requestType)
	{
		
	}

	public static void QQSession(final String url,final String argument)
	{

	}

	/**
	 * Creates the directory and any missing parents; an existing directory is left as is.
	 */
	public static void mkDir(final String directory)
	{
		 final File dir = new File(directory);
		 if(!dir.exists()){
	        dir.mkdirs();
		}
	}

	public static void setCurrentActivity(final Main activity) {
		Log.d(TAG, "setCurrentActivity calling...");
		_gameActivity = activity;
	}

	/**
	 * getGameDir reads this value, so set the channel before building paths.
	 */
	public static void setCurrentCannel(final int cannelCode)
	{
		G_CANNEL_CODE = cannelCode;
	}

	public static native void returnUserSession(int resultCode, int requestType, String userSession);

	public static native void returnQQUserSession(int resultCode, int requestType, String userSession);
								  				  
}
