/*
 * Single-method contract that runs a content query by URI, projection, selection, arguments and
 * sort order, and returns a Cursor.
 */
package com.cytetia.speeddialer;

import android.database.Cursor;
import android.net.Uri;

public interface if_RunManagedQuery {
public Cursor runManagedQuery(Uri uri, String[] projection, 
		                        String selection, String[] selectionArgs, String sortOrder);
}
