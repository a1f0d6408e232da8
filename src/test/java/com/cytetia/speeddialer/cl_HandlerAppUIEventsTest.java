package com.cytetia.speeddialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class cl_HandlerAppUIEventsTest {
	
	@Before
	public void installTwoApps() {
		Install("com.example.mail", "Mail");
		Install("com.example.notes", "Notes");
	}
	
	private static void Install(String packageName, String label) {
		ShadowPackageManager pm = shadowOf(TestSupport.App().getPackageManager());
		ActivityInfo activity = new ActivityInfo();
		activity.packageName = packageName;
		activity.name = packageName + ".Main";
		activity.nonLocalizedLabel = label;
		activity.applicationInfo = new ApplicationInfo();
		activity.applicationInfo.packageName = packageName;
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = activity.applicationInfo;
		pm.installPackage(info);
		pm.addOrUpdateActivity(activity);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(new ComponentName(packageName, activity.name), filter);
	}
	
	/** Long-presses the slot and clicks item pos (0 Launch, 1 Edit, 2 Delete) of its bar. */
	private static void QuickAction(act_MainSmartScreen act, int nIndex, int pos) {
		TestSupport.LongPress(act.m_DialView, nIndex);
		PopupWindow bar = shadowOf(TestSupport.App()).getLatestPopupWindow();
		assertTrue(bar.isShowing());
		assertTrue(act.m_DialView.m_Handler.ShowIndexImageInCenter());
		((ViewGroup) bar.getContentView().findViewById(R.id.tracks)).getChildAt(pos).performClick();
		TestSupport.Idle();
		assertFalse(bar.isShowing());
	}
	
	private static String Launched(act_MainSmartScreen act) {
		Intent started = shadowOf(act).getNextStartedActivity();
		return started == null ? null : started.getComponent().getPackageName();
	}
	
	@Test
	public void editPicksAnAppThatSwipesAndLaunchStartAndDeleteEmpties() {
		act_MainSmartScreen act = TestSupport.Start();
		ifAdapter_HandlerAllUIEvents apps = act.m_DialView.m_Handler;
		
		QuickAction(act, 3, 1);
		AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(list).clickOnItem(Arrays.asList(shadowOf(list).getItems()).indexOf("Notes"));
		TestSupport.Idle();
		assertEquals("Notes", apps.getSelectedIndexFirstLine(3));
		assertEquals("", apps.getSelectedIndexFirstLine(4));
		
		TestSupport.Swipe(act.m_DialView, 3, 45);
		assertEquals("com.example.notes", Launched(act));
		TestSupport.Swipe(act.m_DialView, 3, -45);
		assertEquals("com.example.notes", Launched(act));
		QuickAction(act, 3, 0);
		assertEquals("com.example.notes", Launched(act));
		
		QuickAction(act, 3, 2);
		assertEquals("", apps.getSelectedIndexFirstLine(3));
		TestSupport.Swipe(act.m_DialView, 3, 45);
		assertNull(Launched(act));
		assertEquals("Select App for this location", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void blockedFeaturesShowTheAdvertiseDialogInsteadOfLaunching() {
		TestSupport.CreateOldDatabase(2);
		SQLiteDatabase db = TestSupport.App().openOrCreateDatabase("2131165188", Context.MODE_PRIVATE, null);
		db.execSQL("INSERT INTO tbl_App (AppID, AppName, PackageName, ClassName) VALUES (0, 'Mail', 'com.example.mail', 'com.example.mail.Main')");
		db.close();
		act_MainSmartScreen act = TestSupport.Start();
		
		TestSupport.Swipe(act.m_DialView, 1, 45);
		assertNull(Launched(act));
		AlertDialog advertise = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("This feature needs the full version.", shadowOf(advertise).getMessage().toString());
	}
}
