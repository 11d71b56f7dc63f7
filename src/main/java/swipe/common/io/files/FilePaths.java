/*
 * Joins a directory and a file name, adding the separator only when the directory does not already
 * end with one; on a slash system a and b give a/b, and a/ and b also give a/b.
 */
package swipe.common.io.files;

import java.io.File;

public class FilePaths {
    public static String join(String dir, String name) {
        return join(new StringBuilder(), dir, name);
    }

    /**
     * Appends onto whatever the builder already holds, so text already in it prefixes the result.
     */
    public static String join(StringBuilder sb, String dir, String name) {
        sb.append(dir);
        if (!dir.endsWith(File.separator)) {
            sb.append(File.separator);
        }
        return sb.append(name).toString();
    }
}
