package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.selrivo.MyUtil;

@RunWith(RobolectricTestRunner.class)
public class UtilsMeTest {

	static final String RES = "https://app.example/YAChatManage/resources/";
	static final String CROP = "https://app.example/YAChatManage/clientAPI/getCropImage";

	Context c = RuntimeEnvironment.getApplication();

	@Test
	public void settingsReadBackTheirDefaultsThenWhatWasSet() {
		assertEquals(0, UtilsMe.getScreenW(c));
		assertFalse(UtilsMe.isLogin(c));
		assertEquals("{}", UtilsMe.getTabInfoJObj(c));
		assertEquals("{}", UtilsMe.getBlockMenu(c));
		assertEquals("", UtilsMe.getAppData(c));
		assertEquals("zh", UtilsMe.getLanguage(c));
		assertEquals("", UtilsMe.getSouyePageUrl(c));

		UtilsMe.setScreenW(c, 1080);
		UtilsMe.setScreenH(c, 1920);
		UtilsMe.setIsLogin(c, true);
		UtilsMe.setPingtaiAdminIdx(c, 11);
		UtilsMe.setPingtaiOldAdminIdx(c, 12);
		UtilsMe.setTabInfoJObj(c, "{\"tab\":1}");
		UtilsMe.setGonggaoInfoJArr(c, "{\"filePath\":\"g.jpg\"}");
		UtilsMe.setBlockMenu(c, "a;b");
		UtilsMe.setAppData(c, "{\"d\":1}");
		UtilsMe.setXinpengyouBadge(c, 1);
		UtilsMe.setPengyouquanBadge(c, 2);
		UtilsMe.setFaxianBadge(c, 3);
		UtilsMe.setLanguage(c, "en");
		UtilsMe.setSouyePageUrl(c, "http://home");
		assertEquals(1080, UtilsMe.getScreenW(c));
		assertEquals(1920, UtilsMe.getScreenH(c));
		assertTrue(UtilsMe.isLogin(c));
		assertEquals(11, UtilsMe.getPingtaiAdminIdx(c));
		assertEquals(12, UtilsMe.getPingtaiOldAdminIdx(c));
		assertEquals("{\"tab\":1}", UtilsMe.getTabInfoJObj(c));
		assertEquals("{\"filePath\":\"g.jpg\"}", UtilsMe.getGonggaoInfoJArr(c));
		assertEquals("a;b", UtilsMe.getBlockMenu(c));
		assertEquals("{\"d\":1}", UtilsMe.getAppData(c));
		assertEquals(1, UtilsMe.getXinpengyouBadge(c));
		assertEquals(2, UtilsMe.getPengyouquanBadge(c));
		assertEquals(3, UtilsMe.getFaxianBadge(c));
		assertEquals("en", UtilsMe.getLanguage(c));
		assertEquals("http://home", UtilsMe.getSouyePageUrl(c));
	}

	@Test
	public void platformMessagesAreKeptPerUserAndANullTabInfoIsIgnored() {
		UtilsMe.setPinTaiMsgCount(c, 7, 4);
		UtilsMe.setPinTaiMsgContent(c, 7, "hi");
		assertEquals(4, UtilsMe.getPinTaiMsgCount(c, 7));
		assertEquals("hi", UtilsMe.getPinTaiMsgContent(c, 7));
		assertEquals(0, UtilsMe.getPinTaiMsgCount(c, 8));
		assertEquals("", UtilsMe.getPinTaiMsgContent(c, 8));

		UtilsMe.setTabInfoJObj(c, "{\"tab\":1}");
		UtilsMe.setTabInfoJObj(c, null);
		assertEquals("{\"tab\":1}", UtilsMe.getTabInfoJObj(c));
		UtilsMe.setGonggaoInfoJArr(c, "{\"filePath\":\"g.jpg\"}");
		UtilsMe.setGonggaoInfoJArr(c, null);
		assertEquals("{}", UtilsMe.getGonggaoInfoJArr(c));
	}

	@Test
	public void aUrlIsBlockedOnlyWhenItHoldsABlockMenuEntry() {
		assertFalse(UtilsMe.isBlockUrl(c, "https://shop.example/a"));
		UtilsMe.setBlockMenu(c, "/cart; /order");
		assertTrue(UtilsMe.isBlockUrl(c, "https://shop.example/order?id=1"));
		assertFalse(UtilsMe.isBlockUrl(c, "https://shop.example/a"));
	}

	@Test
	public void doNotDisturbListAddsAUserOnceAndRemovesIt() {
		assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(c, 5));
		UtilsMe.setMiantimoshiYonghu(c, 5, true);
		UtilsMe.setMiantimoshiYonghu(c, 5, true);
		UtilsMe.setMiantimoshiYonghu(c, 6, true);
		assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(c, 5));
		UtilsMe.setMiantimoshiYonghu(c, 5, false);
		assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(c, 5));
		assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(c, 6));
	}

	@Test
	public void imageAndQrUrls() {
		assertEquals(RES + "a/b.png", UtilsMe.getImgUrl("a/b.png"));
		assertEquals("https://x/b.png", UtilsMe.getImgUrl("https://x/b.png"));
		assertEquals(CROP + "?url=u&w=750&h=410", UtilsMe.getImgCrop("u", 750, 410));
		assertEquals("u", UtilsMe.getImgCrop("u", 0, 410));
		assertEquals(CROP + "?url=u&w=150&h=150", UtilsMe.getImgCrop("u", GlobalConst.IMG_150));
		assertEquals("u", UtilsMe.getImgCrop("u", 120));

		long ts = MyUtil.getTodayTimestamp();
		assertEquals(RES + "uploads/user/42/photo.png", UtilsMe.getUserImg(42, false));
		assertEquals(RES + "uploads/user/42/photo.png?ts=" + ts, UtilsMe.getUserImg(42, true));
		assertEquals(RES + "uploads/manager/3/portrait.jpg?ts=" + ts, UtilsMe.getAdminImg(3, true));
		assertEquals(RES + "uploads/user/42/photo_raw.png", UtilsMe.getUserImgRaw(42, false));
		assertEquals(RES + "uploads/user/42/photo_action.png", UtilsMe.getUserPengyouquanBannerUrl(42, false));
		assertEquals(RES + "uploads/group2/group9.png", UtilsMe.getGroupImg(9, 2, false));
		assertEquals("http://x/b.jpg", UtilsMe.getUserBannerURL(42, "http://x/b.jpg"));
		assertEquals(CROP + "?url=" + RES + "uploads/user/42/portrait/b.jpg&w=750&h=410",
				UtilsMe.getUserBannerCrop(42, "b.jpg"));
		assertEquals("https://app.example/YAChatManage/clientAPI/checkQRCodeUrl?platformId=41&kind=0&idx=7",
				UtilsMe.getQrcodeUrl(0, 7));
	}

	@Test
	public void noticeImageAndStorageFolders() {
		assertEquals("", UtilsMe.getGonggaoImgUrl(c));
		UtilsMe.setGonggaoInfoJArr(c, "{\"title\":\"no file\"}");
		assertEquals("", UtilsMe.getGonggaoImgUrl(c));
		UtilsMe.setGonggaoInfoJArr(c, "{\"filePath\":\"notice/1.jpg\"}");
		assertEquals(RES + "notice/1.jpg", UtilsMe.getGonggaoImgUrl(c));

		assertEquals(GlobalConst.DIR_TEMP + "gonggao_loading.jpg", UtilsMe.getGonggaoFilePath(true));
		assertEquals(GlobalConst.DIR_TEMP + "gonggao.jpg", UtilsMe.getGonggaoFilePath(false));
		new File(GlobalConst.ROOT_DIR).mkdirs();
		UtilsMe.initStorage();
		assertTrue(new File(GlobalConst.DIR_TEMP).isDirectory());
	}

	@Test
	public void sexAndMarriageLabels() {
		assertEquals("女", UtilsMe.getSex(c, 0));
		assertEquals("男", UtilsMe.getSex(c, 1));
		assertEquals("", UtilsMe.getSex(c, 2));
		assertEquals("保密", UtilsMe.getMarryState(c, 0));
		assertEquals("单身", UtilsMe.getMarryState(c, 1));
		assertEquals("已婚", UtilsMe.getMarryState(c, 2));
		assertEquals("保密", UtilsMe.getMarryState(c, 9));
	}
}
