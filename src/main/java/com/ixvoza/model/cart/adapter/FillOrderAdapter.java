/*
 * Renders the items of the order being filled in. Each row gets description, price, image and
 * quantity, and a null quantity switches the row into its second form: label F码, new id in place
 * of the repository, quantity hidden and the tun icon shown.
 */
package com.ixvoza.model.cart.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.model.cart.bean.FillIntentBean;
import com.ixvoza.weigit.RoundedImageView;
import com.xuexiang.xui.XUI;

import java.util.List;

public class FillOrderAdapter extends BaseQuickAdapter<FillIntentBean, BaseViewHolder> {
    public FillOrderAdapter(int layoutResId, List<FillIntentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FillIntentBean item) {
        // Boxed Double: concatenation prints "¥null" if it is absent instead of throwing.
        Double price = item.getPrice();
        helper.setText(R.id.cart_tv_titles, item.getDesc());
        helper.setText(R.id.tv_price,"¥" + price);
        RoundedImageView brand = helper.getView(R.id.cart_round_avater);
        // Set before the branch, so a null quantity yields "数量xnull", which the else branch then
        // hides.
        helper.setText(R.id.tv_numbers,"数量x" + item.getQty());
        // Items without a quantity are F-code entries rather than warehouse stock
        if(item.getQty() != null) {
            helper.setText(R.id.cart_tv_warehouse,"仓库:").setVisible(R.id.tv_numbers,true)
                    .setText(R.id.cangku,item.getRepository());
        }else {
            helper.setText(R.id.cart_tv_warehouse,"F码:").setVisible(R.id.tv_numbers,false)
                    .setText(R.id.cangku,item.getNewId());
        }
        // Visible exactly in the null-quantity case, matching the else branch above.
        helper.setVisible(R.id.iv_tun_icon,(item.getQty() == null)? true:false);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.home_nice)
                .fallback(R.drawable.home_nice)
                .error(R.drawable.home_nice);
        Glide.with(XUI.getContext()).load(item.getPic()).apply(requestOptions).into(brand);
    }
}
