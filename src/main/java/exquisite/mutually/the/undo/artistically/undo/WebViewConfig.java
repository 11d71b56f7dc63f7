package exquisite.mutually.the.undo.artistically.undo;

/** Configuration of an ad web view. */
public class WebViewConfig {
}
