/*
 * Collects the memory scan into the shared ScanSession. onProgress streams each app's memory into
 * the running sizes, the list and the progress callback. The first success or failure sets
 * memoryDone and calls notifyProgress.
 */
package casually.undo.undo.undo.casually.hurriedly;

import com.ellalor.device.clean.memory.HSAppMemory;

import java.util.List;

import sdk.device.clean.manager.memory.MemoryManager;

public class MemoryScanListener implements MemoryManager.Listener
{
    public final long startTime;
    public final ScanSession owner;

    public  MemoryScanListener(
            ScanSession scanSession, long startTime) {
        this.owner=scanSession;
        this.startTime = startTime;
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onFailed(int resultCode,String message)
    {
        if(owner.memoryDone) return;
        owner.memoryDone = true;

        owner.notifyProgress();
    }

    @Override
    public void onProgress(int percent,int current,HSAppMemory memory)
    {
        owner.progressSize += memory.getSize();
        owner.memorySize += memory.getSize();

        if (owner.callback != null) {
            owner.callback.onProgress(owner.progressSize,memory.getLabel());
        }
        owner.memoryItems.add(memory);
    }

    @Override
    public void onSucceeded(List<HSAppMemory> memoryList, long size)
    {
        // On success the reported list and size replace the streamed ones: for a reported size of
        // 500, memorySize becomes 500 whatever onProgress summed, and totalSize grows by 500.
        if(owner.memoryDone) return;
        owner.totalSize+=size;
        owner.memoryItems=memoryList;
        owner.memoryDone = true;
        owner.memorySize=size;
        owner.notifyProgress();
    }
}
