/*
 * Looks up content by the exact URL string in the shared contents map. getHtmlContent returns null
 * for a URL that was never stored.
 */
package exquisite.properly.undo.now.artistically.html;

import java.util.HashMap;
import java.util.Map;

/** Downloaded HTML resources, by URL. */
public class HtmlResourceManager {
    public static final HtmlResourceManager instance = new HtmlResourceManager();
    public final Map<String, String> contents = new HashMap<>();

    public synchronized String getHtmlContent(String url) {
        return contents.get(url);
    }
}
