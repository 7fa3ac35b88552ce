package com.vector.game.snakedzd.ipay;

import android.app.Activity;

/**
 * One payment channel. init must run before pay, and the getters report on the last pay request
 * and its result.
 */
public interface IPayable {
	/**
	 *@function 初始化
	 *@param Activity:
	 *            活动 
	 *@param PayCallback:
	 *            支付回调接口
	 *@return void 
	 * */
	public void init(Activity activity,PayCallback pcb);
	
	/**
	 *@function 支付
	 *@param product:
	 *            商品 
	 *@return void 
	 * */
	public void pay(String product);
		
	public String getPrice();
	public String getDescribe();
	public String getPayCode();
	public String getPayRet();
	public String getPayMsg();
	public String getPayMothed();
	/**
	 * ThreePay refuses to pay while this is false.
	 */
	public boolean isInitFinish();
}
