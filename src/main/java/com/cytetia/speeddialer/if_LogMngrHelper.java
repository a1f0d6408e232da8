/*
 * Services a log component needs from its host: a feature-block check, toasts, the content
 * resolver, themed bitmaps by index or by name, and a managed query returning a Cursor.
 */
package com.cytetia.speeddialer;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;

public interface if_LogMngrHelper {
	boolean IsFeatureBlocked();
	void ShowToast(String value) ;
	ContentResolver getAppContentResolver();
	Bitmap getUserImageByThemeAndIndex(int index);
	Bitmap getImageNameByTheme(String imageName);
	Cursor runManagedQuery(Uri uri, String[] projection, 
            String selection, String[] selectionArgs, String sortOrder);
}
