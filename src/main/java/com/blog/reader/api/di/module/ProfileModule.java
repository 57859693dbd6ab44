/*
 * Supplies the profile screen's dependencies. provideCallback builds a new EmptyLocationPresenter
 * as the VoidCallback. provideLoader yields a DataProvider whose create builds
 * ProfilePresenterImpl instances sharing one captured callback.
 */
package com.blog.reader.api.di.module;

import com.blog.reader.callbacks.VoidCallback;
import com.blog.reader.presenter.EmptyLocationPresenter;
import com.blog.reader.presenter2.ProfilePresenter;
import com.blog.reader.presenter.impl.ProfilePresenterImpl;
import com.blog.reader.loader.DataProvider;

public final class ProfileModule {

	public VoidCallback provideCallback() {
		return new EmptyLocationPresenter();
	}

	/**
	 * The captured callback reference is handed to every presenter the returned provider creates.
	 */
	public DataProvider<ProfilePresenter> provideLoader(final VoidCallback callback) {
		return new DataProvider<ProfilePresenter>() {
			@Override
			public ProfilePresenter create() {
				return new ProfilePresenterImpl(callback);
			}
		};
	}
}
