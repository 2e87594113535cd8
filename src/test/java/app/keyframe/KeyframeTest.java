/*
 * Checks keyframe timing and values on a composition running from frame 0 to frame 60 at 60 fps.
 * It also checks the helpers that index keyframes by id and sort them by start frame.
 */
package app.keyframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.keyframe.sort.IndexedKeyframe;
import app.keyframe.sort.KeyframeIndex;
import app.keyframe.sort.KeyframeStartFrameComparator;
import app.keyframe.sort.Timelines.KeyframeTimeline;
import app.keyframe.sort.Timelines.KeyframeTimeline.TimelineKeyframe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyframeTest {

    private final LottieComposition composition = LottieCompositionFactory.fromJsonStringSync(
            "{\"v\":\"5.5.2\",\"fr\":60,\"ip\":0,\"op\":60,\"w\":100,\"h\":100,\"layers\":[]}", null).getValue();

    @Test
    public void keyframeProgressEdgesAndHold() {
        Keyframe<Float> middle = new Keyframe<>(composition, 1f, 2f, new LinearInterpolator(), 15f, 45f);
        // Progress is the frame divided by the composition's 60-frame span: 15/60 is 0.25 and
        // 45/60 is 0.75.
        assertEquals(0.25f, middle.getStartProgress(), 0.001f);
        assertEquals(0.75f, middle.getEndProgress(), 0.001f);
        // The range includes its start and excludes its end.
        assertTrue(middle.containsProgress(middle.getStartProgress()));
        assertFalse(middle.containsProgress(middle.getEndProgress()));
        assertFalse(middle.isHold());
        assertEquals(2f, middle.getEndValueFloat(), 0f);

        // With no end frame the keyframe runs to progress 1, and with no interpolator it counts as
        // a hold.
        Keyframe<Integer> last = new Keyframe<>(composition, 3, 4, null, 45f, null);
        assertEquals(1f, last.getEndProgress(), 0f);
        assertTrue(last.isHold());
        assertEquals(3, last.getStartValueInt());

        // A keyframe built from a value alone has no composition. It still contains progress 0 but
        // not 1.
        Keyframe<String> fixed = new Keyframe<>("always");
        assertTrue(fixed.containsProgress(0f));
        assertFalse(fixed.containsProgress(1f));
    }

    @Test
    public void aValueCallbackSeesTheKeyframesValues() {
        AnimatableValue<String> joined = new AnimatableValue<String>("unused") {
            @Override
            public String getValue(ValuePair<String> pair) {
                return pair.startValue + "-" + pair.endValue;
            }
        };
        // computeValue hands the start and end values to getValue as a ValuePair, so an overriding
        // subclass sees "a" and "b". The plain value ignores them and returns the value it was
        // built with.
        assertEquals("a-b", joined.computeValue(0f, 10f, "a", "b", 0f, 1f, 0.5f));
        assertEquals("fixed", new AnimatableValue<>("fixed").computeValue(0f, 10f, "a", "b", 0f, 1f, 0.5f));
    }

    @Test
    public void dimensionSizes() {
        Dimension dimension = new Dimension();
        // A new Dimension starts as 1 by 1.
        assertTrue(dimension.isSameSize(1f, 1f));
        dimension.setSize(2f, 3f);
        assertEquals("2.0x3.0", dimension.toString());
        assertFalse(dimension.isSameSize(2f, 4f));
    }

    @Test
    public void keyframesAreIndexedByIdAndSortedByStartFrame() {
        IndexedKeyframe<Integer> first = new IndexedKeyframe<>("a", 1);
        IndexedKeyframe<Integer> replaced = new IndexedKeyframe<>("a", 2);
        IndexedKeyframe<Integer> other = new IndexedKeyframe<>("b", 3);
        // The id "a" appears twice in the supplied list. The later keyframe replaces the first,
        // which leaves two values.
        KeyframeIndex index = new KeyframeIndex(() -> Arrays.asList(first, other, replaced));
        assertEquals(2, index.getValues().size());
        assertSame(replaced, index.byId.get("a"));

        TimelineKeyframe at30 = new TimelineKeyframe(30);
        TimelineKeyframe at10 = new TimelineKeyframe(10);
        TimelineKeyframe at20 = new TimelineKeyframe(20);
        List<TimelineKeyframe> timeline = new ArrayList<>(Arrays.asList(at30, at10, at20));
        // The comparator orders keyframes by start frame, ascending, whatever the input order,
        // here 30, 10, 20.
        timeline.sort(new KeyframeStartFrameComparator(new KeyframeTimeline()));
        assertEquals(Arrays.asList(at10, at20, at30), timeline);
    }
}
