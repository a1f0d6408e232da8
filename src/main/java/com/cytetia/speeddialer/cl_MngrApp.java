package com.cytetia.speeddialer;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.List;

/**
 * Manages the apps of the dial's slots, kept in tbl_App. AppID is the slot's index, 0 to 8.
 */
public class cl_MngrApp {
	
	private Context m_Context;
	private act_MainSmartScreen m_AllHelper;
	private cl_DBHandler m_DBHandler;
	
	public cl_MngrApp(Context thisContext,act_MainSmartScreen thisAllHelper){
		m_Context=thisContext;
		m_AllHelper=thisAllHelper;
		m_DBHandler=thisAllHelper.m_DBHandler;
	}
	
	//Returns the slot's stored component, or null for an empty slot
	private ComponentName SelectComponentByID(int nAppID){
		ComponentName component=null;
		Cursor CursorToGetResult=m_DBHandler.Select("tbl_App", "PackageName, ClassName", "AppID = ?", new String[]{String.valueOf(nAppID)});
		if(CursorToGetResult!=null){
			if(CursorToGetResult.moveToFirst())
				component=new ComponentName(CursorToGetResult.getString(0), CursorToGetResult.getString(1));
			CursorToGetResult.close();
		}
		return component;
	}
	
	public Bitmap GetAppIcon(View view,int nAppID){
		ComponentName component=SelectComponentByID(nAppID);
		if(component!=null){
			try {
				Drawable icon=m_Context.getPackageManager().getActivityIcon(component);
				if(icon instanceof BitmapDrawable)
					return ((BitmapDrawable) icon).getBitmap();
				Bitmap bmp=Bitmap.createBitmap(Math.max(icon.getIntrinsicWidth(), 1), Math.max(icon.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
				Canvas canvas=new Canvas(bmp);
				icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
				icon.draw(canvas);
				return bmp;
			} catch (PackageManager.NameNotFoundException e) {
				//The app is no longer installed: show the slot as empty
			}
		}
		return m_AllHelper.getImageNameByTheme("appadd");
	}
	
	public String SelectAppNameByID(int nAppID){
		String strName="";
		Cursor CursorToGetResult=m_DBHandler.Select("tbl_App", "AppName", "AppID = ?", new String[]{String.valueOf(nAppID)});
		if(CursorToGetResult!=null){
			if(CursorToGetResult.moveToFirst())
				strName=CursorToGetResult.getString(0);
			CursorToGetResult.close();
		}
		return strName;
	}
	
	public boolean LaunchApp(int nAppID){
		ComponentName component=SelectComponentByID(nAppID);
		if(component==null)
			return false;
		Intent IntentApp=new Intent(Intent.ACTION_MAIN);
		IntentApp.addCategory(Intent.CATEGORY_LAUNCHER);
		IntentApp.setComponent(component);
		IntentApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		m_Context.startActivity(IntentApp);
		return true;
	}
	
	public void ReplaceExistingApp(final int nAppID){
		final PackageManager pm=m_Context.getPackageManager();
		Intent IntentLauncher=new Intent(Intent.ACTION_MAIN);
		IntentLauncher.addCategory(Intent.CATEGORY_LAUNCHER);
		final List<ResolveInfo> apps=pm.queryIntentActivities(IntentLauncher, 0);
		
		final String[] names=new String[apps.size()];
		for(int i=0;i<names.length;i++)
			names[i]=String.valueOf(apps.get(i).loadLabel(pm));
		
		AlertDialog.Builder AppListDialog=new AlertDialog.Builder(m_Context);
		AppListDialog.setTitle("Select App");
		AppListDialog.setItems(names, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				ResolveInfo app=apps.get(which);
				m_DBHandler.m_WritableDB.execSQL("INSERT OR REPLACE INTO tbl_App (AppID, AppName, PackageName, ClassName, SortOrder) VALUES (?, ?, ?, ?, ?)",
						new Object[]{nAppID, names[which], app.activityInfo.packageName, app.activityInfo.name, nAppID});
				m_AllHelper.DelayedUpdateUI(0);
			}
		});
		AppListDialog.create().show();
	}
	
	public void DeleteAppByID(int nAppID){
		m_DBHandler.m_WritableDB.execSQL("DELETE FROM tbl_App WHERE AppID = ?", new Object[]{nAppID});
	}
}
