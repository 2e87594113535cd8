/*
 * Base for one guide step. It holds a layout resource, an offset and a set of child view ids that
 * should react to clicks. attachTo inflates the layout the first time, reuses that view on later
 * attachments, adds it invisibly to the overlay, and wires each listed child to forward clicks to
 * the page's listener.
 */
package com.app.views.guideview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashSet;

import helper.ViewHelper;

public abstract class GuidePage {
    /**
     * The set keeps insertion order and drops duplicates. A non-empty set makes GuideView treat
     * the page as blocking, so overlay taps do not advance past it.
     */
    public final LinkedHashSet<Integer> clickViewIds;
    public PageClickListener clickListener;
    public int layoutId;
    public View view;
    public int offset;

    public GuidePage(int layoutId, int offset) {
        this.offset = offset;
        this.layoutId = layoutId;
        clickViewIds = new LinkedHashSet<>();
    }

    public GuidePage(int layoutId) {
        this(layoutId, 0);
    }

    public static PageClickListener getClickListener(GuidePage guidePage) {
        return guidePage.clickListener;
    }

    public boolean hasClickViews() {
        return !clickViewIds.isEmpty();
    }

    public void setClickListener(PageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /***
     * 将自定义View添加到容器中
     * @param hl
     * @param viewGroup
     */
    public void attachTo(Highlights.HighlightInfo hl, ViewGroup viewGroup) {
        // The view is inflated only once, with the container supplying layout params but not
        // attaching it. Later calls re-add the same instance.
        if (this.view == null) {
            this.view = LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutId, viewGroup, false);//获取View实例对象
        }

        ViewHelper.prepare(this.view);

        //加入到视图布局中
        viewGroup.addView(this.view);
        this.view.setVisibility(View.INVISIBLE);

        for (Integer viewId : this.clickViewIds) {
            View view = this.view.findViewById(viewId);
            // Ids with no matching child in the inflated layout are skipped.
            if (view != null) {//设置点击事件
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is looked up when the click happens, so one set after
                        // attaching still receives it; with none set, the click is ignored.
                        if (getClickListener(GuidePage.this) != null) {
                            getClickListener(GuidePage.this).onClick(v);
                        }
                    }
                });
            }
        }

    }

    /**
     * Offsets accumulate. GuideBuilder adds its pageOffset here once, then clears it.
     */
    public void addOffset(int offset) {
        this.offset += offset;
    }

    public interface PageClickListener {
        /**
         * 单击事件
         */
        void onClick(View v);
    }


}
