/*
 * Callbacks for the search request: the raw answer text or the exception.
 */
package com.ixvoza.model.home.view;

import com.ixvoza.model.mvp.BaseView;

public interface SearchView extends BaseView {
    void setOnSearchSuccess(String response);
    void setSearchOnError(Exception e);
}
