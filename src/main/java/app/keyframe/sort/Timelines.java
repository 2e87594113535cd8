/*
 * Holds nested classes only. KeyframeTimeline wraps TimelineKeyframe, which keeps a start frame
 * that cannot change and is read through a static accessor that takes the keyframe as its
 * argument.
 */
package app.keyframe.sort;

/**
 * Keyframes placed on a timeline.
 */
public class Timelines {

    public static class KeyframeTimeline {

        /**
         * A keyframe at its start frame on the timeline.
         */
        public static class TimelineKeyframe {

            private final int startFrame;

            public TimelineKeyframe(int startFrame) {
                this.startFrame = startFrame;
            }

            /**
             * Being static and taking the keyframe as its argument, it fits a Function key
             * extractor such as TimelineKeyframe::getStartFrame; a null keyframe throws
             * NullPointerException.
             */
            public static int getStartFrame(TimelineKeyframe keyframe) {
                return keyframe.startFrame;
            }
        }
    }
}
