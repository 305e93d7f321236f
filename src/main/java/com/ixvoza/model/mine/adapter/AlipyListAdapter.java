/*
 * Fills each ledger row from an AlipyListBean entry and picks one of two layouts from the fee. A
 * positive fee gives a spending row with the service fields shown. Any other fee gives a top-up
 * row with those fields hidden.
 */
package com.ixvoza.model.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.model.mine.bean.AlipyListBean;

import java.util.List;

public class AlipyListAdapter extends BaseQuickAdapter<AlipyListBean.DataBean.ListBean, BaseViewHolder> {
    public AlipyListAdapter(int layoutResId, List<AlipyListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AlipyListBean.DataBean.ListBean listBean) {
        String fee = listBean.getFee();
        String savemoney = listBean.getSavemoney();
        // parseDouble throws on a fee that is null or not numeric. For example, "12.5" takes the
        // spending branch, while "0" or "-3" take the top-up branch.
        double aDouble = Double.parseDouble(fee);
       if (aDouble> 0){
           baseViewHolder.setText(R.id.tv_ids, listBean.getReturn_result() );
           baseViewHolder.setText(R.id.tv_price, "消费:"+listBean.getFee() );
           baseViewHolder.setText(R.id.tv_create_time, listBean.getBdate() );
           baseViewHolder.setText(R.id.tv_sources,  listBean.getSource() );
           baseViewHolder.setText(R.id.tv_accounts, listBean.getCompany() );
           baseViewHolder.setText(R.id.tv_comments,  listBean.getMemo3() );
           // The four service views are made visible explicitly because a recycled row may have
           // had them hidden by the other branch.
           TextView view1 = baseViewHolder.getView(R.id.tv_consumption);
           view1.setVisibility(View.VISIBLE);
           TextView view = baseViewHolder.getView(R.id.tv_consumptions);
           view.setVisibility(View.VISIBLE);
           view.setText(listBean.getServid());
           TextView view2 = baseViewHolder.getView(R.id.tv_word);
           view2.setVisibility(View.VISIBLE);
           TextView view3 = baseViewHolder.getView(R.id.tv_words);
           view3.setVisibility(View.VISIBLE);
           baseViewHolder.setText(R.id.tv_words, listBean.getServname() );
       }else{
           // In this BaseViewHolder, setGone(id, false) sets the view to GONE, so all four service
           // views are collapsed for top-up rows.
           baseViewHolder.setGone(R.id.tv_consumption, false).setGone(R.id.tv_consumptions, false)
                   .setGone(R.id.tv_word, false).setGone(R.id.tv_words, false);
           baseViewHolder.setText(R.id.tv_ids, listBean.getReturn_result());
           baseViewHolder.setText(R.id.tv_price, "充值:"+listBean.getSavemoney() );
           baseViewHolder.setText(R.id.tv_create_time, listBean.getBdate() );
           baseViewHolder.setText(R.id.tv_sources, listBean.getSource() );
           baseViewHolder.setText(R.id.tv_accounts,  listBean.getCompany() );
           baseViewHolder.setText(R.id.tv_comments,  listBean.getMemo3() );
       }
    }
}
