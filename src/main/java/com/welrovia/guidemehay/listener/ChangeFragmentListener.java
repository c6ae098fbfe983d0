package com.welrovia.guidemehay.listener;

import android.support.v4.app.Fragment;

public interface ChangeFragmentListener {

	/**
	 * Callback for swapping in a fragment, with the isField flag passed through as given.
	 */
	void changeFramgent(Fragment fragment, boolean isField);
}
