/*
 * Holds app-wide static settings: the app ID used in the database name, the current user and ad
 * IDs, a shared video position, and web service base URLs that end in an appID query parameter.
 */
package com.evletra.dctoyssurprise.Device;

public class GeneralVariable {
    public static String appID ="YOUR_APP_ID";
    /**
     * "X" marks an ID that is not known yet; DataBaseSystem overwrites both from the table on
     * later runs.
     */
    public static String userID="X";
    public static String admobID="X";

    public static int videoPosition = 0;

    public static String UserIDWebService="http://appmaker.example/webservices/fileDownload.asmx/getUserID?appID=";
    public static String AdmobIDWebService="http://appmaker.example/webservices/KZ.asmx/getAdmobID?appID=";
    public static String updateWebService="http://appmaker.example/webservices/KZ.asmx/getKZupdate?appID=";
}
