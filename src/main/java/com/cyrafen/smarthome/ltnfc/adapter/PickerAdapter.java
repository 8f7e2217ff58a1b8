/*
 * Fills a list with plain strings, one row each: onCreateViewHolder makes a holder built from the
 * item_pick layout, and its onBindView writes the string at the given position into that row's
 * tv_picker_name text view.
 */
package com.cyrafen.smarthome.ltnfc.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyrafen.lib_common_ui.adapter.BaseAdapter;
import com.cyrafen.smarthome.ltnfc.R;

public final class PickerAdapter extends MyAdapter<String> {

    public PickerAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter.ViewHolder {
        private final TextView mPickerView;

        ViewHolder() {
            super(R.layout.item_pick);
            // Looked up once per holder, so binding a row only sets its text.
            mPickerView = (TextView) findViewById(R.id.tv_picker_name);
        }

        @Override
        public void onBindView(int position) {
            mPickerView.setText(getItem(position));
        }
    }
}
