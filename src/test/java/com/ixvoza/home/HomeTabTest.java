/*
 * Exercises the home tab of MainActivity, fetched with tab(0), against the stub server's product
 * store. It covers the category grid, the four grouped product lists, the promo images, the
 * clothing and shoes entries, the token update sent on opening, and the auto-turning banner. Taps
 * are checked with assertNext, which consumes the next started intent and compares its class and
 * one extra. Where the started screen's list must be read, follow is used instead. Tests that
 * change Store or the server restore it in a finally block, since other test classes share that
 * state.
 */
package com.ixvoza.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvoza.R;
import com.ixvoza.model.home.activity.CommodityActivity;
import com.ixvoza.model.home.activity.ReccomdActivity;
import com.ixvoza.model.mine.activity.OrderDetailsActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.LoginApi;
import stubserver.Server;
import stubserver.Store;

/** The home tab: category grid, the four product lists, promo images, clothing/shoes entries, token refresh, banner. */
public class HomeTabTest extends HomeBase {

    @Test
    public void gridCellOpensItsCategoryList() {
        View home = tab(0);
        RecyclerView grid = rows(home, R.id.recy_item, 8);
        assertEquals("[list: 8 rows]\n  T恤 T-shirts\n  衬衫 Shirts\n  连衣裙 Dresses\n  卫衣 Hoodies\n  运动鞋 Sneakers\n"
                + "  皮鞋 Leather shoes\n  双肩包 Backpacks\n  手提包 Handbags\n", texts(grid));
        tapRow(grid, 2, 0);
        CommodityActivity list = follow(CommodityActivity.class);
        assertEquals("连衣裙 Dresses", ((EditText) list.findViewById(R.id.edt_search)).getText().toString());
        RecyclerView products = rows(list.getWindow().getDecorView(), R.id.recy_commodity, 1);
        assertEquals("[list: 1 rows]\n  碎花连衣裙 Floral dress\n  ¥199.00\n", texts(products));
        // Snapshots the products and keeps only those whose cate starts with "12", under the
        // Store.class lock that the other Store edits also take.
        List<Store.Product> all;
        synchronized (Store.class) {
            all = new ArrayList<>(Store.products);
            Store.products.removeIf(p -> !p.cate.startsWith("12"));
        }
        try {
            // Dropping the controller makes tab(0) build a new MainActivity, so the grid is
            // fetched again and shrinks from eight cells to four.
            controller = null;
            assertEquals("[list: 4 rows]\n  T恤 T-shirts\n  衬衫 Shirts\n  连衣裙 Dresses\n  卫衣 Hoodies\n",
                    texts(rows(tab(0), R.id.recy_item, 4)));
        } finally {
            // Restores the full product list even when the assertion fails, because Store is
            // shared by all test classes.
            synchronized (Store.class) {
                Store.products.clear();
                Store.products.addAll(all);
            }
        }
    }

    @Test
    public void productListsByGroupOpenProductDetails() {
        View home = tab(0);
        RecyclerView featured = rows(home, R.id.recy_list, 1);
        assertEquals("[list: 3 rows]\n  纯棉圆领T恤 Cotton crew T-shirt\n  ¥59.00\n  牛津纺衬衫 Oxford shirt\n  ¥129.00\n"
                + "  轻便跑鞋 Light running shoe\n  ¥299.00\n", texts(featured));
        assertEquals(5, rows(home, R.id.recy_list1, 1).getAdapter().getItemCount());
        assertTrue(texts(home.findViewById(R.id.recy_shoae)).startsWith("[list: 4 rows]\n  轻便跑鞋 Light running shoe\n"));
        assertTrue(texts(home.findViewById(R.id.recy_child)).startsWith("[list: 2 rows]\n  儿童卡通T恤 Kids cartoon T-shirt\n"));
        // Row 1 of each list is its second product; the two arrays pair each list with that
        // product's style_id by index.
        int[] lists = {R.id.recy_list, R.id.recy_list1, R.id.recy_shoae, R.id.recy_child};
        String[] second = {"2003", "2002", "2007", "2011"};
        for (int i = 0; i < lists.length; i++) {
            tapRow(home.findViewById(lists[i]), 1, 0);
            assertNext(OrderDetailsActivity.class, "style_id", second[i]);
        }
    }

    @Test
    public void promoImagesOpenTheirTagLists() {
        View home = tab(0);
        // iv_image4 is the last promo image; once it has a drawable, the images are treated as
        // loaded before any is clicked.
        await(() -> ((ImageView) home.findViewById(R.id.iv_image4)).getDrawable() != null);
        int[] images = {R.id.iv_image1, R.id.iv_image_2, R.id.iv_image3, R.id.iv_image4};
        for (int i = 0; i < images.length; i++) {
            click(home, images[i]);
            // Image i opens ReccomdActivity with tid i + 1, e.g. iv_image3 gives "3".
            assertNext(ReccomdActivity.class, "tid", String.valueOf(i + 1));
        }
        // assertNext consumed the earlier intents, so iv_image3 is clicked again for follow to
        // create the tag screen.
        click(home, R.id.iv_image3);
        ReccomdActivity tag3 = follow(ReccomdActivity.class);
        RecyclerView list = rows(tag3.getWindow().getDecorView(), R.id.recy_reccomd, 1);
        assertEquals("[list: 4 rows]\n  牛津纺衬衫 Oxford shirt\n  ¥129.00\n  连帽卫衣 Hooded sweatshirt\n  ¥159.00\n"
                + "  商务皮鞋 Leather derby\n  ¥459.00\n  创意积木 Building blocks set\n  ¥129.00\n", texts(list));
        tapRow(list, 3, 0);
        assertNext(OrderDetailsActivity.class, "style_id", "2011");
    }

    @Test
    public void clothingAndShoesEntriesOpenTheirCategories() {
        View home = tab(0);
        click(home, R.id.fragment_home_clothes);
        assertNext(CommodityActivity.class, "id", "1258");
        click(home, R.id.fragment_home_shoes);
        CommodityActivity shoes = follow(CommodityActivity.class);
        assertEquals("鞋包配饰 Shoe accessories", ((EditText) shoes.findViewById(R.id.edt_search)).getText().toString());
        RecyclerView list = rows(shoes.getWindow().getDecorView(), R.id.recy_commodity, 1);
        assertEquals("[list: 4 rows]\n  轻便跑鞋 Light running shoe\n  ¥299.00\n  商务皮鞋 Leather derby\n  ¥459.00\n"
                + "  通勤双肩包 Commuter backpack\n  ¥239.00\n  托特手提包 Tote bag\n  ¥89.00\n", texts(list));
        tapRow(list, 2, 0);
        assertNext(OrderDetailsActivity.class, "style_id", "2008");
    }

    @Test
    public void openingHomeRefreshesTheToken() {
        Store.User user = new Store.User();
        user.email = "home-token@shop.test";
        String token;
        synchronized (Store.class) {
            Store.users.add(user);
            token = Store.issueToken(user);
        }
        login(token);
        List<String> sent = new CopyOnWriteArrayList<>();
        // update_token is routed to a handler that records the token sent and echoes it back, so
        // the wait can see the logged-in token arrive once the home tab opens.
        Server server = Server.start(443);
        server.on("/core/api/User/update_token", r -> {
            sent.add(r.token);
            return Server.ok("", Server.map("token", r.token));
        });
        try {
            tab(0);
            await(() -> sent.contains(token));
        } finally {
            // Hands the server back to LoginApi.register and logs out, so later tests see neither
            // the recording handler nor this user.
            LoginApi.register(server);
            login("");
        }
    }

    @Test
    public void bannerShowsTheTwoLocalImagesAndTurnsWhileShown() {
        View home = tab(0);
        ViewPager pages = (ViewPager) ((ViewGroup) home.findViewById(R.id.convenientBanner)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        int[] shown = new int[2];
        for (int i = 0; i < pages.getChildCount(); i++) {
            ImageView image = pages.getChildAt(i).findViewById(R.id.ivPost);
            shown[i] = shadowOf(image.getDrawable()).getCreatedFromResId();
        }
        // Comparing the sum of the two resource ids checks that both images are present without
        // fixing which page holds which.
        assertEquals(R.drawable.ic_test_0 + R.drawable.ic_test_1, shown[0] + shown[1]);
        assertEquals(0, pages.getCurrentItem());
        // While resumed the banner turns every 5 s: page 0 to 1 after 5 s, no turn during 10 s
        // paused, then back to 0, wrapping from the last of two pages, 5 s after resume.
        idleFor(5000);
        assertEquals(1, pages.getCurrentItem());
        controller.pause();
        idleFor(10000);
        assertEquals(1, pages.getCurrentItem());
        controller.resume();
        idleFor(5000);
        assertEquals(0, pages.getCurrentItem());
    }
}
