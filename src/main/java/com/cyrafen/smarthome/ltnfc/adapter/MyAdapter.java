package com.cyrafen.smarthome.ltnfc.adapter;

import android.content.Context;

import com.cyrafen.lib_common_ui.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseAdapter over a list of items of type T.
 */
public abstract class MyAdapter<T> extends BaseAdapter<BaseAdapter.ViewHolder> {

    private List<T> mDataSet = new ArrayList<>();

    public MyAdapter(Context context) {
        super(context);
    }

    /**
     * Shows the given list (kept by reference).
     */
    public void setData(List<T> data) {
        mDataSet = data;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mDataSet.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }
}
