/*
 * Exposes one custom permission name as a string constant in a nested permission class.
 */
package com.elvorio.wsy;

public final class Manifest {
	public static final class permission {
		public static final String kukubabg="getui.permission.GetuiService.com.elvorio.kukubabg";
	}
}
