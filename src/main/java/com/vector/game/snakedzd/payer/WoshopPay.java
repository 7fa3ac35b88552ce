/*
 * Unicom Wo store payer built on dcLoader Utils. init runs the shared setup, maps product ids to
 * codes "001" to "013" and marks itself ready. pay looks up the code and hands it to
 * Utils.getInstances().pay with this object as listener. PayResult maps the returned code to
 * payRet, payMsg and one PayCallback call.
 */
package com.vector.game.snakedzd.payer;

import android.app.Activity;

import com.unicom.dcLoader.Utils;
import com.vector.game.snakedzd.ipay.AbstractPay;
import com.vector.game.snakedzd.ipay.PayCallback;

import java.util.HashMap;

/**
 * 沃商店
 * 
 * */
public class WoshopPay extends AbstractPay implements Utils.UnipayPayResultListener{
	private static HashMap <String, String> payCodeMap= new HashMap <String, String>();
	
	@Override
	public void init(Activity activity, PayCallback pcb) {
		super.init(activity,pcb);
		
		String[] gidArray={"chaoren", "xiong", "prop", "prople","proptime","new","Golds001","Golds002","Golds003","Golds004","revive","zuoyezai","laosiji"};
		String[] pcodeArray={"001", "002", "003", "004","005","006","007","008","009","010","011","012","013"};
		for(int i = 0;i < gidArray.length;i++){
			payCodeMap.put(gidArray[i], pcodeArray[i]);
		}
		
		payMothed="woshop";
	    initFinish=true;
	}

	@Override
	public void pay(String product) {
		super.pay(product);
		try{
			paycode=payCodeMap.get(product);
			Utils.getInstances().pay(activity, paycode, this);
		}catch(Exception e){}
	}
	
	@Override
	public void PayResult(String payCode, int payResult, int type,
			String orderId) {
		String msg="";
		// Every branch below overwrites this: 1 gives "1", 2 gives "2", 3 gives "0", and any other
		// value gives "2" with failBack, so an unknown result counts as a failure.
		payRet=""+payResult;
		switch(payResult){
		case 1:	
			msg="buy success";
			payRet="1";
			payMsg="buy success";
			pcb.sucBack(product,msg);
			break;
		case 2:
			msg="buy fail";
			payRet="2";
			payMsg="buy fail";
			pcb.failBack(product,msg);
			break;
		case 3:
			msg="buy cancel";
			payRet="0";
			payMsg="buy cancel";
			pcb.cancelBack(product,msg);
			break;
		default:
			msg="\u05a7buy result unknow";
			payRet="2";
			payMsg="buy result unknow";
			pcb.failBack(product,msg);
			break;
		}
	}
}
