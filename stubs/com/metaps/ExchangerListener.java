/* Stand-in for the Metaps SDK's listener, which is not rebuilt here: nothing calls it. */
package com.metaps;

import android.app.Activity;

public interface ExchangerListener {

	void onDismiss(Activity activity, int type);

	void onShow(Activity activity);

	boolean onShowNotPossible(Activity activity, int type);

	void onStartWaiting(Activity activity);
}
