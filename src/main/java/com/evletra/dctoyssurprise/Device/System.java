/*
 * Startup entry point that only stores the app's default info in the database.
 */
package com.evletra.dctoyssurprise.Device;

import android.content.Context;

public class System {

    public static void initialization(Context _context) {
        DataBaseSystem.setAppInfoToDataBase(_context);
    }
}
