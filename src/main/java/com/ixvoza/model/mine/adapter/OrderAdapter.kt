/*
 * Binds each order row with its number, time and paid total, and fills a nested list inside the
 * row with that order's items, each showing image, title, price and either a stocking label or a
 * quantity. Tapping a nested item opens OrderDetailsActivity with that item's id, and the details
 * button is registered as a child click for whoever listens on this adapter.
 */
package com.ixvoza.model.mine.adapter

import android.graphics.Color
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvoza.R
import com.ixvoza.app.OrderBean
import com.ixvoza.app.OrderDatas
import com.ixvoza.extensions.loadImage
import com.ixvoza.model.mine.activity.OrderDetailsActivity
import com.ixvoza.weigit.NoScrollLinearLayoutManager

class OrderAdapter : BaseQuickAdapter<OrderDatas?,BaseViewHolder>(R.layout.item_order_layout) {
    override fun convert(helper: BaseViewHolder, item: OrderDatas?) {
        helper.setText(R.id.item_order_no,"订单号:${item?.orderNo}")
                .setText(R.id.item_order_time,"订单时间:${item?.orderTime}")
                .setText(R.id.item_order_total_price,"实际付款:${item?.actualtotalPrice}")
                .addOnClickListener(R.id.item_order_details)
        // A fresh layout manager and nested adapter are set on every bind, so a recycled row shows
        // the current order's items instead of the previous ones.
        val view = helper.getView<RecyclerView>(R.id.item_order_list);
        val context = view.context
        view.layoutManager = NoScrollLinearLayoutManager(context)
        val adapter = object : BaseQuickAdapter<OrderBean, BaseViewHolder>(
                R.layout.recy_mine_item_order,
                item?.orderBeans) {
            override fun convert(helper: BaseViewHolder, item: OrderBean?) {
                helper.getView<ImageView>(R.id.item_img).loadImage(item?.img ?: "")
                helper.setText(R.id.item_order_title, item?.title ?: "")
                        .setText(R.id.item_order_price, "\uFFE5${item?.price}")
                        .setText(R.id.item_order_remark,if (item?.isTun == true) "囤货" else "数量:${item?.num}")
                        .setTextColor(R.id.item_order_remark,if (item?.isTun == true) Color.parseColor("#f7be39") else Color.BLACK)
            }
        }
        // position indexes item?.orderBeans, the same list given to the nested adapter, so it maps
        // to the tapped item's id.
        adapter.setOnItemClickListener { _, _, position -> OrderDetailsActivity.toActivity(view.context,item?.orderBeans?.get(position)?.id) }
        view.adapter = adapter
    }
}
