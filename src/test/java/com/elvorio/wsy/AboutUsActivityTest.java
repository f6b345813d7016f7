package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.Backend;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

	Backend backend;

	@After
	public void stop() {
		if (backend != null) backend.stop();
	}

	AboutUsActivity start() {
		return Robolectric.buildActivity(AboutUsActivity.class, new Intent()).setup().get();
	}

	ListView listOnceAnswered(AboutUsActivity a) throws InterruptedException {
		View box = a.findViewById(R.id.section_progress);
		Screens.idleUntil(() -> box.getVisibility() == View.GONE);
		return a.findViewById(R.id.detail_us_lv);
	}

	@Test
	public void showsTitleVersionAndTheEntriesOfPlatform41() throws Exception {
		backend = Screens.backend(new File("stubs/aboutus.json"), null);
		AboutUsActivity a = start();
		assertEquals("关于我们", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
		assertEquals("2.10.0", ((TextView) a.findViewById(R.id.version_code_aboutus_tv)).getText().toString());
		ListView lv = listOnceAnswered(a);
		assertEquals(2, lv.getAdapter().getCount());
		View row = lv.getAdapter().getView(1, null, lv);
		TextView name = row.findViewById(R.id.name_aboutusdetail_tv);
		assertEquals("联系我们", name.getText().toString());
		int screen = a.getResources().getDisplayMetrics().widthPixels;
		assertEquals(100 * screen / 750, name.getLayoutParams().height);

		a.findViewById(R.id.btnBack).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void rowsOpenTheShopOrThePlainWebScreenOnTheirUrl() throws Exception {
		backend = Screens.backend(new File("stubs/aboutus.json"), null);
		AboutUsActivity a = start();
		ListView lv = listOnceAnswered(a);
		List<Class<? extends webviewActivity>> screens = List.of(WebviewTabPageActivity.class, webviewActivity.class);
		for (int i = 0; i < 2; i++) {
			lv.performItemClick(null, i, i);
			Intent it = shadowOf(a).getNextStartedActivity();
			assertEquals(screens.get(i).getName(), it.getComponent().getClassName());
			String url = ((com.elvorio.wsy.items.UsDetailItem) lv.getAdapter().getItem(i)).toUrl;
			assertEquals(url, it.getStringExtra(GlobalConst.WEB_LOAD_URL));
			webviewActivity web = Robolectric.buildActivity(screens.get(i), it).setup().get();
			assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());
		}
	}

	@Test
	public void unknownPlatformToastsTheServersMsg() throws Exception {
		File data = File.createTempFile("aboutus", ".json");
		Files.write(data.toPath(), "{\"7\":[]}".getBytes());
		backend = Screens.backend(data, null);
		ListView lv = listOnceAnswered(start());
		assertEquals(0, lv.getAdapter().getCount());
		assertEquals("no about-us entries for platform 41", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unreachableBackendToastsNetworkError() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			Screens.proxy(s.getLocalPort());
		}
		AboutUsActivity a = start();
		listOnceAnswered(a);
		assertEquals(a.getString(R.string.error_msg_network), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bodyThatIsNotJsonOrLacksTheListToastsContentError() throws Exception {
		backend = Screens.backend(new File("stubs/aboutus.json"), null);
		AboutUsActivity a = start();
		listOnceAnswered(a);
		for (String body : new String[] {"<html>", "{\"result\":\"1\"}"}) {
			ShadowToast.reset();
			Message msg = new Message();
			Bundle data = new Bundle();
			data.putInt("type", 1);
			data.putString("content", body);
			msg.setData(data);
			a.handler.handleMessage(msg);
			assertEquals(a.getString(R.string.error_msg_content), ShadowToast.getTextOfLatestToast());
		}
	}
}
