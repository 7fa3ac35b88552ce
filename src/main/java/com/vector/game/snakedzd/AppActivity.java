/*
 * Hosts the game screen and receives payment results. On create it first gives DeviceUtil a
 * context for SIM queries, then passes itself to ThreePay for setup and as the PayCallback. The
 * back key goes to ThreePay's exit flow. Every purchase outcome, whether success, failure or
 * cancel, ends in the same short toast.
 */
package com.vector.game.snakedzd;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.vector.game.snakedzd.ipay.PayCallback;
import com.vector.game.snakedzd.ipay.ThreePay;

import org.cocos2dx.exten.DeviceUtil;

public class AppActivity extends Activity implements PayCallback {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// DeviceUtil's queries use this static context and fail while it is null, so it is set
		// before the pay setup below.
		DeviceUtil.setContext(this);
		ThreePay.initializeApp(this, true);
		ThreePay.initPaySDK(this);
	}

	@Override
	public void onBackPressed() {
		// The default finish is skipped. AppActivityTest shows the activity finishes only when the
		// exit dialog is confirmed.
		ThreePay.MiguExitGame(this);
	}

	private void showResult(String product, String reason) {
		// For example, product "revive" with reason "buy fail" shows "revive: buy fail".
		Toast.makeText(this, product + ": " + reason, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void sucBack(String product, String reason) {
		showResult(product, reason);
	}

	@Override
	public void failBack(String product, String reason) {
		showResult(product, reason);
	}

	@Override
	public void cancelBack(String product, String reason) {
		showResult(product, reason);
	}
}
