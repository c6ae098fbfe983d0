/*
 * Single-method callback that hands a button value string to its implementer.
 */
package com.welrovia.guidemehay.listener;

public interface ChangeBtnValueListener {

	void changeBtnValue(String btnValue);
}
