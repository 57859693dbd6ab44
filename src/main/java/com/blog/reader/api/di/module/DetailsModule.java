/*
 * Supplies the details screen's dependencies. provideCallback builds a new PostPresenter as the
 * DeleteCallback. provideLoader yields a DataProvider whose create makes DetailsPresenterImpl
 * instances sharing one captured callback.
 */
package com.blog.reader.api.di.module;

import com.blog.reader.callbacks.DeleteCallback;
import com.blog.reader.presenter.PostPresenter;
import com.blog.reader.presenter2.DetailsPresenter;
import com.blog.reader.presenter.impl.DetailsPresenterImpl;
import com.blog.reader.loader.DataProvider;

public final class DetailsModule {

	public DeleteCallback provideCallback() {
		return new PostPresenter();
	}

	/**
	 * The callback is captured by the anonymous class, so each created presenter receives the same
	 * reference.
	 */
	public DataProvider<DetailsPresenter> provideLoader(final DeleteCallback callback) {
		return new DataProvider<DetailsPresenter>() {
			@Override
			public DetailsPresenter create() {
				return new DetailsPresenterImpl(callback);
			}
		};
	}
}
