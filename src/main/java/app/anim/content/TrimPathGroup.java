/*
 * Applies trims in insertion order, each to the path left by the previous one, and replaces the
 * path's contents in place.
 */
package app.anim.content;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.ArrayList;
import java.util.List;

/**
 * The trim paths that act on a shape at once: each keeps only the part of the path from its start
 * to its end (percent), moved along by its offset (degrees).
 */
public class TrimPathGroup {

    public final List<ShapeTrimContent> contents = new ArrayList<>();

    public void add(ShapeTrimContent content) {
        contents.add(content);
    }

    public void apply(Path path) {
        for (ShapeTrimContent trim : contents) {
            if (trim.isHidden()) {
                continue;
            }
            float start = trim.getStart().getValue() / 100f;
            float span = trim.getEnd().getValue() / 100f - start;
            PathMeasure measure = new PathMeasure(path, false);
            float length = measure.getLength();
            // A span of the whole length or more leaves the path untouched, and a zero-length path
            // has nothing to cut.
            if (span >= 1f || length == 0f) {
                continue;
            }
            Path trimmed = new Path();
            // The double modulo keeps the start in [0, 1) even for negative offsets: start 0 with
            // offset -90 gives 0.75. With start 80, end 100, offset 36 and length 200, from is 180
            // and to is 220, so the piece runs 180 to 200 and then wraps from 0 to 20.
            float from = ((start + trim.getOffset().getValue() / 360f) % 1f + 1f) % 1f * length;
            // An end before the start clamps the span to 0, which leaves the path empty.
            float to = from + Math.max(0f, span) * length;
            measure.getSegment(from, Math.min(to, length), trimmed, true);
            if (to > length) {
                measure.getSegment(0f, to - length, trimmed, true);
            }
            path.set(trimmed);
        }
    }
}
