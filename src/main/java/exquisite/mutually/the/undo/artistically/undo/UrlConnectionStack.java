package exquisite.mutually.the.undo.artistically.undo;

/** HTTP stack over HttpURLConnection. */
public class UrlConnectionStack {
}
