package com.blog.reader.callbacks;

import com.blog.reader.view.contract.ProgressView;

import retrofit2.Call;

public interface UpdateCallback {

    /**
     * Seven ints and strings come between Call and view, so argument order must match exactly.
     */
    void onUpdated(final Call update, int status, String statusText, int complete, int maximum, int increment, String unit, int after, final ProgressView progressView);
}
