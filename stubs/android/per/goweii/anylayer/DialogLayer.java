// Stand-in for the unavailable AnyLayer library: a dialog layer shown through an android.app.Dialog.
package per.goweii.anylayer;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

public class DialogLayer extends Layer {

    private final Dialog mDialog;
    private View mContentView;
    private int mGravity = Gravity.CENTER;

    public DialogLayer(Context context) {
        // Shows the content in a separate android.app.Dialog window, where AnyLayer adds its
        // layers to the activity's own view tree.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public DialogLayer contentView(int layoutId) {
        mContentView = LayoutInflater.from(mDialog.getContext()).inflate(layoutId, null);
        return this;
    }

    public DialogLayer gravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public DialogLayer onClick(final Layer.OnClickListener listener, int viewId) {
        mContentView.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(DialogLayer.this, v);
            }
        });
        return this;
    }

    public void show() {
        mDialog.setContentView(mContentView);
        mDialog.getWindow().setGravity(mGravity);
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
