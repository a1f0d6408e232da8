/*
 * Supplies the Apps mode of the dial screen: the images and texts for each dial position, and the
 * launching, editing and removal of the app stored at a slot. Callers pass 1-based positions, and
 * each method subtracts one before asking a new cl_MngrApp, so position 1 maps to app slot 0. A
 * long press opens a quick-action popup whose clicks act on the stored mIndex, and whose shown
 * flag tells the dial whether to draw the selected image in the centre.
 */
package com.cytetia.speeddialer;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.PopupWindow;

public class cl_HandlerAppUIEvents extends ifAdapter_HandlerAllUIEvents{
	
	private View mView =null;
	/**
	 * LaunchQuickActionBar builds the popup while this is false.
	 */
	boolean m_bQuickLaunchCreated;
	private QuickAction mQuickAction;
	/**
	 * 0-based slot that the popup was opened for, set in LaunchQuickActionBar before the popup is
	 * shown.
	 */
	int mIndex;
	/**
	 * Set true by LaunchQuickActionBar and cleared by the popup's dismiss listener.
	 */
	boolean mQuickActionBarShown;
	
	public cl_HandlerAppUIEvents(View view,act_MainSmartScreen thisAllHelper,Context thisContext){
		
		super(thisContext,thisAllHelper);
		mView=view;
		m_bQuickLaunchCreated=false;
		
	}

    /**
     * The order of the items fixes the positions handled in onItemClick: 0 Launch, 1 Edit, 2
     * Delete, each with an icon from the current theme.
     */
    private void createQuickLaunchBar(Context thisContext){
		
		//Create Quick Actions
		ActionItem launchAction = new ActionItem();

		launchAction.setTitle("Launch");
		launchAction.setIcon(mView.getResources().getDrawable(m_AllHelper.getDrawableIDByTheme("applauncher")));

		ActionItem editAction = new ActionItem();
		editAction.setTitle("Edit");
		editAction.setIcon(mView.getResources().getDrawable(m_AllHelper.getDrawableIDByTheme("edit")));


		ActionItem deleteAction = new ActionItem();
		deleteAction.setTitle("Delete");
		deleteAction.setIcon(mView.getResources().getDrawable(m_AllHelper.getDrawableIDByTheme("delete")));


		mQuickAction = new QuickAction(thisContext);
		mQuickAction.addActionItem(launchAction);
		mQuickAction.addActionItem(editAction);
		mQuickAction.addActionItem(deleteAction);

		//setup the action item click listener
		mQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
		@Override
		public void onItemClick(int pos) {

		   	//Launch
			if (pos == 0) {
				// mIndex is already 0-based and LaunchClockWiseEvent subtracts one again, so one
				// is added back first: slot 2 becomes position 3, then slot 2 again.
				LaunchClockWiseEvent(mIndex+1);
			} else if (pos == 1) {//Edit
				cl_MngrApp appMngr=new cl_MngrApp(m_Context,m_AllHelper);
				appMngr.ReplaceExistingApp(mIndex);
				
			} else if (pos == 2) {//Delete
				
				cl_MngrApp appMngr=new cl_MngrApp(m_Context,m_AllHelper);
				appMngr.DeleteAppByID(mIndex);
				
			}
		  }
		});

	    //setup on dismiss listener
	    mQuickAction.setOnDismissListener(new PopupWindow.OnDismissListener() {			
		  @Override
		  public void onDismiss() {
			   
			  // Cleared before OnQuickLaunchClosed, so ShowIndexImageInCenter already reports
			  // false during that call.
			  mQuickActionBarShown=false;
			  
			  OnQuickLaunchClosed();
			  
		  }
		});
	}
	
	public Bitmap getIndexZeroImage(){
	
		return m_AllHelper.getImageNameByTheme("unlock");
	}
	
	public String GetModeText(){
		
		return "Apps";
	}
	
	public Bitmap getCenterImageForCurrentMode(){
		
		return m_AllHelper.getImageNameByTheme("appmode");
	
	}
		
	public Bitmap getHighQualityIndexImage(int nIndex){
		
		//For high Quality image we just display the current image.
		return getIndexImage(nIndex);
	}
	public Bitmap getIndexImage(int nIndex) {
		
		cl_MngrApp appMngr=new cl_MngrApp(m_Context,m_AllHelper);
		 
		return appMngr.GetAppIcon(mView, nIndex-1);
	}

	public String getIndexText(int nIndex) {
		
		return "";
	}

	public String getActionText(int nIndex,int nDirection){
		
		return "Launch App";
		
	}
	
	public String getSelectedIndexFirstLine(int nIndex) {
		cl_MngrApp appMngr=new cl_MngrApp(m_Context,m_AllHelper);
		return appMngr.SelectAppNameByID(nIndex - 1);
		
	}

	public String getSelectedIndexSecondLine(int nIndex) {
		
		return "";
	}
	
	
	/*
	 * This method returns the swipe bitmap of the current theme
	 */
	public Bitmap getClockWiseBitmap() {
		return m_AllHelper.getImageNameByTheme("swipe");
	}
	/*
	 * This method returns the same bitmap as the clockwise direction
	 */
	public Bitmap getAntiClockWiseBitmap() {
		return getClockWiseBitmap();
		
	}

	/**
	 * Vibrates before any check, so there is feedback even when the feature is blocked or the slot
	 * is empty. A false result from LaunchApp leads to a toast asking the user to pick an app.
	 */
	public void LaunchClockWiseEvent(int nIndex) {
		m_AllHelper.vibrateForAction();
		
        nIndex=nIndex-1;
        
    	if(m_AllHelper.IsFeatureBlocked()==true){
    		
    		m_AllHelper.ShowAdvertiseDialog();
    		
    	}
    	else{
		
			cl_MngrApp appMngr=new cl_MngrApp(m_Context,m_AllHelper);
			
			if (appMngr.LaunchApp(nIndex)==false)
				m_AllHelper.ShowLongToast("Select App for this location"); 
    	}
	}

	public void LaunchAntiClockWiseEvent(int nIndex) {
		
		LaunchClockWiseEvent(nIndex);
				
		
	}
	
	/**
	 * The position is converted before the popup is shown, so the listener acts on that slot;
	 * always returns true.
	 */
	public boolean LaunchQuickActionBar(int nIndex){
		
			mIndex=nIndex-1;
								
			mQuickActionBarShown=true;
			
		    if (m_bQuickLaunchCreated==false){	    		
	    		createQuickLaunchBar(m_Context);	    		
	    	}
		    
		    mQuickAction.show(mView);
			
			return true;
	}
	
	public boolean ShowIndexImageInCenter(){
		return mQuickActionBarShown;
	}

}
