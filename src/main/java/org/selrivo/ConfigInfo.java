/*
 * Holds the fixed server base address, platform and channel identifiers, display name and web link
 * prefixes that the network layer builds its URLs from.
 */
package org.selrivo;

public final class ConfigInfo {
	public static final String SERVER_ADDR = "https://app.mall.example/";

	public static final String platformId = "41";
	public static final String YYB_CHANNELID = "";

	public static final String APP_NAME = "库库芭比购";

	public static final String link_url = "https://admin.mall.example/weixinpl/mshop/";
	public static final String redirect_url = "https://admin.mall.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";


}
