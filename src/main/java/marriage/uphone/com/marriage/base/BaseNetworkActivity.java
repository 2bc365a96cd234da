/*
 * Base activity that keeps a connectivity receiver registered from onCreate to onDestroy. It turns
 * each broadcast into a call to one of the two abstract callbacks, classing the active network as
 * Wi-Fi, mobile or other. It also records in isFront whether the activity is between onResume and
 * onPause, for subclasses to check.
 */
package marriage.uphone.com.marriage.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.radish.baselibrary.base.BaseActivity;

import marriage.uphone.com.marriage.utils.network.NetworkType;

/**
 * Radish BaseActivity that reports connectivity changes (onNetConnected / onNetDisconnected) for as
 * long as it lives, and keeps isFront set while it is in the foreground.
 */
public abstract class BaseNetworkActivity extends BaseActivity {

    protected boolean isFront;

    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            // No active network, or one that is not connected, counts as disconnected. Any other
            // connected type falls through to OTHER.
            if (info == null || !info.isConnected()) {
                onNetDisconnected();
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                onNetConnected(NetworkType.WIFI);
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                onNetConnected(NetworkType.MOBILE);
            } else {
                onNetConnected(NetworkType.OTHER);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once per instance, so callbacks keep arriving while the activity is paused or
        // stopped, not only while isFront is true.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFront = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFront = false;
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the base teardown; without this the receiver would stay registered
        // with the destroyed activity.
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    public abstract void onNetConnected(NetworkType networkType);

    public abstract void onNetDisconnected();
}
