package com.elvorio.wsy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Base of the app's screens: mContext is the screen while it lives and null once it is destroyed,
 * so late network answers can see that nobody waits for them. waitingBox is the screen's own
 * waiting overlay, and clicks of the views the screen registers reach its onClick.
 */
public abstract class UIBaseActivity extends Activity implements View.OnClickListener {

	protected Context mContext;
	protected RelativeLayout waitingBox;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
	}

	@Override
	protected void onDestroy() {
		mContext = null;
		super.onDestroy();
	}

	public void showWaitingView() {
		if (waitingBox != null) {
			waitingBox.setVisibility(View.VISIBLE);
		}
	}

	public void hideWaitingView() {
		if (waitingBox != null) {
			waitingBox.setVisibility(View.GONE);
		}
	}
}
