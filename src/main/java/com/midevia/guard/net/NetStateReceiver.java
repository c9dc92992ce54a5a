/*
 * Turns connectivity broadcasts into onConnect or onDisConnect calls on one listener that another
 * class sets.
 */
package com.midevia.guard.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.midevia.guard.inter.NetStateChangeListener;

public class NetStateReceiver extends BroadcastReceiver {

    /**
     * Stays null until setNetStateChangeListener is called, and broadcasts that arrive before then
     * are dropped.
     */
    NetStateChangeListener netStateChangeListener;

    public void setNetStateChangeListener(NetStateChangeListener netStateChangeListener) {
        this.netStateChangeListener = netStateChangeListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("网络状态发生变化");
        System.out.println("API level 大于23");
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network. The branch depends
        // only on whether such a network exists.
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo != null) {
            if (netStateChangeListener != null) {
                netStateChangeListener.onConnect();
            }
        } else {
            if (netStateChangeListener != null) {
                netStateChangeListener.onDisConnect();
            }
        }
    }

}
