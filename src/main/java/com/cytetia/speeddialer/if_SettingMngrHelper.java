/*
 * Host services a settings component relies on: delayed UI refresh, the AudioManager, opening an
 * activity by component string, dialogs, toasts, the content resolver and sending broadcasts.
 */
package com.cytetia.speeddialer;

import android.content.ContentResolver;
import android.content.Intent;
import android.media.AudioManager;

public interface if_SettingMngrHelper {
	void DelayedUpdateUI(long MillSeconds);
	AudioManager getAudioManager();
	void OpenActivity(String ComponentString,boolean isTrue) ;
	void ShowAboutUsDialogue();
	void ShowAdvertiseDialog();
	void StartSLSettings();
	boolean IsFeatureBlocked();
	void ShowToast(String value);
	ContentResolver getAppContentResolver();
	void sendBroadcast(Intent intent);
}
