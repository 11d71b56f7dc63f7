/*
 * Thin subclass exposing the library's round image view in this package, with only the code-only
 * constructor.
 */
package boost.tip.more.view;

import android.content.Context;

/**
 * Round image view (de.hdodenhof:circleimageview).
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {
    public CircleImageView(Context context) {
        super(context);
    }
}
