/*
 * Drives the wallet screen reached from the mine tab against the stub server: the balance, the
 * top-up form's checks and a top-up whose payment fails, the paged bill list with load-more,
 * refresh and a failed first load retried by a tap, and the statement screen. Each test seeds a
 * user, and its bills through AccountApi.bills keyed by that user, before opening the screen. open
 * waits for the mine tab to show the user's name, so the entry tap takes the logged-in path and
 * not the login screen.
 */
package com.ixvoza.mineaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoza.R;
import com.ixvoza.model.mine.activity.AlipysActivity;
import com.ixvoza.model.mine.activity.BillMessageActivity;
import com.ixvoza.model.mine.fragment.MineFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubserver.AccountApi;
import stubserver.Server;
import stubserver.Store;

/** AlipysActivity from the mine tab: balance, top-up that the payment stand-in never pays, bills; BillMessageActivity. */
public class AlipyTest extends AccountTestBase {

    /**
     * Builds one bill in the shape the list reads, with n varying date, service id, name, memo and
     * result number: n=8 gives bdate "2026-06-18 10:00:00", servid "S8", return_result "NO8". A
     * nonzero fee makes a consumption row ("消费:30.00") and a nonzero save makes a top-up row
     * ("充值:10.00").
     */
    private static Map<String, Object> bill(int n, String fee, String save) {
        return Server.map("bdate", "2026-06-" + (10 + n) + " 10:00:00", "source", "支付宝", "savemoney", save, "company", "账户余额",
                "servid", "S" + n, "h0code", "", "servname", "服务" + n, "fee", fee, "memo3", "备注" + n, "portcode", "",
                "return_result", "NO" + n);
    }

    private static AlipysActivity open(String name) {
        MineFragment mine = mineTab();
        await(() -> name.contentEquals(((TextView) mine.getView().findViewById(R.id.tv_login)).getText()));
        tap(mine.getView(), R.id.ll_alipy);
        return follow(AlipysActivity.class);
    }

    @Test
    public void balanceAndTopUpThatIsNeverPaid() {
        user("钱多多", "123.40");
        AlipysActivity a = open("钱多多");
        assertEquals("¥123.40", ((TextView) a.findViewById(R.id.tv_moneyss)).getText().toString());
        // First with the amount field still empty, which is refused with a toast.
        tap(a.getWindow().getDecorView(), R.id.tv_gopay);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        ((EditText) a.findViewById(R.id.edt_money)).setText(".");
        tap(a.getWindow().getDecorView(), R.id.tv_gopay);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ((EditText) a.findViewById(R.id.edt_money)).setText("50");
        // "50" passes the checks; payment then fails, so the balance stays ¥123.40 while the stub
        // still holds a top-up order whose money is formatted as "50.00".
        tap(a.getWindow().getDecorView(), R.id.tv_gopay);
        awaitToast("支付失败");
        assertEquals("¥123.40", ((TextView) a.findViewById(R.id.tv_moneyss)).getText().toString());
        assertTrue(AccountApi.topUps.values().stream().anyMatch(o -> "50.00".equals(o.get("money"))));
    }

    @Test
    public void billsPageRefreshAndRowsShowTheirOwnKind() {
        Store.User u = user("账单君", "0");
        List<Map<String, Object>> bills = new ArrayList<>();
        // Eight bills newest first: bills 8 down to 2 are 30.00 consumptions and bill 1, the
        // oldest and last, is a 10.00 top-up.
        for (int i = 8; i >= 1; i--) {
            bills.add(i > 1 ? bill(i, "30.00", "0.00") : bill(i, "0.00", "10.00"));
        }
        AccountApi.bills.put(u, bills);
        AlipysActivity a = open("账单君");
        RecyclerView list = a.findViewById(R.id.recy_alipy_list);
        // The first page shows 6 of the 8 bills; load-more must bring the remaining 2, with NO1
        // last.
        await(() -> rows(list) == 6);
        String first = rowText(list, 0);
        assertTrue(first, first.contains("消费:30.00") && first.contains("服务编号:") && first.contains("服务8"));

        SmartRefreshLayout refresh = a.findViewById(R.id.reshlayout);
        refresh.autoLoadMore();
        idleFor(1000);
        await(() -> rows(list) == 8);
        String last = rowText(list, 7);
        assertTrue(last, last.contains("NO1") && last.contains("充值:10.00"));

        // a newer top-up comes first, shown in a recycled row that last showed a consumption
        bills.add(0, bill(9, "0.00", "20.00"));
        idleFor(1500);
        refresh.autoRefresh();
        idleFor(1000);
        // A refresh goes back to one page of 6, now headed by the new top-up.
        await(() -> rows(list) == 6 && rowText(list, 0).contains("NO9"));
        String top = rowText(list, 0);
        assertTrue(top, top.contains("充值:20.00"));
        // The top-up row must drop the service labels its recycled view last showed for a
        // consumption.
        assertFalse(top, top.contains("服务编号:") || top.contains("服务名称:"));
    }

    @Test
    public void aFailedBillListShowsTheErrorAndRetriesOnATap() {
        Store.User u = user("重试君", "0");
        // A second stub server on port 443 answers the bill list with null so the first load
        // fails; the finally re-registers the account API on it so the retry, and later tests, get
        // normal answers even if the wait fails.
        Server server = Server.start(443);
        server.on("/core/api/Bill/alist/*", r -> null);
        AlipysActivity a;
        try {
            a = open("重试君");
            await(() -> texts(a.getWindow().getDecorView()).contains("网络错误，点击重试"));
        } finally {
            AccountApi.register(server);
        }
        // Bills are seeded only after the failure, so the retry returning one row proves it
        // re-requested.
        AccountApi.bills.put(u, new ArrayList<>(Collections.singletonList(bill(1, "0.00", "10.00"))));
        SmartRefreshLayout refresh = a.findViewById(R.id.reshlayout);
        // The retry view is the second child of the refresh layout's parent.
        click(((ViewGroup) refresh.getParent()).getChildAt(1));
        await(() -> rows(a.findViewById(R.id.recy_alipy_list)) == 1);
        assertFalse(texts(a.getWindow().getDecorView()).contains("网络错误"));
    }

    @Test
    public void billMessageShowsItsRows() {
        // Started straight with "10", and the list is expected to hold that many rows.
        BillMessageActivity.toActivity(RuntimeEnvironment.getApplication(), "10");
        BillMessageActivity b = follow(BillMessageActivity.class);
        assertEquals("对账单", ((TextView) b.findViewById(R.id.tv_baseTitles)).getText().toString());
        assertEquals(10, ((RecyclerView) b.findViewById(R.id.recy_billmessage)).getAdapter().getItemCount());
    }
}
