/*
 * Shared base for the Robolectric tests. Before each test it waits out requests left by the
 * previous test and starts the local HTTP server the first time, from a tab-separated data file.
 * It then points all three service URLs at that server and resets the static IDs and ad state to
 * X, null, false and 0. Helpers wait for queued requests, advance the main looper clock, switch
 * the reported network on or off, and read one stored app-info value.
 */
package com.evletra.dctoyssurprise;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;

import com.evletra.dctoyssurprise.Advertisement.Admob;
import com.evletra.dctoyssurprise.Device.DataBase;
import com.evletra.dctoyssurprise.Device.GeneralVariable;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.FutureTask;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appmaker.WebServices;

/** Starts the web-service replacement from its sample data, points the app at it, and resets the app's static state. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static HttpServer server;
    final Context context = RuntimeEnvironment.getApplication();
    NetworkInfo network;

    @Before
    public void pointAtServer() throws Exception {
        awaitServer(); // requests left by the test before
        // Port 0 lets the system choose a free port, which the next line reads back.
        if (server == null) server = WebServices.start(Paths.get("stubs/server/webservices.tsv"), 0);
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/webservices/";
        GeneralVariable.UserIDWebService = host + "fileDownload.asmx/getUserID?appID=";
        GeneralVariable.AdmobIDWebService = host + "KZ.asmx/getAdmobID?appID=";
        GeneralVariable.updateWebService = host + "KZ.asmx/getKZupdate?appID=";
        GeneralVariable.appID = "YOUR_APP_ID";
        GeneralVariable.userID = "X";
        GeneralVariable.admobID = "X";
        Admob.mInterstitialAd = null;
        Admob.adLoaded = false;
        Admob.threshold = 0;
    }

    /** Waits for the requests sent so far (they run in order on AsyncTask's serial executor), then runs what they posted. */
    void awaitServer() throws Exception {
        // A no-op task queued behind the earlier requests can only finish after them, so get()
        // returns once they have all run. Idling the looper then runs the callbacks they posted.
        FutureTask<Void> last = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(last);
        last.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    void setOnline(boolean online) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The first call saves the original network, so going back online restores it.
        if (network == null) network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(online ? network : null);
    }

    String stored(String key) {
        DataBase db = new DataBase(context);
        String value = db.getValueFromAppInfoTable(key);
        db.close();
        return value;
    }
}
