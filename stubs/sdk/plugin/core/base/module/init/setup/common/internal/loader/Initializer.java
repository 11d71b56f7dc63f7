package sdk.plugin.core.base.module.init.setup.common.internal.loader;

/**
 * Stand-in for the outside plug-in SDK's initializer, which can't be had: the application calls
 * {@code instance.init(null, null)} in every process, so {@link #instance} is never null and
 * {@link #init} does nothing.
 */
public class Initializer {

    public static final Initializer instance = new Initializer();

    public void init(Object context, Object config) {
    }
}
