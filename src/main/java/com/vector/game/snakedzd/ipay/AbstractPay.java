/*
 * Holds the state and lookup tables that every carrier payer shares. init fills static price and
 * description maps keyed by product id. pay records the chosen product and copies its price and
 * description into instance fields. Subclasses call both super methods first, then set the pay
 * code, method name, result code and message. The getters report whatever the last pay or result
 * callback stored.
 */
package com.vector.game.snakedzd.ipay;

import android.app.Activity;

import java.util.HashMap;

public abstract class AbstractPay implements IPayable {
	/**
	 * The maps are static, so all payer instances share one table; each init call refills it with
	 * the same thirteen entries, e.g. "chaoren" to "3000".
	 */
	protected  static HashMap <String, String> priceMap= new HashMap <String, String>();
	protected  static HashMap <String, String> descMap= new HashMap <String, String>();
	
	protected Activity activity=null;
	protected PayCallback pcb=null;
    protected boolean initFinish=false;
	
	/**
	 * Stays "100" until pay runs.
	 */
	protected String fPrice="100";  //单价
	protected String describe="";
	protected String product="";
	protected String paycode="";
	protected String payRet="";
	protected String payMsg="";
	protected String payMothed="";
	
	@Override
	public void init(Activity activity, PayCallback pcb) {
		this.activity=activity;
		this.pcb=pcb;
		
		String[] gidArray={"chaoren", "xiong", "prop", "prople","proptime","new","Golds001","Golds002","Golds003","Golds004","revive","zuoyezai","laosiji"};
		String[] pcodeArray={"001", "002", "003", "004","005","006","007","008","009","010","011","012","013"};
		String[] price=   {"3000", "2000", "2000", "1500", "2000", "10", "200", "600", "1500", "2500", "400", "2000", "2000"};
		String[] describe= {"超人联盟", "熊本招财猫", "道具礼包", "乐享大礼", "限时礼包", "尝鲜包", "金币x200", "金币x610", "金币x1550", "金币x2740", "立即复活", "做业仔", "佬司机"};
		for(int i = 0;i < gidArray.length;i++){
			priceMap.put(gidArray[i], price[i]);
			descMap.put(gidArray[i], describe[i]);
		}
	}
	
	@Override
	public void pay(String product){
		this.product=product;
		try{
			// HashMap.get returns null for an unknown id, so fPrice and describe become null
			// rather than keeping earlier values.
			fPrice= priceMap.get(product);
		}catch(Exception e){}
		try{
			describe= descMap.get(product);
		}catch(Exception e){}
	}
	
	@Override
	public String getPayCode(){
		return paycode;
	}
	
	@Override
	public String getPrice(){
		return fPrice;
	}
	
	public String getProduct(){
		return product;
	}
	
	@Override
	public String getDescribe(){
		return describe;
	}

	@Override
	public String getPayRet(){
		return payRet;
	}
	
	@Override
	public String getPayMothed(){
		return payMothed;
	}
	
	@Override
	public String getPayMsg(){
		return payMsg;
	}
	
	@Override
	public boolean isInitFinish(){
	    return initFinish;
	}
}
