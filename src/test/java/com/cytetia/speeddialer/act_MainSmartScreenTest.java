package com.cytetia.speeddialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class act_MainSmartScreenTest {
	
	@Test
	public void startShowsAppsDialStartsServiceAndAsksOnlyOnFirstStart() {
		act_MainSmartScreen act = TestSupport.Start();
		
		assertTrue(act.m_DialView.m_Handler instanceof cl_HandlerAppUIEvents);
		assertEquals("Apps", act.m_DialView.m_Handler.GetModeText());
		Intent service = shadowOf(act).getNextStartedService();
		assertEquals(serv_MainSmartScreen.class.getName(), service.getComponent().getClassName());
		
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Enable SpeedLauncher?", shadowOf(question).getTitle().toString());
		question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestSupport.Idle();
		
		ShadowAlertDialog.reset();
		TestSupport.Start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
	
	@Test
	public void centreTapSwitchesModes() {
		act_MainSmartScreen act = TestSupport.Start();
		
		TestSupport.TapCentre(act.m_DialView);
		assertTrue(act.m_DialView.m_Handler instanceof cl_HandlerCallLogUIEvents);
		assertEquals("Missed Calls / Messages", act.m_DialView.m_Handler.GetModeText());
		
		TestSupport.TapCentre(act.m_DialView);
		assertEquals("Apps", act.m_DialView.m_Handler.GetModeText());
	}
	
	@Test
	public void swipeFromIndexZeroUnlocksAndAShortMoveDoesNot() {
		act_MainSmartScreen act = TestSupport.Start();
		
		TestSupport.Swipe(act.m_DialView, 0, 10);
		assertFalse(act.isFinishing());
		
		TestSupport.Swipe(act.m_DialView, 0, -45);
		assertTrue(act.isFinishing());
	}
}
