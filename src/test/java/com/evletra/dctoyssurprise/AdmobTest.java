/*
 * Checks the interstitial counter. While the ID is still X, no ad is made and Show does not count.
 * Once a real ID is stored, the fifth Show resets the count to 0 and uses up the loaded ad, and a
 * new ad then loads.
 */
package com.evletra.dctoyssurprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evletra.dctoyssurprise.Advertisement.Admob;
import com.evletra.dctoyssurprise.Server.getInfoFromServer;

import org.junit.Test;

/** Interstitial ads. */
public class AdmobTest extends AppTestBase {

    @Test
    public void nothingLoadsOrCountsWhileTheIDIsX() {
        Admob.init(context);
        assertNull(Admob.mInterstitialAd);
        for (int i = 0; i < 5; i++) Admob.Show();
        assertEquals(0, Admob.threshold);
    }

    @Test
    public void fifthShowShowsTheLoadedAdAndTheNextOneLoads() throws Exception {
        getInfoFromServer.getAdmobIDFromServer(context);
        // The first wait stores the fetched ID; the second runs the onAdLoaded callback posted on
        // the main looper by the load that init starts.
        awaitServer();
        Admob.init(context);
        awaitServer();
        assertTrue(Admob.adLoaded);
        for (int i = 0; i < 4; i++) Admob.Show();
        assertEquals(4, Admob.threshold);
        assertTrue(Admob.adLoaded);
        Admob.Show();
        assertEquals(0, Admob.threshold);
        assertFalse(Admob.adLoaded);
        awaitServer();
        assertTrue(Admob.adLoaded);
    }
}
