/*
 * Flattens server order results into a list of OrderDatas, merging each result's order and
 * orderTun entries into one commodity list, with plain orders first.
 */
package com.ixvoza.app

import com.ixvoza.model.mine.bean.CarryOutBean

fun createOrderDatasList(result: List<CarryOutBean.DataBean.ResultBean>): List<OrderDatas> {
    val list = mutableListOf<OrderDatas>()
    result.forEach {
        val commodity = mutableListOf<OrderBean>()
        it.order.orEmpty().forEach {
            commodity.add(OrderBean(it.img.orEmpty(), it.num.orEmpty(), it.price.orEmpty(), it.goods_desc.orEmpty(), it.style_id.orEmpty()))
        }
        it.orderTun.orEmpty().forEach {
            // Entries from orderTun get an empty num and the true flag, which sets them apart from
            // plain order entries.
            commodity.add(OrderBean(it.img.orEmpty(), "", it.price.orEmpty(), it.cdesc.orEmpty(), it.style_id.orEmpty(), true))
        }
        list.add(OrderDatas(it.`_$55_orderhao`.orEmpty(), it.`_$55_ordertime`.orEmpty(), it.`_$55_actualtotal`.orEmpty(), commodity))
    }
    return list

}
