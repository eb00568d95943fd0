/*
 * Receives the alarms scheduled by Utilities.registerLocalPush and turns each one into a
 * status-bar notification that reopens the Sheldon activity.
 */
package com.torronix.Sheldon;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.webprancer.google.garfieldchef.R;

public class LocalPushReceiver extends BroadcastReceiver{
	public static String PushAction = "com.webprancer.google.garfieldchef.LocalPushAction";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		final String act = intent.getAction();
		if (act.equals(PushAction)) {
			// type 2 marks a local push
			final int type = intent.getIntExtra("type", 0);
			// A missing type extra reads as 0, so only intents built by registerLocalPush, which
			// set type 2, produce a notification.
			if (type == 2) {
				final int id = intent.getIntExtra("id", 0);
				final String content = intent.getStringExtra("content");
			
				sendNotify(id, content, context);
			}	
		}
	}
	
	/**
	 * id is both the PendingIntent request code and the notification ID, so a later notification
	 * with the same id replaces the earlier one. Tapping it brings up Sheldon and clears any
	 * activities above it in the task.
	 */
	public static void sendNotify(int id, String content, Context ctx){
		NotificationManager nm = (NotificationManager)ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification noti = new Notification(R.drawable.icon, content, System.currentTimeMillis());
		noti.defaults = Notification.DEFAULT_SOUND;
		String title = ctx.getString(R.string.app_name);
		noti.flags = Notification.FLAG_AUTO_CANCEL;
		Intent i = new Intent(ctx, Sheldon.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent contentIntent = PendingIntent.getActivity(ctx, id, i, PendingIntent.FLAG_UPDATE_CURRENT);
		noti.setLatestEventInfo(ctx, title, content, contentIntent);
        nm.notify(id, noti);
	}
}
