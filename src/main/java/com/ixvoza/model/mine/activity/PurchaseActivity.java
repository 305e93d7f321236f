/*
 * Gate screen for purchasing. The user types a password, and only an exact match opens
 * PurchaseListActivity; otherwise a toast explains the problem. No presenter is created, so all
 * the behaviour lives in the view setup and the confirm click.
 */
package com.ixvoza.model.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoza.R;
import com.ixvoza.model.mvp.MvpPresenter;
import com.ixvoza.model.mvp.activity.BaseActivity;
import com.ixvoza.utils.Ts;

public class PurchaseActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_base_titles)
    TextView tvBaseTitles;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.btn_confim)
    Button btnConfim;

    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting this screen from a non-Activity context.
     */
    public static void toActivity(Context context) {
        Intent intent = new Intent(context, PurchaseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase;
    }


    @Override
    protected MvpPresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        tvBaseTitles.setText("采购");

        // The back icon only closes this screen.
        ivBack.setOnClickListener(view -> finish());

    }


    @OnClick(R.id.btn_confim)
    public void onViewClicked() {
        // Empty input gives a prompt. Otherwise String.equals requires an exact, case-sensitive
        // match with no trimming before the list screen opens, and any other text gives an error
        // toast.
        String str= editName.getText().toString();
        if (TextUtils.isEmpty(str)){
            Ts.Show("请先输入密码");
        }else {
            if (str.equals("mpi101")){
                PurchaseListActivity.toActivity(getContext());
            }else {
                Ts.Show("密码错误");
            }

        }
    }
}
