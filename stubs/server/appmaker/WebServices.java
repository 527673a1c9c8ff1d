// Stand-in for the maker's web services at appmaker.example, which can't be had: serves getUserID, getAdmobID and
// getKZupdate on a port of this machine, from a data file read at start whose tab-separated lines are
// "appID admob adUnitID" or "appID video id name tag path". Answers are plain text: a new unique user ID each call;
// the appID's ad unit ID, X when it has none; the appID's videos, one a line as "id name tag path" split by tabs.
package appmaker;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class WebServices {

    public static HttpServer start(Path data, int port) throws IOException {
        Map<String, String> admobIDs = new HashMap<>();
        Map<String, String> videos = new HashMap<>();
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t", 3);
            if (fields.length < 3) continue;
            if (fields[1].equals("admob")) admobIDs.put(fields[0], fields[2]);
            if (fields[1].equals("video")) videos.merge(fields[0], fields[2] + "\n", String::concat);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/webservices/fileDownload.asmx/getUserID", exchange -> answer(exchange, UUID.randomUUID().toString()));
        server.createContext("/webservices/KZ.asmx/getAdmobID", exchange -> answer(exchange, admobIDs.getOrDefault(appID(exchange), "X")));
        server.createContext("/webservices/KZ.asmx/getKZupdate", exchange -> answer(exchange, videos.getOrDefault(appID(exchange), "")));
        server.start();
        return server;
    }

    private static String appID(HttpExchange exchange) {
        String query = exchange.getRequestURI().getRawQuery();
        return query != null && query.startsWith("appID=") ? URLDecoder.decode(query.substring(6), StandardCharsets.UTF_8) : "";
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
