/*
 * Checks the video list and the offline screen. Rows follow database order with the newest-added
 * video first, and every cursor gets closed. A tap records the position and opens the watch URL
 * built from that video's name, and retry restarts the splash.
 */
package com.evletra.dctoyssurprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.evletra.dctoyssurprise.Device.DataBaseSystem;
import com.evletra.dctoyssurprise.Device.GeneralVariable;
import com.evletra.dctoyssurprise.Device.videoInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCloseGuard;

/** The video list and the no-internet screen. */
public class ScreensTest extends AppTestBase {

    @Test
    public void videoListShowsTitlesNewestFirstAndATapOpensTheVideo() {
        setOnline(false);
        // The list holds the 60 defaults stored here plus the one video added next, 61 rows in
        // all.
        DataBaseSystem.setAppInfoToDataBase(context);
        DataBaseSystem.AddVideo(context, new videoInfo("60", "uV3bGzEHJ7s", "Newest", "path"));
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = activity.findViewById(R.id.mainVideoListView);
        assertEquals(61, list.getAdapter().getCount());
        assertEquals("Newest", list.getAdapter().getItem(0));
        assertEquals("DCToys Surprise 1", list.getAdapter().getItem(1));
        assertEquals("DCToys Surprise 60", list.getAdapter().getItem(60));
        assertFalse(ShadowCloseGuard.getErrors().toString().contains("Cursor")); // every cursor closed
        // With the added video at row 0, row 29 is the 29th default, and the expected URL carries
        // that default's name.
        shadowOf(list).performItemClick(29);
        assertEquals(29, GeneralVariable.videoPosition);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.youtube.com/watch?v=tThGmDxByww", intent.getDataString());
    }

    @Test
    public void retryStartsLoginActivityAgain() {
        WifiActivity activity = Robolectric.setupActivity(WifiActivity.class);
        activity.findViewById(R.id.wifiRetryButton).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
