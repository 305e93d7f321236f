/*
 * Drives the purchase screens through Robolectric against the server state set up in ShopScreens.
 * The password gate reports errors by toast and starts nothing. Picking a supplier reloads the
 * store and department lists. The not-yet-in-storage list keeps its row count across a
 * pull-to-refresh. A scan screen and an order-list fragment are also opened. Three of the four
 * tests log in a fresh user through user(). Lists are read only after await() sees their adapters
 * filled.
 */
package com.ixvoza.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoza.R;
import com.ixvoza.model.mine.activity.NotinStorageActivity;
import com.ixvoza.model.mine.activity.PurchaseActivity;
import com.ixvoza.model.mine.activity.PurchaseListActivity;
import com.ixvoza.model.mine.activity.TextZingActivity;
import com.ixvoza.model.mine.fragment.AllOrderFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store.User;

/** The purchase side (mine-orders jobs 27-30), TextZingActivity (31) and AllOrderFragment (32). */
public class PurchaseTest extends ShopScreens {

    @Test
    public void passwordGateRefusesAWrongPassword() {
        user("0");
        PurchaseActivity a = OrderListsTest.fromMine(R.id.ll_purchase, PurchaseActivity.class);
        // Tapping confirm with the field still empty must raise the first toast; toast() waits
        // until that exact text is the latest toast.
        click(a.findViewById(R.id.btn_confim));
        toast("请先输入密码");
        ((EditText) a.findViewById(R.id.edit_name)).setText("123456");
        click(a.findViewById(R.id.btn_confim));
        // A wrong password gives the second toast, and no activity start may have been queued, so
        // getNextStartedActivity returns null.
        toast("密码错误");
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * row() measures and lays the grid out at 1080x1920 first, so the position must fall within
     * the rows that fit, and the view under id must be a RadioButton or the cast fails.
     */
    private static boolean checked(RecyclerView grid, int position, int id) {
        return ((RadioButton) row(grid, position, id)).isChecked();
    }

    @Test
    public void suppliersShowTheirStoresAndDepartments() {
        user("0");
        PurchaseListActivity a = Robolectric.buildActivity(PurchaseListActivity.class).setup().get();
        RecyclerView suppliers = a.findViewById(R.id.recy_supplier), stores = a.findViewById(R.id.recy_store),
                departments = a.findViewById(R.id.recy_bumen);
        // The supplier list is empty until its adapter is set, so texts() is read only after that.
        await(() -> suppliers.getAdapter() != null);
        assertEquals("[list: 3 rows]\n  优品服饰 Youpin Apparel\n  步履鞋包 Stride Shoes & Bags\n  童趣 Kidfun\n", texts(suppliers));
        // Selecting supplier 0 is what fills the store and department lists, so both adapters are
        // awaited together.
        tapRow(suppliers, 0, R.id.tv_desc);
        await(() -> stores.getAdapter() != null && departments.getAdapter() != null);
        assertEquals("[list: 3 rows]\n  广州一店\n  广州二店\n  杭州店\n", texts(stores));
        assertEquals("[list: 2 rows]\n  男装部\n  女装部\n", texts(departments));
        tapRow(stores, 2, R.id.rb_ssss);
        tapRow(departments, 1, R.id.rbn_bumen);
        assertTrue(checked(stores, 2, R.id.rb_ssss) && checked(departments, 1, R.id.rbn_bumen));
        // The old adapter is kept so the wait can tell the reloaded store list from the stale one:
        // the second supplier has one store where the first had three, and three departments
        // instead of two.
        RecyclerView.Adapter<?> shown = stores.getAdapter();
        tapRow(suppliers, 1, R.id.tv_desc);
        await(() -> stores.getAdapter() != shown && departments.getAdapter().getItemCount() == 3);
        assertEquals("[list: 1 rows]\n  莆田店\n", texts(stores));
        // Supplier rows act as a single choice: the new pick is checked and the earlier one
        // cleared.
        assertTrue(checked(suppliers, 1, R.id.tv_desc) && !checked(suppliers, 0, R.id.tv_desc));
        tapRow(stores, 0, R.id.rb_ssss);
        tapRow(departments, 2, R.id.rbn_bumen);
        assertTrue(checked(stores, 0, R.id.rb_ssss) && checked(departments, 2, R.id.rbn_bumen));
    }

    @Test
    public void goodsNotYetInStorageShowAndRefreshInPlace() {
        // A balance of 100000 and seven orders for goods 20042 in repository TUN, quantity 5 each,
        // give the list rows to show.
        User u = user("100000");
        for (int i = 0; i < 7; i++) {
            OrderListsTest.order(u, "20042", "TUN", 5);
        }
        PurchaseListActivity list = Robolectric.buildActivity(PurchaseListActivity.class).setup().get();
        click(list.findViewById(R.id.gallery_publish));
        NotinStorageActivity a = follow(NotinStorageActivity.class);
        assertEquals("采购未入库", text(a, R.id.tv_base_titles));
        RecyclerView cells = a.findViewById(R.id.recy_img);
        // Waiting first for any row and then for exactly six passes only once loading has settled
        // at six rows.
        await(() -> cells.getAdapter().getItemCount() > 0);
        await(() -> cells.getAdapter().getItemCount() == 6);
        ((SmartRefreshLayout) a.findViewById(R.id.smart)).autoRefresh();
        idleFor(1500);
        await(() -> true);
        assertEquals(6, cells.getAdapter().getItemCount());
    }

    @Test
    public void textZingScansAndAllOrderFragmentOpens() {
        TextZingActivity a = Robolectric.buildActivity(TextZingActivity.class).setup().get();
        // Permissions are granted after setup but before the tap that leads to the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a.findViewById(R.id.tv_sao));
        // The scanner is started for a result; its target is checked by class-name suffix, then a
        // RESULT_OK intent with the SCAN_RESULT extra is fed back and the screen echoes it in a
        // toast.
        Intent scan = shadowOf(a).getNextStartedActivityForResult().intent;
        assertTrue(scan.getComponent().getClassName().endsWith("CaptureActivity"));
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "G2001-1"));
        toast("Scanned: G2001-1");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, and the count of ten is read with no
        // await, so the order list must already be filled once the view exists.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AllOrderFragment()).commitNow();
        assertEquals(10, ((RecyclerView) host.findViewById(R.id.recy_all_order)).getAdapter().getItemCount());
    }
}
