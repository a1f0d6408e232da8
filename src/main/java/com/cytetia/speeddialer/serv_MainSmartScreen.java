/*
 * Background service that starts act_MainSmartScreen whenever the screen turns off, if the lock
 * screen setting is on and no call is ringing or in progress. onCreate registers a screen-off
 * BroadcastReceiver and a PhoneStateListener. The listener writes the static mCanShowActivity
 * flag, and the receiver reads it. onDestroy unregisters both. onStartCommand returns
 * START_STICKY, so the system recreates the service after killing it. Clients that bind get the
 * instance itself through LocalBinder.
 */
package com.cytetia.speeddialer;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class serv_MainSmartScreen extends Service {
	
	/**
	 * Static flag shared by the call listener and the screen-off receiver. It is true when the
	 * service is created and while the phone is idle, and false while a call rings or is off-hook.
	 */
	public static boolean mCanShowActivity;
	 	
	public static final int CALL_MODE = 1;
	public static final int APP_MODE = 2;
	public static final int LOG_MODE = 3;
	public static final int MUSIC_MODE = 4;
	public static final int SETTING_MODE = 5;
	public static int sIntThreadIndex;
	public static PackageManager pm;
    
    /**
     * The same binder object goes to every client, and its getService returns the service object
     * directly.
     */
    private final IBinder mBinder = new LocalBinder();
    private PhoneStateListener mPhonelistener;
    private TelephonyManager mTelephonyManager;
    
    /**
     * Class for clients to access.
     */
    public class LocalBinder extends Binder {
    	serv_MainSmartScreen getService() {
            return serv_MainSmartScreen.this;
        }
    }
    
    public static void setContactManager(Context Content,if_ContactMngrHelper ContactMngr) {
	}
    
    public static synchronized  void initialize(Context ContentManager){
   }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onRebind(Intent intent) {
    
    }
    
	/*
	 * Called when the service is first created
	 */
	@Override
	public void onCreate() {
		mCanShowActivity = true;
		
		mIntentReceiver = new BroadcastReceiver(){
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
					if(mCanShowActivity)
						{
						if(cl_DataStorage.IsLockScreenEnabled(context))
						{
				    	Intent IntentAct = new Intent(getBaseContext(), act_MainSmartScreen.class);
						// NEW_TASK is needed to start an activity from a service context.
						// SINGLE_TOP reuses an instance already on top instead of stacking
						// another, and NO_HISTORY keeps the screen off the back stack once the
						// user leaves it.
						IntentAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_SINGLE_TOP| Intent.FLAG_ACTIVITY_NO_HISTORY);
						startActivity(IntentAct);
						}
				}
				}//end if
			}
		};

		//On call set this to false
		//On idle set this to true
	    mTelephonyManager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);

	    mPhonelistener = new PhoneStateListener() {
	      public void onCallStateChanged(int state, String incomingNumber) {
	        switch (state) {
	           case TelephonyManager.CALL_STATE_IDLE:
	                mCanShowActivity = true;
	                break;
	          // Falls through so both off-hook and ringing block the launch, which stops a
	          // screen-off during a call from covering the call screen.
	          case TelephonyManager.CALL_STATE_OFFHOOK: //Call currently going on
	          case TelephonyManager.CALL_STATE_RINGING: //Incoming call ringing
	                mCanShowActivity = false;
	                break;
	        }
	      }
	    };

	    // Register the listener wit the telephony manager
		if (mTelephonyManager != null) {
			mTelephonyManager.listen(mPhonelistener, PhoneStateListener.LISTEN_CALL_STATE);
		}
		
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		// Screen-off is only delivered to receivers registered at runtime like this one, so the
		// receiver works only while the service is alive.
		registerReceiver(mIntentReceiver, filter);
		
		//Initialize the thread index
		sIntThreadIndex = 0;
	}
	
	//The system starts the service calls this method on startService()
	@Override
	 public int onStartCommand(Intent intent, int flags, int startId) {
			 return START_STICKY;
		}
	
	@Override
	 public void onDestroy() {
		unregisterReceiver(mIntentReceiver);
		if (mTelephonyManager != null) {
			// LISTEN_NONE stops call-state callbacks, so the listener is not called after the
			// service is destroyed.
			mTelephonyManager.listen(mPhonelistener, PhoneStateListener.LISTEN_NONE);
		}
	}
	
	BroadcastReceiver mIntentReceiver; 
    
}
