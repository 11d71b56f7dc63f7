package exquisite.properly.undo.apparently.lace.hurriedly;

import java.util.LinkedHashMap;

/** Parameters of an ad request, in the order they were added. */
public class RequestParams extends LinkedHashMap<String, String> {
}
