/*
 * Inflates the subclass's single layout for every row, wraps it with createViewHolder and forwards
 * each bind to onBindItem. View types are ignored, and item counts are left to subclasses.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter whose rows all use one layout; subclasses bind each row in onBindItem.
 */
public abstract class BaseAdapter<VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract int getLayoutId();

    public abstract void onBindItem(VH holder, int position);

    /**
     * Builds a plain BaseViewHolder; subclasses with their own holder type override this so the
     * cast gives a real VH.
     */
    @SuppressWarnings("unchecked")
    public VH createViewHolder(View itemView) {
        return (VH) new BaseViewHolder(itemView);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindItem(holder, position);
    }
}
