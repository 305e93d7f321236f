/*
 * Banner page holder that shows one drawable per page: initView finds the ImageView once, and
 * updateUI sets the given resource on it.
 */
package com.ixvoza.model.home.fragment;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.ixvoza.R;

/**
 * <p>描述：广告轮播图</p>
 */
public class LocalImageHolderView extends Holder<Integer> {
    private ImageView imageView;

    public LocalImageHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.ivPost);
    }

    @Override
    public void updateUI(Integer data) {
        // data must be a drawable resource id, since it goes straight to setImageResource.
        imageView.setImageResource(data);
    }
}
