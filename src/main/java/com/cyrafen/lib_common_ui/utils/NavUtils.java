package com.cyrafen.lib_common_ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

/**
 * Builds an Intent for a destination activity: NavUtils.destination(X.class).withString(k, v)
 * .navigation(activity).
 */
public class NavUtils {

    /** The request code withDefaultRequestCode uses; the result then comes to onActivityResult. */
    public static final int DEFAULT_REQUEST_CODE = 1000;

    public static Builder destination(Class<? extends Activity> destination) {
        return new Builder(destination);
    }

    public static class Builder {
        private final Class<? extends Activity> destination;
        private final Bundle extras = new Bundle();
        private int requestCode = -1;

        Builder(Class<? extends Activity> destination) {
            this.destination = destination;
        }

        public Builder withString(String key, String value) {
            extras.putString(key, value);
            return this;
        }

        public Builder withInt(String key, int value) {
            extras.putInt(key, value);
            return this;
        }

        public Builder withLong(String key, long value) {
            extras.putLong(key, value);
            return this;
        }

        public Builder withBoolean(String key, boolean value) {
            extras.putBoolean(key, value);
            return this;
        }

        public Builder withParcelable(String key, Parcelable value) {
            extras.putParcelable(key, value);
            return this;
        }

        public Builder withDefaultRequestCode() {
            requestCode = DEFAULT_REQUEST_CODE;
            return this;
        }

        /** Starts the destination, for a result when a request code was set. */
        public void navigation(Activity activity) {
            Intent intent = new Intent(activity, destination).putExtras(extras);
            if (requestCode >= 0) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
        }

        /** Hands the extras back to the caller of the given activity as RESULT_OK. */
        public void setResult(Activity activity) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtras(extras));
        }
    }
}
