package com.ixvoza.app

import com.ixvoza.model.mine.bean.CarryOutBean

fun createOrderDatasList(result: List<CarryOutBean.DataBean.ResultBean>): List<OrderDatas> {
    val list = mutableListOf<OrderDatas>()
    result.forEach {
        val commodity = mutableListOf<OrderBean>()
        it.order.forEach {
            commodity.add(OrderBean(it.img, it.num, it.price, it.goods_desc, it.style_id))
        }
        it.orderTun.forEach {
            commodity.add(OrderBean(it.img, "", it.price, it.cdesc, it.style_id, true))
        }
        list.add(OrderDatas(it.`_$55_orderhao`, it.`_$55_ordertime`, it.`_$55_actualtotal`, commodity))
    }
    return list

}
