package com.cytetia.speeddialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class serv_MainSmartScreenTest {
	
	private static String ScreenOff() {
		shadowOf(TestSupport.App()).clearNextStartedActivities();
		TestSupport.App().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		TestSupport.Idle();
		Intent opened = shadowOf(TestSupport.App()).getNextStartedActivity();
		return opened == null ? null : opened.getComponent().getClassName();
	}
	
	private static void Answer(int button) {
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		question.getButton(button).performClick();
		TestSupport.Idle();
	}
	
	@Test
	public void screenOffOpensTheLockScreenOnlyWhenEnabledAndIdle() {
		act_MainSmartScreen act = TestSupport.Start();
		Robolectric.buildService(serv_MainSmartScreen.class).create();
		TelephonyManager telephony = (TelephonyManager) TestSupport.App().getSystemService(Context.TELEPHONY_SERVICE);
		
		assertEquals(act_MainSmartScreen.class.getName(), ScreenOff());
		
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertNull(ScreenOff());
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertNull(ScreenOff());
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertEquals(act_MainSmartScreen.class.getName(), ScreenOff());
		
		Answer(DialogInterface.BUTTON_NEGATIVE);
		assertNull(ScreenOff());
		
		isSpeedLaunchEnableDialog.show(act);
		Answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(act_MainSmartScreen.class.getName(), ScreenOff());
	}
}
