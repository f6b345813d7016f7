package org.selrivo.net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.selrivo.MyUtil;

public class NetConfigurationTest {

	static final String RES = "https://app.mall.example/YAChatManage/resources/";

	@Test
	public void portraitUrlsForUsersAndGroups() {
		long ts = MyUtil.getTodayTimestamp();
		assertEquals(RES + "uploads/user/42/photo.png?ts=" + ts, NetConfiguration.getPortraitURL(42, 0, true, 60, 60));
		assertEquals(RES + "uploads/user/42/photo.png?ts=", NetConfiguration.getPortraitURL(42, 0, false, 60, 60));
		assertEquals(RES + "uploads/group234/group1234.png?ts=", NetConfiguration.getPortraitURL(1234, 1, false, 0, 0));
		assertEquals(RES + "uploads/user/42/photo_raw.png?ts=" + ts,
				NetConfiguration.getLargePortraitURL(42, 0, true, 0, 0));
		assertEquals(RES + "uploads/group234/group1234.png?ts=", NetConfiguration.getLargePortraitURL(1234, 1, false, 0, 0));
	}

	@Test
	public void resourceAndApiUrls() {
		assertEquals(RES + "a/b.png", NetConfiguration.getImageURL("a/b.png"));
		assertEquals(RES + "a/v.mp4", NetConfiguration.getMediaURL("a/v.mp4"));
		assertEquals(RES + "a/b.png", NetConfiguration.getPhotoURL("a/b.png", 100, 0));
		assertEquals(RES + "a/b_raw.png", NetConfiguration.getPhotoURL("a/b.png", 0, 0));
		assertEquals(RES + "a/v.jpg", NetConfiguration.getVideoThumbnailURL("a/v.mp4", 0, 0));
		assertEquals("/sd/v.jpg", NetConfiguration.getLocalVideoThumbnail("/sd/v.mp4"));
		assertEquals("https://app.mall.example/YAChatManage/clientAPI/getAboutUs",
				NetConfiguration.getAbsoluteUrl(1, "getAboutUs"));
		assertEquals("", NetConfiguration.getAbsoluteUrl(0, "getAboutUs"));
	}

	@Test
	public void pathsWithoutAnExtensionGiveEmptyUrls() {
		for (String bad : new String[] {null, " ", "noext", ".png"}) {
			assertEquals("", NetConfiguration.getRawImagePath(bad));
			assertEquals("", NetConfiguration.getVideoThumbnailURL(bad, 0, 0));
			assertEquals("", NetConfiguration.getLocalVideoThumbnail(bad));
		}
	}
}
