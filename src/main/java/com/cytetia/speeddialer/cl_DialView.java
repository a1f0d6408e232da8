package com.cytetia.speeddialer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * The dial: ten places on a ring round a centre. Index 0 unlocks, 1 to 9 are the slots of the
 * current mode. Pressing a place and moving round the ring launches it (clockwise or
 * anticlockwise), a long press opens its quick action bar, and a tap on the centre switches
 * between the apps mode and the missed calls / messages mode.
 */
public class cl_DialView extends View implements if_QuickLaunchClosedHander {
	
	private static final int PLACES=10;
	//Degrees round the ring that make a swipe, and that cancel a long press
	private static final double SWIPE_DEGREES=30;
	private static final double MOVE_DEGREES=5;
	
	private act_MainSmartScreen m_AllHelper;
	public ifAdapter_HandlerAllUIEvents m_Handler;
	private Paint m_Paint=new Paint(Paint.ANTI_ALIAS_FLAG);
	private int m_SelectedIndex=-1;
	private int m_QuickBarIndex=-1;
	private int m_Direction=0;
	private double m_StartAngle;
	private double m_Sweep;
	private boolean m_CentreDown=false;
	//The overlays do not follow the theme, so they are decoded once
	private Bitmap m_CallOverlay;
	private Bitmap m_MessageOverlay;
	
	private Runnable m_LongPress=new Runnable() {
		public void run() {
			int nIndex=m_SelectedIndex;
			if(nIndex>0 && m_Handler.LaunchQuickActionBar(nIndex)){
				m_QuickBarIndex=nIndex;
				m_SelectedIndex=-1;
				invalidate();
			}
		}
	};
	
	public cl_DialView(act_MainSmartScreen thisAllHelper){
		super(thisAllHelper);
		m_AllHelper=thisAllHelper;
		m_CallOverlay=BitmapFactory.decodeResource(getResources(), R.drawable.call_notify);
		m_MessageOverlay=BitmapFactory.decodeResource(getResources(), R.drawable.message_notify);
		setHandler(new cl_HandlerAppUIEvents(this, thisAllHelper, thisAllHelper));
	}
	
	private void setHandler(ifAdapter_HandlerAllUIEvents Handler){
		m_Handler=Handler;
		m_Handler.SetQckLaunchClosedHandler(this);
		invalidate();
	}
	
	public void SwitchMode(){
		if(m_Handler instanceof cl_HandlerAppUIEvents)
			setHandler(new cl_HandlerCallLogUIEvents(this, m_AllHelper, m_AllHelper));
		else
			setHandler(new cl_HandlerAppUIEvents(this, m_AllHelper, m_AllHelper));
	}
	
	public void OnQuickLaunchClosed(){
		m_QuickBarIndex=-1;
		invalidate();
	}
	
	private float getDialSize(){
		return Math.min(getWidth(), getHeight());
	}
	
	private float getPlaceRadius(){
		return getDialSize()*0.085f;
	}
	
	private float getRingRadius(){
		return getDialSize()*0.38f;
	}
	
	private float getCentreRadius(){
		return getDialSize()*0.22f;
	}
	
	//Centre of place nIndex: index 0 at the top, then clockwise
	public PointF getPlaceCentre(int nIndex){
		double angle=Math.toRadians(-90 + 360.0/PLACES*nIndex);
		float ring=getRingRadius();
		return new PointF(getWidth()/2f + ring*(float)Math.cos(angle), getHeight()/2f + ring*(float)Math.sin(angle));
	}
	
	private int getPlaceAt(float x, float y){
		for(int i=0;i<PLACES;i++){
			PointF centre=getPlaceCentre(i);
			if(Math.hypot(x-centre.x, y-centre.y)<=getPlaceRadius())
				return i;
		}
		return -1;
	}
	
	private double getAngle(float x, float y){
		return Math.toDegrees(Math.atan2(y-getHeight()/2f, x-getWidth()/2f));
	}
	
	private boolean IsInCentre(float x, float y){
		return Math.hypot(x-getWidth()/2f, y-getHeight()/2f)<=getCentreRadius();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		
		switch(event.getActionMasked()){
		case MotionEvent.ACTION_DOWN:
			m_SelectedIndex=getPlaceAt(x, y);
			m_CentreDown=(m_SelectedIndex<0 && IsInCentre(x, y));
			m_Direction=0;
			m_Sweep=0;
			m_StartAngle=getAngle(x, y);
			if(m_SelectedIndex>0)
				postDelayed(m_LongPress, ViewConfiguration.getLongPressTimeout());
			break;
		case MotionEvent.ACTION_MOVE:
			if(m_SelectedIndex>=0){
				//Angle moved round the centre, in -180..180; positive is clockwise on screen
				m_Sweep=((getAngle(x, y)-m_StartAngle)%360+540)%360-180;
				if(Math.abs(m_Sweep)>=MOVE_DEGREES){
					removeCallbacks(m_LongPress);
					m_Direction=(m_Sweep>0)?1:2;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			removeCallbacks(m_LongPress);
			int nIndex=m_SelectedIndex;
			boolean isCentreTap=m_CentreDown && IsInCentre(x, y);
			ResetTouch();
			if(nIndex>=0 && Math.abs(m_Sweep)>=SWIPE_DEGREES){
				if(nIndex==0)
					m_AllHelper.finish();
				else if(m_Sweep>0)
					m_Handler.LaunchClockWiseEvent(nIndex);
				else
					m_Handler.LaunchAntiClockWiseEvent(nIndex);
			}
			else if(isCentreTap)
				SwitchMode();
			break;
		case MotionEvent.ACTION_CANCEL:
			removeCallbacks(m_LongPress);
			ResetTouch();
			break;
		}
		invalidate();
		return true;
	}
	
	private void ResetTouch(){
		m_SelectedIndex=-1;
		m_CentreDown=false;
		m_Direction=0;
	}
	
	private void DrawBitmap(Canvas canvas, Bitmap bmp, float cx, float cy, float radius){
		if(bmp!=null)
			canvas.drawBitmap(bmp, null, new RectF(cx-radius, cy-radius, cx+radius, cy+radius), m_Paint);
	}
	
	private void DrawText(Canvas canvas, String text, float x, float y, float size, int color){
		if(text==null || text.length()==0)
			return;
		m_Paint.setTextSize(size);
		m_Paint.setColor(color);
		canvas.drawText(text, x, y, m_Paint);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		float cx=getWidth()/2f;
		float cy=getHeight()/2f;
		float place=getPlaceRadius();
		float text=getDialSize()*0.04f;
		
		canvas.drawColor(0xFF102027);
		m_Paint.setTextAlign(Paint.Align.CENTER);
		m_Paint.setStyle(Paint.Style.STROKE);
		m_Paint.setStrokeWidth(place*0.15f);
		m_Paint.setColor(0xFF37474F);
		canvas.drawCircle(cx, cy, getRingRadius(), m_Paint);
		m_Paint.setStyle(Paint.Style.FILL);
		
		for(int i=0;i<PLACES;i++){
			PointF centre=getPlaceCentre(i);
			if(i==m_SelectedIndex){
				m_Paint.setColor(0xFF80CBC4);
				canvas.drawCircle(centre.x, centre.y, place*1.15f, m_Paint);
			}
			if(i==0){
				DrawBitmap(canvas, m_Handler.getIndexZeroImage(), centre.x, centre.y, place);
				continue;
			}
			DrawBitmap(canvas, m_Handler.getIndexImage(i), centre.x, centre.y, place);
			enum_MissedCallMessageConstants overlay=m_Handler.getOverlayIndexImage(i);
			if(overlay!=enum_MissedCallMessageConstants.NoMissedCallMessage){
				Bitmap bmp=(overlay==enum_MissedCallMessageConstants.MissedCall)?m_CallOverlay:m_MessageOverlay;
				DrawBitmap(canvas, bmp, centre.x+place*0.7f, centre.y-place*0.7f, place*0.35f);
			}
			DrawText(canvas, m_Handler.getIndexName(i), centre.x, centre.y+text/3, text, Color.BLACK);
			DrawText(canvas, m_Handler.getIndexText(i), centre.x, centre.y+place+text, text*0.8f, Color.WHITE);
		}
		
		float image=getCentreRadius()*0.45f;
		float line=cy+image+text*1.3f;
		if(m_SelectedIndex>=0){
			Bitmap swipe=null;
			if(m_Direction==1)
				swipe=m_Handler.getClockWiseBitmap();
			else if(m_Direction==2)
				swipe=m_Handler.getAntiClockWiseBitmap();
			DrawBitmap(canvas, swipe, cx, cy-image-text*1.5f, text*1.2f);
			if(m_SelectedIndex==0){
				DrawBitmap(canvas, m_Handler.getIndexZeroImage(), cx, cy, image);
				return;
			}
			DrawBitmap(canvas, m_Handler.getHighQualityIndexImage(m_SelectedIndex), cx, cy, image);
			DrawText(canvas, m_Handler.getSelectedIndexFirstLine(m_SelectedIndex), cx, line, text, Color.WHITE);
			DrawText(canvas, m_Handler.getSelectedIndexSecondLine(m_SelectedIndex), cx, line+text*1.2f, text*0.8f, Color.LTGRAY);
			DrawText(canvas, m_Handler.getActionText(m_SelectedIndex, m_Direction), cx, line+text*2.4f, text*0.8f, 0xFF80CBC4);
		}
		else if(m_QuickBarIndex>0 && m_Handler.ShowIndexImageInCenter()){
			DrawBitmap(canvas, m_Handler.getIndexImage(m_QuickBarIndex), cx, cy, image);
		}
		else{
			DrawBitmap(canvas, m_Handler.getCenterImageForCurrentMode(), cx, cy, image);
			DrawText(canvas, m_Handler.GetModeText(), cx, line, text, Color.WHITE);
			if(m_Handler instanceof cl_HandlerCallLogUIEvents)
				DrawText(canvas, m_Handler.getMissedCallCount() + " missed calls, " + m_Handler.getUnreadMessagesCount() + " messages", cx, line+text*1.2f, text*0.8f, Color.LTGRAY);
		}
	}
}
