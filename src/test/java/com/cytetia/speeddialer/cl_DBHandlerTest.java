package com.cytetia.speeddialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class cl_DBHandlerTest {
	
	private static List<String> Rows(cl_DBHandler db, String table, String fields, String condition) {
		List<String> rows = new ArrayList<String>();
		Cursor cursor = db.Select(table, fields, condition, null);
		while (cursor.moveToNext()) {
			StringBuilder row = new StringBuilder();
			for (int i = 0; i < cursor.getColumnCount(); i++)
				row.append(i == 0 ? "" : "|").append(cursor.getString(i));
			rows.add(row.toString());
		}
		cursor.close();
		return rows;
	}
	
	@Test
	public void freshDatabaseHasTheVersion3TablesAndNoBlock() {
		act_MainSmartScreen act = TestSupport.Start();
		cl_DBHandler db = act.m_DBHandler;
		
		assertEquals(3, db.m_ReadableDB.getVersion());
		assertTrue(db.Insert("tbl_Contact", "ContactID, ContactPhonebookID", "0, '7'"));
		assertEquals("[Blank|Blank]", Rows(db, "tbl_Contact", "ContactName, ContactPhoneNumber", "1=1").toString());
		assertTrue(db.Insert("tbl_App", "AppID, AppName, PackageName, ClassName, SortOrder", "0, 'Mail', 'p', 'c', 0"));
		assertTrue(Rows(db, "tbl_Setting", "SettingKey", "1=1").isEmpty());
		assertFalse(act.IsFeatureBlocked());
	}
	
	@Test
	public void version1UpgradesColumnsSettingsAndRefreshesSpeedDialFromContacts() {
		stub_PhoneProviders.Register();
		TestSupport.AddContact(21, "Ann O'Neil", "5551111");
		TestSupport.CreateOldDatabase(1);
		SQLiteDatabase old = TestSupport.App().openOrCreateDatabase("2131165188", Context.MODE_PRIVATE, null);
		old.execSQL("INSERT INTO tbl_Contact (ContactID, ContactPhonebookID) VALUES (0, '21'), (1, '99')");
		old.close();
		
		act_MainSmartScreen act = TestSupport.Start();
		cl_DBHandler db = act.m_DBHandler;
		
		assertEquals(3, db.m_ReadableDB.getVersion());
		assertEquals("[0|Ann O'Neil|5551111|Blank, 1||Blank|Blank]",
				Rows(db, "tbl_Contact", "ContactID, ContactName, ContactPhoneNumber, Columnfive", "1=1 ORDER BY ContactID").toString());
		assertNotNull(db.Select("tbl_App", "Columnfive", "1=1", null));
		assertNull(db.Select("tbl_Album", "*", "1=1", null));
		assertEquals("[isFeaturesBlocked|true, AppThemeName|theme5, isAppVibrateEnabled|true, isActionVibrateEnabled|true]",
				Rows(db, "tbl_Setting", "SettingKey, SettingValue", "SettingKey <> 'isFeaturesBlockedDate'").toString());
		assertTrue(act.IsFeatureBlocked());
	}
	
	@Test
	public void version2GetsOnlyTheSettingsRows() {
		TestSupport.CreateOldDatabase(2);
		act_MainSmartScreen act = TestSupport.Start();
		
		assertEquals("[isFeaturesBlocked, isFeaturesBlockedDate]", Rows(act.m_DBHandler, "tbl_Setting", "SettingKey", "1=1").toString());
		assertTrue(act.IsFeatureBlocked());
	}
	
	@Test
	public void writeHelpersFollowTheirConditionRules() {
		act_MainSmartScreen act = TestSupport.Start();
		cl_DBHandler db = act.m_DBHandler;
		db.Insert("tbl_Setting", "SettingKey, SettingValue", "'a', '1'");
		db.Insert("tbl_Setting", "SettingKey, SettingValue", "'b', '2'");
		
		assertFalse(db.Update("tbl_Setting", "SettingValue='x'", null));
		assertTrue(db.Update("tbl_Setting", "SettingValue='3'", "SettingKey='a'"));
		assertEquals("[a|3, b|2]", Rows(db, "tbl_Setting", "SettingKey, SettingValue", "1=1").toString());
		assertTrue(db.Update("tbl_Setting", "SettingValue='9'", ""));
		assertEquals("[9, 9]", Rows(db, "tbl_Setting", "SettingValue", "1=1").toString());
		assertFalse(db.Delete("tbl_Setting", null));
		assertTrue(db.Delete("tbl_Setting", ""));
		assertTrue(Rows(db, "tbl_Setting", "SettingKey", "1=1").isEmpty());
		assertNull(db.Select("tbl_Setting", "SettingKey", "", null));
		
		db.Insert("tbl_App", "AppID, AppName", "0, 'Mail'");
		db.truncate_tbl_App();
		assertTrue(Rows(db, "tbl_App", "AppID", "1=1").isEmpty());
		assertNotNull(db.Select("tbl_App", "SortOrder", "1=1", null));
		
		assertTrue(db.DeleteDB());
		assertFalse(TestSupport.App().getDatabasePath("2131165188").exists());
	}
}
