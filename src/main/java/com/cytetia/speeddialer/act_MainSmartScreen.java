package com.cytetia.speeddialer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.widget.Toast;

/**
 * Launcher activity and lock screen. It shows the dial, starts serv_MainSmartScreen and serves the
 * handlers and managers as their helper.
 */
public class act_MainSmartScreen extends Activity implements if_LogMngrHelper, if_RunManagedQuery {
	
	public cl_DBHandler m_DBHandler;
	public cl_DialView m_DialView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		m_DBHandler = new cl_DBHandler(this, this);
		
		startService(new Intent(this, serv_MainSmartScreen.class));
		
		//Ask only until the user has answered once
		if(PreferenceManager.getDefaultSharedPreferences(this).contains("lockscreen_enabled")==false)
			isSpeedLaunchEnableDialog.show(this);
		
		m_DialView = new cl_DialView(this);
		setContentView(m_DialView);
	}
	
	public int getDrawableIDByTheme(String imageName){
		return getResources().getIdentifier(cl_DataStorage.getLockscreenTheme(this) + "_" + imageName, "drawable", getPackageName());
	}
	
	public Bitmap getImageNameByTheme(String imageName){
		return BitmapFactory.decodeResource(getResources(), getDrawableIDByTheme(imageName));
	}
	
	public Bitmap getUserImageByThemeAndIndex(int index){
		return getImageNameByTheme("user" + index);
	}
	
	public void vibrateForAction(){
		if(cl_DataStorage.IsActionVibrationEnabled(this))
			((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(50);
	}
	
	public boolean IsFeatureBlocked(){
		boolean isBlocked=false;
		Cursor CursorToGetResult=m_DBHandler.Select("tbl_Setting", "SettingValue", "SettingKey = ?", new String[]{"isFeaturesBlocked"});
		if(CursorToGetResult!=null){
			while(CursorToGetResult.moveToNext())
				isBlocked = isBlocked || "true".equals(CursorToGetResult.getString(0));
			CursorToGetResult.close();
		}
		return isBlocked;
	}
	
	public void ShowAdvertiseDialog(){
		AlertDialog.Builder AdvertiseDialog = new AlertDialog.Builder(this);
		AdvertiseDialog.setTitle("Full version");
		AdvertiseDialog.setMessage("This feature needs the full version.");
		AdvertiseDialog.setPositiveButton("Get it", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
			}
		});
		AdvertiseDialog.setNegativeButton("Close", null);
		AdvertiseDialog.create().show();
	}
	
	public void ShowToast(String value){
		Toast.makeText(this, value, Toast.LENGTH_SHORT).show();
	}
	
	public void ShowLongToast(String value){
		Toast.makeText(this, value, Toast.LENGTH_LONG).show();
	}
	
	public void LaunchCall(cl_ContactInfo ContactToCall){
		startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ContactToCall.ContactPrimaryNumber)));
	}
	
	public void OpenMessage(String number){
		startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number)));
	}
	
	//Redraws the dial, after a change made from the quick action bar
	public void DelayedUpdateUI(long MillSeconds){
		m_DialView.postInvalidateDelayed(MillSeconds);
	}
	
	public ContentResolver getAppContentResolver(){
		return getContentResolver();
	}
	
	public Cursor runManagedQuery(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder){
		return getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
	}
}
