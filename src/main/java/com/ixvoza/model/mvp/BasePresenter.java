/*
 * Generic presenter base that narrows MvpPresenter's view type to BaseView implementations and
 * adds no behaviour of its own.
 */
package com.ixvoza.model.mvp;

public class BasePresenter<V extends BaseView> extends MvpPresenter<V> {

}
