/*
 * Helpers for content nodes: adding a resolved key path for a matching content, and clamping an
 * int into a range.
 */
package utils;

import java.util.List;

import app.anim.content.KeyPathContent;
import keypath.KeyPath;

public class ContentUtils {

    /**
     * Adds the content, resolved, to accumulator when keyPath ends on its name at depth.
     */
    public static void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath, KeyPathContent content) {
        // Only the last key of keyPath is compared; when the path is longer than depth plus one,
        // nothing is added at this level.
        if (keyPath.fullyResolvesTo(content.getName(), depth)) {
            // The accumulated path carries the content's real name even when the key was "*", so
            // ["*"] matching "Ellipse 1" yields ["Ellipse 1"].
            accumulator.add(currentPartialKeyPath.addKey(content.getName()).resolve(content));
        }
    }

    public static int clamp(int number, int min, int max) {
        // clamp(150, 0, 100) is 100 and clamp(-5, 0, 100) is 0; when min is greater than max, the
        // result is always min.
        return Math.max(min, Math.min(max, number));
    }
}
