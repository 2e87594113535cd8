/*
 * Full-screen overlay that dims the screen and cuts holes over highlight areas. It hosts one
 * page's view at a time, or all of them together. Drawing happens in an offscreen layer: a
 * translucent mask, each highlight in white, then the same shape again with a transfer mode that
 * clears the overlap. An optional blur halo is drawn outside that layer. currentIndex selects both
 * the highlight info and the page. next() moves forward, or removes the overlay and notifies the
 * dismiss listener on the last page or in show-all mode.
 */
package com.app.views.guideview;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

public class GuideView extends FrameLayout implements View.OnClickListener {
    /**
     * Halo radius in pixels. 0 skips the blur pass in onDraw.
     */
    public int blurRadius;
    public int rectRadius;
    /**
     * Defaults to black with alpha 204 of 255, about 80% opaque.
     */
    public int maskColor;
    public boolean autoNext;
    /**
     * Shared index into highlightInfos and pages. It starts at 0 and only increases.
     */
    public int currentIndex;
    public boolean showAll;

    public Paint paint;
    public PorterDuffXfermode xfermode;
    public BlurMaskFilter blurFilter;

    public GuidePage.PageClickListener pageClickListener;
    public OnDismissListener dismissListener;

    public List<Highlights.HighlightInfo> highlightInfos;
    public List<GuidePage> pages;

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }


    public void enableShowAll() {
        this.showAll = true;
    }


    public final void initPaint() {
        paint = new Paint();
        paint.setColor(Color.WHITE);//高亮区颜色
        paint.setStyle(Paint.Style.FILL);//画笔风格
        paint.setAntiAlias(true);


        maskColor = Color.argb(204, 0, 0, 0);
        if (xfermode == null) {
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.XOR);
        }
        // ViewGroups skip onDraw by default; this turns drawing on.
        setWillNotDraw(false);
        setClickable(true); // without this ,event will pass through the this view.
    }

    public void applyShape(HighlightShape shape) {

    }


    /**
     * 绘制模糊高亮区
     *
     * @param canvas
     * @param result
     */
    public final void drawBlur(Canvas canvas, Highlights.HighlightInfo result) {
        // Uses whatever mask filter onDraw put on the paint. The NOLIGHT case leaves the paint
        // almost fully transparent until drawHighlight resets the color.
        switch (result.shape) {
            case Rectangle:
                canvas.drawRect(result.left, result.top, result.left + result.width, result.top + result.height, paint);
                break;
            case Circle:
                canvas.drawCircle(result.left + result.width / 2, result.top + result.width / 2, result.width / 2, paint);
                break;
            case Oval:
                canvas.drawOval(new RectF(result.left, result.top, result.left + result.width, result.top + result.height), paint);
                break;
            case NOLIGHT:
                paint.setColor(0x1ffffff);
                canvas.drawRect(result.left, result.top, result.left + result.width, result.top + result.height, paint);
                break;
            default:
                break;
        }
    }


    /**
     * 绘制“挖空”区域
     *
     * @param canvas
     * @param result
     */
    public final void drawCutout(Canvas canvas, Highlights.HighlightInfo result) {
        drawHighlight(canvas, result);
    }


    /**
     * Removing all children drops the previous page's view. The index is incremented before use,
     * so a next page must exist, which next() checks.
     */
    public void showNextPage() {
        removeAllViews();
        currentIndex++;
        pages.get(currentIndex).attachTo(highlightInfos.get(currentIndex), this);
    }


    /**
     * With 3 infos, indices 0 and 1 move to the next page and index 2 dismisses. In show-all mode
     * any advance dismisses.
     */
    public void next() {
        if (showAll || currentIndex == highlightInfos.size() - 1) {
            dismissGuide();
        } else {
            showNextPage();
        }
    }

    /**
     * False before pages are set. True when the current page lists clickable child ids, whose own
     * listeners must handle the tap.
     */
    public final boolean isCurrentPageBlocking() {
        return pages != null
                && pages.get(currentIndex) != null
                && pages.get(currentIndex).hasClickViews();
    }

    /**
     * Registered only by enableAutoNext. A blocking page ignores taps on the overlay itself.
     */
    @Override
    public void onClick(View view) {
        if (isCurrentPageBlocking()) {
            return;
        }
        next();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The clearing pass affects only this offscreen layer, so holes show what lies under the
        // overlay instead of erasing the window. restoreToCount then composites the layer back.
        int saveCount = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);//离屏缓存
        //画上半透明层
        canvas.drawColor(maskColor);
        if (showAll) {
            for (int i = 0; i < highlightInfos.size(); i++) {
                Highlights.HighlightInfo result = highlightInfos.get(i);
                drawHighlight(canvas, result);
                // Redrawing the same opaque white shape with XOR clears the pixels where both are
                // opaque, which leaves a hole in the mask.
                paint.setXfermode(xfermode);
                drawCutout(canvas, result);
                paint.setXfermode(null);
            }
        } else {
            if (highlightInfos == null) return;
            Highlights.HighlightInfo result = highlightInfos.get(currentIndex);
            drawHighlight(canvas, result);
            paint.setXfermode(xfermode);
            drawCutout(canvas, result);
        }
        paint.setXfermode(null);
        canvas.restoreToCount(saveCount);

        // The blur is drawn after the layer is restored, straight onto the canvas, so the OUTER
        // halo surrounds each hole instead of being cleared.
        if (blurRadius > 0) {
            paint.setMaskFilter(blurFilter);
            if (showAll) {
                for (int i = 0; i < highlightInfos.size(); i++) {
                    drawBlur(canvas, highlightInfos.get(i));
                }
            } else {
                drawBlur(canvas, highlightInfos.get(currentIndex));
            }
            paint.setMaskFilter(null);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // 自动下一步且当前页没有可点击的子 View 时，由本 View 接管触摸
        if (autoNext && !isCurrentPageBlocking()) {
            // Taking the touch here sends it to this view's own click handling. A blocking page
            // lets touches reach its clickable children instead.
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    /*绘制高亮区*/
    public final void drawHighlight(Canvas canvas, Highlights.HighlightInfo result) {
        // Resetting the color here undoes the near-transparent color left by a NOLIGHT draw.
        paint.setColor(Color.WHITE);
        switch (result.shape) {
            case Rectangle:
                canvas.drawRoundRect(result.left,
                        result.top,
                        result.left + result.width,
                        result.top + result.height,
                        rectRadius,
                        rectRadius,
                        paint
                );
                break;
            case Circle:
                // Circle center and radius come from the width alone. buildHighlightInfo gives
                // circle infos equal width and height.
                canvas.drawCircle(
                        result.left + result.width / 2,
                        result.top + result.width / 2,
                        result.width / 2,
                        paint
                );
                break;
            case Oval:
                canvas.drawOval(
                        new RectF(
                                result.left,
                                result.top,
                                result.left + result.width,
                                result.top + result.height
                        ),
                        paint
                );
                break;
            case NOLIGHT:
                paint.setColor(0x1ffffff);
                canvas.drawRect(
                        result.left,
                        result.top,
                        result.left + result.width,
                        result.top + result.height,
                        paint
                );
                break;
            default:
                break;
        }
    }

    /**
     * This overloads View.setAlpha(float) rather than overriding it. It changes only the mask's
     * 0-255 alpha, not the view's own opacity.
     */
    public void setAlpha(int alpha) {
        maskColor = Color.argb(alpha, 0, 0, 0);
    }

    public void setAutoNext(boolean autoNext) {
        this.autoNext = autoNext;
    }

    /**
     * Switches to software rendering for the blur mask filter. The OUTER style paints only outside
     * each shape's edge.
     */
    public void setBlur(int blurRadius) {
        this.blurRadius = blurRadius;
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        blurFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.OUTER);
    }


    /**
     * The dismissing listener goes only to the page at currentIndex at call time, which is the
     * first page on an initial show.
     */
    public void setLayoutStyles(List<GuidePage> styles) {
        pages = styles;
        pageClickListener = new GuidePage.PageClickListener() {

            @Override
            public void onClick(View v) {
                dismissGuide();
            }
        };
        if (pages.get(currentIndex) != null) {
            pages.get(currentIndex).setClickListener(pageClickListener);
        }
    }


    public void setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Replaces the transfer mode used for the second, cutout draw of each highlight in onDraw.
     */
    public void setPorterDuffMode(PorterDuff.Mode mode) {
        xfermode = new PorterDuffXfermode(mode);
    }

    public void setRectangleRadius(int rectRadius) {
        this.rectRadius = rectRadius;
    }

    /**
     * Keeps the caller's list itself. GuideBuilder clears and refills that same list on every
     * attachPages.
     */
    public void setViewInfos(List<Highlights.HighlightInfo> resultList) {
        this.highlightInfos = resultList;

    }

    public void dismissGuide() {
        // The listener fires only when the overlay was attached, so a repeated dismissal notifies
        // just once.
        if (getParent() != null) {// need detach from old parent.
            ((ViewGroup) getParent()).removeView(this);
            if (dismissListener != null) {
                dismissListener.dismiss();
            }
        }
    }

    public interface OnDismissListener {
        void dismiss();
    }
}
