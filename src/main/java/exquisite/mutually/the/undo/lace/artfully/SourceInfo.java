/*
 * Holds a package name, a name and a uid, each set once in the constructor and final.
 */
package exquisite.mutually.the.undo.lace.artfully;

public class SourceInfo {
    public final String packageName;
    public final String name;
    public final int uid;

    public SourceInfo(String packageName, String name, boolean forceDefaultSource, int uid) {
        this.packageName = packageName;
        this.name = name;
        this.uid = uid;
    }
}
