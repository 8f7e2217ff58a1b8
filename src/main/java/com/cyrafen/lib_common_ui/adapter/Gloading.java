/*
 * Puts loading, empty and failed states over a content view. wrap places the content inside a
 * FrameLayout and returns a Holder bound to that frame. The holder inflates one status view on the
 * first non-success state and reuses it for every later state; success only hides it. Retry and
 * empty actions are read when the status view is tapped, so they can be set before or after a
 * state is shown.
 */
package com.cyrafen.lib_common_ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrafen.lib_common_ui.R;

/**
 * Loading-state views over a piece of content: wrap the content once, then switch between
 * loading, loaded, empty and failed. Loading, empty and failed cover the content with a status
 * view (lib_layout_gloading); a tap on the failed or empty view runs the retry or empty action.
 */
public class Gloading {

    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOAD_SUCCESS = 2;
    public static final int STATUS_LOAD_FAILED = 3;
    public static final int STATUS_EMPTY_DATA = 4;

    /**
     * Created lazily with no synchronization.
     */
    private static Gloading sDefault;

    public static Gloading getDefault() {
        if (sDefault == null) {
            sDefault = new Gloading();
        }
        return sDefault;
    }

    /** Covers the activity's whole content. */
    public Holder wrap(Activity activity) {
        // android.R.id.content is the frame holding the activity's layout. The status view is
        // later added beside that layout, and nothing is moved.
        return new Holder(activity.findViewById(android.R.id.content));
    }

    /**
     * Puts a wrapper in the view's place (same layout params and id) with the view inside. A view
     * without a parent is just put in the wrapper; the caller then shows getWrapper().
     */
    public Holder wrap(View view) {
        FrameLayout wrapper = new FrameLayout(view.getContext());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            wrapper.setLayoutParams(params);
        }
        // The cast relies on the parent being a ViewGroup, which holds for a view attached inside
        // a layout.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            parent.removeView(view);
            // The wrapper takes the view's id, and the inner view keeps it too. A findViewById
            // from above then meets the wrapper first.
            wrapper.setId(view.getId());
            // Reinserting at the old index keeps sibling order, so linear layouts and drawing
            // order stay as before.
            parent.addView(wrapper, index);
        }
        // The content fills the wrapper, while the original layout params now sit on the wrapper.
        wrapper.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(wrapper);
    }

    public static class Holder {
        private final ViewGroup wrapper;
        private Runnable retryTask;
        private Runnable emptyTask;
        private View statusView;

        Holder(ViewGroup wrapper) {
            this.wrapper = wrapper;
        }

        public Holder withRetry(Runnable task) {
            retryTask = task;
            return this;
        }

        public Holder withEmpty(Runnable task) {
            emptyTask = task;
            return this;
        }

        public void showLoading() {
            showLoadingStatus(STATUS_LOADING);
        }

        public void showLoadSuccess() {
            showLoadingStatus(STATUS_LOAD_SUCCESS);
        }

        public void showLoadFailed() {
            showLoadingStatus(STATUS_LOAD_FAILED);
        }

        public void showEmpty() {
            showLoadingStatus(STATUS_EMPTY_DATA);
        }

        public void showLoadingStatus(int status) {
            if (status == STATUS_LOAD_SUCCESS) {
                // Success before any other state finds no status view and inflates nothing.
                if (statusView != null) {
                    statusView.setVisibility(View.GONE);
                }
                return;
            }
            if (statusView == null) {
                // Inflating with the wrapper as parent applies the layout's FrameLayout params.
                // The view is attached once and reused by later calls.
                statusView = LayoutInflater.from(wrapper.getContext())
                        .inflate(R.layout.lib_layout_gloading, wrapper, false);
                wrapper.addView(statusView);
            }
            ProgressBar progress = statusView.findViewById(R.id.lib_gloading_progress);
            TextView message = statusView.findViewById(R.id.lib_gloading_message);
            // Only loading shows the spinner; failed and empty show the message alone.
            progress.setVisibility(status == STATUS_LOADING ? View.VISIBLE : View.GONE);
            if (status == STATUS_LOADING) {
                message.setText(R.string.lib_loading);
                // Clearing the listener keeps a tap during loading from rerunning an action set by
                // an earlier failed or empty state.
                statusView.setOnClickListener(null);
            } else if (status == STATUS_LOAD_FAILED) {
                message.setText(R.string.lib_load_failed);
                statusView.setOnClickListener(v -> run(retryTask));
            } else {
                message.setText(R.string.lib_empty_data);
                statusView.setOnClickListener(v -> run(emptyTask));
            }
            statusView.setVisibility(View.VISIBLE);
            // The wrapper draws later children on top, so this lifts the status view above any
            // child added after it.
            statusView.bringToFront();
        }

        private void run(Runnable task) {
            if (task != null) {
                task.run();
            }
        }

        public ViewGroup getWrapper() {
            return wrapper;
        }
    }
}
