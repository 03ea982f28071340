/*
 * Handles incoming cloud-messaging intents by asking GoogleCloudMessaging for the message type.
 * Send-error and deleted types are only logged, and only ordinary messages are acted on. A message
 * whose message extra equals customer care, ignoring case, has its id extra stored under
 * Notification_key in the Notification preferences before AppUtils.showNotification is called. Any
 * other message only has its to, workorderType and name extras read into locals.
 */
package com.welvador.netvelocitylite.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import unnamed.AppUtils;

public class GcmBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(context);
		String messageType = gcm.getMessageType(intent);

		if (!extras.isEmpty()) { // has effect of unparcelling Bundle
			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
				Log.d("notification", "MESSAGE_TYPE_SEND_ERROR=" + messageType);
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
				Log.d("notification", "MESSAGE_TYPE_DELETED=" + messageType);
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
				Log.d("notification", "MESSAGE_TYPE_MESSAGE " + messageType);
				Log.d("notification", "SdkGcmBroadcastReceiver= " + extras.toString());
				// Appending through StringBuilder turns a missing message extra into the text null
				// rather than a null reference, so the equalsIgnoreCase call below always has a
				// string to work on.
				String message = new StringBuilder().append(extras.get("message")).toString();
				Log.d("notification", "message= " + message);

				if (!message.equalsIgnoreCase("customer care")) {
					Log.d("notification", "message in GcmBroadcastReceiver=" + message);
					Integer type = null;
					String workId = null;
					String workType = null;

					if (extras.getString("to") != null) {
						// A non-numeric to value makes Integer.parseInt throw
						// NumberFormatException out of onReceive.
						type = Integer.parseInt(extras.getString("to"));
					}
					if (extras.getString("workorderType") != null) {
						workId = extras.getString("workorderType");
					}
					if (extras.getString("name") != null) {
						workType = extras.getString("name");
					}

				} else {

					String key = extras.getString("id");
					SharedPreferences sharedPreferences = context.getSharedPreferences("Notification",
							Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = sharedPreferences.edit();
					editor.putString("Notification_key", key);
					// commit writes synchronously, so the stored key is in place before
					// showNotification runs.
					editor.commit();
					AppUtils.getInstance(context).showNotification();

				}

			}
		}
	}
}
