/*
 * Marker interface over MvpView, extended by each view interface in the mine.view package.
 */
package com.ixvoza.model.mvp;

public interface BaseView extends MvpView {
}
