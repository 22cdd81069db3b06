/*
 * Wraps a single file path in a mutable public field.
 */
package app.status.model;

public class PathHolder {
    public String path;

    public PathHolder(String path) {
        this.path = path;
    }
}
