/*
 * Exercises SearchActivity reached from the Home search bar, whose pager holds one list page per
 * tab. Each page is read through titles() once it shows a given number of rows. The tests check
 * the order each of the three tabs gives the same products and that a pull-to-refresh keeps it.
 * They also check that a keyword typed in the screen's own bar reloads the pages. Finally, a
 * failing server shows a tap-to-retry error that recovers once the normal handlers are registered
 * again.
 */
package com.ixvoza.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixvoza.R;
import com.ixvoza.model.home.activity.SearchActivity;
import com.ixvoza.model.mine.activity.OrderDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

import stubserver.HomeApi;
import stubserver.Server;

/** SearchActivity: its three sorted tabs, refresh, load-more, and searching again from its own bar. */
public class SearchTest extends HomeBase {

    /**
     * Types the keyword into Home's bar, presses the search button and returns the SearchActivity
     * that started.
     */
    private static SearchActivity searchFromHome(String keyword) {
        View home = tab(0);
        type(home, keyword);
        click(home, R.id.title_search);
        return follow(SearchActivity.class);
    }

    /** The list of tab i once it shows n rows, as "style titles" in order. */
    private static String titles(SearchActivity search, int tab, int n) {
        ViewPager pages = search.findViewById(R.id.search_pagers);
        RecyclerView list = rows(pages.getChildAt(tab), R.id.recy_search, n);
        StringBuilder out = new StringBuilder();
        for (String line : texts(list).split("\n")) {
            if (line.startsWith("  ") && !line.startsWith("  ¥")) out.append(line.trim().split(" ")[0]).append(' ');
        }
        return out.toString().trim();
    }

    @Test
    public void threeTabsSortTheFoundProductsAndRefresh() {
        SearchActivity search = searchFromHome("包");
        TabLayout tabs = search.findViewById(R.id.search_tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("综合 新品 价格", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        assertEquals("轻便跑鞋 通勤双肩包 托特手提包 商务皮鞋", titles(search, 0, 4));
        SmartRefreshLayout smart = ((ViewPager) search.findViewById(R.id.search_pagers)).getChildAt(0).findViewById(R.id.smart);
        smart.autoRefresh();
        // The refresh gets a second of scheduler time before polling; each poll then idles 50 ms
        // more until the layout is back to RefreshState.None.
        idleFor(1000);
        await(() -> {
            idleFor(50);
            return smart.getState() == RefreshState.None;
        });
        assertEquals("轻便跑鞋 通勤双肩包 托特手提包 商务皮鞋", titles(search, 0, 4));
        tabs.getTabAt(1).select();
        assertEquals("托特手提包 通勤双肩包 商务皮鞋 轻便跑鞋", titles(search, 1, 4));
        tabs.getTabAt(2).select();
        // The price tab lists cheaper items first: the backpack at ¥239.00 comes before the derby
        // at ¥459.00.
        assertEquals("托特手提包 通勤双肩包 轻便跑鞋 商务皮鞋", titles(search, 2, 4));
    }

    @Test
    public void searchingAgainReloadsEveryTabAndLoadsMore() {
        addProducts("1414", "", "Zqpage", 8);
        SearchActivity search = searchFromHome("衬衫");
        assertEquals("牛津纺衬衫", titles(search, 0, 1));
        settle(500);
        // The lowercase keyword still finds the eight products named "Zqpage n".
        type(root(search), "zqpage");
        pressDone(root(search));
        ViewPager pages = search.findViewById(R.id.search_pagers);
        RecyclerView list = rows(pages.getChildAt(0), R.id.recy_search, 8);
        // On the first tab "Zqpage 7" at ¥17.00 leads, while the price tab below leads with
        // "Zqpage 0" at ¥10.00, so both tabs were reloaded for the new keyword.
        assertTrue(texts(list).startsWith("[list: 8 rows]\n  Zqpage 7\n  ¥17.00\n"));
        tapRow(list, 0, 0);
        assertNext(OrderDetailsActivity.class, "style_id", "9007");
        ((TabLayout) search.findViewById(R.id.search_tabs)).getTabAt(2).select();
        assertTrue(texts(rows(pages.getChildAt(2), R.id.recy_search, 8)).startsWith("[list: 8 rows]\n  Zqpage 0\n  ¥10.00\n"));
    }

    @Test
    public void aFailedSearchShowsTheErrorAndRetriesOnATap() {
        Server server = Server.start(443);
        // A handler returning null makes each seek request fail while it is registered.
        server.on("/core/api/Goods/seek/*", r -> null);
        SearchActivity search;
        try {
            search = searchFromHome("衬衫");
            View page = ((ViewPager) search.findViewById(R.id.search_pagers)).getChildAt(0);
            await(() -> texts(page).contains("网络错误，点击重试"));
        } finally {
            // Registering the home handlers again in finally keeps the failing handler from
            // reaching the retry below.
            HomeApi.register(server);
        }
        View page = ((ViewPager) search.findViewById(R.id.search_pagers)).getChildAt(0);
        ((ViewGroup) page.findViewById(R.id.smart).getParent()).getChildAt(1).performClick();
        assertEquals("牛津纺衬衫", titles(search, 0, 1));
        assertFalse(texts(page).contains("网络错误"));
        server.on("/core/api/Goods/seek/*", r -> null);
        try {
            type(root(search), "衬衫");
            pressDone(root(search));
            // Searching again from the screen's own bar reports the failure on the same page view.
            await(() -> texts(page).contains("网络错误，点击重试"));
        } finally {
            HomeApi.register(server);
        }
    }
}
