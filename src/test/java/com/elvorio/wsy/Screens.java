package com.elvorio.wsy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import stub.Backend;

/** Points the app at a backend stand-in and waits for its answers on the main looper. */
class Screens {

	static Backend backend(File data, File resources) throws IOException {
		Backend backend = new Backend(0, data, resources);
		System.setProperty("javax.net.ssl.trustStore", Backend.trustStore().getPath());
		System.setProperty("javax.net.ssl.trustStorePassword", new String(Backend.PASSWORD));
		proxy(backend.port());
		return backend;
	}

	static void proxy(int port) {
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(port));
	}

	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("waited 10s in vain", done.getAsBoolean());
	}
}
