/*
 * Tests ThreePay's payer choice and how each billing stub's answer becomes a PayCallback call, a
 * result code and a message. A recorder keeps the last callback as one string. ThreePay's private
 * static fields are reached by reflection, both to reset them and to read the chosen payer's pay
 * code. Across payers, result "1" means success, "2" failure and "0" cancel.
 */
package com.vector.game.snakedzd.ipay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.unicom.dcLoader.Utils;

import java.lang.reflect.Field;

import org.cocos2dx.exten.DeviceUtil;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreePayTest {
	/**
	 * The last callback as "kind product reason"; it stays null until any callback fires.
	 */
	private String last;
	private final PayCallback recorder = new PayCallback() {
		public void sucBack(String product, String reason) { last = "suc " + product + " " + reason; }
		public void failBack(String product, String reason) { last = "fail " + product + " " + reason; }
		public void cancelBack(String product, String reason) { last = "cancel " + product + " " + reason; }
	};

	private static Field field(String name) throws Exception {
		Field field = ThreePay.class.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	/** ThreePay's fields are static and outlive one test: a fresh ThreePay starts without a payer. */
	public static void resetThreePay() throws Exception {
		field("payers").set(null, null);
		field("phone_state").set(null, false);
		// The stub answers are static as well, so each is set back to its unpaid default.
		GameInterface.setAnswer(2, "");
		EgamePay.setAnswer(EgamePay.FAILED);
		Utils.setAnswer(2);
	}

	@Before
	public void setUp() throws Exception {
		resetThreePay();
	}

	/**
	 * Follows AppActivity.onCreate's order (context, initializeApp, initPaySDK), but fakes the SIM
	 * first and passes the recorder as the callback.
	 */
	private void start(int simState, String simOperator) {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setSimState(simState);
		shadowOf(tm).setSimOperator(simOperator);
		DeviceUtil.setContext(activity);
		ThreePay.initializeApp(activity, true);
		ThreePay.initPaySDK(recorder);
	}

	private String payCode() throws Exception {
		// Reads the payer held in the private static payers field.
		return ((IPayable) field("payers").get(null)).getPayCode();
	}

	private void assertPurchase(String expected, String ret, String msg) {
		assertEquals(expected, last);
		assertEquals(ret, ThreePay.getPayRet());
		assertEquals(msg, ThreePay.getPayMsg());
	}

	@Test
	public void gettersKeepTheirDefaultsBeforeAPayer() {
		// Without initPaySDK there is no payer, so each getter returns its default.
		assertEquals("100", ThreePay.getPrice());
		assertEquals("no card", ThreePay.getPayMothed());
		assertEquals("", ThreePay.getPayRet());
		assertEquals("", ThreePay.getPayMsg());
	}

	@Test
	public void initPaySDKPicksThePayerBySim() throws Exception {
		// Each row pairs a SIM operator with the expected payer. "310260" matches none of
		// DeviceUtil's lists yet still gets "migu".
		String[][] cases = {
				{"46006", "woshop"}, {"46011", "egame"}, {"46002", "migu"}, {"310260", "migu"}};
		for (String[] c : cases) {
			resetThreePay();
			start(TelephonyManager.SIM_STATE_READY, c[0]);
			// The operator is the assertion message, so a failure names the row.
			assertEquals(c[0], c[1], ThreePay.getPayMothed());
		}
		resetThreePay();
		// An absent SIM overrides the operator: even a Unicom code gets "migu".
		start(TelephonyManager.SIM_STATE_ABSENT, "46001");
		assertEquals("migu", ThreePay.getPayMothed());
	}

	@Test
	public void payWithoutAReadySimFailsWithNoPayers() {
		start(TelephonyManager.SIM_STATE_ABSENT, "");
		ThreePay.pay("Golds002");
		// With no ready SIM, pay fails with reason "no payers" and the result stays empty.
		assertEquals("fail Golds002 no payers", last);
		assertEquals("", ThreePay.getPayRet());
	}

	@Test
	public void miguMapsEachAnswer() throws Exception {
		start(TelephonyManager.SIM_STATE_READY, "46000");
		ThreePay.pay("chaoren");
		// Price and pay code follow the last product paid. For example, "chaoren" costs "3000" and
		// uses code "008". The migu message puts the code in front: "008buy fail".
		assertEquals("3000", ThreePay.getPrice());
		assertEquals("008", payCode());
		assertPurchase("fail chaoren buy[008] fail", "2", "008buy fail");

		GameInterface.setAnswer(1, "");
		ThreePay.pay("laosiji");
		assertEquals("2000", ThreePay.getPrice());
		assertPurchase("suc laosiji buy[020] success", "1", "020buy success");

		// A success code with detail "10" is still reported as a timeout failure, result "2".
		GameInterface.setAnswer(1, "10");
		ThreePay.pay("new");
		assertPurchase("fail new timeout", "2", "013buy timeout");

		GameInterface.setAnswer(3, "");
		ThreePay.pay("new");
		assertPurchase("cancel new buy[013] cancel", "0", "013buy cancel");
	}

	@Test
	public void egameMapsEachAnswer() throws Exception {
		start(TelephonyManager.SIM_STATE_READY, "46003");
		ThreePay.pay("xiong");
		assertEquals("2000", ThreePay.getPrice());
		assertEquals("TOOL2", payCode());
		// Unlike migu, egame reasons and messages carry no pay code.
		assertPurchase("fail xiong fail", "2", "buy fail");

		EgamePay.setAnswer(EgamePay.SUCCESS);
		ThreePay.pay("Golds004");
		assertEquals("2500", ThreePay.getPrice());
		assertEquals("TOOL10", payCode());
		assertPurchase("suc Golds004 success", "1", "buy success");

		EgamePay.setAnswer(EgamePay.CANCEL);
		ThreePay.pay("Golds004");
		assertPurchase("cancel Golds004 cancel", "0", "buy cancel");
	}

	@Test
	public void woshopMapsEachAnswer() throws Exception {
		start(TelephonyManager.SIM_STATE_READY, "46009");
		ThreePay.pay("prople");
		assertEquals("1500", ThreePay.getPrice());
		assertEquals("004", payCode());
		// Wo shop reasons carry no pay code either. For example, "prople" maps to code "004" and
		// price "1500".
		assertPurchase("fail prople buy fail", "2", "buy fail");

		Utils.setAnswer(1);
		ThreePay.pay("revive");
		assertEquals("400", ThreePay.getPrice());
		assertEquals("011", payCode());
		assertPurchase("suc revive buy success", "1", "buy success");

		Utils.setAnswer(3);
		ThreePay.pay("revive");
		assertPurchase("cancel revive buy cancel", "0", "buy cancel");

		// An answer the mapping does not know, 9 here, ends as a failure with message "buy result
		// unknow".
		Utils.setAnswer(9);
		ThreePay.pay("revive");
		assertPurchase("fail revive \u05a7buy result unknow", "2", "buy result unknow");
	}
}
