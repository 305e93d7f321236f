/*
 * Shows each department as a radio button labelled with its name and checked according to the
 * bean's check flag. Taps are reported through the adapter's child click listener rather than
 * handled here.
 */
package com.ixvoza.model.mine.adapter;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.model.mine.bean.DepartMentBean;

import java.util.List;

public class DepartMentAdapter extends BaseQuickAdapter<DepartMentBean.DataBean, BaseViewHolder> {

    public DepartMentAdapter(int layoutId, List<DepartMentBean.DataBean> data) {
        super(layoutId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartMentBean.DataBean item) {

        RadioButton viewById = helper.getView(R.id.rbn_bumen);
      helper.setText(R.id.rbn_bumen,item.getName());
      boolean check = item.isCheck();
      // Both branches set the checked state, so a recycled button never keeps the previous row's
      // mark.
      if (check){
          viewById.setChecked(true);

      }else {
          viewById.setChecked(false);

      }
      // The adapter only reads isCheck. For a tap to move the mark, the listener has to update the
      // beans and refresh the list.
      helper.addOnClickListener(R.id.rbn_bumen);
    }
}
