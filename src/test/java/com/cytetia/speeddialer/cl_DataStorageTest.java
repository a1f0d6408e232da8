package com.cytetia.speeddialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class cl_DataStorageTest {
	
	private final Context m_Context = TestSupport.App();
	
	@Test
	public void defaultsBeforeAnythingIsStored() {
		assertTrue(cl_DataStorage.IsLockScreenEnabled(m_Context));
		assertTrue(cl_DataStorage.IsActionVibrationEnabled(m_Context));
		assertFalse(cl_DataStorage.IsVibrationEnabled(m_Context));
		assertEquals("theme5", cl_DataStorage.getLockscreenTheme(m_Context));
		assertTrue(cl_DataStorage.CanShowDateTime(m_Context));
		assertTrue(cl_DataStorage.CanShowBatteryMeter(m_Context));
		assertFalse(cl_DataStorage.IsBackgroundImageEnabled(m_Context));
		assertEquals("", cl_DataStorage.getBackgroundImage(m_Context));
		assertTrue(cl_DataStorage.CanUseThemeBackground(m_Context));
		cl_DataStorage.DisableThemeBackground(m_Context);
		assertFalse(cl_DataStorage.CanUseThemeBackground(m_Context));
	}
	
	@Test
	public void jsonListStaysNewestFirstAndCapped() throws Exception {
		assertNull(cl_DataStorage.getDataObjects(m_Context, "recent"));
		for (int i = 1; i <= 4; i++)
			cl_DataStorage.addDataObjToStorage(m_Context, new JSONObject().put("n", i), "recent", 3);
		
		JSONArray list = cl_DataStorage.getDataObjects(m_Context, "recent");
		assertEquals(3, list.length());
		assertEquals(4, list.getJSONObject(0).getInt("n"));
		assertEquals(2, list.getJSONObject(2).getInt("n"));
	}
	
	@Test
	public void storedTextThatIsNoJsonArrayGivesNull() {
		cl_DataStorage.setStringProperty(m_Context, "recent", "{\"n\":1}");
		assertNull(cl_DataStorage.getDataObjects(m_Context, "recent"));
	}
}
