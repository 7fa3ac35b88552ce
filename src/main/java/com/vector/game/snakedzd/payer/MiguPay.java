/*
 * Migu payer built on GameInterface billing. init runs the shared setup, maps product ids to
 * billing codes and marks itself ready unconditionally. pay looks up the code and starts doBilling
 * with this object as the callback. onResult turns the SDK's result code into payRet, payMsg and
 * one PayCallback call for the product stored by the last pay.
 */
package com.vector.game.snakedzd.payer;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

import com.vector.game.snakedzd.ipay.AbstractPay;
import com.vector.game.snakedzd.ipay.PayCallback;

import java.util.HashMap;

/**
 * 咪咕支付
 * 
 * */
public class MiguPay extends AbstractPay implements GameInterface.IPayCallback {
	private static HashMap <String, String> payCodeMap= new HashMap <String, String>();

	@Override
	public void init(Activity activity, PayCallback pcb) {
		super.init(activity,pcb);
		
		String[] gidArray={"chaoren", "xiong", "prop", "prople","proptime","new","Golds001","Golds002","Golds003","Golds004","revive","zuoyezai","laosiji"};
		// These codes are offset from the other payers' for the same ids, e.g. "chaoren" is "008"
		// and "laosiji" is "020".
		String[] pcodeArray={"008", "009", "010", "011","012","013","014","015","016","017","018","019","020"};
		for(int i = 0;i < gidArray.length;i++){
			payCodeMap.put(gidArray[i], pcodeArray[i]);
		}
		
		initFinish=true;
		payMothed="migu";
	}

	@Override
	public void pay(String product) {
		super.pay(product);
		try{
			paycode=payCodeMap.get(product);
			GameInterface.doBilling(activity, 1, paycode, null,this);
		}catch(Exception e){}
	}
	
	@Override
	public void onResult(int resultCode, String billingIndex, Object obj) {
		String msg="";
		// Code 1 means success unless obj reads "10", which is reported as a timeout failure; 2 is
		// failure; any other code counts as cancel. Example: code 1 with obj "10" gives payRet "2"
		// and failBack(product, "timeout").
		switch (resultCode) {
		case 1:
			if("10".equals(obj.toString())){
				msg="timeout";
				payRet="2";
				// The billing index is prefixed without a space, e.g. "015buy timeout".
				payMsg=billingIndex+"buy timeout";
				pcb.failBack(product,msg);
			}else{
				msg="buy["+billingIndex+"] success";
				payRet="1";
				payMsg=billingIndex+"buy success";
				pcb.sucBack(product, msg);
			}
			break;
		case 2:
			payRet="2";
			msg="buy["+billingIndex+"] fail";
			payMsg=billingIndex+"buy fail";
			pcb.failBack(product,msg);
			break;
		default:
			payRet="0";
			msg="buy["+billingIndex+"] cancel";
			payMsg=billingIndex+"buy cancel";
			pcb.cancelBack(product,msg);
			break;
		}
	}
}
