// Stand-in for the unavailable AnyLayer library: base of the layers, with the click listener type.
package per.goweii.anylayer;

import android.view.View;

public abstract class Layer {

    public interface OnClickListener {
        void onClick(Layer layer, View v);
    }
}
