/*
 * Payers report each purchase outcome here with the product id and a reason text.
 */
package com.vector.game.snakedzd.ipay;

public interface PayCallback {
	public void sucBack(String product,String reason);
	public void failBack(String product,String reason);
	public void cancelBack(String product,String reason);
}
