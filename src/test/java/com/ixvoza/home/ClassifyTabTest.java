/*
 * Checks the classify tab of MainActivity, reached through tab(1). Picking a top category on the
 * left reloads the right-hand list of sub-categories. Each sub-category has an all link and a
 * nested list of leaf categories. Taps on either open CommodityActivity with the category path in
 * its search field.
 */
package com.ixvoza.home;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoza.R;
import com.ixvoza.model.home.activity.CommodityActivity;

import org.junit.Test;

/** The classify tab: top categories on the left, their sub-categories on the right, taps into CommodityActivity. */
public class ClassifyTabTest extends HomeBase {

    /** Text colours of the left rows: white marks the selected one. */
    static String selection(RecyclerView left) {
        // Reads the attached child views rather than the adapter, so only rows on screen count;
        // with three rows and the second picked it returns "[ ][x][ ]".
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < left.getChildCount(); i++) {
            TextView title = left.getChildAt(i).findViewById(R.id.tv_titles);
            out.append(title.getCurrentTextColor() == Color.WHITE ? "[x]" : "[ ]");
        }
        return out.toString();
    }

    @Test
    public void leftListPicksTheTopCategoryShownOnTheRight() {
        View classify = tab(1);
        RecyclerView left = rows(classify, R.id.classify_list, 3);
        // The right list loads after the left one; waiting for the first category's sub-category
        // text makes sure the default pick has been applied.
        await(() -> texts(classify.findViewById(R.id.recyclerView)).contains("男装 Men"));
        assertEquals("[list: 3 rows]\n  男装女装 Clothing\n  鞋包配饰 Shoe accessories\n  母婴童装 Kids\n", texts(left));
        assertEquals("[x][ ][ ]", selection(left));
        tapRow(left, 1, 0);
        await(() -> texts(classify.findViewById(R.id.recyclerView)).contains("鞋靴 Shoes"));
        assertEquals("[ ][x][ ]", selection(left));
        assertEquals("[list: 2 rows]\n  鞋靴 Shoes\n  全部 >\n  [list: 2 rows]\n    运动鞋 Sneakers\n    皮鞋 Leather shoes\n"
                + "  箱包 Bags\n  全部 >\n  [list: 2 rows]\n    双肩包 Backpacks\n    手提包 Handbags\n",
                texts(classify.findViewById(R.id.recyclerView)));
    }

    @Test
    public void subCategoriesOpenTheirProductLists() {
        View classify = tab(1);
        await(() -> texts(classify.findViewById(R.id.recyclerView)).contains("女装 Women"));
        RecyclerView sub = classify.findViewById(R.id.recyclerView);
        tapRow(sub, 0, 0);
        // Row 1 of the first sub-category's nested list is its second leaf, and its screen shows
        // the full path joined by '>'.
        tapRow(sub.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_detail_list), 1, 0);
        CommodityActivity shirts = follow(CommodityActivity.class);
        assertEquals("男装女装 Clothing>男装 Men>衬衫 Shirts", ((EditText) shirts.findViewById(R.id.edt_search)).getText().toString());
        assertEquals("[list: 1 rows]\n  牛津纺衬衫 Oxford shirt\n  ¥129.00\n", texts(rows(root(shirts), R.id.recy_commodity, 1)));
        // The all link of sub-category 1 opens it with only its own name in the search field and
        // five products.
        sub.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.classify_product_all).performClick();
        idleFor(100);
        CommodityActivity all = follow(CommodityActivity.class);
        assertEquals("女装 Women", ((EditText) all.findViewById(R.id.edt_search)).getText().toString());
        assertEquals(5, rows(root(all), R.id.recy_commodity, 5).getAdapter().getItemCount());
        tapRow(rows(classify, R.id.classify_list, 3), 2, 0);
        await(() -> texts(classify.findViewById(R.id.recyclerView)).contains("童装 Kids wear"));
        // The same RecyclerView now holds the third top category's sub-categories; this leaf's
        // screen is expected to show only the placeholder text.
        tapRow(sub, 0, 0);
        tapRow(sub.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_detail_list), 1, 0);
        CommodityActivity empty = follow(CommodityActivity.class);
        await(() -> texts(root(empty).findViewById(R.id.recy_commodity)).contains("暂无数据"));
    }
}
