/*
 * String joining helpers; concat turns a null argument into the text "null".
 */
package common.text.util.format;

public class StringHelper {
    public static String concat(String a, String b) {
        return a + b;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
