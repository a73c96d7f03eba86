/*
 * Opens SpeedV2Activity whenever a broadcast arrives, adding FLAG_ACTIVITY_NEW_TASK because a
 * receiver's context is not an activity and has no task of its own to start into.
 */
package com.obneria.amanvpn.module.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obneria.amanvpn.ui.main.activity.SpeedV2Activity;

public class NotificationReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        Intent startIntent = new Intent(context, SpeedV2Activity.class);
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(startIntent);
    }

}
