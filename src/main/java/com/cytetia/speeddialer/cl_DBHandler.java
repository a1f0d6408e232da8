package com.cytetia.speeddialer;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.Calendar;

/**
 * Owns the app's SQLite database. It creates and migrates tbl_App, tbl_Contact and tbl_Setting,
 * and runs SQL built from caller-supplied fragments. Write helpers return false instead of
 * throwing.
 */
public class cl_DBHandler extends SQLiteOpenHelper {
	
	public SQLiteDatabase m_WritableDB;
	public SQLiteDatabase m_ReadableDB;
	public if_RunManagedQuery m_QueryHelper=null;
	public Context m_Context = null;
	public boolean isOnUpgrade=false;
	
	
	public cl_DBHandler(Context context,if_RunManagedQuery QueryHelper) {	    	
    	
    	// Schema version 3. An existing database at version 1 or 2 is passed to onUpgrade when it
    	// is first opened below.
    	super(context, "2131165188", null, 3);
    	
    	m_Context = context;
    	     	
        // Opening runs onCreate or onUpgrade synchronously, so isOnUpgrade is already set when it
        // is checked below.
        m_WritableDB = getWritableDatabase();
        m_ReadableDB=getReadableDatabase();
        // This must be assigned before the refresh below, because the refresh queries the contacts
        // provider through it. For that reason the refresh runs here and not inside onUpgrade.
        m_QueryHelper = QueryHelper;
                               
        if(isOnUpgrade==true)
        	UpdateNamePhoneNumbersOftbl_Contact();
        isOnUpgrade=false;
    }
    
	public void onCreate(SQLiteDatabase db) {
				
		try {
			// The create helpers write through m_WritableDB, which is not yet assigned while
			// getWritableDatabase is still running, so point it at the database being created.
			m_WritableDB = db;
			
			/*Create Apps Table */
			create_tbl_App();
			
			/*Create Contact(for SpeedDial) Table */
			create_tbl_Contact();
			
			/*Create Setting Table */
			create_tbl_Setting();
					
		}
		catch (SQLException ex ) {
			m_WritableDB.close();
		} 
	    catch (Exception e) 
	    {
	    	m_WritableDB.close();
	    }		
	}
	
	@Override
 	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	
		// Insert and the steps below use these fields, not the db argument, so they must refer to
		// the database being upgraded.
		m_WritableDB = db;
		m_ReadableDB=db;
					
		//Whenever the Database upgrades we set isFeaturesBlocked=true, becasue we have to block the features.
		Insert("tbl_Setting", "SettingKey, SettingValue", "'isFeaturesBlocked', 'true'"); //$NON-NLS-1$
		Insert("tbl_Setting", "SettingKey, SettingValue",
		"'isFeaturesBlockedDate', '" + String.valueOf(Calendar.getInstance().getTimeInMillis()) + "'");
		
		// Only version-1 databases get the column changes. A version-2 database only receives the
		// two settings rows above.
		if(oldVersion==1){
			// SQLite only allows adding a NOT NULL column that has a non-null default, hence
			// DEFAULT 'Blank' on every added column.
			db.execSQL("ALTER TABLE " + "tbl_Contact" + " ADD COLUMN ContactName TEXT NOT NULL DEFAULT 'Blank'");
			db.execSQL("ALTER TABLE " + "tbl_Contact" + " ADD COLUMN ContactPhoneNumber TEXT NOT NULL DEFAULT 'Blank'");	
			db.execSQL("ALTER TABLE " + "tbl_Contact" + " ADD COLUMN Columnone TEXT NOT NULL DEFAULT 'Blank'");
			db.execSQL("ALTER TABLE " + "tbl_Contact" + " ADD COLUMN Columntwo TEXT NOT NULL DEFAULT 'Blank'");
			db.execSQL("ALTER TABLE " + "tbl_Contact" + " ADD COLUMN Columnthree TEXT NOT NULL DEFAULT 'Blank'");	
			db.execSQL("ALTER TABLE " + "tbl_Contact" + " ADD COLUMN Columnfour TEXT NOT NULL DEFAULT 'Blank'");
			db.execSQL("ALTER TABLE " + "tbl_Contact" + " ADD COLUMN Columnfive TEXT NOT NULL DEFAULT 'Blank'");
			db.execSQL("ALTER TABLE " + "tbl_App" + " ADD COLUMN Columnone TEXT NOT NULL DEFAULT 'Blank'");
			db.execSQL("ALTER TABLE " + "tbl_App" + " ADD COLUMN Columntwo TEXT NOT NULL DEFAULT 'Blank'");
			db.execSQL("ALTER TABLE " + "tbl_App" + " ADD COLUMN Columnthree TEXT NOT NULL DEFAULT 'Blank'");	
			db.execSQL("ALTER TABLE " + "tbl_App" + " ADD COLUMN Columnfour TEXT NOT NULL DEFAULT 'Blank'");
			db.execSQL("ALTER TABLE " + "tbl_App" + " ADD COLUMN Columnfive TEXT NOT NULL DEFAULT 'Blank'");
			
			db.execSQL("DROP TABLE if exists tbl_Album");
						
			Insert("tbl_Setting", "SettingKey, SettingValue", "'AppThemeName', '" + "theme5" + "'"); //$NON-NLS-1$
			Insert("tbl_Setting", "SettingKey, SettingValue", "'isAppVibrateEnabled', 'true'"); //$NON-NLS-1$
			Insert("tbl_Setting", "SettingKey, SettingValue", "'isActionVibrateEnabled', 'true'"); //$NON-NLS-1$
		}
		
		// The constructor picks this up once the open has completed.
		isOnUpgrade=true;
		
	
		
	}
	
	/***********************************************************************************************************************
	* Function Description: This function update the Name and Phone Numbers in tbl_Contact, sothat we can get N phone
	* numbers to work. 	* 
	************************************************************************************************************************/
	private void UpdateNamePhoneNumbersOftbl_Contact(){
		// Refreshes the stored name and number for speed dial slots ContactID 0 to 8. It uses the
		// first phone row found for the slot's ContactPhonebookID.
		int size=9;
		String RecordID="";
		String strNumber="";
		String strName="";
		Cursor CursorToGetResult=null;
		
		for (int i = 0; i < size; i++) {
			
			CursorToGetResult=Select("tbl_Contact", "ContactID, ContactPhonebookID", "ContactID = ?", new String[]{String.valueOf(i)});
			if(CursorToGetResult!=null){
				RecordID="";
				if(CursorToGetResult.getCount()>0)
				{
					CursorToGetResult.moveToFirst();
					RecordID=CursorToGetResult.getString(CursorToGetResult.getColumnIndex("ContactPhonebookID")); //$NON-NLS-1$
				}
				CursorToGetResult.close();
				
				// If no phone row is found, the slot gets the number 'Blank' and an empty name. A
				// slot with no tbl_Contact row still runs the update, which then matches no rows.
				strNumber="Blank";
				strName="";
				
				Cursor CursorContact =m_QueryHelper.runManagedQuery(Phone.CONTENT_URI, new String[] { Phone._ID, Phone.DISPLAY_NAME, Phone.NUMBER }, Phone.CONTACT_ID + "=?", new String[] { RecordID }, null);
				if (null != CursorContact) {
					if (CursorContact.isClosed() != true)
					{
						if (CursorContact.getCount() > 0)
						{
							CursorContact.moveToFirst();
							// getString returns null for a contact with no display name; the name is then left empty.
							strName=CursorContact.getString(CursorContact.getColumnIndex(Phone.DISPLAY_NAME)); //$NON-NLS-1$
							if(strName==null) strName="";
							strNumber=CursorContact.getString(CursorContact.getColumnIndex(Phone.NUMBER)); //$NON-NLS-1$
						}
						CursorContact.close();

					}
				}
				
				// Quotes are doubled so names like O'Brien do not break the SQL statement
				Update("tbl_Contact", "ContactPhoneNumber='" + String.valueOf(strNumber).replace("'", "''") + "', ContactName='" + String.valueOf(strName).replace("'", "''") + "'","ContactID=" + String.valueOf(i));
				
			}
				
		} //end of for (int i = 0; i < size; i++)
		
	}
    
	/**
	 * CREATE TABLE has no IF NOT EXISTS. Errors, such as the table already existing, are swallowed
	 * and the existing table is kept.
	 */
	private void create_tbl_App() {
		
		 try {
			 m_WritableDB.execSQL("CREATE TABLE " + "tbl_App" + "("
					+ "AppID INTEGER PRIMARY KEY, "
					+ "AppName TEXT, "
					+ "PackageName TEXT, "
					+ "ClassName TEXT, "
					+ "SortOrder INTEGER)");					
		 }catch (SQLException ex ) {
			
		 } catch (Exception e) {

		 }
		
	}
	
	
	private void create_tbl_Contact() {
		
		 try {
			 // This schema lacks the Columnone to Columnfive columns that onUpgrade adds, so fresh
			 // and upgraded databases differ. truncate_tbl_Contact recreates this narrower form.
			 m_WritableDB.execSQL("CREATE TABLE " + "tbl_Contact" + "("
					+ "ContactID INTEGER PRIMARY KEY,"
					+ "ContactLookUpKey TEXT, "
					+ "ContactPhonebookID TEXT, "
					+ "SortOrder INTEGER, "
					+ "ContactName TEXT NOT NULL DEFAULT 'Blank', "
					+ "ContactPhoneNumber TEXT NOT NULL DEFAULT 'Blank')");					
		 }catch (SQLException ex ) {
			
		 } catch (Exception e) {

		 }
		
	}
	
	
	private void create_tbl_Setting() {
		 try {
			 // There is no key or uniqueness constraint, so the same SettingKey can appear in
			 // several rows.
			 m_WritableDB.execSQL("CREATE TABLE " + "tbl_Setting" + "("
					+ "SettingKey TEXT, "
					+ "SettingValue TEXT)");					
		 }catch (SQLException ex ) {
			
		 } catch (Exception e) {

		 }

	}
	
		
	/***********************************************************************************************************************
	* Function Description: This function insert the Details in to Database.
	* Parameters: sTableName is the Table into the value should be inserted
	* 			  sFields, selected columns in the Table, we can have multiple column separted with "," . in that case
	* 					   sFields will be contain Field1, Field2, Field3 etc.
	* 			  sValues  Values to be inserted for the selected columns mentioned in sFields.
	* 
	* Return value : It returns true if succeed else false if something goes wrong.
	* 			  
	************************************************************************************************************************/
	public boolean Insert(String sTableName, String sFields, String sValues) {
		
		boolean isQuerySucceed=false;
		String sQuery="";
		
		
		/*Creating Query */
		//if i pass contact number(string) need to pass as sValues = "'" + m_Contact.ContactPhoneNumber + "'"
		
		sQuery="INSERT INTO "+sTableName+" ("+sFields+")  VALUES("+sValues+")";
			
        /*Executing Query */
		try {
			
			// Reopens by path when the handle has been closed, for example by onCreate after a
			// failure.
			if(m_WritableDB.isOpen()==false)
				m_WritableDB=SQLiteDatabase.openDatabase("data/data/com.speedlauncher/databases/2131165188", null, SQLiteDatabase.OPEN_READWRITE); 
			// sFields and sValues go into the SQL verbatim. String values must arrive already
			// quoted, with embedded single quotes doubled.
			m_WritableDB.execSQL(sQuery);
	               
         
		}
		catch (SQLException ex ) {
			return isQuerySucceed;
		} 
		catch (Exception e) 
		{
			return isQuerySucceed;
		}
		
		isQuerySucceed=true;
		
	    return isQuerySucceed;
	}
	
	
	/***********************************************************************************************************************
	* Function Description: This function Update the Details in the Selected Table.
	* Parameters: sTableName is the Table in which we need to update the value.
	* 			  sInSetKeyValue is the value in which column we need to insert and what value we need to insert.
	* 			          e.g.1 if Column1 should be set as 'MyValue' pass as "Column1='MyValue'"
	* 					  e.g.2 if Column1 should be set as 1 pass as "Column1=1"
	*                     e.g.3 we can update multiple Column1 at Time.  "Column1='MyValue',Column2='MyValue'"    
	*			  sCondition is the condition in which table rows should be updated. if we need to update all the rows in the table
	*                        sCondition should be "".     
	* 
	* Return value : It returns true if succeed else false if something goes wrong.
	* 			  
	************************************************************************************************************************/
	public boolean Update(String sTableName, String sInSetKeyValue, String sCondition) {
		
		boolean isQuerySucceed=false;
		String sQuery="";
				
		/*Creating Query */
		if(sCondition!=null && !sCondition.equals(""))
			sCondition="WHERE "+sCondition;
		// An empty condition leaves out WHERE and updates every row. A null condition is appended
		// as the word null, so the statement fails and false is returned.
		sQuery="UPDATE "+sTableName+" SET "+sInSetKeyValue+" "+sCondition;
				
        /*Executing Query */
		try {
			
			if(m_WritableDB.isOpen()==false)
				m_WritableDB=SQLiteDatabase.openDatabase("data/data/com.speedlauncher/databases/2131165188", null, SQLiteDatabase.OPEN_READWRITE); 
			m_WritableDB.execSQL(sQuery);

		}
		catch (SQLException ex ) {
			
			return isQuerySucceed;
		} 
		catch (Exception e) 
		{
			return isQuerySucceed;
		}
		
		isQuerySucceed=true;
				
	    return isQuerySucceed;
	}
	
	/***********************************************************************************************************************
	* Function Description: This function method remove Details from Table.
	* Parameters: sTableName is the Table from which we need to Delete the value.
	* 			  sCondition is the condition in which table rows should be deleted. if we need to delete all the rows in the table
	*                        sCondition should be "".     
	* 
	* Return value : It returns true if succeed else false if something goes wrong.
	* 			  
	************************************************************************************************************************/
	
	public boolean Delete(String sTableName, String sCondition) {
		
		boolean isQuerySucceed=false;
		String sQuery="";
				
		/*Creating Query */
		if(sCondition!=null && !sCondition.equals(""))
			sCondition="WHERE "+sCondition;
		// As in Update, an empty condition deletes every row.
		sQuery="DELETE FROM "+sTableName+" "+sCondition;
		
						
        /*Executing Query */
		try {
			
			if(m_WritableDB.isOpen()==false)
				m_WritableDB=SQLiteDatabase.openDatabase("data/data/com.speedlauncher/databases/2131165188", null, SQLiteDatabase.OPEN_READWRITE);    
			m_WritableDB.execSQL(sQuery);
	               

		}
		catch (SQLException ex ) {
			
			return isQuerySucceed;
		} 
		catch (Exception e) 
		{
			return isQuerySucceed;
		}
		
		isQuerySucceed=true;
				
	    return isQuerySucceed;
	}
	
		
    public void truncate_tbl_App() {

   	 try {
		 // If the table does not exist, the DROP throws and the table is not recreated. The
		 // exception is swallowed.
		 m_WritableDB.execSQL("DROP TABLE " + "tbl_App");
	
		 create_tbl_App();
				
	 }catch (SQLException ex ) {
		
	 } catch (Exception e) {

	 }

	}
    
	public void truncate_tbl_Contact()
	{
		try {
			 m_WritableDB.execSQL("DROP TABLE " + "tbl_Contact");
			
			 create_tbl_Contact();
					
		 }catch (SQLException ex ) {
			
		 } catch (Exception e) {

		 }
	}




	
	public void truncate_tbl_Setting() {

		try {
			m_WritableDB.execSQL("DROP TABLE " + "tbl_Setting");
			
			create_tbl_Setting();
					
		 }catch (SQLException ex ) {
			
		 } catch (Exception e) {

		 }
		
	}

	

    /** This function return all the details in the Database
     * Parameters:- sTableNames, Table Name from which value should be selected 
     * 				define the table names seperated with comma "," if you select from multiple tables 
     *        	sFieldsToSelect, is a string we can pass the records which we want to select from the table.
     *         				e.g. if we want to select Value Field then pass as "Value"
     *         	sConditionKey, if we want to apply condition in our select query. pass the condition key like "Value=?" in this example we donot have key.
     *         				   in this place u also map the field names from two tables, e.g. Table1.Value = Table2.Value        
     *         	sConditionValue, value of the condition key "Value = 12" ex if condition key is "Value=?", pass 12 as the ConditionValue, pass null if condition key is null or empty ""
     * Return Value :- it returns cursor object     
     * */
    public Cursor Select(String sTableNames, String sFieldsToSelect, String sConditionKey, String[] sConditionValue){
    	
    	Cursor CursorToGetResult=null;
    	String sQuery="";
    	
    	try
    	{
	        
    		if(m_ReadableDB.isOpen()==false)
    			m_ReadableDB=SQLiteDatabase.openDatabase("data/data/com.speedlauncher/databases/2131165188", null, SQLiteDatabase.OPEN_READONLY);

			// WHERE is always appended, so sConditionKey must hold a condition. An empty one makes
			// the query fail, and null is returned.
			sQuery="SELECT "+sFieldsToSelect+" FROM "+sTableNames+" WHERE "+sConditionKey;
        
	        // rawQuery executes the statements and returns the result
	        CursorToGetResult = m_ReadableDB.rawQuery(sQuery,sConditionValue);
		    	
    	}
    	catch (Exception ex) {

		} 
    	
		// Returns null on any failure. The caller owns a returned cursor and must close it.
		return(CursorToGetResult);
    	
    }
   
    public boolean DeleteDB()
    {
    	// This must stay the same name that the constructor passes to the helper.
    	return m_Context.deleteDatabase("2131165188");
    	
	} 

}
