/*
 * Builds an id-keyed map from a provider's keyframe list and hands back copies of its values.
 */
package app.keyframe.sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyframeIndex {
    public Map byId = new HashMap();

    public interface KeyframeProvider {
        List getKeyframes();
    }

    public KeyframeIndex(KeyframeProvider keyframes) {
        // Every element must be an IndexedKeyframe or the cast fails. A repeated id replaces the
        // earlier entry.
        for (IndexedKeyframe keyframe : (List<IndexedKeyframe>) keyframes.getKeyframes()) {
            this.byId.put(keyframe.getId(), keyframe);
        }
    }

    public List getValues() {
        // Returns a new list in HashMap order, which is not insertion or frame order.
        return new ArrayList(this.byId.values());
    }
}
