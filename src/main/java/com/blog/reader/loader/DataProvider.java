/*
 * Factory that ProviderLoader calls to build a fresh presenter instance.
 */
package com.blog.reader.loader;

import com.blog.reader.presenter2.BasePresenter;

public interface DataProvider<T extends BasePresenter> {

    T create();
}
