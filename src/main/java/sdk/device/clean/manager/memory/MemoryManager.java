/*
 * Wraps the MemoryScanner singleton for clients, who reach it through Holder.INSTANCE. Scan and
 * clean bind MemoryService through EngineServices before calling the scanner, while cancelScan
 * only tells the scanner to stop. Listener adapts the scanner's callbacks: onScanFinished is
 * routed to onSucceeded and onScanError to onFailed, so clients implement success and failure
 * under their own names.
 */
package sdk.device.clean.manager.memory;

import android.os.Handler;

import com.ellalor.device.clean.memory.MemoryService;
import com.ellalor.device.clean.memory.HSAppMemory;

import exquisite.shoes.lace.undo.the.MemoryScanner;

import java.util.List;

import sdk.device.clean.manager.EngineServices;

/**
 * Client of the memory scanner: running apps with their memory, and killing them.
 */
public class MemoryManager {
    public static class Holder {
        public static final MemoryManager INSTANCE = new MemoryManager();
    }

    /** The scanner's listener under the names this manager's clients use. */
    public interface Listener extends MemoryScanner.ScanListener {
        @Override
        void onStarted();

        @Override
        void onProgress(int percent, int current, HSAppMemory memory);

        /**
         * Receives the list and total size that the default onScanFinished forwards unchanged.
         */
        void onSucceeded(List<HSAppMemory> memoryList, long size);

        void onFailed(int code, String message);

        @Override
        default void onScanFinished(List<HSAppMemory> memoryList, long size) {
            onSucceeded(memoryList, size);
        }

        @Override
        default void onScanError(int code, String message) {
            onFailed(code, message);
        }
    }

    /** See MemoryScanner.startScan. */
    public void startScan(boolean restart, boolean skipSystem, Listener listener, Handler handler) {
        EngineServices.bind(MemoryService.class);
        MemoryScanner.getInstance().startScan(restart, skipSystem, listener, handler);
    }

    public void cancelScan(Listener listener) {
        MemoryScanner.getInstance().cancelScan();
    }

    public void clean(List<HSAppMemory> apps, Listener listener) {
        EngineServices.bind(MemoryService.class);
        // Unlike startScan, which passes the caller's handler through, cleaning hands the scanner
        // a null handler.
        MemoryScanner.getInstance().clean(apps, listener, null);
    }
}
