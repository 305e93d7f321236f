/*
 * One callback pair that receives the CarryOut result string or the failing exception.
 */
package com.ixvoza.model.mine.view;

import com.ixvoza.model.mvp.BaseView;

public interface WaitWareHouseView extends BaseView {
    void setCarryOutOnSuccess(String result);

    void setCarryOutOnError(Exception e);


}
