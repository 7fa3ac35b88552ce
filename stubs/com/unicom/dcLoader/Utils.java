package com.unicom.dcLoader;

import android.content.Context;

/**
 * Stand-in for China Unicom's Wo shop billing SDK, which is not rebuilt here: only the members that the game calls.
 * pay answers unpaid (result 2, a failed payment); only a test's own setAnswer gives another answer.
 * */
public class Utils {
	public interface UnipayPayResultListener {
		public void PayResult(String payCode, int payResult, int type, String orderId);
	}

	private static final Utils instance = new Utils();
	private static int payResult = 2;

	public static Utils getInstances() {
		return instance;
	}

	public static void setAnswer(int result) {
		payResult = result;
	}

	public void pay(Context context, String payCode, UnipayPayResultListener listener) {
		listener.PayResult(payCode, payResult, 0, "");
	}
}
