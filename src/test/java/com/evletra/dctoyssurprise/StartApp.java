package com.evletra.dctoyssurprise;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.evletra.dctoyssurprise.Device.GeneralVariable;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The README's start: the launcher's intent for this package under Robolectric, against the web-service replacement.
 *  Prints each screen that opens, the IDs the server handed out and the video list. */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        for (int screen = 0; screen < 2; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("screen: " + type.getSimpleName());
            awaitServer();
            idleFor(2500);
            if (activity instanceof MainActivity) {
                ListAdapter videos = ((ListView) activity.findViewById(R.id.mainVideoListView)).getAdapter();
                for (int i = 0; i < videos.getCount(); i++) System.out.println("  " + videos.getItem(i));
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("user ID " + GeneralVariable.userID + ", Admob ID " + GeneralVariable.admobID);
    }
}
