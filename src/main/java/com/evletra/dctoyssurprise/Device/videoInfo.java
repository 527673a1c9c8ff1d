/*
 * Plain holder for one video's id, name, tag and path, all as strings.
 */
package com.evletra.dctoyssurprise.Device;

public class videoInfo {
    public String id;
    public String name;
    public String tag;
    public String path;

    public videoInfo(String _id, String _name, String _tag, String _path) {
        id = _id;
        name = _name;
        tag = _tag;
        path = _path;
    }

    /**
     * For videos without an id, which is left null.
     */
    public videoInfo(String _name, String _tag, String _path) {
        this(null, _name, _tag, _path);
    }
}
