package org.selrivo;

import android.content.Context;

import java.util.Calendar;

public class MyUtil {

	/** Milliseconds at the start of today, so it changes once a day. */
	public static long getTodayTimestamp() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	public static int convertDipToPixels(Context context, int dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** True for a string with some text in it. */
	public static boolean isValid(String str) {
		return str != null && str.trim().length() > 0;
	}
}
