package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for Migu's (China Mobile) billing SDK, which is not rebuilt here: only the members that the game calls.
 * doBilling answers unpaid (result 2, a failed payment); only a test's own setAnswer gives another answer.
 * */
public class GameInterface {
	public interface IPayCallback {
		public void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		public void onConfirmExit();
		public void onCancelExit();
	}

	private static Activity app = null;
	private static int resultCode = 2;
	private static Object detail = "";

	public static void setAnswer(int code, Object obj) {
		resultCode = code;
		detail = obj;
	}

	public static void initializeApp(Activity activity) {
		app = activity;
	}

	public static void doBilling(Activity activity, int type, String billingIndex, String orderId, IPayCallback callback) {
		callback.onResult(resultCode, billingIndex, detail);
	}

	public static void exit(Activity activity, final GameExitCallback callback) {
		new AlertDialog.Builder(activity).setMessage("Exit the game?")
				.setPositiveButton("Exit", (dialog, which) -> callback.onConfirmExit())
				.setNegativeButton("Cancel", (dialog, which) -> callback.onCancelExit())
				.show();
	}

	public static void exitApp() {
		app.finish();
	}
}
