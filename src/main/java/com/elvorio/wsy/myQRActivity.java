/*
 * Screen that shows the signed-in user's name, portrait and up to two square QR images sized from
 * the screen width. onCreate inflates the layout and then calls initView before initData, because
 * initData fills views that initView looks up. The first QR image and its row appear only when the
 * user's weixin value is valid. The second always loads from the platform QR endpoint for the
 * user's id with kind 0.
 */
package com.elvorio.wsy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.selrivo.ConfigInfo;
import org.selrivo.MyUtil;
import org.selrivo.imageview.round.RoundedImageView;
import org.selrivo.net.NetConfiguration;

public class myQRActivity extends MyBaseActivity {

	RoundedImageView iv_photo;
	TextView tvName;
	ImageView ivQR1, ivQR2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_qr);

		initView();
		initData();
	}

	void initView() {
		((TextView) findViewById(R.id.tvTitle)).setText("我的二维码");
		findViewById(R.id.btnBack).setOnClickListener(this);

		iv_photo = findViewById(R.id.iv_photo);
		tvName = findViewById(R.id.tvName);
		ivQR1 = findViewById(R.id.ivQR1);
		ivQR2 = findViewById(R.id.ivQR2);
		// Each QR takes half of the screen width left after a 40 dp margin. For example, at 1080
		// px and 3 px per dp it gets (1080 - 120) / 2 = 480 px.
		int width = (myglobal.SCR_WIDTH - MyUtil.convertDipToPixels(mContext, 40)) / 2;
		LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) ivQR1.getLayoutParams();
		if( lp1 != null ){
			lp1.width = width;
			lp1.height = width;
			ivQR1.setLayoutParams(lp1);
		}
		LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) ivQR2.getLayoutParams();
		if( lp2 != null ){
			lp2.width = width;
			lp2.height = width;
			ivQR2.setLayoutParams(lp2);
		}

		if( MyUtil.isValid(myglobal.user.getWeixin())){
			findViewById(R.id.llWeixin).setVisibility(View.VISIBLE);
		}else {
			findViewById(R.id.llWeixin).setVisibility(View.GONE);
		}
	}

	void initData() {
		tvName.setText(myglobal.user.getUserName());
		showImageByLoader(
				NetConfiguration.getPortraitURL(myglobal.user.getUserIdx(), 0, true,
						(int) getResources()
								.getDimension(R.dimen.potraitSize),
						(int) getResources()
								.getDimension(R.dimen.potraitSize)), iv_photo,
				optionsPortrait, 0);

		if( MyUtil.isValid(myglobal.user.getWeixin())){
			showImageByLoader(myglobal.user.getWeixinQR(), ivQR1,
					optionsBanner, 1);
		}
		showImageByLoader(
				"https://app.example/YAChatManage/clientAPI/checkQRCodeUrl?platformId="
						+ ConfigInfo.platformId + "&kind=0"
						+ "&idx=" + myglobal.user.getUserIdx(), ivQR2,
				optionsBanner, 1);
	}

	@Override
	public void onClick(View v) {
		// Only the back button is handled, and it closes the screen.
		switch (v.getId()) {
			case R.id.btnBack:
				finish();
				break;
			default:
				break;
		}
	}
}
