/*
 * Looks up a stored local directory by the exact URL string. getResourcePath returns null when no
 * directory was stored for that URL.
 */
package exquisite.properly.undo.now.artistically.properly;

import java.util.HashMap;
import java.util.Map;

/** Local directories of downloaded zip resources, by URL. */
public class ZipResourceManager {
    public static final ZipResourceManager instance = new ZipResourceManager();
    public final Map<String, String> paths = new HashMap<>();

    public synchronized String getResourcePath(String url) {
        return paths.get(url);
    }
}
