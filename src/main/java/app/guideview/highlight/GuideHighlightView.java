/*
 * Guide page that, after its view is laid out, shifts all of its children so the anchor view's
 * center lands on the highlight area's center, then makes the page visible after one more layout
 * pass. anchorId names the anchor inside the page view.
 */
package app.guideview.highlight;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.app.views.guideview.GuidePage;
import com.app.views.guideview.Highlights.HighlightInfo;

public class GuideHighlightView extends GuidePage {

    public int anchorId = 0;

    public GuideHighlightView(int resId, int anchorId) {
        super(resId);
        this.anchorId = anchorId;
    }

    @Override
    public void attachTo(HighlightInfo area, ViewGroup guide) {
        super.attachTo(area, guide);

        // Waiting for a global layout gives the anchor a real size and screen position; the
        // listener removes itself first so the shift is applied only once.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The anchor must exist in the page view, otherwise getLocationOnScreen is called
                // on null and throws.
                View anchor = view.findViewById(anchorId);

                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                int anchorX = location[0];
                int anchorY = location[1];

                int anchorOffsetX = anchorX + anchor.getWidth() / 2;
                int anchorOffsetY = anchorY + anchor.getHeight() / 2;

                int areaOffsetX = area.left + area.width / 2;
                int areaOffsetY = area.top + area.height / 2;

                // Example: anchor at x 100 with width 40 has center 120, area left 50 with width
                // 20 has center 60, so offsetX is 60 and each child moves 60 to the left.
                int offsetX = anchorOffsetX - areaOffsetX;
                int offsetY = anchorOffsetY - areaOffsetY;

                // Shift the guide's children so the highlighted area centers on the anchor view
                int childCount = ((ViewGroup) view).getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = ((ViewGroup) view).getChildAt(i);
                    child.setX(child.getX() - offsetX);
                    child.setY(child.getY() - offsetY);
                }

                view.requestLayout();
                // Visibility is set only after the layout that follows the shift, so the page is
                // not shown before its children have moved.
                view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        view.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }
}
