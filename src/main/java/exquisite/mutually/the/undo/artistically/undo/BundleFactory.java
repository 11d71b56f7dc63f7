/*
 * Wraps a new empty Bundle in a ValueResultProvider on each create call.
 */
package exquisite.mutually.the.undo.artistically.undo;

import android.os.Bundle;

@ClassMarker
public final class BundleFactory {
    public final ResultProvider create() {
        return new ValueResultProvider<>(new Bundle());
    }
}
