/*
 * Holds one static helper that ignores its CommonApi argument and returns an empty string.
 */
package api;

public final class ApiHelper {

    /**
     * 返回空字符串
     */
    public static String defaultEmpty(CommonApi api) {
        return "";
    }
}
