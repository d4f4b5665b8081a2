/*
 * Two callbacks, one for each payment outcome, and each is given the int result code.
 */
package com.dorvitia.mypay;

public interface PaySuccessInterface {

	public void doPaySuccess(int payResult);

	public void doPayFalse(int payResult);
}
