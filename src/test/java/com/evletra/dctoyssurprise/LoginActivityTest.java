/*
 * Checks the splash screen. It hides the action bar and runs fullscreen, opens MainActivity 2.5
 * seconds after start when online and WifiActivity when offline, and finishes without navigating
 * if stopped during the delay. Its privacy-policy link opens the policy page when online and the
 * offline screen otherwise.
 */
package com.evletra.dctoyssurprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.WindowManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void splashOpensMainActivityAfterItsDelayWhenOnline() throws Exception {
        // setup() drives create through resume; timed work then waits until idleFor advances the
        // main looper clock.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        assertFalse(activity.getSupportActionBar().isShowing());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Bounds the delay from both sides: nothing has started at 2400 ms, and MainActivity has
        // started by 2500 ms.
        idleFor(2400);
        assertNull(shadowOf(activity).getNextStartedActivity());
        idleFor(100);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeDuringTheDelayFinishesTheSplashWithoutOpeningMainActivity() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        idleFor(1000);
        // Stopping at 1000 ms and then letting well past the rest of the delay pass shows the
        // pending launch was dropped, not just postponed.
        controller.pause().stop();
        idleFor(2500);
        assertTrue(controller.get().isFinishing());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void splashOpensWifiActivityWhenOffline() {
        setOnline(false);
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        idleFor(2500);
        assertEquals(WifiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyPolicyOpensThePolicyOnlineAndStopsTheSplash() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        activity.findViewById(R.id.loginPrivacyPolicyTextView).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://appmaker.example/privacypolicy.html", intent.getDataString());
        // After the policy opens, the full splash delay passes without another activity starting.
        idleFor(2500);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void privacyPolicyOpensWifiActivityOffline() {
        // This must run before setup so the activity never sees a connected network.
        setOnline(false);
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        activity.findViewById(R.id.loginPrivacyPolicyTextView).performClick();
        assertEquals(WifiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
