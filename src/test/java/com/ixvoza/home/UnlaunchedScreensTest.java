/*
 * Launches Texta through its static starter and adds LeftFragment to a plain MainActivity, then
 * checks their keyboard and list behaviour through toasts and row text.
 */
package com.ixvoza.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoza.MainActivity;
import com.ixvoza.R;
import com.ixvoza.model.classify.fragment.LeftFragment;
import com.ixvoza.model.home.fragment.Texta;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Screens that nothing in the app launches: they open when launched. */
public class UnlaunchedScreensTest extends HomeBase {

    @Test
    public void textaAndLeftFragmentOpen() {
        // Makes Robolectric refuse to start an activity the manifest does not declare, so Texta
        // opens only if it is declared.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Texta.toActivity(RuntimeEnvironment.getApplication());
        Texta texta = follow(Texta.class);
        EditText field = texta.findViewById(R.id.edt_test);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        field.setText("abc");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("主页去搜索", ShadowToast.getTextOfLatestToast());

        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        LeftFragment left = new LeftFragment();
        // commitNow attaches the fragment synchronously, so its view exists before rows() reads
        // the list.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, left).commitNow();
        RecyclerView list = rows(left.getView(), R.id.recy_left, 3);
        assertEquals("草草", ShadowToast.getTextOfLatestToast());
        assertEquals("[list: 3 rows]\n  男装女装 Clothing\n  鞋包配饰 Shoe accessories\n  母婴童装 Kids\n", texts(list));
        // Tapping row 1 toasts its index and marks only that row selected; a second tap on the
        // same row leaves the selection unchanged.
        tapRow(list, 1, 0);
        assertEquals("点击了1", ShadowToast.getTextOfLatestToast());
        assertEquals("[ ][x][ ]", ClassifyTabTest.selection(list));
        tapRow(list, 1, 0);
        assertEquals("[ ][x][ ]", ClassifyTabTest.selection(list));
    }
}
