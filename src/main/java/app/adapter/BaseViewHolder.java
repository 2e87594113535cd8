/*
 * Adds nothing to adapter.BaseViewHolder beyond its package and class name.
 */
package app.adapter;

import android.view.View;

/**
 * adapter.BaseViewHolder under the name the settings screen uses.
 */
public class BaseViewHolder extends adapter.BaseViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
