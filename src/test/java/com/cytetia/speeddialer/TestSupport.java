package com.cytetia.speeddialer;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts the app as its launcher does and touches its dial. */
final class TestSupport {
	
	static act_MainSmartScreen Start() {
		stub_PhoneProviders.Register();
		return Robolectric.buildActivity(act_MainSmartScreen.class).setup().get();
	}
	
	static android.app.Application App() {
		return RuntimeEnvironment.getApplication();
	}
	
	static void Idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	static void Touch(cl_DialView dial, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
		dial.dispatchTouchEvent(event);
		event.recycle();
	}
	
	/** Presses place nIndex and moves round the ring by degrees (positive is clockwise). */
	static void Swipe(cl_DialView dial, int nIndex, double degrees) {
		PointF start = dial.getPlaceCentre(nIndex);
		float cx = dial.getWidth() / 2f, cy = dial.getHeight() / 2f;
		double radius = Math.hypot(start.x - cx, start.y - cy);
		double angle = Math.atan2(start.y - cy, start.x - cx) + Math.toRadians(degrees);
		float x = (float) (cx + radius * Math.cos(angle)), y = (float) (cy + radius * Math.sin(angle));
		Touch(dial, MotionEvent.ACTION_DOWN, start.x, start.y);
		Touch(dial, MotionEvent.ACTION_MOVE, x, y);
		Touch(dial, MotionEvent.ACTION_UP, x, y);
		Idle();
	}
	
	static void LongPress(cl_DialView dial, int nIndex) {
		PointF place = dial.getPlaceCentre(nIndex);
		Touch(dial, MotionEvent.ACTION_DOWN, place.x, place.y);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50));
		Touch(dial, MotionEvent.ACTION_UP, place.x, place.y);
		Idle();
	}
	
	static void TapCentre(cl_DialView dial) {
		Touch(dial, MotionEvent.ACTION_DOWN, dial.getWidth() / 2f, dial.getHeight() / 2f);
		Touch(dial, MotionEvent.ACTION_UP, dial.getWidth() / 2f, dial.getHeight() / 2f);
		Idle();
	}
	
	/** Leaves the app's database as an older release left it, at version 1 or 2. */
	static void CreateOldDatabase(int version) {
		SQLiteDatabase db = App().openOrCreateDatabase("2131165188", Context.MODE_PRIVATE, null);
		String extra = (version == 2) ? ", Columnone TEXT, Columntwo TEXT, Columnthree TEXT, Columnfour TEXT, Columnfive TEXT" : "";
		db.execSQL("CREATE TABLE tbl_App (AppID INTEGER PRIMARY KEY, AppName TEXT, PackageName TEXT, ClassName TEXT, SortOrder INTEGER" + extra + ")");
		db.execSQL("CREATE TABLE tbl_Contact (ContactID INTEGER PRIMARY KEY, ContactLookUpKey TEXT, ContactPhonebookID TEXT, SortOrder INTEGER"
				+ (version == 2 ? ", ContactName TEXT, ContactPhoneNumber TEXT" + extra : "") + ")");
		db.execSQL("CREATE TABLE tbl_Setting (SettingKey TEXT, SettingValue TEXT)");
		if (version == 1)
			db.execSQL("CREATE TABLE tbl_Album (AlbumID INTEGER)");
		db.setVersion(version);
		db.close();
	}
	
	static void AddContact(long contactId, String name, String number) {
		ContentValues values = new ContentValues();
		values.put("contact_id", contactId);
		values.put("display_name", name);
		values.put("data1", number);
		App().getContentResolver().insert(android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI, values);
	}
}
