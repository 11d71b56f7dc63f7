/*
 * Holds five result lists and runs the clean as a chain of SDK calls, each started from the
 * previous step's listener: cleanMemory, then cleanPathFiles, cleanAppJunk, cleanAllSysCaches and,
 * only when that fails, cleanSysCaches. Each listener starts the next step whichever way its own
 * step ends, then sets its done flag and calls checkAllDone. Once all five flags are true,
 * checkAllDone resets them so a later run starts from false.
 */
package casually.undo.undo.undo.casually.hurriedly;

import com.ellalor.device.clean.junk.cache.app.nonsys.junk.HSAppJunkCache;
import com.ellalor.device.clean.junk.cache.app.sys.HSAppSysCache;
import com.ellalor.device.clean.junk.cache.nonapp.commonrule.HSCommonFileCache;
import com.ellalor.device.clean.junk.cache.nonapp.pathrule.HSPathFileCache;
import com.ellalor.device.clean.memory.HSAppMemory;

import java.util.List;

import sdk.device.clean.manager.junk.cache.app.nonsys.junk.AppJunkManager;
import sdk.device.clean.manager.junk.cache.app.sys.SysCacheManager;
import sdk.device.clean.manager.junk.cache.nonapp.pathrule.PathFileManager;
import sdk.device.clean.manager.memory.MemoryManager;

/**
 * 系统垃圾
 * 1. path
 * 2. sysCache
 * 3. common
 * 4. appJunk
 * 5. app memory
 */

public class ScanResults
{
    /**
     * Class-holder singleton: INSTANCE is created when Holder is first used.
     */
    public static class Holder
    {
        public static final ScanResults INSTANCE = new ScanResults();
    }

    /**
     * Each clean step hands its list to the matching manager as it stands; nothing in this class
     * fills these lists.
     */
    public List<HSPathFileCache> pathFileCaches;
    public List<HSAppSysCache> sysCaches;
    public List<HSCommonFileCache> commonFileCaches;
    public List<HSAppJunkCache> appJunkCaches;
    public List<HSAppMemory> memoryItems;
    public ScanListener listener;

    /**
     * cleanMemory sets memoryDone, cleanPathFiles sets pathDone, cleanAppJunk sets appJunkDone and
     * cleanAllSysCaches sets commonDone. sysDone comes from cleanSysCaches or from a successful
     * cleanAllSysCaches.
     */
    public boolean pathDone;
    public boolean sysDone;
    public boolean commonDone;
    public boolean appJunkDone;
    public boolean memoryDone;

    /**
     * Does nothing until all five flags are true, and then only resets them; it notifies no one.
     */
    public static void checkAllDone(ScanResults results)
    {
        boolean allDone = results.pathDone
                && results.commonDone
                && results.appJunkDone
                && results.memoryDone
                && results.sysDone;

        if (allDone)
        {
            // Resetting here lets the same singleton run the chain again, since every step only
            // ever sets its flag to true.
            results.pathDone = false;
            results.commonDone = false;
            results.memoryDone = false;
            results.appJunkDone = false;
            results.sysDone = false;
        }
    }

    public final void cleanPathFiles()
    {
        PathFileManager.Holder.INSTANCE.clean(pathFileCaches,new PathFileManager.CleanListener(){
            @Override
            public void onFailed(int code,String message){
                // The next step is started before pathDone is set, so if that step reports back at
                // once, its checkAllDone runs while this flag is still false.
                cleanAppJunk();

                pathDone=true;
                checkAllDone(ScanResults.this);
            }
            @Override
            public void onSucceeded(List<HSPathFileCache> caches,long size){
                cleanAppJunk();

                pathDone=true;
                checkAllDone(ScanResults.this);
            }

            public void onStarted() {

            }

        });

    }

    /**
     * Clears all system caches. Only the failure callback moves on to cleanSysCaches; success, which
     * leaves no system cache to clean, ends the chain with sysDone set too.
     */
    public final void cleanAllSysCaches()
    {
        SysCacheManager.Holder.INSTANCE.cleanAll(new SysCacheManager.CleanListener(){
            public void onFailed(int code,String message)
            {
                cleanSysCaches();
                // The whole-system clean records its end in commonDone, not sysDone; on this path
                // sysDone waits for the fallback cleanSysCaches.
                commonDone = true;
                checkAllDone(ScanResults.this);
            }

            @Override
            public void onSucceeded(List<HSAppSysCache> caches,long size)
            {
                commonDone = sysDone = true;
                checkAllDone(ScanResults.this);
            }

            public void onStarted() {

            }
        },null);
    }

    /**
     * Last link in the chain. Its listener starts no further step; either outcome sets sysDone.
     */
    public final void cleanSysCaches()
    {
        // Only the end of this clean matters; the progress and start callbacks are ignored.
        SysCacheManager.Holder.INSTANCE.clean(sysCaches,new SysCacheManager.ScanListener()
        {
            @Override
            public void onProgress(int percent,int current,HSAppSysCache cache)
            {
            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onFailed(int code,String message) {
                sysDone = true;
                checkAllDone(ScanResults.this);
            }

            @Override
            public void onSucceeded(List<HSAppSysCache> caches,long size) {
                sysDone = true;
                checkAllDone(ScanResults.this);
            }
        });
    }

    /**
     * First link of the chain: it cleans memoryItems and starts cleanPathFiles whichever way the
     * memory clean ends.
     */
    public final void cleanMemory()
    {
        MemoryManager.Holder.INSTANCE.clean(memoryItems, new MemoryManager.Listener() {
            @Override
            public void onFailed(int code,String message)
            {
                cleanPathFiles();
                memoryDone = true;

                checkAllDone(ScanResults.this);
            }

            @Override
            public void onSucceeded(List<HSAppMemory> list,long size)
            {
                cleanPathFiles();
                memoryDone = true;
                checkAllDone(ScanResults.this);
            }

            @Override public void onStarted() { }

            @Override
            public void onProgress(int percent,int current,HSAppMemory memory)
            {
            }
        });
    }

    /**
     * Third link: it cleans appJunkCaches, then starts cleanAllSysCaches on either outcome.
     */
    public final void cleanAppJunk()
    {
        AppJunkManager.Holder.INSTANCE.clean(appJunkCaches,new AppJunkManager.CleanListener()
        {
            @Override
            public void onFailed(int code,String message)
            {
                cleanAllSysCaches();

                appJunkDone = true;
                checkAllDone(ScanResults.this);
            }

            @Override
            public void onSucceeded(List<HSAppJunkCache> caches,long size) {
                cleanAllSysCaches();
                appJunkDone = true;
                checkAllDone(ScanResults.this);
            }
            public void onStarted() {}


        });
    }


    /**
     * Declares no methods; the listener field has this type.
     */
    public interface ScanListener{

    }
}
