/*
 * Builds and shows a step-by-step guide overlay. Callers pair target views with pages through
 * addPage. attachPages then measures each target's screen bounds into highlight infos, gives the
 * infos and pages to one shared GuideView, attaches the first page (or every page) and adds the
 * overlay full-screen to the activity's decor view. Infos and pages are matched by index, so the
 * i-th target is highlighted for the i-th page. waitForLayout delays a single-page show until the
 * next global layout, when targets have their final positions.
 */
package com.app.views.guideview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {

    /**
     * One overlay instance, created in the constructor and reused for every show.
     */
    public GuideView guideView;
    public Context context;
    public HighlightShape highlightShape;
    public ViewGroup decorView;
    /**
     * targetViews and pages are appended together in addPage and stay the same length.
     * highlightInfos is rebuilt from targetViews on each attachPages.
     */
    public List<View> targetViews;
    public List<GuidePage> pages;
    public List<Highlights.HighlightInfo> highlightInfos;
    public boolean showing;
    /**
     * Pixels added on every side of a target's bounds in buildHighlightInfo.
     */
    public int padding;
    /**
     * Added to every page's offset on the next attachPages, then reset to 0.
     */
    public int pageOffset;


    public GuideBuilder(Activity activity) {
        this.highlightShape = HighlightShape.Rectangle;
        this.showing = false;
        this.decorView = (ViewGroup) activity.getWindow().getDecorView();
        context = activity;
        guideView = new GuideView(context);
        highlightInfos = new ArrayList<Highlights.HighlightInfo>();
        targetViews = new ArrayList<View>();
        pages = new ArrayList<GuidePage>();
    }

    public static ViewGroup getDecorView(GuideBuilder builder) {
        return builder.decorView;
    }


    /**
     * 设置消失的监听
     *
     * @param listener
     * @return
     */
    public GuideBuilder setDismissListener(GuideView.OnDismissListener listener) {
        guideView.setOnDismissListener(listener);
        return this;
    }


    /**
     * Reads the view's screen position and picks its shape. A HighlightShape stored as the view's
     * tag under its own id overrides the builder default; a missing tag or any other tag type
     * falls back to the default.
     */
    public final Highlights.HighlightInfo buildHighlightInfo(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Highlights.HighlightInfo highlightInfo = new Highlights.HighlightInfo();
        if (view.getTag(view.getId()) == null) {
            highlightInfo.shape = highlightShape;
        } else {
            if (view.getTag(view.getId()) instanceof HighlightShape) {
                highlightInfo.shape = (HighlightShape) view.getTag(view.getId());
            } else {
                highlightInfo.shape = highlightShape;
            }
        }

        switch (highlightInfo.shape) {
            case CUSTOM://自定义
            case NOLIGHT:
            case Oval:// 椭圆
            case Rectangle:// 矩形
                // Non-circle shapes grow the view's rectangle by padding on each side. For
                // example, a 100x40 view at (50,200) with padding 10 gives left 40, top 190, width
                // 120 and height 60.
                highlightInfo.left = location[0] - padding;
                highlightInfo.top = location[1] - padding;
                highlightInfo.width = view.getWidth() + padding * 2;
                highlightInfo.height = view.getHeight() + padding * 2;
                break;
            case Circle://圆形
                // The circle uses the larger padded side. For 100x40 with padding 10, max is 120
                // and top is y-10-(60-20-10) = y-40, so the circle's center y+20 matches the
                // view's; left is shifted the same way for a view taller than it is wide.
                int max = Math.max(view.getWidth() + padding * 2, view.getHeight() + padding * 2);
                highlightInfo.width = max;
                highlightInfo.height = max;
                highlightInfo.left = location[0] - padding - (max / 2 - view.getWidth() / 2 - padding);
                highlightInfo.top = location[1] - padding - (max / 2 - view.getHeight() / 2 - padding);
                break;
        }
        return highlightInfo;
    }

    /**
     * Makes the overlay its own click listener, so a tap runs GuideView.onClick. It also turns on
     * touch interception through autoNext.
     */
    public GuideBuilder enableAutoNext() {
        guideView.setOnClickListener(guideView);
        guideView.setAutoNext(true);
        return this;
    }

    public void dismiss() {
        showing = false;
        guideView.dismissGuide();
    }

    /**
     * Sets the shape for targets without a shape tag. It only affects infos built by a later
     * attachPages.
     */
    public GuideBuilder setHighlightShape(HighlightShape highlightShape) {
        this.highlightShape = highlightShape;
        guideView.applyShape(highlightShape);
        return this;
    }


    /**
     * Precondition for a single-page show: pages must hold at least one entry, or get(0) throws
     * before the overlay is added.
     */
    public final void attachPages(boolean showAll) {
        // Infos are rebuilt on every call, so they line up with pages by index on a later show too.
        highlightInfos.clear();
        for (View view : targetViews) {
            highlightInfos.add(buildHighlightInfo(view));
        }
        guideView.setViewInfos(highlightInfos);//把挖空信息传递给引导界面
        if (pageOffset != 0) {
            for (GuidePage page : pages) {
                page.addOffset(pageOffset);
            }
            // The pages keep the offset, so a later show does not add it again.
            pageOffset = 0;
        }
        guideView.setLayoutStyles(pages);

        // In show-all mode every page is attached at once. Otherwise only index 0 is attached, and
        // GuideView.next advances from there.
        if (showAll) {
            guideView.enableShowAll();
            //一次显示全部高亮区的引导界面。
            for (int i = 0; i < pages.size(); i++) {
                pages.get(i).attachTo(highlightInfos.get(i), guideView);
            }
        } else {
            //按顺序显示高亮区的引导界面
            pages.get(0).attachTo(highlightInfos.get(0), guideView);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A view that already has a parent cannot be added again, so any earlier attachment is
        // removed first.
        if (guideView.getParent() != null) {
            decorView.removeView(guideView);
        }
        decorView.addView(guideView, params);
        showing = true;
    }


    /**
     * The listener removes itself on its first callback, so the guide is shown once, after the
     * next layout pass.
     */
    public void waitForLayout() {
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getDecorView(GuideBuilder.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                showSinglePage();
            }
        });
    }


    public boolean isShowing() {
        return showing;
    }


    /**
     * A null view is skipped together with its page, which keeps targetViews and pages aligned by
     * index.
     */
    public GuideBuilder addPage(View view, GuidePage page) {
        if (view != null) {
            targetViews.add(view);
            pages.add(page);
        }
        return this;
    }


    /**
     * 按一下高亮一下引导
     */
    public void showSinglePage() {
        // Failures such as an empty page list are printed and swallowed. showing then stays false,
        // because it is set only at the end of attachPages.
        try {
            attachPages(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 引导全部显示
     */
    public void showAllPages() {
        try {
            attachPages(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
