/*
 * Test screen with one text box. toActivity starts it, onCreate binds the EditText, and loadData
 * attaches an editor-action listener. When the user presses send, done or Enter, non-empty text
 * shows a toast and hides the keyboard, while empty text shows a different toast. Nothing is
 * searched or sent anywhere.
 */
package com.ixvoza.model.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoza.R;
import com.ixvoza.model.mvp.MvpPresenter;
import com.ixvoza.model.mvp.activity.BaseActivity;

public class Texta extends BaseActivity {

    @BindView(R.id.edt_test)
    EditText edtTest;


    public static void toActivity(Context context) {
        Intent intent = new Intent(context, Texta.class);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity, such as
        // the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected void loadData() {
        edtTest.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            boolean handled = false;
            // The text is read on each action, so it is whatever the box holds at that moment.
            String string = edtTest.getText().toString();
            // Enter counts only on ACTION_DOWN, so one key press triggers once and not again on
            // key up. event is null for plain IME actions, which is why it is checked first.
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                if (!TextUtils.isEmpty(string)) {
                    Log.e("Jump", "主页去搜索");
                    Toast.makeText(getActivity(), "主页去搜索", Toast.LENGTH_SHORT).show();
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(edtTest.getWindowToken(), 0);
                    }
                    imm.hideSoftInputFromWindow(edtTest.getWindowToken(), 0);
                } else {
                    if (TextUtils.isEmpty(string)) {
                        Toast.makeText(getActivity(), "不能为空", Toast.LENGTH_SHORT).show();
                        Log.e("Jump", "提示搜索内容不能为空");
                    }
                }
            }
            // Always false here, so the system still runs its default handling for the action.
            return handled;
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.test_edt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills edtTest from the inflated layout; loadData reads that field.
        ButterKnife.bind(this);

    }


    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }


}
