/*
 * Holds one shared RemoteConfigLoader, built from the application context when the class loads,
 * and two empty interfaces that the loader casts to task types.
 */
package lib.commons.core.config;

import com.ellalor.app.framework.HSApplication;

public class ConfigHub
{
    public RemoteConfigLoader loader;
    public static ConfigHub INSTANCE = new ConfigHub();

    public ConfigHub()
    {
        loader = new RemoteConfigLoader(HSApplication.context);
    }

    public interface Callback
    {
    }

    public interface Request
    {
    }
}
