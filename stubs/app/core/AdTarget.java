// Stand-in for the ad SDK's load-target type (where a loaded ad is delivered).
package app.core;

public interface AdTarget {
}
