package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvorio.wsy.items.UserItem;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.Backend;

// 1080px at density 3, as the screen's own example; the QR code then needs no down-sampling
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class myQRActivityTest {

	Backend backend;

	@After
	public void stop() {
		if (backend != null) backend.stop();
	}

	myQRActivity start(long idx, String weixin) throws Exception {
		File res = Files.createTempDirectory("resources").toFile();
		File dir = new File(res, "uploads/user/" + idx);
		dir.mkdirs();
		ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "photo.png"));
		ImageIO.write(new BufferedImage(90, 90, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "weixin.png"));
		backend = Screens.backend(new File("stubs/aboutus.json"), res);
		myglobal.user = new UserItem();
		myglobal.user.setPropertys(new JSONObject().put("userIdx", idx).put("userName", "张三")
				.put("weixin", weixin)
				.put("weixinQR", "https://app.example/YAChatManage/resources/uploads/user/" + idx + "/weixin.png"));
		return Robolectric.buildActivity(myQRActivity.class, new Intent()).setup().get();
	}

	@Test
	public void showsTheUserAndBothQrCodes() throws Exception {
		myQRActivity a = start(7, "zhangsan");
		assertEquals("张三", ((TextView) a.findViewById(R.id.tvName)).getText().toString());
		assertEquals(View.VISIBLE, a.findViewById(R.id.llWeixin).getVisibility());
		int side = (1080 - 120) / 2;
		ImageView qr1 = a.findViewById(R.id.ivQR1), qr2 = a.findViewById(R.id.ivQR2);
		for (ImageView qr : new ImageView[] {qr1, qr2}) {
			assertEquals(side, qr.getLayoutParams().width);
			assertEquals(side, qr.getLayoutParams().height);
		}
		Screens.idleUntil(() -> qr2.getDrawable() instanceof BitmapDrawable && qr1.getDrawable() != null);
		Bitmap qr = ((BitmapDrawable) qr2.getDrawable()).getBitmap();
		int[] pixels = new int[qr.getWidth() * qr.getHeight()];
		qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
		assertEquals("platformId=41&kind=0&idx=7", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
	}

	@Test
	public void userWithoutWeixinHasNoWeixinRow() throws Exception {
		myQRActivity a = start(8, "");
		assertEquals(View.GONE, a.findViewById(R.id.llWeixin).getVisibility());
	}
}
