/*
 * Three success and error callback pairs, one pair per request; each success gets the unparsed
 * answer string and each failure gets the exception.
 */
package com.ixvoza.model.home.view;

import com.ixvoza.model.mvp.BaseView;

public interface HomeView extends BaseView {
    void setRecyItemSuccess(String response);
    void setRecyItemOnError(Exception e);
    void setList(String response);
    void setListOnError(Exception e);
    void setRecommendOnSuccess(String response);
    void setRecommendOnError(Exception e);
}
