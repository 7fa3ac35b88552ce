/*
 * Static helpers that read SIM details through one context stored by setContext. Every query
 * fetches the telephony service from that context, so calling one before setContext throws a
 * NullPointerException.
 */
package org.cocos2dx.exten;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Arrays;

public class DeviceUtil {
	private static Context context = null;

	public static void setContext(Context ctx) {
		context = ctx;
	}

	private static TelephonyManager getTelephony() {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * SIM卡状态
	 * */
	public static int getSIMStatus() {
		return getTelephony().getSimState();
	}

	/**
	 * 运营商, 由SIM卡的MCC+MNC得出
	 * */
	public static String getOperator() {
		String code = getTelephony().getSimOperator();
		// Each list must match the whole MCC+MNC string exactly. For example, "46006" gives
		// "chinaunicom", while "310260", an empty string or any code outside these lists falls
		// through to "".
		if (Arrays.asList("46001", "46006", "46009").contains(code)) {
			return "chinaunicom";
		} else if (Arrays.asList("46003", "46005", "46011").contains(code)) {
			return "chinatele";
		} else if (Arrays.asList("46000", "46002", "46004", "46007", "46008").contains(code)) {
			return "chinamobile";
		}
		return "";
	}
}
