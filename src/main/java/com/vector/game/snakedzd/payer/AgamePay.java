/*
 * Telecom payer built on the EgamePay SDK. init runs the shared setup, maps product ids to tool
 * aliases and marks itself ready only if EgamePay.init returns without throwing. pay resolves the
 * alias and starts a payment with this object as listener. The SDK's cancel, fail and success
 * callbacks set payRet to "0", "2" and "1" and notify the PayCallback given at init.
 */
package com.vector.game.snakedzd.payer;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.vector.game.snakedzd.ipay.AbstractPay;
import com.vector.game.snakedzd.ipay.PayCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 电信支付
 * 
 * */
public class AgamePay extends AbstractPay implements EgamePayListener {
	/**
	 * Static, so all instances share it; init refills the same entries each time.
	 */
	private static HashMap <String, String> payCodeMap= new HashMap <String, String>();
	
	@Override
	public void init(Activity activity, PayCallback pcb) {
		super.init(activity,pcb);
		
		String[] gidArray={"chaoren", "xiong", "prop", "prople","proptime","new","Golds001","Golds002","Golds003","Golds004","revive","zuoyezai","laosiji"};
		String[] pcodeArray={"TOOL1", "TOOL2", "TOOL3", "TOOL4","TOOL5","TOOL6","TOOL7","TOOL8","TOOL9","TOOL10","TOOL11","TOOL12","TOOL13"};
		for(int i = 0;i < gidArray.length;i++){
			payCodeMap.put(gidArray[i], pcodeArray[i]);
		}
		
		payMothed="egame";
		try{
			EgamePay.init(activity);
			// Reached only when EgamePay.init does not throw; otherwise initFinish stays false and
			// ThreePay.pay answers every purchase with "no payers".
			initFinish=true;
		}catch(Exception e){}
	}

	@Override
	public void pay(String product) {
		super.pay(product);
		try{
			paycode=payCodeMap.get(product);
			HashMap<String, String> payParams = new HashMap<String, String>();
			// The SDK receives the alias, e.g. "revive" becomes "TOOL11".
			payParams.put("toolsAlias", paycode);
			payParams.put("priority", "sms");
			EgamePay.pay(activity, payParams, this);
		}catch(Exception e){}
	}

	@Override
	public void payCancel(Map<String, String> params) {
		payRet="0";
		payMsg="buy cancel";
		// product is the id stored by the most recent pay call, not taken from the SDK's params.
		pcb.cancelBack(product,"cancel");	
	}

	@Override
	public void payFailed(Map<String, String> params, int errorCode) {
		payRet="2";
		payMsg="buy fail";
		pcb.failBack(product,"fail");
	}

	@Override
	public void paySuccess(Map<String, String> params) {
		payRet="1";
		payMsg="buy success";
		pcb.sucBack(product,"success");
	}
}
