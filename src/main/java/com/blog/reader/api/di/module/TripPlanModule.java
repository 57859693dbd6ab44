/*
 * Supplies the trip plan screen's dependencies. provideCallback builds a new
 * CreateTravelAlarmPresenter as the UpdateCallback. provideLoader returns a DataProvider that
 * builds TripPlanPresenterImpl instances sharing one captured callback.
 */
package com.blog.reader.api.di.module;

import com.blog.reader.callbacks.UpdateCallback;
import com.blog.reader.presenter.CreateTravelAlarmPresenter;
import com.blog.reader.presenter2.TripPlanPresenter;
import com.blog.reader.presenter.impl.TripPlanPresenterImpl;
import com.blog.reader.loader.DataProvider;

public final class TripPlanModule {

	public UpdateCallback provideCallback() {
		return new CreateTravelAlarmPresenter();
	}

	/**
	 * The anonymous provider captures this reference, so all presenters it creates get the same
	 * callback.
	 */
	public DataProvider<TripPlanPresenter> provideLoader(final UpdateCallback callback) {
		return new DataProvider<TripPlanPresenter>() {
			@Override
			public TripPlanPresenter create() {
				return new TripPlanPresenterImpl(callback);
			}
		};
	}
}
