/*
 * Static entry point for the game's purchases and exit flow. initializeApp stores the activity,
 * creates a Handler on the calling thread and initializes the Migu GameInterface. initPaySDK must
 * run after that, because it passes the stored activity to the payer it picks once from SIM state
 * and operator. pay forwards a purchase only when the SIM was ready at selection time and the
 * payer finished init; otherwise it calls failBack with "no payers". The getters fall back to
 * defaults before a payer exists.
 */
package com.vector.game.snakedzd.ipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.vector.game.snakedzd.payer.AgamePay;
import com.vector.game.snakedzd.payer.MiguPay;
import com.vector.game.snakedzd.payer.WoshopPay;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.exten.DeviceUtil;

public class ThreePay {
	/**
	 * Null until initializeApp runs, so handleMessage called earlier throws NullPointerException.
	 */
	private static Handler handler;
	private static IPayable payers = null;
	private static Activity activity = null;
	private static PayCallback ipcb = null;
	/**
	 * Set only inside initPaySDK, and only when the SIM is ready at that moment; pay rejects every
	 * purchase while it is false.
	 */
	private static boolean phone_state = false;
	private static boolean have_third_pay = false;
	

	public static void initializeApp(Activity act,boolean isHave) {
		activity = act;
		have_third_pay=isHave;
		initHandler();
		GameInterface.initializeApp(activity);
	}
	
	private static void initHandler() {
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Decodes msg.what with values()[what], matching the ordinal written in
				// handleMessage, so enum order must stay the same on both sides; exitApp travels
				// as 0.
				switch (MsgType.values()[msg.what]) {
					case exitApp:
						exitApp();
						break;
					default:
						break;
				}
			}
		};
	}

	/**
	 * Queues the message instead of acting directly, so the work runs later on the handler's
	 * thread rather than inside the caller.
	 */
	public static void handleMessage(MsgType msgType) {
		Message msg = new Message();
		msg.what = msgType.ordinal();		// 将枚举类型转成整型
		msg.setData(new Bundle());
		handler.sendMessage(msg);
	}
	
	public static void MiguExitGame(Activity act) {
		// Only a confirmed exit reaches exitApp, through the handler; cancelling leaves the game
		// running.
		GameInterface.exit(act, new GameInterface.GameExitCallback() {
			@Override
			public void onConfirmExit() {
				handleMessage(MsgType.exitApp);
			}
	
			@Override
			public void onCancelExit() {
			}
		});
	}
	
	public static void exitApp(){
		GameInterface.exitApp();
	}
	

	public static void initPaySDK(PayCallback pcb) {
		ipcb=pcb;
		// The payer is chosen only on the first call; later calls replace ipcb, but the existing
		// payer keeps the callback it received in its own init.
		if (payers == null) {
			boolean operatorChosen = false;
			// Ready SIM with "chinaunicom" selects WoshopPay, "chinatele" selects AgamePay; any
			// other operator, or a SIM that is not ready, falls through to MiguPay.
			if (DeviceUtil.getSIMStatus() == TelephonyManager.SIM_STATE_READY) {
				phone_state = true;
				String operator = DeviceUtil.getOperator();
				if ("chinaunicom".equals(operator)) {
					operatorChosen = true;
					Log.e("----threePay---","woshopPay");
					payers = new AgenPay(new WoshopPay());
				} else if ("chinatele".equals(operator)) {
					operatorChosen = true;
					Log.e("----threePay---","AgamePay");
					payers = new AgenPay(new AgamePay());	
				}
			}
			if(!operatorChosen){
				Log.e("----threePay---","MiguPay");
				payers = new AgenPay(new MiguPay());
			}
			if(payers!=null){
				payers.init(activity, ipcb);
			}
		}
	}

	public static void pay(String product) {
		if (!phone_state) {
			ipcb.failBack(product, "no payers");
		} else {
			if (payers != null && payers.isInitFinish()) {
				payers.pay(product);
			} else {
				ipcb.failBack(product, "no payers");
			}
		}

	}

	public static void getLoginUrl() {
	}

	public static void getPayUrl(String arg1,String mothed,String price,String realresult,String msg) {
	}
	
	@SuppressLint("ShowToast")
	public static void getExchangeUrl(String code) {
	}

	public static void resultUrl(int type, String ret) {
	}

	/**
	 * 价格
	 * */
	public static String getPrice(){
		return (payers!=null)?payers.getPrice():"100";
	}
	
	/**
	 * 付费方式
	 * */
	public static String getPayMothed(){
		// Before a payer exists this reports "no card" rather than an empty string.
		return (payers!=null)?payers.getPayMothed():"no card";
	}
	
	/**
	 * 支付结果
	 * */
	public static String getPayRet(){
		return (payers!=null)?payers.getPayRet():"";
	}
	
	/**
	 * 支付信息
	 * */
	public static String getPayMsg(){
		return (payers!=null)?payers.getPayMsg():"";
	}

	/**
	 * Utf8String
	 * */
	private static String convertUtf8(String obj) {
		// Strips every space and then URL-encodes as UTF-8, e.g. "a b&c" becomes "ab%26c"; null
		// yields "".
		String s = "";
		try {
			s = obj == null ? "" : URLEncoder.encode(obj.replaceAll(" ", ""),
					"UTF-8");
		} catch (UnsupportedEncodingException e) {
		}
		return s;
	}

	/**
	 * Whether the network is connected.
	 *
	 */
	private static boolean isNetworkConnected() {
		// Counts only Wi-Fi and Ethernet as connected, so an active mobile-data connection returns
		// false.
		ConnectivityManager cm = (ConnectivityManager) activity.
				getSystemService(Context.CONNECTIVITY_SERVICE);
		if (null != cm) {
			NetworkInfo networkInfo = cm.getActiveNetworkInfo();
			List<Integer> networkTypes = new ArrayList<Integer>();
			networkTypes.add(ConnectivityManager.TYPE_WIFI);
			try {
				// Looked up by reflection so the Ethernet type is just skipped when the platform
				// lacks the field.
				final Field TYPE_ETHERNET = ConnectivityManager.class.getDeclaredField("TYPE_ETHERNET");
				networkTypes.add(TYPE_ETHERNET.getInt(null));
			} catch (NoSuchFieldException nsfe) {
			} catch (IllegalAccessException iae) {
				throw new RuntimeException(iae);
			}

			if (null != networkInfo && networkTypes.contains(networkInfo.getType())) {
				return true;
			}
		}
		return false;
	}

	public static enum MsgType {
		exitApp
	}
}
