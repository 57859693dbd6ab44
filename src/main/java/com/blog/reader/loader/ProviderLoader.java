package com.blog.reader.loader;

import android.content.Context;

import com.blog.reader.presenter2.BasePresenter;

/**
 * Keeps one presenter alive across loader restarts instead of making a new one each time.
 */
public final class ProviderLoader<T extends BasePresenter>
        extends android.support.v4.content.Loader<T> {

    private final DataProvider<T> provider;
    private T data;

    public ProviderLoader(Context context, final DataProvider<T> provider) {
        super(context);
        this.provider = provider;
    }

    // Loading started: deliver the cached instance or force a new load
    @Override
    protected void onStartLoading() {
        if (data != null) {
            deliverResult(data);
        } else {
            forceLoad();
        }
    }

    // Forced load: create a new instance from the provider and deliver it
    @Override
    protected void onForceLoad() {
        data = provider.create();
        deliverResult(data);
    }

    // Reset: release the cached instance
    @Override
    protected void onReset() {
        if (data != null) {
            // Destroyed before being dropped so the next start builds a fresh instance through the
            // provider.
            data.onDestroy();
            data = null;
        }
    }
}
