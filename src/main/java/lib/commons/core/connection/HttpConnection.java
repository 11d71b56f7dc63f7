/*
 * Runs one HTTP request per instance and reports the result to a listener. connect moves the state
 * from Init to Running. In synchronous mode doConnect runs on the caller's thread; otherwise a
 * worker thread runs it while a timeout waits on the handler. doConnect stores the status and
 * error, then a finish step clears the timeout, sets Finished or Failed and calls the listener.
 * cancel sets a volatile flag that the posted finish and failure steps check, and it clears the
 * listener.
 */
package lib.commons.core.connection;

import android.os.Handler;
import android.util.Log;

import exquisite.shoes.the.artistically.AppLogger;
import lib.commons.core.utils.HsError;
import exquisite.shoes.the.lace.apparently.HttpMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HttpConnection
{
    public HttpRequestConfig config;
    /**
     * Written by cancel on one thread and read by posted steps on another, hence volatile.
     */
    public volatile boolean cancelled;
    public HsError error;
    public State state;
    /**
     * Stays -1 until a server answers.
     */
    public int responseCode;
    public Map<String, String> extraHeaders;


    public HttpConnection(String url)
    {
        cancelled = false;
        error = null;
        state = State.Init;
        responseCode = -1;
        extraHeaders = new HashMap();
        state = State.Init;
        this.config = new HttpRequestConfig(url);
        this.config.withMethod(HttpMethod.GET);
    }

    /**
     * True only after a successful finish; Failed, Canceled and a still running request give
     * false.
     */
    public boolean isFinished()
    {
        boolean finished = state == State.Finished;
        if (responseCode >= 200)
        {
        }
        return finished;
    }

    public final HsError connect()
    {
        this.error = null;
        // A connection runs once, so any later call, even after a failure, gets error -101 instead
        // of sending again. When cancelled, the error is only returned. Otherwise it goes to the
        // listener inline in synchronous mode or through the handler; with neither, it is only
        // returned.
        if (this.state != State.Init)
        {
            this.error = new HsError(-101, "Connection has run!");
            Runnable failRunnable = new ConnectFailRunnable(this, this.error);

            if (this.cancelled)
            {
                return this.error;
            }
            Runnable guardedRunnable = new CancellableRunnable(this, failRunnable);
            if (runSynchronously)
            {
                guardedRunnable.run();
                return this.error;
            }

            if (this.handler != null)
            {
                this.handler.post(guardedRunnable);
                return this.error;
            }
            return this.error;
        }

        // Set before the request starts, so a second connect made meanwhile is refused.
        this.state = State.Running;

        if (this.runSynchronously)
        {
            return doConnect();
        }
        // Waits config.timeout ms, 60000 by default, and needs a handler already set. If it fires
        // first, the listener gets -107 and the request's own result is dropped.
        this.timeoutRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                onConnectTimeout();
            }
        };
        this.handler.postDelayed(this.timeoutRunnable, (long) this.config.timeout);
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                doConnect();
            }
        }).start();
        // Asynchronous results reach the caller only through the listener.
        return null;
    }

    /**
     * Makes the request; a 2xx answer's body is saved to the config's file when one is set. The
     * result goes to the listener inline in synchronous mode, else through the handler.
     */
    public HsError doConnect()
    {
        HttpURLConnection connection = null;
        try
        {
            connection = (HttpURLConnection) new URL(config.url).openConnection();
            connection.setRequestMethod(config.method.name());
            connection.setConnectTimeout(config.timeout);
            connection.setReadTimeout(config.timeout);
            connection.setRequestProperty("User-Agent", config.userAgent);
            // Each value of a header is added separately, so a name with two values is sent twice.
            for (Map.Entry<String, ArrayList<String>> header : config.headers.values.entrySet())
            {
                for (String value : header.getValue())
                {
                    connection.addRequestProperty(header.getKey(), value);
                }
            }
            responseCode = connection.getResponseCode();
            // Anything outside 200–299 is an error coded with the status, e.g. 404 gives
            // HsError(404, "HTTP 404"), and no body is saved.
            if (responseCode < 200 || responseCode >= 300)
            {
                error = new HsError(responseCode, "HTTP " + responseCode);
            }
            else if (config.file != null)
            {
                // Written beside the target first, so a broken download leaves the old file.
                File part = new File(config.file.getPath() + ".part");
                InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(part);
                try
                {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1)
                    {
                        out.write(buffer, 0, n);
                    }
                }
                finally
                {
                    in.close();
                    out.close();
                }
                if (!part.renameTo(config.file))
                {
                    error = new HsError(-103, "Cannot save " + config.file);
                }
            }
        }
        catch (IOException e)
        {
            // Covers bad URLs, network failures and stream errors, reported as -102 with the
            // exception text.
            error = new HsError(-102, e.toString());
        }
        finally
        {
            if (connection != null)
            {
                connection.disconnect();
            }
        }
        // Copied into a final local so the posted step reports this run's error.
        final HsError result = error;
        Runnable finish = new CancellableRunnable(this, new Runnable()
        {
            @Override
            public void run()
            {
                if (timeoutRunnable != null)
                {
                    handler.removeCallbacks(timeoutRunnable);
                }
                state = result == null ? State.Finished : State.Failed;
                if (listener != null)
                {
                    listener.onConnectFinished(HttpConnection.this, result);
                }
            }
        });
        // Synchronous mode calls the listener on this thread; otherwise the finish step goes to
        // the handler's thread.
        if (runSynchronously)
        {
            finish.run();
        }
        else
        {
            handler.post(finish);
        }
        return result;
    }

    public HttpConnection withOption(Option option)
    {
        return this;
    }

    /**
     * Blocks the calling thread for the whole request; no timeout runnable is posted, so only the
     * socket timeouts apply.
     */
    public void connectSynchronously()
    {
        runSynchronously = true;
        connect();
    }

    public boolean runSynchronously = false;
    /**
     * Only suppresses reporting: a request already on the worker thread keeps running, but its
     * finish step is skipped and no listener remains.
     */
    public final void cancel()
    {
        this.cancelled = true;
        AppLogger.log(Log.DEBUG, "SharpLog", "cleanListener");
        this.listener = null;
        if (this.timeoutRunnable != null)
        {
            this.handler.removeCallbacks(this.timeoutRunnable);
        }
    }

    public enum State
    {
        Init,
        Running,
        Finished,
        Failed,
        Canceled;
    }

    public interface Option
    {

    }

    public interface Listener
    {
        void onConnectFinished(HttpConnection client, HsError error);
    }

    public Listener listener;

    public Runnable timeoutRunnable;

    public HttpConnection withListener(Listener listener)
    {
        this.listener = listener;
        return this;
    }

    public final void onConnectTimeout()
    {
        // Runs on the handler thread. The listener hears the timeout before cancel clears it, and
        // cancel also turns the later finish step into a no-op.
        this.state = State.Failed;
        if (this.listener != null)
        {
            this.listener.onConnectFinished(this, new HsError(-107, "Connect timeout"));
        }
        this.cancel();
    }

    public Handler handler;
    public HttpConnection withFile(File file)
    {
        this.config.withFile(file);
        return this;
    }

    /**
     * Appends to earlier values of the same name; empty names, null values and Content-Length are
     * dropped.
     */
    public HttpConnection withHeader(String name, String value)
    {
        this.config.headers.add(name, value);
        return this;
    }
}
