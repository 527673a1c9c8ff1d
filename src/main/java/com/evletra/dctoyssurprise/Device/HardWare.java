/*
 * Static helpers that tell whether the device's active network is connected and give today's date
 * as yyyy-MM-dd.
 */
package com.evletra.dctoyssurprise.Device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HardWare {

    public static boolean isDeviceConnectedToInternet(Context _context) {
        ConnectivityManager cm = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static String getCurrentDateFromDevice(Context _context) {
        // Locale.US keeps ASCII digits under any device locale, so stored dates compare as plain
        // strings.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
