package cn.egame.terminal.paysdk;

import java.util.Map;

/**
 * Stand-in for the listener of China Telecom's egame billing SDK (see EgamePay).
 * */
public interface EgamePayListener {
	public void paySuccess(Map<String, String> params);
	public void payFailed(Map<String, String> params, int errorCode);
	public void payCancel(Map<String, String> params);
}
