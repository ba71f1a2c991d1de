/*
 * Reports whether the device has an active, connected network, using the ConnectivityManager from
 * the stored Context.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Tells whether a network is connected. */
public class CheckNetworkConnection {

    private final Context context;

    public CheckNetworkConnection(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as offline rather than throwing.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null active network also counts as offline; connected means a link is up, not that a
        // server answers.
        return info != null && info.isConnected();
    }
}
