/*
 * Standalone screen that shows the cart by placing a new CartsFragment into the fm_carts
 * container, outside MainActivity's tab pager. It has no presenter and loads no data itself.
 */
package com.ixvoza.model.cart.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvoza.R;
import com.ixvoza.model.cart.fragment.CartsFragment;
import com.ixvoza.model.mvp.MvpPresenter;
import com.ixvoza.model.mvp.activity.BaseActivity;

public class CartsActivity extends BaseActivity {


    public static void toActivity(Context context) {
        Intent intent = new Intent(context, CartsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Runs on every creation, and replace swaps out any fragment already in the container
        // instead of stacking a second one.
        transaction.replace(R.id.fm_carts, new CartsFragment());
        transaction.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_carts;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }
}
