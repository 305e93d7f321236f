/*
 * Covers pull-to-refresh and load-more on the promo tag list (ReccomdActivity) and the category
 * list (CommodityActivity). The store is padded with products from addProducts so that a second
 * page exists. pull() waits for the previous header or footer to close, starts the gesture and
 * runs 1.5 s of app time. finished() then waits for the layout to return to its idle state. The
 * category test also answers the styles request with null during one refresh, then checks that a
 * later refresh still fills the list.
 */
package com.ixvoza.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoza.R;
import com.ixvoza.model.home.activity.CommodityActivity;
import com.ixvoza.model.home.activity.ReccomdActivity;
import com.ixvoza.model.mine.activity.OrderDetailsActivity;
import com.ixvoza.weigit.MyProgressDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.HomeApi;
import stubserver.Server;

/** The product lists of a promo tag (ReccomdActivity) and of a category (CommodityActivity): refresh and load-more. */
public class ListsTest extends HomeBase {

    private static void pull(SmartRefreshLayout refresh, boolean more) {
        finished(refresh);
        if (more) {
            refresh.autoLoadMore();
        } else {
            refresh.autoRefresh();
        }
        idleFor(1500);
    }

    /** Waits (in app time too) until the refresh header or load-more footer has closed. */
    private static void finished(SmartRefreshLayout refresh) {
        await(() -> {
            idleFor(50);
            return refresh.getState() == RefreshState.None;
        });
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void tagListRefreshesAndLoadsMore() {
        // Four extra products with tag 4 give the tag list a first page of six rows and nine after
        // a load-more.
        addProducts("1414", "4", "Zqtag", 4);
        View home = tab(0);
        await(() -> ((ImageView) home.findViewById(R.id.iv_image4)).getDrawable() != null);
        click(home, R.id.iv_image4);
        ReccomdActivity tag = follow(ReccomdActivity.class);
        // The progress dialog must be up as the screen opens and hidden once the first page is
        // shown.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof MyProgressDialog);
        View screen = root(tag);
        RecyclerView list = rows(screen, R.id.recy_reccomd, 6);
        assertEquals(6, count(list));
        assertFalse(progress.isShowing());
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh);
        pull(refresh, true);
        rows(screen, R.id.recy_reccomd, 9);
        // A refresh after a load-more drops the list back to the first page of six rather than
        // keeping nine.
        pull(refresh, false);
        await(() -> count(list) == 6);
        finished(refresh);
        assertTrue(texts(list).startsWith("[list: 6 rows]\n  纯棉圆领T恤 Cotton crew T-shirt\n  ¥59.00\n  牛津纺衬衫 Oxford shirt\n"));
        pull(refresh, true);
        rows(screen, R.id.recy_reccomd, 9);
        // Settling 300 ms after reaching nine checks that no extra page or duplicate rows arrive.
        settle(300);
        assertEquals(9, count(list));
        // Row 8 is the last added product, i = 3, so its style_id is 9000 + 3 = 9003.
        tapRow(list, 8, 0);
        assertNext(OrderDetailsActivity.class, "style_id", "9003");
        click(screen, R.id.iv_finish);
        assertTrue(tag.isFinishing());
    }

    @Test
    public void categoryListRefreshesAndLoadsMore() {
        addProducts("1414", "", "Zqtrousers", 8);
        View classify = tab(1);
        tapRow(rows(classify, R.id.classify_list, 3), 2, 0);
        await(() -> texts(classify.findViewById(R.id.recyclerView)).contains("童装 Kids wear"));
        RecyclerView sub = classify.findViewById(R.id.recyclerView);
        tapRow(sub, 0, 0);
        tapRow(sub.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_detail_list), 1, 0);
        CommodityActivity trousers = follow(CommodityActivity.class);
        assertEquals("母婴童装 Kids>童装 Kids wear>儿童裤 Kids trousers",
                ((EditText) trousers.findViewById(R.id.edt_search)).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyProgressDialog);
        RecyclerView list = rows(root(trousers), R.id.recy_commodity, 8);
        settle(300);
        assertEquals(8, count(list));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        SmartRefreshLayout refresh = trousers.findViewById(R.id.refresh);
        // While the styles request is answered with null, the refresh must still end for
        // finished() to return; HomeApi.register runs in finally so the next refresh is served
        // again.
        Server server = Server.start(443);
        server.on("/core/api/Goods/styles/*", r -> null);
        try {
            pull(refresh, false);
            finished(refresh);
        } finally {
            HomeApi.register(server);
        }
        pull(refresh, false);
        finished(refresh);
        rows(root(trousers), R.id.recy_commodity, 8);
        settle(300);
        assertEquals(8, count(list));
        // The first added product, i = 0, is titled Zqtrousers 0 and priced 10 + 0, shown as
        // ¥10.00.
        assertTrue(texts(list).startsWith("[list: 8 rows]\n  Zqtrousers 0\n  ¥10.00\n"));
        // Row 7 is the eighth added product, i = 7, so its style_id is 9007.
        tapRow(list, 7, 0);
        assertNext(OrderDetailsActivity.class, "style_id", "9007");
        click(root(trousers), R.id.iv_finish);
        assertTrue(trousers.isFinishing());
    }
}
