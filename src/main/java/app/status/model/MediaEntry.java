/*
 * Holds a media file path and an integer type for the status grid.
 */
package app.status.model;

public class MediaEntry {
    public String path;
    public int type;

    public MediaEntry(String path, String name, int type) {
        this.path = path;
        this.type = type;
    }
}
