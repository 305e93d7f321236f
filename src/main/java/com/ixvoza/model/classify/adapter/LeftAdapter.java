/*
 * Renders each top-level category as a text row styled by the bean's ischeck flag. Unchecked rows
 * get grey text on shape_white; checked rows get white text on shape_recn. Selection state lives
 * in the beans, not the adapter, so callers flip the flags and then notify the adapter to repaint.
 */
package com.ixvoza.model.classify.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.model.classify.bean.ClassifyBean;

import java.util.List;

/*
* 左侧列表Adapter
*/

public class LeftAdapter extends BaseQuickAdapter<ClassifyBean.DataBean, BaseViewHolder> {
    public LeftAdapter(int layoutResId, List<ClassifyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean.DataBean item) {
        TextView titles = helper.getView(R.id.tv_titles);
        helper.setText(R.id.tv_titles,item.getName());
        //判断是否点击
        if (item.getIscheck() == false){
            titles.setTextColor(Color.parseColor("#868686"));
            titles.setBackgroundResource(R.drawable.shape_white);
        }else {
            titles.setTextColor(Color.parseColor("#ffffff"));
            titles.setBackgroundResource(R.drawable.shape_recn);
        }
    }
}
