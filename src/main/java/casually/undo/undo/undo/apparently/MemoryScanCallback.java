/*
 * Takes the memory scan result into the fragment and redraws its list. An error, a null list or an
 * empty list all fall back to CPUCoolScanFragment.loadMemoryItems, while a non-empty result is
 * stored as given. Both callbacks end with refreshList, so the list refreshes whatever the
 * outcome.
 */
package casually.undo.undo.undo.apparently;

import com.ellalor.device.clean.memory.HSAppMemory;

import exquisite.shoes.lace.undo.the.MemoryScanner;

import java.util.List;

import lemon.kettle.tea.cup.clean_cpu.CPUCoolScanFragment;

public class MemoryScanCallback implements MemoryScanner.ScanListener {
    public final CPUCoolScanFragment fragment;

    public MemoryScanCallback(CPUCoolScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScanError(int code, String message) {
        fragment.memoryItems = CPUCoolScanFragment.loadMemoryItems(fragment);
        CPUCoolScanFragment.refreshList(fragment);
    }

    @Override
    public void onScanFinished(List<HSAppMemory> memoryItems, long totalSize) {
        if (memoryItems == null || memoryItems.size() <= 0) {
            fragment.memoryItems = CPUCoolScanFragment.loadMemoryItems(fragment);
        } else {
            fragment.memoryItems = memoryItems;
        }
        CPUCoolScanFragment.refreshList(fragment);
    }
}
