/*
 * Builds every server URL the client uses from the base address in ConfigInfo, and holds shared
 * network constants: result codes, message codes and the request timeout. The address fields chain
 * from the base address through "YAChatManage/" to an API root and a resources root. The helpers
 * then append resource paths, portrait paths or derived file names to those roots. They keep no
 * state of their own, except DEBUGLOG and VERSION_VALUE, which are left assignable.
 */
package org.selrivo.net;

import org.selrivo.ConfigInfo;
import org.selrivo.MyUtil;

public class NetConfiguration {

	public final static String server_url = ConfigInfo.SERVER_ADDR;
	public final static String server_base_url = server_url + "YAChatManage/";
	public final static String server_api_url = server_base_url + "clientAPI/";
	public final static String server_resource = server_base_url + "resources/";
	
	public final static String server_resource_url = server_resource;
	public final static String server_api_baseurl = server_api_url;

	public final static String redirect_url = ConfigInfo.redirect_url;
	public final static String link_url = ConfigInfo.link_url;

	public static final String YA_LOCK_KEY = "ya_lock_key";
	public static final String YA_SIGN = "ya_sign";

	public static boolean DEBUGLOG = true;
	public static int VERSION_VALUE;
	public static final String VERSION_NAME = "version";
	
	/**
	 * 1000 * 20 gives 20000 milliseconds.
	 */
	public static final long TIMEOUT = 1000 * 20; //20s

	public static final String EMOJI_PATH = "images/large/";

	public static final int NET_RESULT_OK = 0;
	public static final int NET_RESULT_ERROR_SERVER = 1;
	public static final int NET_RESULT_ERROR_CONTENT = 2;

	public static final int PasteRefresh = 500;
	public static final int ShowActionMenu = 501;
	public static final int CloseChatWindow = 502;

	public static final int UploadChatVideoStart = 600;
	public static final int UploadChatVideoProgress = 601;
	public static final int UploadChatVideoCancel = 602;

	public static final int UploadChatVideo = 14;

	/**
	 * Target type 0 means a user photo and any other type means a group image, so a type outside 0
	 * falls into the group branch; width and height do not affect the result.
	 */
	public static String getPortraitURL(long target_id, int target_type,
			boolean forceRefersh, int width, int height) {
		// The timestamp is only used as a cache-busting query value when forceRefersh is set;
		// otherwise the URL ends in "?ts=" with an empty value.
		long ts = MyUtil.getTodayTimestamp();

		if (target_type == 0) {
			return NetConfiguration.server_resource_url
					+ "uploads/user/"
					+ target_id
					+ "/photo.png?ts="
					+ (forceRefersh ? ts :"");
		} else {
			// Group images are bucketed by the last three digits of the id, so id 12345 gives
			// "uploads/group345/group12345.png".
			long tmp = target_id % 1000;
			return NetConfiguration.server_resource_url
					+ "uploads/group"
					+ tmp
					+ "/group" + target_id + ".png?ts=" + (forceRefersh ? ts :"");
		}
	}

	public static String getImageURL(String resource) {
		return server_resource + resource;
	}
	
	public static String getPhotoURL(String resource, int width, int height) {
		// When both dimensions are 0 the "_raw" variant is requested instead; a resource without a
		// usable extension then yields only the resources root.
		if (width != 0 || height != 0) {// 传了宽高时直接使用原路径
			return server_resource + resource;
		}
		
		String photo_url = getRawImagePath(resource);

		return server_resource + photo_url;
	}
	
	public static String getRawImagePath(String image_url) {
		if (image_url == null || image_url.trim().length() == 0) {
			return "";
		}

		// An index below 1 covers both a missing dot (-1) and a name that starts with its only dot
		// (0), so ".png" returns "".
		int idx = image_url.lastIndexOf(".");
		if (idx < 1) {
			return "";
		}

		String extend = image_url.substring(idx);

		// For example "img/cat.jpg" becomes "img/cat_raw.jpg".
		return image_url.substring(0, idx) + "_raw" + extend;
	}
	
	public static String getMediaURL(String resource) {
		return server_resource + resource;
	}
	
	public static String getVideoThumbnailURL(String resource, int width, int height) {
		if (resource == null || resource.trim().length() == 0) {
			return "";
		}

		int idx = resource.lastIndexOf(".");
		if (idx < 1) {
			return "";
		}

		// The extension is swapped for ".jpg", so "v/clip.mp4" maps to "v/clip.jpg" under the
		// resources root.
		String new_resource = resource.substring(0, idx) + ".jpg";

		return server_resource + new_resource;
	}
	
	public static String getLocalVideoThumbnail(String remote_media_url) {
		if (remote_media_url == null || remote_media_url.trim().length() == 0) {
			return "";
		}

		int idx = remote_media_url.lastIndexOf(".");
		if (idx < 1) {
			return "";
		}

		// Same extension swap as the remote thumbnail but with no server prefix, so the input's
		// own directory is kept.
		return remote_media_url.substring(0, idx) + ".jpg";
	}


	public static String getAbsoluteUrl(int prefixType, String relative_url) {

		String full_url = "";
		// Only prefix type 1 is handled; any other value returns an empty string rather than the
		// relative URL.
		if (prefixType == 1) {
			full_url = server_api_baseurl + relative_url;
		}

		return full_url;
	}

	public static String getLargePortraitURL(long target_id, int target_type,
			boolean forceRefersh, int width, int height) {
		long ts = MyUtil.getTodayTimestamp();

		// Unlike getPortraitURL, users get "photo_raw.png"; the group branch builds the same URL
		// as the small portrait.
		if (target_type == 0) {
			return NetConfiguration.server_resource_url
					+ "uploads/user/"
					+ target_id
					+ "/photo_raw.png?ts="
					+ (forceRefersh ? ts :"");
		} else {
			long tmp = target_id % 1000;
			return NetConfiguration.server_resource_url
					+ "uploads/group"
					+ tmp
					+ "/group" + target_id + ".png?ts=" + (forceRefersh ? ts :"");
		}
	}
}
