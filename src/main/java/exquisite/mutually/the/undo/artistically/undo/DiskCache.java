/*
 * Holds the directory for cached responses, fixed at construction.
 */
package exquisite.mutually.the.undo.artistically.undo;

import java.io.File;

/** Response cache kept in a directory. */
public class DiskCache {
    public final File dir;

    public DiskCache(File dir) {
        this.dir = dir;
    }
}
