/*
 * Supplies the booking screen's dependencies. provideCallback builds a new
 * TravelAlarmSchedulePresenter as the ItemsCallback. provideLoader returns a DataProvider that
 * creates BookingPresenterImpl instances around one captured callback.
 */
package com.blog.reader.api.di.module;

import com.blog.reader.callbacks.ItemsCallback;
import com.blog.reader.presenter.TravelAlarmSchedulePresenter;
import com.blog.reader.presenter2.BookingPresenter;
import com.blog.reader.presenter.impl.BookingPresenterImpl;
import com.blog.reader.loader.DataProvider;

public final class BookingModule {

	public ItemsCallback provideCallback() {
		return new TravelAlarmSchedulePresenter();
	}

	/**
	 * Every presenter from the returned provider gets this same callback reference.
	 */
	public DataProvider<BookingPresenter> provideLoader(final ItemsCallback callback) {
		return new DataProvider<BookingPresenter>() {
			@Override
			public BookingPresenter create() {
				return new BookingPresenterImpl(callback);
			}
		};
	}
}
