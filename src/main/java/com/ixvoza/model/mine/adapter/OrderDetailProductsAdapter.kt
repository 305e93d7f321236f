/*
 * Binds one product line of an order detail screen to its row layout, and switches labels, values
 * and visibility depending on whether the line carries a quantity. BaseQuickAdapter calls convert
 * for each bound row with the list item. A null num marks a row that uses cdesc and goods_code,
 * shows a fixed label in gold and keeps its product-number fields. A non-null num switches to
 * goods_desc and order_hao. Optional fields such as description, code and refund data are toggled
 * together with their label views.
 */
package com.ixvoza.model.mine.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvoza.R
import com.ixvoza.extensions.loadImage
import com.ixvoza.model.mine.bean.OrderXBean

class OrderDetailProductsAdapter() : BaseQuickAdapter<OrderXBean.DataBean.OrderListBean, BaseViewHolder>(
    R.layout.item_order_detail_layout) {

    /**
     * The item is nullable, so every read goes through ?. and a null item leaves each field with a
     * null value.
     */
    override fun convert(helper: BaseViewHolder, item: OrderXBean.DataBean.OrderListBean?) {
        with(item){
            helper.getView<ImageView>(R.id.item_order_details_product_img).loadImage(item?.img?:"")
            // Title source depends on num: a null num shows cdesc, any other value shows
            // goods_desc.
            helper.setText(R.id.item_ordr_details_product_title, if(item?.num==null){
                item?.cdesc
            }else{
                item?.goods_desc
            })
                .setText(R.id.item_ordr_details_product_attrs,"¥${item?.price}")
                .setText(R.id.item_ordr_details_product_weight,item?.alone_weight)
                .setText(R.id.item_ordr_details_product_no,if(item?.num==null){
                    item?.goods_code
                }else{
                    item?.order_hao
                })
                .setText(R.id.item_ordr_details_product_product_no,item?.goods_code)
                .setGone(R.id.item_ordr_details_product_product_no_des,item?.num!=null)
                .setGone(R.id.item_ordr_details_product_product_no,item?.num!=null)
                .setText(R.id.item_ordr_details_product_explain,item?.good_description)
                .setGone(R.id.item_ordr_details_product_explain,item?.good_description?.isNotEmpty()==true)
                .setGone(R.id.item_ordr_details_product_explain_des,item?.good_description?.isNotEmpty()==true)
                .setText(R.id.item_ordr_details_product_qrcode,item?.elecode)
                .setGone(R.id.item_ordr_details_product_qrcode,item?.elecode?.isNotEmpty()==true)
                .setGone(R.id.item_ordr_details_product_qrcode_des,item?.elecode?.isNotEmpty()==true)
                .setText(R.id.item_ordr_details_product_refund_time,item?.back_money_date)
                .setGone(R.id.item_ordr_details_product_refund_time,item?.back_money_date?.trim()?.isNotEmpty()==true)
                .setGone(R.id.item_ordr_details_product_refund_time_des,item?.back_money_date?.trim()?.isNotEmpty()==true)
                .setText(R.id.item_ordr_details_product_refund_no,item?.back_money_code)
                .setGone(R.id.item_ordr_details_product_refund_no,item?.back_money_code?.trim()?.isNotEmpty()==true)
                .setGone(R.id.item_ordr_details_product_refund_no_des,item?.back_money_code?.trim()?.isNotEmpty()==true)
                .setText(R.id.item_ordr_details_product_refund_num,item?.back_num)
                .setGone(R.id.item_ordr_details_product_refund_num,item?.back_money_code?.trim()?.isNotEmpty()==true)
                .setGone(R.id.item_ordr_details_product_refund_num_des,item?.back_money_code?.trim()?.isNotEmpty()==true)
                .setText(R.id.item_ordr_details_product_product_refund_price,item?.back_money)
                .setGone(R.id.item_ordr_details_product_product_refund_price,item?.back_money_code?.trim()?.isNotEmpty()== true
                )
                .setGone(R.id.item_ordr_details_product_refund_price_des,item?.back_money_code?.trim()?.isNotEmpty()==true)
                .setText(R.id.item_ordr_details_product_num,if(item?.num==null){
                    "囤货"
                }else{
                    "x"+(item?.num?:"0")
                })
                .setTextColor(R.id.item_ordr_details_product_num,Color.parseColor(if(item?.num==null){"#f7be39"}else{"#817A7A"}))

            // A back_money_code of "   " trims to empty and gets 25 px of bottom padding. A null
            // code makes the comparison false and falls to zero padding, as does any non-blank
            // code.
            if(item?.back_money_code?.trim()?.isEmpty()==true){
                helper.itemView.setPadding(0,0,0,25)



            }else{
                helper.itemView.setPadding(0,0,0,0)
            }


            if(item?.num==null){

            }


        }

    }
}
