package com.cytetia.speeddialer;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
** This class stores all the GLOBAL values through whole application **/

public class cl_DataStorage {
          
    
    /********************************************************************************************************************
    * Procedure Name: setStringProperty
    * Descripion: Given Key and Value Store it in SharePrefrrences
	* Input Parameters: sKey(The name of the preference to modify), sValue(The new value for the preference) in String 
    * Return Parameters: None
    *****************************************************************************************************************/
    public static void setStringProperty(Context context, String sKey , String sValue){
    	
    	// All keys live in the app's single default preference file, so key names must be unique
    	// across every caller of this class.
    	SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
    	SharedPreferences.Editor editor = settings.edit();
    	editor.putString(sKey,sValue);
        
    	// commit writes synchronously before returning. Its success result is ignored.
    	editor.commit();
    }	
    
    public static String getStringProperty(Context context, String sKey, String sDefault){
    	
    	SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
    	return settings.getString(sKey,sDefault);
    }
    
    /*
     * returns bDefault when the key is not stored
     */
	public static boolean getBooleanProperty(Context context, String sKey,
			boolean bDefault) {

		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		return settings.getBoolean(sKey, bDefault);
	}
    
 
    /********************************************************************************************************************
     * Procedure Name: getIntProperty
     * Descripion: This function will get the int property from preferences
 	* Input Parameters: sKey(The name of the preference to return)
     * Return Parameters: int
     *****************************************************************************************************************/
     public static int getIntProperty(Context context, String sKey , int nDefault){
     	
     	SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
     	return settings.getInt(sKey, nDefault);
     }
    
    
    /********************************************************************************************************************
     * Procedure Name: setIntProperty
     * Descripion: This function will store the int property in preferences
 	* Input Parameters: sKey(The name of the preference to modify), nValue(The new value for the preference) in int 
     * Return Parameters: None
     *****************************************************************************************************************/
     public static void setIntProperty(Context context, String sKey , int nValue){
     	
     	SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
     	SharedPreferences.Editor editor = settings.edit();
     	editor.putInt(sKey,nValue);
         
     	editor.commit();
     }
    

     
     /********************************************************************************************************************
      * Procedure Name: IsLockScreenEnabled
      * Descripion: This function will Check whether  lock screen service is enabled
   	* Input Parameters: None 
      * Return Parameters: 
      * boolean value:- true if lock screen is enabled otherwise it returns false
      *****************************************************************************************************************/
      public static boolean IsLockScreenEnabled(Context context)
      {
     	 
      	// Defaults to enabled until the user stores a value.
      	return getBooleanProperty(context, "lockscreen_enabled", true);
      }
      
      
      /********************************************************************************************************************
       * Procedure Name: IsActionVibrationEnabled
       * Descripion: This function will Check whether Action vibration is checked by user in settings
    	* Input Parameters: None 
       * Return Parameters: 
       * boolean value:- true if Action vibration is enabled otherwise it returns false
       *****************************************************************************************************************/
       public static boolean IsActionVibrationEnabled(Context context)
       {
    	   
       	return getBooleanProperty(context, "action_vibration_enabled", true);
       }
	   
       
       /********************************************************************************************************************
        * Procedure Name: IsVibrationEnabled
        * Descripion: This function will Check whether vibration is checked by user in settings
     	* Input Parameters: None 
        * Return Parameters: 
        * boolean value:- true if vibration is enabled otherwise it returns false
        *****************************************************************************************************************/
        public static boolean IsVibrationEnabled(Context context)
        {
       	 
        	// Unlike action vibration, general vibration defaults to off until the user enables
        	// it.
        	return getBooleanProperty(context, "vibration_enabled", false);
        }
        
        public static String getLockscreenTheme(Context context){
        	
        	// "theme5" is also the value SetDefaultTheme writes and the AppThemeName that
        	// cl_DBHandler inserts on upgrade from version 1. Change them together.
        	return getStringProperty(context, "lockscreen_theme", "theme5");
        }
        
        /**
         * Stores the default theme for the lock screen.
         * @param context
         */
        public static void SetDefaultTheme(Context context){
        	
        	setStringProperty(context,"lockscreen_theme", "theme5");
        }
        
        public static boolean CanShowDateTime(Context context) {
        	
        	return getBooleanProperty(context, "datetime_enabled", true);
        	
    	}
        
        public static boolean CanShowBatteryMeter(Context context) {
        	
        	return getBooleanProperty(context, "battery_enabled", true);
        	       	
    	}
	   
        public static boolean IsBackgroundImageEnabled(Context context)  {
        	
        	
        	return getBooleanProperty(context, "background_image_enabled", false);
        	        	       	
    	}
        
        public static String getBackgroundImage(Context context){
        	
        	return getStringProperty(context, "background_image", "");
        	
        }
        
     
        public static boolean CanUseThemeBackground(Context context) {
		    
        
            // Defaults to true until DisableThemeBackground stores false.
            return getBooleanProperty(context, "use_theme_background", true);
        }
        
        public static void DisableThemeBackground(Context context)  {
        	
    
        	SetBooleanProperty(context, "use_theme_background", false);
    	}
	   
	   
        /********************************************************************************************************************
        * Procedure Name: SetBooleanProperty
        * Descripion: This function will be used to set a Boolean property to any value
     	* Input Parameters: sKey(The name of the preference to modify), bValue(The new value for the preference) 
        * Return Parameters: None
        *****************************************************************************************************************/
        public static void SetBooleanProperty(Context context, String sKey , boolean bValue){
	     	
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
            
	     	SharedPreferences.Editor editor = settings.edit();
	     		     	
	     	editor.putBoolean(sKey, bValue);
	         
	     	editor.commit();

        }
	
    	/*
    	 *Add one object to the already existing data 
    	 */
    	 
    public static void addDataObjToStorage(Context context, JSONObject jObj,String sKey, int maxObjects){
    	
    	// A key that has never been written comes back with zero length and starts a new list.
    	String sJsonstr = cl_DataStorage.getStringProperty(context, sKey, "");
    	 
    	JSONArray jsonArray; 
    	
    	try {
    		
    		JSONArray jsonNewArray = new JSONArray();
    		
			//Check if its not the first time
			if(sJsonstr.length() != 0){
				    		
	    		jsonArray = new JSONArray(sJsonstr);
	    		
			}
			else{ //its the first time we are observing
				//create a empty object
				jsonArray = new JSONArray();
			}
			
			// The list is newest first. The new object goes at index 0, followed by up to
			// maxObjects - 1 older ones, so the stored list holds at most maxObjects entries.
			jsonNewArray.put(jObj); //add the newObject to the first entry of new json array  
									
			//Loop to fill the array with new Array
			for(int i = 0; i < jsonArray.length() && i < maxObjects - 1; i++){
								
				// getJSONObject throws if a stored element is not an object. The catch below then
				// leaves the stored value as it was.
				jsonNewArray.put(jsonArray.getJSONObject(i));			
			}
						
						
			String jsonOut = jsonNewArray.toString();
		
    		cl_DataStorage.setStringProperty(context, sKey, jsonOut);
    		
			
		} catch (JSONException e) {
			
			// On a parse failure nothing is written, and the new object is not stored.
			e.printStackTrace();
		}
    	
    	
    }

    /*
     * Function: get the list of Json Objects.
     * */
    public static JSONArray getDataObjects(Context context, String sKEY){
    	
    	// Returns null both when the key has never been written and when the stored text is not a
    	// JSON array, so callers must check for null.
    	JSONArray jObjArray = null;
    	
    	String sJsonstr = cl_DataStorage.getStringProperty(context, sKEY, "");
       	    		
		//Check if its not the first time
		if(sJsonstr.length() != 0){
			
			try {
				jObjArray = new JSONArray(sJsonstr);
			} catch (JSONException e) {

				e.printStackTrace();
			}
		    		
		}	
		return jObjArray;
    	
    }
    
      	
}
