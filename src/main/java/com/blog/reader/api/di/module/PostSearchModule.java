/*
 * Supplies the post search screen's dependencies. provideCallback builds a new
 * SubmitCommentPresenter as the CreateCallback. provideLoader returns a DataProvider that creates
 * PostSearchPresenterImpl instances around one captured callback.
 */
package com.blog.reader.api.di.module;

import com.blog.reader.callbacks.CreateCallback;
import com.blog.reader.presenter.SubmitCommentPresenter;
import com.blog.reader.presenter2.PostSearchPresenter;
import com.blog.reader.presenter.impl.PostSearchPresenterImpl;
import com.blog.reader.loader.DataProvider;

public final class PostSearchModule {

	public CreateCallback provideCallback() {
		return new SubmitCommentPresenter();
	}

	/**
	 * All presenters created by the returned provider share this one callback reference.
	 */
	public DataProvider<PostSearchPresenter> provideLoader(final CreateCallback callback) {
		return new DataProvider<PostSearchPresenter>() {
			@Override
			public PostSearchPresenter create() {
				return new PostSearchPresenterImpl(callback);
			}
		};
	}
}
