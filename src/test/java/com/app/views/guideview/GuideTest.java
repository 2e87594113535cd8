/*
 * Exercises the guide overlay. GuideBuilder attaches a GuideView to the decor view, which darkens
 * the screen except for cut-out highlights around the target views and places each page's layout
 * near its target. The setup puts two targets at fixed margins in a white FrameLayout. pixelAt
 * draws the decor into a bitmap (native graphics mode) so tests read real colours. Tests cover
 * single-page auto-advance, showing all pages at once, click views that turn off tap-to-advance,
 * and highlight geometry.
 */
package com.app.views.guideview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.guideview.highlight.GuideHighlightView;
import c.m.p2pvideo.R;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuideTest {

    private Activity activity;
    private View first;
    private View second;
    /**
     * Counts dismiss-listener calls; each test that dismisses expects exactly one.
     */
    private int dismissed;

    @Before
    public void showTargets() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        content.setBackgroundColor(Color.WHITE);
        first = target(content, 20, 100, 100, 40);
        second = target(content, 150, 250, 60, 60);
        activity.setContentView(content);
        // Idling lets the content lay out before any target's screen position is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View target(FrameLayout content, int x, int y, int width, int height) {
        View view = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = x;
        params.topMargin = y;
        content.addView(view, params);
        return view;
    }

    /**
     * Pairs the first target with the given page and the second with a highlight view built from
     * item_au_relation and anchored on tv_follow.
     */
    private GuideBuilder builder(GuidePage firstPage) {
        return new GuideBuilder(activity)
                .addPage(first, firstPage)
                .addPage(second, new GuideHighlightView(R.layout.item_au_relation, R.id.tv_follow))
                .setDismissListener(() -> dismissed++);
    }

    private int pixelAt(int x, int y) {
        // Advancing 50 ms of looper time lets pending work run before the decor is drawn and one
        // pixel is read back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    public void pagesShowOneByOneWithTheHighlightCutOut() {
        GuideBuilder builder = builder(new GuidePage(R.layout.item_au_relation) {}).enableAutoNext();
        builder.showSinglePage();
        assertTrue(builder.isShowing());
        GuideView guide = builder.guideView;
        assertSame(builder.decorView, guide.getParent());

        int[] at = new int[2];
        first.getLocationOnScreen(at);
        // The first target is 40 px tall: 20 px down falls inside its cut-out, where white shows
        // through, while 80 px down lies outside it and is masked.
        assertEquals(Color.WHITE, pixelAt(at[0] + 50, at[1] + 20));
        assertNotEquals(Color.WHITE, pixelAt(at[0] + 50, at[1] + 80));

        // With auto-next on, a click on the guide moves currentIndex from 0 to 1.
        guide.performClick();
        assertEquals(1, guide.currentIndex);
        View page = guide.getChildAt(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.getVisibility());
        // the page is moved so that its anchor's centre is the highlight's centre
        int[] anchor = new int[2];
        View follow = page.findViewById(R.id.tv_follow);
        follow.getLocationOnScreen(anchor);
        second.getLocationOnScreen(at);
        // The second target is 60 px wide, so its centre is at x + 30; the anchor's centre must
        // match within 1 px.
        assertEquals(at[0] + 30, anchor[0] + follow.getWidth() / 2, 1);

        // Clicking on the last page removes the guide. The listener count is one across this click
        // and the explicit dismissGuide, so dismissing twice calls it only once.
        guide.performClick();
        assertNull(guide.getParent());
        guide.dismissGuide();
        assertEquals(1, dismissed);
    }

    @Test
    public void allPagesShowAtOnceWithEachHighlightCutOut() {
        // A third target at y 400. Each target gets its own colour, so a pixel check tells which
        // target shows through its cut-out.
        View third = target((FrameLayout) first.getParent(), 20, 400, 60, 60);
        View[] targets = {first, second, third};
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
        GuideBuilder builder = new GuideBuilder(activity).setDismissListener(() -> dismissed++).enableAutoNext();
        for (int i = 0; i < targets.length; i++) {
            targets[i].setBackgroundColor(colours[i]);
            builder.addPage(targets[i], new GuidePage(R.layout.item_au_relation) {});
        }
        // Idling lays out the third target before showAllPages reads the targets' positions.
        shadowOf(Looper.getMainLooper()).idle();
        builder.showAllPages();
        assertEquals(3, builder.guideView.getChildCount());
        int[] at = new int[2];
        for (int i = 0; i < targets.length; i++) {
            targets[i].getLocationOnScreen(at);
            assertEquals(colours[i], pixelAt(at[0] + 30, at[1] + 20));
        }
        // outside the targets the mask darkens the white content
        assertEquals(Color.rgb(51, 51, 51), pixelAt(at[0] + 100, at[1] + 20));
        // When all pages are shown at once, a single click dismisses the guide.
        builder.guideView.performClick();
        assertEquals(1, dismissed);
    }

    @Test
    public void aPagesClickViewsTurnOffTapToAdvance() {
        GuidePage page = new GuidePage(R.layout.item_au_relation) {};
        // Registering tv_follow as a click view turns off tap-to-advance. A click leaves the index
        // at 0, and the guide stops intercepting touches so they reach the page; clicking that
        // view then dismisses the guide.
        page.clickViewIds.add(R.id.tv_follow);
        GuideBuilder builder = builder(page).enableAutoNext();
        builder.showSinglePage();
        GuideView guide = builder.guideView;
        guide.performClick();
        assertEquals(0, guide.currentIndex);
        assertFalse(guide.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        page.view.findViewById(R.id.tv_follow).performClick();
        assertNull(guide.getParent());
        assertEquals(1, dismissed);
    }

    @Test
    public void aCircleTakesTheLargerPaddedSideAroundTheViewsCentre() {
        GuideBuilder builder = new GuideBuilder(activity);
        builder.padding = 10;
        // The highlight shape is read from the view's tag, keyed by the view's own id.
        first.setTag(first.getId(), HighlightShape.Circle);
        int[] at = new int[2];
        first.getLocationOnScreen(at);
        Highlights.HighlightInfo circle = builder.buildHighlightInfo(first);
        assertEquals(HighlightShape.Circle, circle.shape);
        // With padding 10 per side, the first target (100×40) gives a larger padded side of 120,
        // so the circle is 120×120 centred on the view. That puts left at x − 10 and top at y + 20
        // − 60 = y − 40.
        assertEquals(120, circle.width);
        assertEquals(120, circle.height);
        assertEquals(at[0] - 10, circle.left);
        assertEquals(at[1] - 40, circle.top);

        // A 40×100 view gives the same 120 side the other way round: left = x + 20 − 60 = x − 40
        // and top = y − 10.
        View tall = target((FrameLayout) first.getParent(), 200, 100, 40, 100);
        shadowOf(Looper.getMainLooper()).idle();
        tall.setTag(tall.getId(), HighlightShape.Circle);
        tall.getLocationOnScreen(at);
        circle = builder.buildHighlightInfo(tall);
        assertEquals(at[0] - 40, circle.left);
        assertEquals(at[1] - 10, circle.top);

        // Without a shape tag the highlight is a rectangle, padded on each side: 60 + 2 × 10 = 80.
        Highlights.HighlightInfo box = builder.buildHighlightInfo(second);
        assertEquals(HighlightShape.Rectangle, box.shape);
        assertEquals(80, box.width);
    }
}
