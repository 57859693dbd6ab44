/*
 * Lifecycle-only presenter contract with an Object view and no methods of its own.
 */
package com.blog.reader.presenter2;

public interface MapPresenter extends BasePresenter<Object> {

}
