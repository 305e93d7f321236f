/*
 * View holder whose root view must itself be an ImageView. The constructor casts the root and
 * exposes it as imageView.
 */
package com.ixvoza.model.classify.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(View view) {
        super(view);
        imageView = (ImageView) view;
    }
}
