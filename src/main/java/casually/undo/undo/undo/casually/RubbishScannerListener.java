/*
 * Keeps the rubbish scan fragment for ScannerView scan events; it declares no callback bodies of
 * its own.
 */
package casually.undo.undo.undo.casually;

import lemon.kettle.tea.cup.clean_rubbish.RubbishScanFragment;
import lemon.kettle.tea.cup.view.ScannerView;

public class RubbishScannerListener implements ScannerView.OnScanListener {
    public final RubbishScanFragment fragment;

    public RubbishScannerListener(RubbishScanFragment fragment) {
        this.fragment = fragment;
    }
}
