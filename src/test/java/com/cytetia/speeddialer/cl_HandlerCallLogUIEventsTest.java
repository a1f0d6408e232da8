package com.cytetia.speeddialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract.Contacts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class cl_HandlerCallLogUIEventsTest {
	
	private static long Time(int day, int hour, int minute) {
		Calendar time = Calendar.getInstance();
		time.set(2026, Calendar.MARCH, day, hour, minute, 0);
		return time.getTimeInMillis();
	}
	
	private static void AddCall(ContentResolver resolver, String number, long date, int type) {
		ContentValues values = new ContentValues();
		values.put(CallLog.Calls.NUMBER, number);
		values.put(CallLog.Calls.DATE, date);
		values.put(CallLog.Calls.TYPE, type);
		resolver.insert(CallLog.Calls.CONTENT_URI, values);
	}
	
	private static void AddMessage(ContentResolver resolver, String address, long date, int read) {
		ContentValues values = new ContentValues();
		values.put("address", address);
		values.put("date", date);
		values.put("read", read);
		resolver.insert(Uri.parse("content://sms/inbox"), values);
	}
	
	@Test
	public void showsNewestMissedCallsAndUnreadMessagesThenCallsAndMessagesThem() throws Exception {
		stub_PhoneProviders.Register();
		ContentResolver resolver = TestSupport.App().getContentResolver();
		AddCall(resolver, "5550001", Time(7, 9, 5), CallLog.Calls.MISSED_TYPE);
		AddCall(resolver, "5550002", Time(9, 18, 30), CallLog.Calls.MISSED_TYPE);
		AddCall(resolver, "5550009", Time(10, 8, 0), CallLog.Calls.OUTGOING_TYPE);
		AddMessage(resolver, "5550003", Time(8, 12, 0), 0);
		AddMessage(resolver, "5550008", Time(10, 9, 0), 1);
		TestSupport.AddContact(11, "Ann", "5550001");
		TestSupport.AddContact(12, "Bob", "5550003");
		ContentValues photo = new ContentValues();
		try (InputStream png = TestSupport.App().getResources().openRawResource(R.drawable.call_notify)) {
			photo.put(Contacts.Photo.PHOTO, png.readAllBytes());
		}
		resolver.insert(Uri.withAppendedPath(ContentUris.withAppendedId(Contacts.CONTENT_URI, 11), Contacts.Photo.CONTENT_DIRECTORY), photo);
		
		act_MainSmartScreen act = TestSupport.Start();
		TestSupport.TapCentre(act.m_DialView);
		ifAdapter_HandlerAllUIEvents log = act.m_DialView.m_Handler;
		
		assertEquals("5550002", log.getIndexName(1));
		assertEquals(enum_MissedCallMessageConstants.MissedCall, log.getOverlayIndexImage(1));
		assertEquals("Bob", log.getSelectedIndexFirstLine(2));
		assertEquals("5550003", log.getSelectedIndexSecondLine(2));
		assertEquals(enum_MissedCallMessageConstants.UnreadMessage, log.getOverlayIndexImage(2));
		assertEquals("Ann", log.getSelectedIndexFirstLine(3));
		assertEquals("", log.getIndexName(3));
		assertEquals(24, log.getIndexImage(3).getWidth());
		assertEquals(64, log.getIndexImage(2).getWidth());
		assertEquals("3/7 9:05", log.getIndexText(3));
		for (int i = 4; i <= 9; i++) {
			assertEquals("No Log Entry", log.getSelectedIndexFirstLine(i));
			assertEquals(enum_MissedCallMessageConstants.NoMissedCallMessage, log.getOverlayIndexImage(i));
		}
		assertEquals(2, log.getMissedCallCount());
		assertEquals(1, log.getUnreadMessagesCount());
		
		TestSupport.Swipe(act.m_DialView, 1, 45);
		Intent call = shadowOf(act).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:5550002", call.getDataString());
		
		TestSupport.Swipe(act.m_DialView, 2, -45);
		Intent message = shadowOf(act).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, message.getAction());
		assertEquals("smsto:5550003", message.getDataString());
		
		TestSupport.Swipe(act.m_DialView, 5, 45);
		assertNull(shadowOf(act).getNextStartedActivity());
		assertEquals("No Log exist for this location", ShadowToast.getTextOfLatestToast());
	}
}
