/*
 * Wraps one AbstractPay and forwards every IPayable call to it, so callers only see the interface.
 * The string getters return fixed defaults when the wrapped payer is null: "100" for the price and
 * "" for the rest.
 */
package com.vector.game.snakedzd.ipay;

import android.app.Activity;

public class AgenPay implements IPayable {
	private AbstractPay payer=null;
	
	public AgenPay(AbstractPay pay){
		payer=pay;
	}
	
	@Override
	public boolean isInitFinish() {
		// Reads the protected field directly, which compiles because both classes share a package.
		return payer.initFinish;
	}
	
	@Override
	public void init(Activity activity, PayCallback pcb) {
		payer.init(activity, pcb);
	}

	@Override
	public void pay(String product) {
		payer.pay(product);
	}

	@Override
	public String getPrice() {
		return (payer==null)?"100":payer.getPrice();
	}
	
	@Override
	public String getDescribe(){
		return (payer==null)?"":payer.getDescribe();
	}
	
	@Override
	public String getPayCode(){
		return (payer==null)?"":payer.getPayCode();
	}
	
	@Override
	public String getPayMsg(){
		return (payer==null)?"":payer.getPayMsg();
	}
	
	@Override
	public String getPayRet(){
		return (payer==null)?"":payer.getPayRet();
	}
	
	@Override
	public String getPayMothed(){
		return (payer==null)?"":payer.getPayMothed();
	}
}
