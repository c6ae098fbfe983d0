package com.welrovia.guidemehay.listener;

import android.support.v4.app.Fragment;

public interface ChangeFragmentListener {

	/**
	 * Callback for swapping in a fragment, added to the back stack when addToBackStack is true.
	 */
	void changeFramgent(Fragment fragment, boolean addToBackStack);
}
