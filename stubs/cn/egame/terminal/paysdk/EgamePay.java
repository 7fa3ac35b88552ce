package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

/**
 * Stand-in for China Telecom's egame billing SDK, which is not rebuilt here: only the members that the game calls.
 * pay answers unpaid (payFailed); only a test's own setAnswer gives another answer.
 * */
public class EgamePay {
	public static final int SUCCESS = 0;
	public static final int FAILED = 1;
	public static final int CANCEL = 2;

	private static int answer = FAILED;

	public static void setAnswer(int ans) {
		answer = ans;
	}

	public static void init(Activity activity) {
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		if (answer == SUCCESS) {
			listener.paySuccess(params);
		} else if (answer == CANCEL) {
			listener.payCancel(params);
		} else {
			listener.payFailed(params, -1);
		}
	}
}
