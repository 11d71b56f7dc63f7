/*
 * Robolectric tests load the remote config through RemoteConfigProvider, either from a local
 * ConfigServer or from a port nothing listens on, and check what RemoteOptions and
 * RemoteConfigProvider then return. A downloaded config is saved in the app's files folder. A
 * relaunch, imitated by replacing the StoreHub and ConfigHub singletons, keeps using it while the
 * server is down. A higher versionCode discards it in favour of the shipped defaults, whose
 * Timeout is 10.
 */
package lib.commons.core.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ellalor.commons.config.RemoteConfigProvider;

import configserver.ConfigServer;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import exquisite.shoes.the.the.RemoteOptions;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigLoaderTest {

    private static final String SERVED =
            "{\"Data\":{\"System\":{\"SessionEndConfig\":{\"Timeout\":30}},\"d_second_platform\":\"admob\"}}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Loads as the app's start does, from url, and waits until the download has finished. */
    private void load(String url) throws InterruptedException {
        RemoteConfigProvider.load(app, url);
        // Waits up to 20 s of real time for the loader's open connections to drain, idling the
        // main looper every 20 ms so callbacks posted there run. The assertion fails if a download
        // is still open.
        long end = System.currentTimeMillis() + 20000;
        while (!ConfigHub.INSTANCE.loader.connections.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ConfigHub.INSTANCE.loader.connections.isEmpty());
    }

    private static int timeout() {
        // The default of -1 tells a missing Timeout apart from the served 30 and the shipped 10.
        return RemoteOptions.getInt(-1, "System", "SessionEndConfig", "Timeout");
    }

    private static String freeLoopbackUrl() throws Exception {
        // Port 0 binds a free port, and closing the socket leaves nothing listening there, so a
        // load from this URL fails to connect and acts as a server that is down.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/remote_config.json";
        }
    }

    @Test
    public void downloadsAndSavesTheConfigWhichLookupsThenServe() throws Exception {
        File served = folder.newFile("config.json");
        Files.write(served.toPath(), SERVED.getBytes(StandardCharsets.UTF_8));
        ConfigServer server = new ConfigServer(served);
        int port = server.start(0);
        try {
            load("http://127.0.0.1:" + port + "/remote_config.json");
        } finally {
            server.stop();
        }
        File saved = new File(app.getFilesDir(), ".Library_LibClean_RemoteConifg.json");
        assertEquals(SERVED, new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        assertEquals(30, timeout());
        assertEquals("admob", RemoteConfigProvider.get("d_second_platform"));
        // Keys the served config lacks give the caller's default.
        assertTrue(RemoteOptions.getBoolean(true, "libCommons", "DiverseSession", "Absent"));
        assertEquals("none", RemoteOptions.getString("none", "libCommons", "Analytics", "Absent"));

        // The next launch starts from the saved config, and keeps it while the server is down.
        StoreHub.INSTANCE = new StoreHub();
        ConfigHub.INSTANCE = new ConfigHub();
        load(freeLoopbackUrl());
        assertEquals(30, timeout());
        assertTrue(saved.exists());

        // After an update the saved config gives way to the new version's defaults.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode++;
        StoreHub.INSTANCE = new StoreHub();
        ConfigHub.INSTANCE = new ConfigHub();
        load(freeLoopbackUrl());
        assertEquals(10, timeout());
        assertFalse(saved.exists());
    }

    @Test
    public void firstLaunchWithTheServerDownServesTheShippedDefaults() throws Exception {
        load(freeLoopbackUrl());
        assertEquals(10, timeout());
        // getBoolean's default here is true, so the false result comes from the shipped defaults,
        // not from the fallback.
        assertFalse(RemoteOptions.getBoolean(true, "libCommons", "DiverseSession", "AppManageDiverseSession"));
        assertEquals(7, RemoteOptions.getInt(7, "System", "Absent"));
        assertFalse(new File(app.getFilesDir(), ".Library_LibClean_RemoteConifg.json").exists());
    }
}
