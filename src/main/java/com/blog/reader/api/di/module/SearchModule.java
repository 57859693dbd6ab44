/*
 * Supplies the search screen's dependencies. provideCallback builds a new IbeSearchPresenter as
 * the FormCallback. provideLoader returns a DataProvider creating SearchPresenterImpl instances
 * around one captured callback.
 */
package com.blog.reader.api.di.module;

import com.blog.reader.callbacks.FormCallback;
import com.blog.reader.presenter.IbeSearchPresenter;
import com.blog.reader.presenter2.SearchPresenter;
import com.blog.reader.presenter.impl.SearchPresenterImpl;
import com.blog.reader.loader.DataProvider;

public final class SearchModule {

	public FormCallback provideCallback() {
		return new IbeSearchPresenter();
	}

	/**
	 * Every presenter built by the returned provider receives this same callback reference.
	 */
	public DataProvider<SearchPresenter> provideLoader(final FormCallback callback) {
		return new DataProvider<SearchPresenter>() {
			@Override
			public SearchPresenter create() {
				return new SearchPresenterImpl(callback);
			}
		};
	}
}
