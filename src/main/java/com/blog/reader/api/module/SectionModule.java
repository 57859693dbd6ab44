/*
 * Builds a new EventPresenter as EventCallback and a DataProvider that makes SettingsPresenterImpl
 * objects around a given callback; SectionModuleFactory and SectionPresenterFactory call these.
 */
package com.blog.reader.api.module;

import com.blog.reader.callbacks.EventCallback;
import com.blog.reader.presenter.EventPresenter;
import com.blog.reader.presenter2.SettingsPresenter;
import com.blog.reader.presenter.impl.SettingsPresenterImpl;
import com.blog.reader.loader.DataProvider;

public final class SectionModule {

    public EventCallback createCallback() {
        return new EventPresenter();
    }

    /**
     * The callback is captured once and shared by every SettingsPresenterImpl that create()
     * returns.
     */
    public DataProvider<SettingsPresenter> createSectionPresenter(final EventCallback callback) {
        return new DataProvider<SettingsPresenter>() {
            @Override
            public SettingsPresenter create() {
                return new SettingsPresenterImpl(callback);
            }
        };
    }
}
