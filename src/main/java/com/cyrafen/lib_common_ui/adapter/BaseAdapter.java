/*
 * Adapter base whose ViewHolders are inner classes that inflate their own row in the constructor
 * and bind themselves in onBindView. While attached, the adapter remembers its RecyclerView so
 * holders can inflate against it. onBindViewHolder only forwards the position.
 */
package com.cyrafen.lib_common_ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter whose holders inflate their own row layout and bind themselves.
 */
public abstract class BaseAdapter<VH extends BaseAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Context mContext;

    /**
     * Null before attach and after detach. A holder created then inflates with no parent, so the
     * row root's XML layout params are not applied.
     */
    private RecyclerView mRecyclerView;

    public BaseAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.onBindView(position);
    }

    /**
     * Non-static so its constructor can reach the enclosing adapter's getContext() and
     * mRecyclerView. It must be created from inside the adapter instance, for example in
     * onCreateViewHolder.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {

        /** Inflates the row against the RecyclerView so the row's layout params apply. */
        public ViewHolder(int layoutId) {
            super(LayoutInflater.from(getContext()).inflate(layoutId, mRecyclerView, false));
        }

        public final View findViewById(int id) {
            return itemView.findViewById(id);
        }

        public abstract void onBindView(int position);
    }
}
