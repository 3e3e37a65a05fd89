package com.garlevio.android.voicestorm.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.garlevio.dsapi.v1.type.DsApiEnums.LiveStreamConnectionType;

/**
 * The kind of network the device is on.
 */
public class NetworkUtils {

    /** Null without a connection; LTE or 3G on a mobile network (3G for any older kind). */
    @SuppressWarnings("deprecation")
    public static LiveStreamConnectionType getConnectionType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return null;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return LiveStreamConnectionType.WiFi;
        }
        return info.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE ? LiveStreamConnectionType.LTE : LiveStreamConnectionType._3G;
    }
}
