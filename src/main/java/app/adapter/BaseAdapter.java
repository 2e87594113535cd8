/*
 * Renames the bind hook to bindItem and builds rows as app.adapter.BaseViewHolder, so subclasses
 * using that holder type get a holder the cast accepts.
 */
package app.adapter;

import android.view.View;

/**
 * adapter.BaseAdapter under the name the settings screen uses, with its hook named bindItem.
 */
public abstract class BaseAdapter<VH extends BaseViewHolder> extends adapter.BaseAdapter<VH> {

    public abstract void bindItem(VH holder, int position);

    @Override
    public void onBindItem(VH holder, int position) {
        bindItem(holder, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH createViewHolder(View itemView) {
        return (VH) new BaseViewHolder(itemView);
    }
}
