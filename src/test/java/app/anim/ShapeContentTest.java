/*
 * Drives shape contents through a BaseLayer and checks the pixels they paint on a 100 by 100
 * bitmap, using native graphics. build makes a red-to-blue fill and a circle centred at (50, 50)
 * that grows from 20 to 60 across, with an optional trim between them. draw sets the layer's
 * progress, then paints onto a fresh transparent bitmap. The tests check the keyframe
 * interpolation, a half trim, key path lookup, value callbacks overriding the keyframes, and a
 * hidden shape that paints nothing.
 */
package app.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.FloatEvaluator;
import android.animation.PointFEvaluator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.anim.content.ContentNode;
import app.anim.content.EllipseContent;
import app.anim.content.ShapeGroupContent;
import app.anim.content.ShapeTrimContent;
import app.anim.listener.AnimationListener;
import app.anim.listener.IntAnimationListener;
import app.keyframe.AnimatableValue;
import app.keyframe.Keyframe;
import keypath.KeyPath;
import layers.BaseLayer;
import models.EllipseModel;
import models.FillModel;
import models.TrimPathModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeContentTest {

    /**
     * A minimal 100-frame composition with no layers, parsed only so the keyframes have timing to
     * refer to.
     */
    private final LottieComposition composition = LottieCompositionFactory.fromJsonStringSync(
            "{\"v\":\"5.5.2\",\"fr\":60,\"ip\":0,\"op\":100,\"w\":100,\"h\":100,\"layers\":[]}", null).getValue();
    private final BaseLayer layer = new BaseLayer();
    private final LottieDrawable drawable = new LottieDrawable();
    private ShapeGroupContent fill;
    private EllipseContent ellipse;

    /**
     * A linear keyframe from frame 0 to 100, so progress 0.5 gives the value halfway between from
     * and to.
     */
    private <T> Keyframe<T> animated(T from, T to) {
        return new Keyframe<>(composition, from, to, new LinearInterpolator(), 0f, 100f);
    }

    /** A filled circle at (50, 50), 20 to 60 across and red to blue over the layer's progress. */
    private void build(boolean hidden, Float trimEnd) {
        // A single keyframe with a null evaluator keeps the position fixed at (50, 50).
        EllipseModel circle = new EllipseModel("Ellipse 1",
                () -> new AnimationListener<>(Collections.singletonList(animated(new PointF(20, 20), new PointF(60, 60))), new PointFEvaluator()),
                () -> new AnimationListener<>(Collections.singletonList(new Keyframe<>(new PointF(50, 50))), null), false, hidden);
        // Opacity stays at 100 throughout, so only the colour changes with progress.
        FillModel paint = new FillModel("Fill 1",
                () -> new IntAnimationListener(Collections.singletonList(animated(Color.RED, Color.BLUE)), true),
                () -> new IntAnimationListener(Collections.singletonList(new Keyframe<>(100)), false), Path.FillType.WINDING, false);
        fill = new ShapeGroupContent(drawable, layer, paint);
        ellipse = new EllipseContent(drawable, layer, circle);
        // The fill comes before the ellipse, because a fill paints the paths listed after it.
        List<ContentNode> contents = new ArrayList<>(Arrays.asList(fill, ellipse));
        if (trimEnd != null) {
            // Inserted at index 1, between fill and ellipse, so the trim has the ellipse after it.
            contents.add(1, new ShapeTrimContent(layer, new TrimPathModel("Trim 1", TrimPathModel.Type.SIMULTANEOUSLY,
                    () -> new AnimationListener<>(Collections.singletonList(new Keyframe<>(0f)), null),
                    () -> new AnimationListener<>(Collections.singletonList(new Keyframe<>(trimEnd)), null),
                    () -> new AnimationListener<>(Collections.singletonList(new Keyframe<>(0f)), new FloatEvaluator()), false)));
        }
        layer.setContents(contents);
    }

    private Bitmap draw(float progress) {
        // Progress must be set before drawing, because draw reads the animations' current values.
        layer.setProgress(progress);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // Identity matrix and full alpha, so pixels reflect only the contents themselves.
        layer.draw(new Canvas(bitmap), new Matrix(), 255);
        return bitmap;
    }

    @Test
    public void theEllipseFollowsItsKeyframesAtTheLayersProgress() {
        build(false, null);
        // At progress 0 the diameter is 20 and the radius 10: (50, 50) is red, while (50, 35), 15
        // from the centre, is empty.
        Bitmap start = draw(0f);
        assertEquals(Color.RED, start.getPixel(50, 50));
        assertEquals(Color.TRANSPARENT, start.getPixel(50, 35));
        // At 0.5 the diameter is 40 and the radius 20: (50, 35) is now inside the circle, while
        // (50, 25), 25 away, stays empty.
        Bitmap middle = draw(0.5f);
        // half way from red to blue
        int purple = middle.getPixel(50, 35);
        // Halfway from red to blue, so the red and blue channels agree within 1 and green is 0.
        assertEquals(Color.red(purple), Color.blue(purple), 1);
        assertTrue(Color.red(purple) > 100 && Color.red(purple) < 255 && Color.green(purple) == 0);
        assertEquals(Color.TRANSPARENT, middle.getPixel(50, 25));
    }

    @Test
    public void aSimultaneousTrimCutsTheEllipse() {
        build(false, 50f);
        // Trim from 0 to 50 percent with no offset leaves half the outline: (55, 50) is painted
        // and (45, 50) is not.
        Bitmap half = draw(0f);
        assertEquals(Color.RED, half.getPixel(55, 50));
        assertEquals(Color.TRANSPARENT, half.getPixel(45, 50));
    }

    @Test
    public void valueCallbacksOverrideTheKeyframesAndKeyPathsFindTheContents() {
        build(false, null);
        List<KeyPath> found = new ArrayList<>();
        // Only the fill, named "Fill 1", matches; the ellipse does not, so exactly one path is
        // found.
        fill.resolveKeyPath(new KeyPath("Fill 1"), 0, found, new KeyPath());
        ellipse.resolveKeyPath(new KeyPath("Fill 1"), 0, found, new KeyPath());
        assertEquals(1, found.size());
        assertSame(fill, found.get(0).resolvedContent);
        found.clear();
        // "*" matches the ellipse under its own name.
        ellipse.resolveKeyPath(new KeyPath("*"), 0, found, new KeyPath());
        assertSame(ellipse, found.get(0).resolvedContent);

        // A size of 90 gives a radius of 45, so (50, 10), 40 above the centre, falls inside.
        found.get(0).resolvedContent.setValueCallback(LottieProperty.ELLIPSE_SIZE, new AnimatableValue<>(new PointF(90, 90)));
        ellipse.setValueCallback(LottieProperty.POSITION, new AnimatableValue<>(new PointF(50, 50)));
        fill.setValueCallback(LottieProperty.COLOR, new AnimatableValue<>(Color.GREEN));
        Bitmap green = draw(0f);
        assertEquals(Color.GREEN, green.getPixel(50, 10));
        fill.setValueCallback(LottieProperty.OPACITY, new AnimatableValue<>(50));
        // Opacity 50 gives an alpha of about 127, which is 50 percent of 255.
        assertEquals(127, Color.alpha(draw(0f).getPixel(50, 50)), 1);
        fill.setValueCallback(LottieProperty.COLOR_FILTER, new AnimatableValue<>(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)));
        // The black filter sets the colour, while the opacity of 50 still holds, so the OR forces
        // alpha to full to compare only the colour.
        assertEquals(Color.BLACK, draw(0f).getPixel(50, 50) | 0xFF000000);
    }

    @Test
    public void aHiddenShapeDrawsNothing() {
        build(true, null);
        Bitmap nothing = draw(0.5f);
        // A hidden ellipse leaves the bitmap identical to a new blank one.
        assertTrue(nothing.sameAs(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
    }
}
