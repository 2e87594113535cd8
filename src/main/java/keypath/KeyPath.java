/*
 * A key path is a list of names matched one level at a time against a tree of contents. addKey and
 * resolve never change the receiver; each returns a new KeyPath, so a partial path can be extended
 * along several branches without the branches sharing keys.
 */
package keypath;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.anim.content.KeyPathContent;

/**
 * Names contents by the names on the way to them; "*" matches any one name. A resolved key path
 * holds the content it reached.
 */
public class KeyPath {

    /**
     * Copied from the arguments into a new ArrayList, so later changes to the caller's array do
     * not reach it.
     */
    public final List<String> keys;
    public KeyPathContent resolvedContent;

    public KeyPath(String... keys) {
        this.keys = new ArrayList<>(Arrays.asList(keys));
    }

    /**
     * Builds an empty path and then copies the keys into it; resolvedContent is not carried over
     * to the longer path.
     */
    public KeyPath addKey(String key) {
        KeyPath path = new KeyPath();
        path.keys.addAll(keys);
        path.keys.add(key);
        return path;
    }

    public KeyPath resolve(KeyPathContent content) {
        // Keeps the same keys and attaches the content, leaving this path unresolved.
        KeyPath path = new KeyPath(keys.toArray(new String[0]));
        path.resolvedContent = content;
        return path;
    }

    /**
     * Whether the name at depth is the last one of this key path and matches it.
     */
    public boolean fullyResolvesTo(String name, int depth) {
        // The depth check runs first, so keys.get(depth) is only read at the last index; with keys
        // ["Fill 1"] and depth 0, the name "Fill 1" matches, and "*" would match any name.
        return depth == keys.size() - 1 && (keys.get(depth).equals("*") || keys.get(depth).equals(name));
    }
}
