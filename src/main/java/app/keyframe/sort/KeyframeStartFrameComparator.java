/*
 * Orders TimelineKeyframe objects by ascending start frame, for use in sorting.
 */
package app.keyframe.sort;

import app.keyframe.sort.Timelines.KeyframeTimeline;
import app.keyframe.sort.Timelines.KeyframeTimeline.TimelineKeyframe;

import java.util.Comparator;

public class KeyframeStartFrameComparator implements Comparator {
    /**
     * The timeline argument is not kept, so ordering depends only on the keyframes themselves.
     */
    public KeyframeStartFrameComparator(KeyframeTimeline keyframeTimeline) {
    }

    @Override
    public int compare(Object first, Object second) {
        return compareStartFrames((TimelineKeyframe) first, (TimelineKeyframe) second);
    }
    public int compareStartFrames(TimelineKeyframe first, TimelineKeyframe second) {
        // For example, start frames 10 and 25 give -15, so the first keyframe sorts before the
        // second.
        return TimelineKeyframe.getStartFrame(first) - TimelineKeyframe.getStartFrame(second);
    }
}
