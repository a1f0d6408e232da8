package com.cytetia.speeddialer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Popup bar of ActionItems (R.layout.quickaction). A click on an item calls onItemClick with its
 * position, then dismisses the bar.
 */
public class QuickAction extends PopupWindow {
	
	public interface OnActionItemClickListener {
		void onItemClick(int pos);
	}
	
	private LayoutInflater m_Inflater;
	private ViewGroup m_Tracks;
	private OnActionItemClickListener m_ItemClickListener;
	private int m_ChildPos=0;
	
	public QuickAction(Context context) {
		super(context);
		m_Inflater = LayoutInflater.from(context);
		View root = m_Inflater.inflate(R.layout.quickaction, null);
		m_Tracks = root.findViewById(R.id.tracks);
		setContentView(root);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setOutsideTouchable(true);
		setFocusable(true);
	}
	
	public void addActionItem(ActionItem action) {
		
		View container = m_Inflater.inflate(R.layout.action_item, m_Tracks, false);
		((ImageView) container.findViewById(R.id.iv_icon)).setImageDrawable(action.getIcon());
		((TextView) container.findViewById(R.id.tv_title)).setText(action.getTitle());
		
		final int pos = m_ChildPos++;
		container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (m_ItemClickListener != null)
					m_ItemClickListener.onItemClick(pos);
				dismiss();
			}
		});
		m_Tracks.addView(container);
	}
	
	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		m_ItemClickListener = listener;
	}
	
	public void show(View anchor) {
		showAtLocation(anchor, Gravity.CENTER, 0, 0);
	}
}
