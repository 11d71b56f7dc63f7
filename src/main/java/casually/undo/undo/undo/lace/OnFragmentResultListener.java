/*
 * Result callback that receives a bundle, a page number and a view list. OptimizeClickListener
 * passes null for both the bundle and the views.
 */
package casually.undo.undo.undo.lace;

import android.os.Bundle;
import android.view.View;

import java.util.List;

public interface OnFragmentResultListener {
    void onResult(Bundle bundle, int page, List<View> views);
}
