/*
 * Supplies the alarm screen's dependencies. provideCallback builds a fresh
 * UpdateTravelAlarmPresenter to act as the TravelAlarmCallback. provideLoader wraps a given
 * callback in a DataProvider that builds AlarmPresenterImpl instances around it.
 */
package com.blog.reader.api.di.module;

import com.blog.reader.callbacks.TravelAlarmCallback;
import com.blog.reader.presenter.UpdateTravelAlarmPresenter;
import com.blog.reader.presenter2.AlarmPresenter;
import com.blog.reader.presenter.impl.AlarmPresenterImpl;
import com.blog.reader.loader.DataProvider;

public final class AlarmModule {

	public TravelAlarmCallback provideCallback() {
		return new UpdateTravelAlarmPresenter();
	}

	/**
	 * The anonymous provider captures this callback reference, so every presenter it creates
	 * receives the same callback object.
	 */
	public DataProvider<AlarmPresenter> provideLoader(final TravelAlarmCallback callback) {
		return new DataProvider<AlarmPresenter>() {
			@Override
			public AlarmPresenter create() {
				return new AlarmPresenterImpl(callback);
			}
		};
	}
}
