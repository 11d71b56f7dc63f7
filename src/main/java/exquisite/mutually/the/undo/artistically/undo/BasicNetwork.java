/*
 * A Network that holds one UrlConnectionStack, fixed at construction.
 */
package exquisite.mutually.the.undo.artistically.undo;

/** Network over an HTTP stack. */
public class BasicNetwork implements Network {
    public final UrlConnectionStack stack;

    public BasicNetwork(UrlConnectionStack stack) {
        this.stack = stack;
    }
}
