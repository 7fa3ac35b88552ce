/*
 * Robolectric tests that start AppActivity with a faked SIM and check the whole wiring: the payer
 * chosen for the operator, the toast a purchase result produces, and the back-key exit dialog.
 * ThreePay's static state is reset before each launch so a payer from an earlier test cannot leak
 * in.
 */
package com.vector.game.snakedzd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.vector.game.snakedzd.ipay.ThreePayTest;
import com.vector.game.snakedzd.ipay.ThreePay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	private AppActivity launch(String simOperator) throws Exception {
		ThreePayTest.resetThreePay();
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
		TelephonyManager tm = (TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE);
		// The SIM has to be faked before setup() runs onCreate, which is when the payer is chosen.
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
		shadowOf(tm).setSimOperator(simOperator);
		return controller.setup().get();
	}

	@Test
	public void startPicksTheSimOperatorsPayerAndToastsThePurchase() throws Exception {
		launch("46001");
		// "46001" is in DeviceUtil's Unicom list and gives "woshop". Its stub answers unpaid by
		// default, which is why the toast reads "buy fail".
		assertEquals("woshop", ThreePay.getPayMothed());
		ThreePay.pay("revive");
		assertEquals("revive: buy fail", ShadowToast.getTextOfLatestToast());
	}

	private AlertDialog pressBack(AppActivity activity) {
		// A full down and up pair is dispatched so the activity sees a complete back press and
		// calls onBackPressed.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void backKeyExitDialogFinishesOnConfirmOnly() throws Exception {
		AppActivity activity = launch("46000");
		// Cancel must leave the activity running.
		pressBack(activity).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Dialog button clicks are delivered through the main looper, so it is idled to run the
		// exit callbacks before isFinishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());

		pressBack(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
