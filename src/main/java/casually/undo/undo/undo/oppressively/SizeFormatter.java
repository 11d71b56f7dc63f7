/*
 * Scales a byte count by 1024 until it is under 1024 or the unit is TB.
 */
package casually.undo.undo.undo.oppressively;

import java.util.Locale;

/**
 * Byte counts as text: "512 B", "1.5 KB", "20.0 MB", "1.2 GB".
 */
public class SizeFormatter {

    public static String format(long size) {
        // Negative counts also land here unscaled.
        if (size < 1024) {
            return size + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024.0;
        int unit = 0;
        // Example: 1,610,612,736 bytes gives 1,572,864 KB, then 1536 MB, then 1.5 GB. Past TB the
        // number just grows, e.g. 2048.0 TB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }
}
