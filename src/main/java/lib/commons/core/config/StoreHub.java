/*
 * Holds the one shared ConfigStore whose launch entries the config loader reads.
 */
package lib.commons.core.config;

public class StoreHub {
    public ConfigStore store = new ConfigStore();
    public static StoreHub INSTANCE = new StoreHub();
}
