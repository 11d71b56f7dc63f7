/*
 * Each scan or clean is a static method that reports through a JunkSink: onItem for each item
 * found or removed, with a percent and a running count, and then onSucceeded with the list and its
 * byte total. The loops check sink.isActive before each item and stop early once it is false. run
 * wraps a worker so that a RuntimeException becomes failure 2. Rule scans read the rules resource
 * again on every call. All sizes are bytes, added up recursively by sizeOf.
 */
package exquisite.shoes.lace.undo.undo.artistically;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.ellalor.app.framework.HSApplication;
import com.ellalor.device.clean.junk.cache.app.nonsys.junk.HSAppJunkCache;
import com.ellalor.device.clean.junk.cache.app.sys.HSAppSysCache;
import com.ellalor.device.clean.junk.cache.nonapp.commonrule.HSApkInfo;
import com.ellalor.device.clean.junk.cache.nonapp.commonrule.HSCommonFileCache;
import com.ellalor.device.clean.junk.cache.nonapp.pathrule.HSPathFileCache;
import com.ellalor.device.common.AppFilter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The work behind the junk engine's tasks: what each kind of junk is on the device's storage, how
 * big it is and how it is removed.
 * <ul>
 * <li>App system cache: the cache folders of an installed app (data/cache and the external
 * Android/data/&lt;package&gt;/cache), where this app can reach them.</li>
 * <li>Rule folders: the folders of the rules file {@link #RULES_FILE} (a path under the external
 * storage, then the package that owns it, if any). A folder whose owner is not installed is
 * residual app junk; the others are path-rule files.</li>
 * <li>Common files: files of the asked types anywhere on the external storage.</li>
 * <li>Non-app files: Android/data and Android/obb folders of packages that are not installed.</li>
 * </ul>
 */
public class JunkFiles {
    /**
     * A relative name, so getResourceAsStream looks for it in this class's package folder on the
     * classpath.
     */
    public static final String RULES_FILE = "junk_rules.txt";

    /** Reads the path of an item to remove. */
    public interface PathOf<T> {
        String path(T item);
    }

    /**
     * Path readers that cleanFiles uses to find the file or folder of each item type.
     */
    public static final PathOf<HSPathFileCache> PATH_FILE = item -> item.path;
    public static final PathOf<HSAppJunkCache> APP_JUNK = item -> item.path;
    public static final PathOf<HSCommonFileCache> COMMON_FILE = item -> item.path;

    /** Runs the work; an error in it is reported as failure 2 with its message. */
    public static void run(JunkSink<?> sink, Runnable work) {
        // Only RuntimeException is caught; an Error passes through. When the sink is a
        // CleanTaskBase that has already succeeded, this failure is dropped.
        try {
            work.run();
        } catch (RuntimeException e) {
            sink.onFailed(2, String.valueOf(e));
        }
    }

    public static File storage() {
        return Environment.getExternalStorageDirectory();
    }

    public static int percent(int done, int count) {
        // Integer percent, giving 100 for a count of zero so there is no division by zero: 2 of 3
        // gives 66.
        return count == 0 ? 100 : done * 100 / count;
    }

    public static long sizeOf(File file) {
        // A path that is neither a file nor a listable folder, for example one that does not
        // exist, counts as 0.
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += sizeOf(child);
        }
        return size;
    }

    /** Deletes the file or folder with everything in it; true when it is gone. */
    public static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            // Children go first because File.delete fails on a folder that is not empty. The
            // children's results are not checked; the final check on this file decides.
            for (File child : children) delete(child);
        }
        // Also true when the path did not exist to begin with.
        return file.delete() || !file.exists();
    }

    /** Deletes what a folder holds and keeps the folder; returns the bytes freed. */
    public static long deleteContents(File dir) {
        long freed = 0;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Size is measured before deleting, and a child that is not fully removed adds
                // nothing. Children of 4 KB and 6 KB, where only the first goes, return 4096 if 4
                // KB is 4096 bytes.
                long size = sizeOf(child);
                if (delete(child)) freed += size;
            }
        }
        return freed;
    }

    public static boolean isInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a name that is not installed, so any
            // string, such as a folder name, can be tested.
            HSApplication.context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String labelOf(String packageName) {
        PackageManager pm = HSApplication.context.getPackageManager();
        try {
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package is labelled by its own name.
            return packageName;
        }
    }

    // ---------------------------------------------------------------- app system caches

    public static List<File> cacheDirs(ApplicationInfo app) {
        List<File> dirs = new ArrayList<>();
        // dataDir can be null, and then only the external path is used. That path is added even
        // when it does not exist, and sizeOf then gives 0 for it.
        if (app.dataDir != null) dirs.add(new File(app.dataDir, "cache"));
        dirs.add(new File(storage(), "Android/data/" + app.packageName + "/cache"));
        return dirs;
    }

    /** Installed apps that pass the filter: only the whitelist when it has entries, never the blacklist. */
    public static List<ApplicationInfo> apps(AppFilter filter) {
        List<ApplicationInfo> apps = new ArrayList<>();
        for (ApplicationInfo app : HSApplication.context.getPackageManager().getInstalledApplications(0)) {
            // A null filter keeps every app. A non-empty whitelist keeps only its packages, and
            // the blacklist then removes any of those it lists, so a package on both lists is left
            // out.
            if (filter != null && !filter.whitelist.isEmpty() && !filter.whitelist.contains(app.packageName)) continue;
            if (filter != null && filter.blacklist.contains(app.packageName)) continue;
            apps.add(app);
        }
        return apps;
    }

    /** Each app with a non-empty cache is reported with its cache size. */
    public static void scanSysCaches(AppFilter filter, JunkSink<HSAppSysCache> sink) {
        List<ApplicationInfo> apps = apps(filter);
        List<HSAppSysCache> found = new ArrayList<>();
        long total = 0;
        // Percent counts every app checked, while current counts only caches found: with 4 apps
        // and caches in the 2nd and 4th, the calls are onItem(50, 1) and onItem(100, 2). When the
        // sink stops, onSucceeded still gets the partial list.
        for (int i = 0; i < apps.size() && sink.isActive(); i++) {
            long size = 0;
            for (File dir : cacheDirs(apps.get(i))) size += sizeOf(dir);
            if (size > 0) {
                HSAppSysCache cache = new HSAppSysCache(apps.get(i).packageName, size);
                found.add(cache);
                total += size;
                sink.onItem(percent(i + 1, apps.size()), found.size(), cache);
            }
        }
        sink.onSucceeded(found, total);
    }

    /** Empties the cache folders of the given apps; each cleaned app is reported with the bytes freed. */
    public static void cleanSysCaches(List<HSAppSysCache> caches, JunkSink<HSAppSysCache> sink) {
        PackageManager pm = HSApplication.context.getPackageManager();
        List<HSAppSysCache> cleaned = new ArrayList<>();
        long total = 0;
        for (int i = 0; i < caches.size() && sink.isActive(); i++) {
            HSAppSysCache cache = caches.get(i);
            long freed = 0;
            try {
                // A package that is no longer installed is skipped and not reported. An app whose
                // folders were already empty is still reported, with 0 bytes freed.
                for (File dir : cacheDirs(pm.getApplicationInfo(cache.packageName, 0))) freed += deleteContents(dir);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            HSAppSysCache done = new HSAppSysCache(cache.packageName, freed);
            cleaned.add(done);
            total += freed;
            sink.onItem(percent(i + 1, caches.size()), cleaned.size(), done);
        }
        sink.onSucceeded(cleaned, total);
    }

    /** Empties the cache folders of every installed app. */
    public static void cleanAllSysCaches(JunkSink<HSAppSysCache> sink) {
        List<HSAppSysCache> all = new ArrayList<>();
        // Size 0 is only a placeholder, since cleanSysCaches reads just the package name.
        for (ApplicationInfo app : apps(null)) all.add(new HSAppSysCache(app.packageName, 0));
        cleanSysCaches(all, sink);
    }

    // ---------------------------------------------------------------- rule folders

    /** The rules file: relative path → owning package ("" when no app owns it). */
    public static Map<String, String> rules() {
        // A LinkedHashMap keeps the order of the file, and when a path appears twice the later
        // line wins.
        Map<String, String> rules = new LinkedHashMap<>();
        InputStream in = JunkFiles.class.getResourceAsStream(RULES_FILE);
        if (in == null) return rules;
        // The resource is decoded as UTF-8, and try-with-resources closes the reader and the
        // stream.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                // Blank lines and lines starting with # are skipped. Tokens are split on
                // whitespace, so "Android/foo com.x" gives the path Android/foo and the owner
                // com.x, and any third token is ignored.
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] parts = line.split("\\s+");
                rules.put(parts[0], parts.length > 1 ? parts[1] : "");
            }
        } catch (IOException e) {
            // the rules read so far stay
        }
        return rules;
    }

    /** Existing rule folders with something in them: those of apps not installed, or all the others. */
    public static Map<File, String> ruleFolders(boolean ownerUninstalled) {
        Map<File, String> folders = new LinkedHashMap<>();
        for (Map.Entry<String, String> rule : rules().entrySet()) {
            File folder = new File(storage(), rule.getKey());
            // Counts as uninstalled only when an owner is named and not installed. A rule with no
            // owner therefore belongs to the path-rule group, whose argument is false.
            boolean uninstalled = !rule.getValue().isEmpty() && !isInstalled(rule.getValue());
            // Missing and empty folders are left out. Callers measure each folder again with
            // sizeOf.
            if (uninstalled == ownerUninstalled && folder.exists() && sizeOf(folder) > 0) {
                folders.put(folder, rule.getValue());
            }
        }
        return folders;
    }

    public static void scanPathFiles(JunkSink<HSPathFileCache> sink) {
        Map<File, String> folders = ruleFolders(false);
        List<HSPathFileCache> found = new ArrayList<>();
        long total = 0;
        for (Map.Entry<File, String> folder : folders.entrySet()) {
            // Unlike scanSysCaches, stopping here returns without calling onSucceeded.
            if (!sink.isActive()) return;
            String owner = folder.getValue();
            HSPathFileCache cache = new HSPathFileCache(sizeOf(folder.getKey()), folder.getKey().getPath(),
                    owner.isEmpty() ? folder.getKey().getName() : labelOf(owner));
            found.add(cache);
            total += cache.size;
            // Every folder produces one item, so percent is found.size() over the folder count: 3
            // folders give 33, 66 and 100.
            sink.onItem(percent(found.size(), folders.size()), found.size(), cache);
        }
        sink.onSucceeded(found, total);
    }

    public static void scanAppJunk(JunkSink<HSAppJunkCache> sink) {
        Map<File, String> folders = ruleFolders(true);
        List<HSAppJunkCache> found = new ArrayList<>();
        long total = 0;
        for (Map.Entry<File, String> folder : folders.entrySet()) {
            // As in scanPathFiles, a stopped scan returns without calling onSucceeded.
            if (!sink.isActive()) return;
            HSAppJunkCache cache = new HSAppJunkCache(folder.getValue(), folder.getValue(),
                    folder.getKey().getPath(), sizeOf(folder.getKey()));
            found.add(cache);
            total += cache.size;
            sink.onItem(percent(found.size(), folders.size()), found.size(), cache);
        }
        sink.onSucceeded(found, total);
    }

    // ---------------------------------------------------------------- non-app files

    public static void scanNonAppFiles(JunkSink<HSPathFileCache> sink) {
        List<File> folders = new ArrayList<>();
        for (String parent : new String[]{"Android/data", "Android/obb"}) {
            File[] children = new File(storage(), parent).listFiles();
            if (children == null) continue;
            for (File child : children) {
                // Each folder name is tested as a package name, and only folders whose package is
                // not installed are kept.
                if (child.isDirectory() && !isInstalled(child.getName())) folders.add(child);
            }
        }
        List<HSPathFileCache> found = new ArrayList<>();
        long total = 0;
        for (int i = 0; i < folders.size() && sink.isActive(); i++) {
            File folder = folders.get(i);
            HSPathFileCache cache = new HSPathFileCache(sizeOf(folder), folder.getPath(), folder.getName());
            found.add(cache);
            total += cache.size;
            sink.onItem(percent(i + 1, folders.size()), found.size(), cache);
        }
        sink.onSucceeded(found, total);
    }

    // ---------------------------------------------------------------- common files

    /** Files whose extension is one of types and whose size is at least minSize. */
    public static void scanCommonFiles(List<String> types, long minSize, JunkSink<HSCommonFileCache> sink) {
        List<HSCommonFileCache> found = new ArrayList<>();
        File[] top = storage().listFiles();
        long total = 0;
        if (top != null) {
            for (int i = 0; i < top.length && sink.isActive(); i++) {
                // Percent is per top-level entry, so every file found under the i-th entry reports
                // the same value: with 4 entries, files under the second all report 50.
                total += findFiles(top[i], types, minSize, percent(i + 1, top.length), found, sink);
            }
        }
        // Here onSucceeded is called only while the sink is still active.
        if (sink.isActive()) sink.onSucceeded(found, total);
    }

    public static long findFiles(File file, List<String> types, long minSize, int percent,
                                 List<HSCommonFileCache> found, JunkSink<HSCommonFileCache> sink) {
        // Checked at every file and folder, so a long recursive walk stops soon after the sink
        // turns inactive.
        if (!sink.isActive()) return 0;
        if (file.isDirectory()) {
            long total = 0;
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) total += findFiles(child, types, minSize, percent, found, sink);
            }
            return total;
        }
        String name = file.getName();
        // The type is the text after the last dot, in lower case: "Movie.MP4" gives "mp4". Entries
        // in types must therefore be lower case to match.
        String type = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        // A name with no dot is rejected. minSize is inclusive, so a file exactly minSize bytes
        // long is kept.
        if (name.indexOf('.') < 0 || !types.contains(type) || file.length() < minSize) return 0;
        HSCommonFileCache cache = new HSCommonFileCache(file.length(), file.getPath(), name, type);
        if (cache.isType("apk")) {
            cache.apkInfo = apkInfo(file);
        }
        found.add(cache);
        sink.onItem(percent, found.size(), cache);
        return cache.size;
    }

    /** Reads the APK's package and saves its icon as a PNG in the cache folder. */
    public static HSApkInfo apkInfo(File apk) {
        Context context = HSApplication.context;
        // The icon file is named after the APK's file name, so APKs with the same name in
        // different folders write to the same icon path.
        File icon = new File(context.getCacheDir(), "apk_icons/" + apk.getName() + ".png");
        HSApkInfo info = new HSApkInfo(icon.getPath());
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = pm.getPackageArchiveInfo(apk.getPath(), 0);
        // An archive the PackageManager cannot parse returns info with only the icon path set.
        if (packageInfo == null || packageInfo.applicationInfo == null) return info;
        info.packageName = packageInfo.packageName;
        info.versionName = packageInfo.versionName;
        info.versionCode = packageInfo.versionCode;
        ApplicationInfo app = packageInfo.applicationInfo;
        // Pointing both source paths at the archive lets loadIcon read the icon from an APK that
        // is not installed.
        app.sourceDir = apk.getPath();
        app.publicSourceDir = apk.getPath();
        try {
            Drawable drawable = app.loadIcon(pm);
            // Intrinsic sizes can be -1 for drawables without a size, and createBitmap rejects
            // sizes below 1, so each side is at least 1.
            int width = Math.max(1, drawable.getIntrinsicWidth());
            int height = Math.max(1, drawable.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(new Canvas(bitmap));
            // Creates apk_icons under the cache folder before the first write.
            icon.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(icon)) {
                // hasIcon is true only when compress succeeds. PNG is lossless, so the quality
                // value of 100 has no effect.
                info.hasIcon = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (IOException | RuntimeException e) {
            // On failure the package fields read above stay filled in; only hasIcon is false.
            info.hasIcon = false;
        }
        return info;
    }

    // ---------------------------------------------------------------- removing files

    /** Deletes each item's file or folder; the removed items are reported with the bytes freed. */
    public static <T> void cleanFiles(List<T> items, PathOf<T> pathOf, JunkSink<T> sink) {
        List<T> removed = new ArrayList<>();
        long total = 0;
        for (int i = 0; i < items.size() && sink.isActive(); i++) {
            File file = new File(pathOf.path(items.get(i)));
            // Size is taken before deleting, because afterwards there is nothing left to measure.
            long size = sizeOf(file);
            // Items whose path is already gone, or that are not fully removed, are left out of the
            // result. Percent still counts every item tried.
            if (file.exists() && delete(file)) {
                removed.add(items.get(i));
                total += size;
                sink.onItem(percent(i + 1, items.size()), removed.size(), items.get(i));
            }
        }
        // Also called when the loop stopped early, with only the items removed so far.
        sink.onSucceeded(removed, total);
    }
}
