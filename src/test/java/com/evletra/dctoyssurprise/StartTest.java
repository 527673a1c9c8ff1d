/*
 * Tests what starting LoginActivity stores and asks the server for. A first start stores 60
 * default videos, a LastUpdateOfVideos of 0 and both fetched IDs. Offline, X is stored for both
 * IDs and a later online start asks again. The video update and the ad ID request each run at most
 * once a day, keyed on their stored dates.
 */
package com.evletra.dctoyssurprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.evletra.dctoyssurprise.Device.DataBaseSystem;
import com.evletra.dctoyssurprise.Device.GeneralVariable;
import com.evletra.dctoyssurprise.Device.HardWare;

import org.junit.Test;
import org.robolectric.Robolectric;

/** What each start of LoginActivity stores and asks the server for. */
public class StartTest extends AppTestBase {

    /**
     * Waiting after setup lets every request the start queued finish and runs what they posted.
     */
    void start() throws Exception {
        Robolectric.setupActivity(LoginActivity.class);
        awaitServer();
    }

    @Test
    public void firstStartStoresDefaultsAndAsksForBothIDs() throws Exception {
        start();
        assertEquals(60, DataBaseSystem.videoCount(context));
        assertEquals("0", stored("LastUpdateOfVideos"));
        assertTrue(GeneralVariable.userID.matches("[-0-9a-f]{36}"));
        assertEquals(GeneralVariable.userID, stored("USER_ID"));
        assertEquals("ca-app-pub-0000000000000000/0000000000", stored("ADMOB_ID"));
    }

    @Test
    public void offlineFirstStoresXAndALaterStartAsksAgain() throws Exception {
        setOnline(false);
        start();
        assertEquals("X", stored("USER_ID"));
        assertEquals("X", stored("ADMOB_ID"));
        assertEquals("0", stored("LastUpdateOfAdmob"));
        assertEquals(60, DataBaseSystem.videoCount(context));
        setOnline(true);
        start();
        assertNotEquals("X", stored("USER_ID"));
        assertNotEquals("X", GeneralVariable.admobID);
    }

    @Test
    public void laterStartFetchesTheVideoUpdateOncePerDay() throws Exception {
        start();
        String today = HardWare.getCurrentDateFromDevice(context);
        DataBaseSystem.setLastUpdateOfVideos(context, today);
        String userID = GeneralVariable.userID;
        // The server hands out a new ID on each call, so getting the old value back shows the
        // second start reloaded the stored ID instead of asking.
        GeneralVariable.userID = "X";
        start();
        assertEquals(userID, GeneralVariable.userID);
        assertEquals(60, DataBaseSystem.videoCount(context));
        // A past date makes the videos stale, so the next start fetches the update and adds 2
        // videos: 60 to 62.
        DataBaseSystem.setLastUpdateOfVideos(context, "2026-01-01");
        start();
        assertEquals(62, DataBaseSystem.videoCount(context));
        assertEquals(today, stored("LastUpdateOfVideos"));
    }

    @Test
    public void admobIDStillXIsAskedForAgainOnlyOnAnotherDay() throws Exception {
        // The data file has no admob line for this app ID, so the server answers X, which is
        // stored along with today's date.
        GeneralVariable.appID = "APP_WITHOUT_ADS";
        start();
        assertEquals("X", stored("ADMOB_ID"));
        assertEquals(HardWare.getCurrentDateFromDevice(context), stored("LastUpdateOfAdmob"));
        GeneralVariable.appID = "YOUR_APP_ID";
        start();
        assertEquals("X", GeneralVariable.admobID);
        DataBaseSystem.setLastUpdateOfAdmob(context, "2026-01-01");
        start();
        assertEquals("ca-app-pub-0000000000000000/0000000000", GeneralVariable.admobID);
    }
}
