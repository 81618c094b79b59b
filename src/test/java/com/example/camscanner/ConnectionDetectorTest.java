/*
 * Checks that ConnectionDetector returns "not" when no network is connected and the network's type
 * name once Wi-Fi is up. The wifi helper is public and static so that MainActivityTest can turn
 * ads on or off.
 */
package com.example.camscanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ConnectionDetectorTest {

    /** Mobile data off, and Wi-Fi connected or not, each named as Android names it. */
    public static void wifi(boolean connected) {
        ShadowConnectivityManager connectivity = shadowOf(
                RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
        // Both types are set on each call, so a connection from an earlier call never stays up.
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            boolean up = connected && type == ConnectivityManager.TYPE_WIFI;
            // The arguments are state, type, subtype, available and connected; only Wi-Fi, and
            // only when asked, is marked connected.
            NetworkInfo info = ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED
                    : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, up);
            // getTypeName reads mTypeName, so it is set by reflection to the name the assertion
            // expects, "WIFI" or "MOBILE".
            ReflectionHelpers.setField(info, "mTypeName", type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            connectivity.setNetworkInfo(type, info);
        }
    }

    @Test
    public void namesTheConnectedNetworkElseNot() {
        Context app = RuntimeEnvironment.getApplication();
        wifi(false);
        assertEquals("not", new ConnectionDetector(app).isConnectingToInternet());
        wifi(true);
        assertEquals("WIFI", new ConnectionDetector(app).isConnectingToInternet());
    }
}
