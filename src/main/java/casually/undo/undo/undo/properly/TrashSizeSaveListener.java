/*
 * When a scan animation ends, this reads the trash size from the scanning fragment and stores it
 * in app preferences under "last_clean_size". It then asks that fragment to finish the scan.
 * Start, repeat and cancel go to the shared empty bodies.
 */
package casually.undo.undo.undo.properly;

import android.animation.Animator;

import casually.undo.undo.undo.casually.RubbishScannerListener;

import lemon.kettle.tea.cup.view.ScannerView;

import undo.lace.the.mutually.mutually.AppPreferences;

public class TrashSizeSaveListener implements ScannerView.ScanAnimatorListener {
    public final ScannerView view;

    public TrashSizeSaveListener(ScannerView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // With no scan listener set on the view, the end passes silently: nothing is saved and
        // finishScan is not called.
        ScannerView.OnScanListener trashFoundListener = view.scanListener;

        if (trashFoundListener != null) {
            // The cast assumes any scan listener set on the view is a RubbishScannerListener; any
            // other type throws ClassCastException.
            RubbishScannerListener scannerListener = (RubbishScannerListener) trashFoundListener;
            // The size is read through the listener's fragment and its scanView, not through the
            // ScannerView that raised the event.
            float size = scannerListener.fragment.scanView.getTrashSize();

            // The edit is committed before finishScan is called, and the boolean result of commit
            // is not checked.
            AppPreferences.get().edit().putFloat("last_clean_size", size).commit();

            scannerListener.fragment.finishScan();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        ScannerAnimationDefaults.dispatchCancel(this, animation);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        ScannerAnimationDefaults.dispatchRepeat(this, animation);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        ScannerAnimationDefaults.dispatchStart(this, animation);
    }
}
