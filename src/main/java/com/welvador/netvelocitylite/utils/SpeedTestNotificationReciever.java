/*
 * Reacts only to the startspeedtest broadcast action, and does nothing while
 * HomeActivity.isSpeedTestRunning is true. Otherwise it opens HomeActivity with the
 * key_speedtest_notification extra when a network is available, and shows a Network Not Available
 * toast when none is.
 */
package com.welvador.netvelocitylite.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.welvador.netvelocitylite.activity.HomeActivity;

import unnamed.AppUtils;

public class SpeedTestNotificationReciever extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("inside onrecieve", "SpeedTestNotificationReciever" + "");
		if (intent.getAction().equalsIgnoreCase("com.welvador.netvelocitylite.startspeedtest")) {
			if (!HomeActivity.isSpeedTestRunning) {
				AppUtils.getInstance(context);
				if (AppUtils.isNetworkAvailable(context)) {
					Log.d("inside onrecieve", "SpeedTestNotificationReciever isNetworkAvailable" + intent.getAction());
					Intent intent1 = new Intent(context, HomeActivity.class);
					// NEW_TASK is needed because a receiver context is not an activity; CLEAR_TOP
					// with SINGLE_TOP reuses an existing HomeActivity on the stack and hands it
					// this intent through onNewIntent.
					intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					intent1.putExtra("key_speedtest_notification", "notification_speedtest");
					context.startActivity(intent1);
				} else {
					Log.d("inside onrecieve", "SpeedTestNotificationReciever else");
					Toast.makeText(context, "Network Not Available", Toast.LENGTH_LONG).show();
				}
			}
		}

	}
}
