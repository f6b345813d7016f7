package com.elvorio.wsy;

import com.elvorio.wsy.items.UserItem;

public class myglobal {
	/** Screen width in pixels, taken by MyBaseActivity from the display. */
	public static int SCR_WIDTH;
	/** The logged-in user, set by the login. */
	public static UserItem user;
}
