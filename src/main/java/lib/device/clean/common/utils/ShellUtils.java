/*
 * Runs a command through Runtime.exec, collects its standard output line by line, and logs
 * failures through CleanLog.
 */
package lib.device.clean.common.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ShellUtils {
    /**
     * Runs the command and returns its output lines. The command's input is closed at once, so a
     * command that reads input ends instead of waiting. Never null: a failure gives an empty list.
     */
    public static List<String> execute(String command) {
        List<String> lines = new ArrayList<>();
        Process process = null;
        try {
            // exec splits the string on whitespace and runs it without a shell, so pipes and
            // quotes are not interpreted.
            process = Runtime.getRuntime().exec(command);
            process.getOutputStream().close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
            reader.close();
        } catch (IOException e) {
            // On failure, any lines read before the error are still returned.
            CleanLog.log("execute " + command + " failed: " + e);
        } finally {
            if (process != null) {
                // destroy runs in finally on both success and failure, as long as exec returned a
                // process.
                process.destroy();
            }
        }
        return lines;
    }
}
