/*
 * Calls each request directly against the local server after storing the defaults, and checks the
 * database and the static fields. Each call brings a fresh user ID, and the ad unit ID is stored
 * with today's date. Running the update twice still adds only the two unseen videos, and failing
 * requests change nothing.
 */
package com.evletra.dctoyssurprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.evletra.dctoyssurprise.Device.DataBaseSystem;
import com.evletra.dctoyssurprise.Device.GeneralVariable;
import com.evletra.dctoyssurprise.Device.HardWare;
import com.evletra.dctoyssurprise.Server.getInfoFromServer;

import org.junit.Before;
import org.junit.Test;

/** Each request to the web-service replacement and what it stores. */
public class getInfoFromServerTest extends AppTestBase {

    @Before
    public void storeDefaults() {
        setOnline(false);
        // The defaults are the baseline compared below: 60 videos, X for both IDs and 0 for both
        // last-update dates.
        DataBaseSystem.setAppInfoToDataBase(context);
    }

    @Test
    public void userIDIsNewOnEachRequestAndStored() throws Exception {
        getInfoFromServer.getUserIDFromServer(context);
        awaitServer();
        String first = stored("USER_ID");
        assertEquals(first, GeneralVariable.userID);
        getInfoFromServer.getUserIDFromServer(context);
        awaitServer();
        assertNotEquals(first, stored("USER_ID"));
        assertEquals(stored("USER_ID"), GeneralVariable.userID);
    }

    @Test
    public void admobIDIsStoredWithTodayAsItsLastUpdate() throws Exception {
        getInfoFromServer.getAdmobIDFromServer(context);
        awaitServer();
        assertEquals("ca-app-pub-0000000000000000/0000000000", stored("ADMOB_ID"));
        assertEquals(stored("ADMOB_ID"), GeneralVariable.admobID);
        assertEquals(HardWare.getCurrentDateFromDevice(context), stored("LastUpdateOfAdmob"));
    }

    @Test
    public void updateAddsOnlyVideosNotStoredYet() throws Exception {
        // The two queued updates run one after the other, and the second finds both new names
        // already stored, so the count ends at 62, not 64.
        getInfoFromServer.getUpdateFromServer(context);
        getInfoFromServer.getUpdateFromServer(context);
        awaitServer();
        assertEquals(62, DataBaseSystem.videoCount(context));
        assertEquals("q9Yxz1cKc2M", DataBaseSystem.video(context, 0).name);
        assertEquals("DCToys Surprise 62", DataBaseSystem.video(context, 0).tag);
        assertEquals(HardWare.getCurrentDateFromDevice(context), stored("LastUpdateOfVideos"));
    }

    @Test
    public void failedRequestsChangeNothingStored() throws Exception {
        // The user ID answer is one field with no tab, so the split gives 1 field instead of 4 and
        // the whole update throws.
        GeneralVariable.updateWebService = GeneralVariable.UserIDWebService; // answers no video list
        getInfoFromServer.getUpdateFromServer(context);
        // The connection to port 1 fails, so answerOf throws before anything is stored.
        GeneralVariable.UserIDWebService = "http://127.0.0.1:1/getUserID?appID="; // no server there
        GeneralVariable.AdmobIDWebService = GeneralVariable.UserIDWebService;
        getInfoFromServer.getUserIDFromServer(context);
        getInfoFromServer.getAdmobIDFromServer(context);
        awaitServer();
        assertEquals(60, DataBaseSystem.videoCount(context));
        assertEquals("0", stored("LastUpdateOfVideos"));
        assertEquals("X", stored("USER_ID"));
        assertEquals("X", stored("ADMOB_ID"));
        assertEquals("0", stored("LastUpdateOfAdmob"));
        assertEquals("X", GeneralVariable.userID);
    }
}
