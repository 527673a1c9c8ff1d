/*
 * Fetches a user ID, an ad unit ID and a video list from the configured web services, each on a
 * background request through answerOf, which appends the app ID to the service URL and returns the
 * trimmed body. The two ID requests write a non-empty answer both to the database and to the
 * matching GeneralVariable field. The video update adds only videos whose name is not stored yet,
 * then records today's date as its last update.
 */
package com.evletra.dctoyssurprise.Server;

import android.content.Context;
import android.os.AsyncTask;

import com.evletra.dctoyssurprise.Device.DataBaseSystem;
import com.evletra.dctoyssurprise.Device.GeneralVariable;
import com.evletra.dctoyssurprise.Device.HardWare;
import com.evletra.dctoyssurprise.Device.videoInfo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Scanner;

// Android refuses network work on the main thread, so each request runs on AsyncTask's serial executor;
// a failed request stores nothing, and the next start asks again.
public class getInfoFromServer {

    public static void getUserIDFromServer(final Context _context) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String userID = answerOf(GeneralVariable.UserIDWebService);
                    // An empty body means no ID, so the stored value and the static copy stay as
                    // they were.
                    if (!userID.isEmpty()) {
                        DataBaseSystem.updateAppInfo(_context, "USER_ID", userID);
                        GeneralVariable.userID = userID;
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    public static void getAdmobIDFromServer(final Context _context) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String admobID = answerOf(GeneralVariable.AdmobIDWebService);
                    if (!admobID.isEmpty()) {
                        DataBaseSystem.updateAppInfo(_context, "ADMOB_ID", admobID);
                        GeneralVariable.admobID = admobID;
                        // The date is written only after a non-empty ID is stored, so an empty or
                        // failed answer leaves the last update unchanged.
                        DataBaseSystem.setLastUpdateOfAdmob(_context, HardWare.getCurrentDateFromDevice(_context));
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    // The answer holds one video a line: id, name, tag and path, split by tabs.
    public static void getUpdateFromServer(final Context _context) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ArrayList<videoInfo> videos = new ArrayList<videoInfo>();
                    for (String line : answerOf(GeneralVariable.updateWebService).split("\n")) {
                        if (line.isEmpty()) continue;
                        String[] fields = line.split("\t");
                        // One bad line throws before any video is added, so the database never
                        // takes half of an update.
                        if (fields.length != 4) throw new IOException("bad video line: " + line);
                        videos.add(new videoInfo(fields[0], fields[1], fields[2], fields[3]));
                    }
                    // Holds the stored names plus each new name as it is added, so a name repeated
                    // in the answer is added once; e.g. 60 stored and 2 new lines give a count of
                    // 62.
                    HashSet<String> stored = new HashSet<String>();
                    int count = DataBaseSystem.videoCount(_context);
                    for (int i = 0; i < count; i++) {
                        stored.add(DataBaseSystem.video(_context, i).name);
                    }
                    for (videoInfo video : videos) {
                        if (stored.add(video.name)) {
                            DataBaseSystem.AddVideo(_context, video);
                        }
                    }
                    DataBaseSystem.setLastUpdateOfVideos(_context, HardWare.getCurrentDateFromDevice(_context));
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * A non-200 status throws. The \A delimiter makes Scanner return the whole body as one token,
     * and an empty body yields "". The finally block disconnects on both success and failure.
     */
    private static String answerOf(String webService) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(webService + GeneralVariable.appID).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
            return scanner.hasNext() ? scanner.next().trim() : "";
        } finally {
            connection.disconnect();
        }
    }
}
