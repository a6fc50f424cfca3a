/*
 * Test helper that replaces the ConnectivityManager's Wi-Fi and mobile NetworkInfo entries with
 * ones whose type names are set, then picks the active network. info builds each entry through
 * ShadowNetworkInfo and writes its type name in by reflection.
 */
package com.camera.ruler.distancefind;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * Sets the device's Wi-Fi and mobile networks, named as a device names them: Robolectric's
 * default networks carry no type names, which the ruler menu reads.
 */
final class Networks {

    static void connect(Context context, boolean wifi, boolean mobile) {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkInfo wifiInfo = info(ConnectivityManager.TYPE_WIFI, "WIFI", wifi);
        NetworkInfo mobileInfo = info(ConnectivityManager.TYPE_MOBILE, "MOBILE", mobile);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifiInfo);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobileInfo);
        // Wi-Fi wins when connected, else mobile, else no active network: connect(ctx, false,
        // true) makes mobile active, and connect(ctx, false, false) leaves none.
        shadowOf(cm).setActiveNetworkInfo(wifi ? wifiInfo : mobile ? mobileInfo : null);
    }

    private static NetworkInfo info(int type, String name, boolean connected) {
        // Arguments are state, type, subtype 0, available true and the connected flag.
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
        // Sets the private name that getTypeName reports, because ShadowNetworkInfo.newInstance
        // takes no name.
        ReflectionHelpers.setField(info, "mTypeName", name);
        return info;
    }
}
