/*
 * Null-safe emptiness check for strings; null and "" both count as empty.
 */
package text;

public class TextUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
