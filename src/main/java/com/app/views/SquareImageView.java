/*
 * Image view that can be forced square. It reads an integer shape attribute from XML, and on
 * measure it passes one measure spec as both dimensions, so the width or the height decides the
 * other.
 */
package com.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.app.base.R;

/**
 * 方形的 ImageView
 */
public class SquareImageView extends AppCompatImageView {
    public int shape = 0;

    public SquareImageView(Context context) {
        this(context, null);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }

    public void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SquareImageView);
        // A missing attribute gives -1, which falls through to the default branch. This call
        // always replaces the field's initial 0.
        shape = ta.getInt(R.styleable.SquareImageView_siv_shape, -1);
        ta.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shape 1 uses the width spec twice and shape 2 uses the height spec twice. Any other
        // value measures with the incoming specs unchanged.
        switch (shape) {
            case 1://宽 可以确定 采用宽作为基准
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                break;
            case 2:
                super.onMeasure(heightMeasureSpec, heightMeasureSpec);
                break;
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                break;
        }
    }

}
