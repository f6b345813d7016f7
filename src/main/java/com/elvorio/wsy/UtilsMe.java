/*
 * Static helpers that keep small app settings in one private SharedPreferences file,
 * preference_wsy, and that build resource, crop and QR code URLs. Each getter and setter pair
 * shares one key. Setters write with commit, which blocks until the write finishes; its success
 * flag is not checked. Getters fall back to defaults such as 0, false, "", "{}" or "zh" when
 * nothing is stored. The URL builders put the resource root in front of relative paths and can
 * wrap any image URL in a crop-service request. Every preference method needs a Context, but the
 * URL builders do not.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

import org.selrivo.ConfigInfo;
import org.selrivo.MyUtil;

public class UtilsMe {

	/**
	 * mkdir creates only the final directory, so the parent of each path must already exist; its
	 * boolean result is ignored here.
	 */
	public static void initStorage() {
		File f = new File(GlobalConst.CACHE_DIR);
		if (!f.exists()) {
			f.mkdir();
		}
		f = new File(GlobalConst.DIR_TEMP);
		if (!f.exists()) {
			f.mkdir();
		}
	}

	/**
	 * Width is stored under my_screen_w_, and getScreenW reads 0 until this has run once, so 0
	 * means not yet stored.
	 */
	public static void setScreenW(Context context, int nW) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putInt("my_screen_w_", nW);
		editor.commit();
	}

	public static int getScreenW(Context context) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy",
				Context.MODE_PRIVATE);
		int nW = _pref.getInt("my_screen_w_", 0);
		return nW;
	}

	/**
	 * Height follows the same rule as the width pair, under its own key, with 0 meaning not yet
	 * stored.
	 */
	public static void setScreenH(Context context, int nH) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putInt("my_screen_h_", nH);
		editor.commit();
	}

	public static int getScreenH(Context context) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy",
				Context.MODE_PRIVATE);
		int nH = _pref.getInt("my_screen_h_", 0);
		return nH;
	}

	/**
	 * Codes 0 and 1 pick the label_nv and label_nan string resources; any other code yields an
	 * empty string rather than a label.
	 */
	public static String getSex(Context context, int nType) {
		if (nType == 0) {
			return context.getResources().getString(
					R.string.label_nv);
		} else if (nType == 1) {
			return context.getResources().getString(
					R.string.label_nan);
		}
		return "";
	}

	/**
	 * Codes 0, 1 and 2 pick label_baomi, label_danshen and label_yihun; any other value also falls
	 * back to label_baomi, so an unknown code displays the same as 0.
	 */
	public static String getMarryState(Context context, int nType) {
		if (nType == 0) {
			return context.getResources().getString(
					R.string.label_baomi);
		} else if (nType == 1) {
			return context.getResources().getString(
					R.string.label_danshen);
		} else if (nType == 2) {
			return context.getResources().getString(
					R.string.label_yihun);
		}
		return context.getResources().getString(
				R.string.label_baomi);
	}
	
	/**
	 * Adds or removes one id in a JSON array of longs kept as a string under
	 * _miantiimoshi_user_list. Adding an id already present returns before any write, so this
	 * method never adds a duplicate. Removing drops only the first match, and an absent id still
	 * rewrites the unchanged list. A parse or storage failure is printed and swallowed, and the
	 * stored list stays as it was.
	 */
	public static void setMiantimoshiYonghu(final Context context,
			long m_lIdx, boolean bAdd) {
		try {
			SharedPreferences _pref = context.getSharedPreferences(
					"preference_wsy", Context.MODE_PRIVATE);
			String strJsonUserList = _pref.getString(
					"_miantiimoshi_user_list", "[]");
			// When the key is unset the default "[]" parses to an empty array, so the loops below
			// simply do nothing.
			JSONArray jArrUser = (JSONArray) JSONArray
					.parse(strJsonUserList);
			if (bAdd) {
				for (int i = 0; i < jArrUser.size(); i++) {
					if (m_lIdx == jArrUser.getLongValue(i))
						return;
				}
				jArrUser.add(m_lIdx);
			} else {
				for (int i = 0; i < jArrUser.size(); i++) {
					if (m_lIdx == jArrUser.getLongValue(i)) {
						// The break is needed: without it the loop would go on from index i and
						// skip the element that remove shifted into that slot.
						jArrUser.remove(i);
						break;
					}
				}
			}
			SharedPreferences.Editor editor = _pref.edit();
			editor.putString("_miantiimoshi_user_list",
					jArrUser.toJSONString());
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true only when the id is in the list written by setMiantimoshiYonghu; a missing key
	 * or any parse failure gives false.
	 */
	public static boolean isSetMiantiFalseByUserIdx(final Context context,
			long m_lIdx) {
		try {
			SharedPreferences _pref = context.getSharedPreferences(
					"preference_wsy", Context.MODE_PRIVATE);
			String strJsonUserList = _pref.getString(
					"_miantiimoshi_user_list", "[]");
			JSONArray jArrUser = (JSONArray) JSONArray
					.parse(strJsonUserList);
			for (int i = 0; i < jArrUser.size(); i++) {
				if (m_lIdx == jArrUser.getLongValue(i))
					return true;
			}
			return false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static String getImgUrl(String strFile) {
		// Relative paths are resolved against the resource root; absolute URLs are kept
		if (strFile.indexOf("http://") < 0 && strFile.indexOf("https://") < 0) {
			return String.format("%s%s", "https://app.example/YAChatManage/resources/", strFile);
		} else {
			return strFile;
		}
	}

	/**
	 * Wraps the URL in a crop-service request whose url, w and h query parameters are filled
	 * verbatim. For example, (u, 750, 410) gives ...?url=u&w=750&h=410. If either dimension is 0,
	 * the URL is returned untouched.
	 */
	public static String getImgCrop(String strImgUrl, int nW, int nH) {
		if (nW != 0 && nH != 0) {
			return String.format("%s?url=%s&w=%d&h=%d",
					"https://app.example/YAChatManage/clientAPI/getCropImage", strImgUrl, nW, nH);
		} else {
			return strImgUrl;
		}
	}

	/**
	 * Square-crop variant: each GlobalConst size constant selects equal sides, so IMG_150 gives
	 * w=150&h=150. A type matching none of the five constants leaves the URL exactly as passed in.
	 */
	public static String getImgCrop(String strImgUrl, int nType) {
		if (nType == GlobalConst.IMG_100) {
			strImgUrl = String.format("%s?url=%s&w=%d&h=%d",
					"https://app.example/YAChatManage/clientAPI/getCropImage", strImgUrl, 100, 100);
		} else if (nType == GlobalConst.IMG_150) {
			strImgUrl = String.format("%s?url=%s&w=%d&h=%d",
					"https://app.example/YAChatManage/clientAPI/getCropImage", strImgUrl, 150, 150);
		} else if (nType == GlobalConst.IMG_200) {
			strImgUrl = String.format("%s?url=%s&w=%d&h=%d",
					"https://app.example/YAChatManage/clientAPI/getCropImage", strImgUrl, 200, 200);
		} else if (nType == GlobalConst.IMG_50) {
			strImgUrl = String.format("%s?url=%s&w=%d&h=%d",
					"https://app.example/YAChatManage/clientAPI/getCropImage", strImgUrl, 50, 50);
		} else if (nType == GlobalConst.IMG_80) {
			strImgUrl = String.format("%s?url=%s&w=%d&h=%d",
					"https://app.example/YAChatManage/clientAPI/getCropImage", strImgUrl, 80, 80);
		}
		return strImgUrl;
	}

	/**
	 * The flag defaults to false, so a fresh install reads as logged out until setIsLogin(true) is
	 * committed.
	 */
	public static boolean isLogin(Context context) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy",
				Context.MODE_PRIVATE);
		boolean bFlag = _pref.getBoolean("user_is_login", false);
		return bFlag;
	}

	public static void setIsLogin(Context context, boolean bFlag) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putBoolean("user_is_login", bFlag);
		editor.commit();
	}

	/**
	 * Count and content are kept per user by appending the numeric id to the key. For example,
	 * user 42 uses pingtai_msg_count42, so different users never overwrite each other.
	 */
	public static int getPinTaiMsgCount(Context context, long userId) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy",
				Context.MODE_PRIVATE);
		int count = _pref.getInt("pingtai_msg_count" + userId, 0);
		return count;
	}

	public static void setPinTaiMsgCount(Context context, long userId,
			int count) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putInt("pingtai_msg_count" + userId, count);
		editor.commit();

	}

	public static String getPinTaiMsgContent(Context context, long userId) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy",
				Context.MODE_PRIVATE);
		String content = _pref.getString("pingtai_msg_content" + userId, "");
		return content;
	}

	public static void setPinTaiMsgContent(Context context, long userId,
			String content) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putString("pingtai_msg_content" + userId, content);
		editor.commit();

	}
	
	/**
	 * Without refresh the URL is fixed for each user. With refresh, a ts query parameter carries
	 * the value from MyUtil.getTodayTimestamp, so a loader that caches by URL sees a new address
	 * whenever that value changes.
	 */
	public static String getUserImg(long lUserIdx, boolean bRefresh) {
		String url;
		if (bRefresh == false)
			url = String.format("%suploads/user/%s/photo.png",
					"https://app.example/YAChatManage/resources/", "" + lUserIdx);
		else
		{
			long timestamp = MyUtil.getTodayTimestamp();
			url = String.format("%suploads/user/%s/photo.png?ts=%s",
					"https://app.example/YAChatManage/resources/", "" + lUserIdx, ""+timestamp);
		}
		return url;
	}
	
	/**
	 * Same refresh rule as getUserImg, but built from the manager folder and portrait.jpg.
	 */
	public static String getAdminImg(long lAdminIdx, boolean bRefresh) {
		String url;
		if (bRefresh == false)
			url = String.format("%suploads/manager/%s/portrait.jpg",
					"https://app.example/YAChatManage/resources/", "" + lAdminIdx);
		else
		{
			long timestamp = MyUtil.getTodayTimestamp();
			url = String.format("%suploads/manager/%s/portrait.jpg?ts=%s",
					"https://app.example/YAChatManage/resources/", "" + lAdminIdx, ""+timestamp);
		}
		return url;
	}
	
	/**
	 * Same refresh rule as getUserImg, pointing at photo_raw.png in the same user folder.
	 */
	public static String getUserImgRaw(long lUserIdx, boolean bRefresh) {
		String url;
		if (bRefresh == false)
			url = String.format("%suploads/user/%s/photo_raw.png", "https://app.example/YAChatManage/resources/", ""+lUserIdx);
		else
		{
			long timestamp = MyUtil.getTodayTimestamp();
			url = String.format("%suploads/user/%s/photo_raw.png?ts=%s",
					"https://app.example/YAChatManage/resources/", "" + lUserIdx, ""+timestamp);
		}
		return url;
	}
	
	/**
	 * A relative file name resolves under the user's portrait folder. For example, user 7 with
	 * b.jpg gives the resource root plus uploads/user/7/portrait/b.jpg; full URLs pass through
	 * unchanged.
	 */
	public static String getUserBannerURL(long lUserIdx, String strFilename)
	{
		if (strFilename.indexOf("http://") < 0 && strFilename.indexOf("https://") < 0)
		{
			return String.format("%suploads/user/%s/portrait/%s", "https://app.example/YAChatManage/resources/", ""+lUserIdx, strFilename);
		}
		else
		{
			return strFilename;
		}
	}
	
	/**
	 * Resolves the banner address first and then requests a 750 by 410 crop. Both sizes are
	 * nonzero, so the crop wrapper is always applied.
	 */
	public static String getUserBannerCrop (long lUserIdx, String strFilename)
	{
		String strBanner = getUserBannerURL(lUserIdx, strFilename);
		String strBannerCrop = getImgCrop(strBanner, 750, 410);
		
		return strBannerCrop;
	}
	
	/**
	 * Same refresh rule as getUserImg, pointing at photo_action.png.
	 */
	public static String getUserPengyouquanBannerUrl(long lUserIdx, boolean bRefresh) {
		String url;
		if (bRefresh == false)
			url = String.format("%suploads/user/%s/photo_action.png",
					"https://app.example/YAChatManage/resources/", "" + lUserIdx);
		else
		{
			long timestamp = MyUtil.getTodayTimestamp();
			url = String.format("%suploads/user/%s/photo_action.png?ts=%s",
					"https://app.example/YAChatManage/resources/", "" + lUserIdx, ""+timestamp);
		}
		return url;
	}
	
	/**
	 * nType is formatted into both the folder with %d, so type 2 and group 15 give
	 * uploads/group2/group15.png.
	 */
	public static String getGroupImg(long lGroupIdx, int nType, boolean bRefresh) {
		String url;
		if (bRefresh == false)
			url = String.format("%suploads/group%d/group%s.png",
					"https://app.example/YAChatManage/resources/", nType, "" + lGroupIdx);
		else
		{
			long timestamp = MyUtil.getTodayTimestamp();
			url = String.format("%suploads/group%d/group%s.png?ts=%s",
					"https://app.example/YAChatManage/resources/", nType, "" + lGroupIdx, ""+timestamp);
		}
		return url;
	}
	
	/**
	 * The query carries ConfigInfo.platformId, then the kind, then the id. myQRActivity builds the
	 * same address inline with kind 0.
	 */
	public static String getQrcodeUrl(int nKind, long lIdx) {
		String url = String.format(
				"%scheckQRCodeUrl?platformId=%s&kind=%d&idx=%s",
				"https://app.example/YAChatManage/clientAPI/", ConfigInfo.platformId,
				nKind, "" + lIdx);
		return url;
	}
	
	/**
	 * The current and old admin ids live under separate keys, and both read as 0 when unset.
	 */
	public static void setPingtaiAdminIdx(Context context, long lIdx) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putLong("pingtai_admin_idx", lIdx);
		editor.commit();
	}
	
	public static long getPingtaiAdminIdx(Context context) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy",
				Context.MODE_PRIVATE);
		long adminIdx = _pref.getLong("pingtai_admin_idx", 0);
		return adminIdx;
	}
	
	public static void setPingtaiOldAdminIdx(Context context, long lIdx) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putLong("pingtai_old_admin_idx", lIdx);
		editor.commit();
	}
	
	public static long getPingtaiOldAdminIdx(Context context) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy",
				Context.MODE_PRIVATE);
		long adminIdx = _pref.getLong("pingtai_old_admin_idx", 0);
		return adminIdx;
	}
	
	/**
	 * A null strInfo is ignored, so the previous value stays. The getter returns "{}" when nothing
	 * was ever stored.
	 */
	public static void setTabInfoJObj(Context context, String strInfo)
	{
		if(strInfo != null ){
			SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = _pref.edit();
			
			editor.putString("tab_info_jsonobj_info", strInfo);
			
			editor.commit();
		}
	}
	public static String getTabInfoJObj(Context context) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		String strInfo = _pref.getString("tab_info_jsonobj_info",
				"{}");

		return strInfo;
	}
	
	/**
	 * There is no null check here, unlike setTabInfoJObj. Editor.putString with null removes the
	 * key, so the getter then falls back to "{}".
	 */
	public static void setGonggaoInfoJArr(Context context, String strInfo)
	{
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		
		editor.putString("gonggao_info_json_info", strInfo);
		
		editor.commit();
	}
	public static String getGonggaoInfoJArr(Context context) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		String strInfo = _pref.getString("gonggao_info_json_info",
				"{}");

		return strInfo;
	}
	
	/**
	 * Returns "" when the stored value is empty or "{}". If filePath is absent, getString returns
	 * null and getImgUrl throws; the empty catch turns that, and any parse error, into "".
	 */
	public static String getGonggaoImgUrl(Context context)
	{
		try
		{
			String strJsonInfo = getGonggaoInfoJArr(context);
            if (strJsonInfo.equals("") || strJsonInfo.equals("{}"))
                return "";
            JSONObject jsonInfo = JSONObject.parseObject(strJsonInfo);
            String imgUrl = jsonInfo.getString("filePath");
            return getImgUrl(imgUrl);
		}
		catch (Exception ee)
		{}
		return "";
	}
	
	/**
	 * Gives two fixed names in the temp directory, one for a loading copy and one for the final
	 * image. DIR_TEMP is joined with no separator, so it must already end with one.
	 */
	public static String getGonggaoFilePath(boolean bLoading)
	{
		if (bLoading)
		{
			return String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao_loading.jpg");
		}
		else
		{
			return String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao.jpg");
		}
	}
	
	public static void setBlockMenu(Context context, String strInfo)
	{
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		
		editor.putString("block_menu_info_json_info", strInfo);
		
		editor.commit();
	}
	public static String getBlockMenu(Context context) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		String strInfo = _pref.getString("block_menu_info_json_info",
				"{}");

		return strInfo;
	}
	
	/**
	 * App data defaults to an empty string rather than "{}", unlike the other JSON-valued entries,
	 * so callers must handle "" before parsing.
	 */
	public static void setAppData(Context context, String strInfo)
	{
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		
		editor.putString("appdata_json_info", strInfo);
		
		editor.commit();
	}
	public static String getAppData(Context context) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		String strInfo = _pref.getString("appdata_json_info",
				"");

		return strInfo;
	}
	
	/**
	 * True when strUrl holds one of the ";"-separated block menu entries. Any exception while
	 * reading or splitting is printed and reported as false.
	 */
	public static boolean isBlockUrl(Context context, String strUrl)
	{
		try
		{
			String strBlockMenu = getBlockMenu (context);
			String [] lstBlockMenu = strBlockMenu.split(";");
			
			for(int i = 0; i < lstBlockMenu.length; i ++)
			{
				// Each entry is trimmed before the substring test, so an entry " menu/x " blocks
				// any URL that contains menu/x. With the default "{}" the only entry is {}, which
				// matches only URLs containing those braces.
				if (strUrl.contains(lstBlockMenu[i].trim()))
				{
					return true;
				}
			}
		}
		catch (Exception ee){ee.printStackTrace();}
		return false;
	}
	
	/**
	 * The xinpengyou, pengyouquan and faxian badge counters each use their own int key and read as
	 * 0 until set.
	 */
	public static void setXinpengyouBadge(Context context, int nCnt)
	{
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		
		editor.putInt("xinpengyou_badge_cnt", nCnt);
		
		editor.commit();
	}
	public static int getXinpengyouBadge(Context context) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		int nCnt = _pref.getInt("xinpengyou_badge_cnt",
				0);

		return nCnt;
	}
	
	public static void setPengyouquanBadge(Context context, int nCnt)
	{
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		
		editor.putInt("pengyouquan_badge_cnt", nCnt);
		
		editor.commit();
	}
	public static int getPengyouquanBadge(Context context) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		int nCnt = _pref.getInt("pengyouquan_badge_cnt",
				0);

		return nCnt;
	}
	
	public static void setFaxianBadge(Context context, int nCnt)
	{
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		
		editor.putInt("faxian_badge_cnt", nCnt);
		
		editor.commit();
	}
	public static int getFaxianBadge(Context context) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		int nCnt = _pref.getInt("faxian_badge_cnt",
				0);

		return nCnt;
	}
	
	/**
	 * The language reads as zh when none has been saved.
	 */
	public static void setLanguage(Context context, String strInfo)
	{
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		
		editor.putString("_app_language", strInfo);
		
		editor.commit();
	}
	public static String getLanguage(Context context) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		String strInfo = _pref.getString("_app_language",
				"zh");

		return strInfo;
	}
	
	 /**
	  * The value is stored as given, and getSouyePageUrl returns "" when it is unset.
	  */
	 public static void setSouyePageUrl(Context context, String strInfo)
     {
         SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
         SharedPreferences.Editor editor = _pref.edit();

         editor.putString("souye_page_url", strInfo);

         editor.commit();
     }
	
	public static String getSouyePageUrl(Context context) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		String strInfo = _pref.getString("souye_page_url",
				"");

		return strInfo;
	}
}
