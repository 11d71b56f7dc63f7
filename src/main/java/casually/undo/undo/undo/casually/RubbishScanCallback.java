/*
 * Shows scan progress in the rubbish fragment. The scanned amount divided by 1024 goes to scanView
 * with the rubbish_memory unit, so 2048 shows as 2.0, and the current path fills sizeText.
 */
package casually.undo.undo.undo.casually;

import casually.undo.undo.undo.casually.hurriedly.ScanSession;

import lemon.kettle.tea.cup.R;
import lemon.kettle.tea.cup.clean_rubbish.RubbishScanFragment;

public class RubbishScanCallback implements ScanSession.ScanCallback {
    public final RubbishScanFragment fragment;

    public RubbishScanCallback(RubbishScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(long current, String currentPath) {

        fragment.scanView.setValue(current / 1024f, fragment.getString(R.string.rubbish_memory));
        fragment.sizeText.setText(String.format(fragment.getString(R.string.rubbish_scaning_junk), currentPath));

    }
}
