package com.cytetia.speeddialer;

import android.graphics.drawable.Drawable;

//One entry of the QuickAction bar
public class ActionItem {
	private String m_Title;
	private Drawable m_Icon;
	
	public void setTitle(String title) {
		m_Title = title;
	}
	
	public String getTitle() {
		return m_Title;
	}
	
	public void setIcon(Drawable icon) {
		m_Icon = icon;
	}
	
	public Drawable getIcon() {
		return m_Icon;
	}
}
