/*
 * Binds each post to a row using the avatar stored in SPUtils instead of the author's, together
 * with the name, time, text, a forward-time line and a three-column grid of images. Tapping a grid
 * image opens ImagesActivity at the tapped index. Taps on tv_delete, item_gallery_forward and
 * round_avater are registered as child clicks, and AttentionFragment's listener handles exactly
 * these three ids.
 */
package com.ixvoza.model.pic.adapter;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.extensions.ImgExtensionKt;
import com.ixvoza.model.gallery.ImagesActivity;
import com.ixvoza.model.pic.bean.FeatureBean;
import com.ixvoza.utils.SPUtils;
import com.ixvoza.weigit.RoundedImageView;
import com.xuexiang.xui.XUI;

import java.util.List;

public class MyAdapter extends BaseQuickAdapter<FeatureBean.DataBeanX.DataBean, BaseViewHolder> {


    public MyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeatureBean.DataBeanX.DataBean item) {
        final FeatureBean.DataBeanX.DataBean.UserInfoBean user_info = item.getUser_info();
        ImgExtensionKt.loadImage(helper.getView(R.id.round_avater), SPUtils.getString(XUI.getContext(), "avatar"));
        helper.setText(R.id.tv_names, user_info.getChinesename());
        helper.setText(R.id.tv_times, item.getTran_time());
        // The forward_time text is dow_time followed by "已转发". The flag passed to setGone is true
        // only when dow_time is non-empty.
        helper.setText(R.id.tv_text, item.getContent())
                .setText(R.id.forward_time, item.getDow_time() + "已转发")
                .setGone(R.id.forward_time, !item.getDow_time().isEmpty());


        List<String> img = item.getImg();
        RecyclerView recyImgs = helper.getView(R.id.recy_imgs);
        // The layout manager and image adapter are rebuilt on each bind so a recycled row never
        // keeps the previous post's images.
        recyImgs.setLayoutManager(new GridLayoutManager(XUI.getContext(), 3));
        MyImageAdapter imageAdapter = new MyImageAdapter(R.layout.recy_img, img);
        recyImgs.setAdapter(imageAdapter);

        helper.addOnClickListener(R.id.tv_delete, R.id.item_gallery_forward, R.id.round_avater);
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            ImagesActivity.Companion.toActivity(XUI.getContext(), adapter.getData(),position);
        });

    }

    /**
     * Same Glide loading as in FeaturedAdapter: one default drawable serves as placeholder,
     * null-URL fallback and error image.
     */
    class MyImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MyImageAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            Log.e("item", "item" + item + "Size" + item.length());
            RoundedImageView view = helper.getView(R.id.img);

            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.bg_img_default) //等待时的图片
                    .fallback(R.drawable.bg_img_default) //url为空的时候,显示的图片
                    .error(R.drawable.bg_img_default);//加载错误之后的错误图片

            Glide.with(XUI.getContext()).load(item).apply(options).into(view);
        }
    }

}
