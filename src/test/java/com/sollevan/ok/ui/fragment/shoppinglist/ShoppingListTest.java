/*
 * Covers the shopping lists reached from the More tab: adding and removing lists, then adding,
 * ticking and removing items in one list, then sharing it as text. add() and remove() carry out
 * the user's gestures: the name dialog, and the swipe followed by the confirmed delete. Both are
 * used on the lists screen and on a list's item screen, relying on the same view ids in each. The
 * share check reads the text carried inside the chooser intent.
 */
package com.sollevan.ok.ui.fragment.shoppinglist;

import static com.sollevan.ok.start.AppDriver.row;
import static com.sollevan.ok.start.AppDriver.texts;
import static com.sollevan.ok.start.AppDriver.waitFor;
import static com.sollevan.ok.ui.fragment.more.MoreMenu.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.more.MoreMenu;
import com.sollevan.ok.ui.fragment.shoppinglist.item.ShoppingListItemFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShoppingListTest {

    /**
     * The rule's setup logs in through MoreMenu.startLoggedIn before each test.
     */
    @Rule
    public final TestRule server = AppDriver.server(() -> MoreMenu.startLoggedIn("09120000034"));

    /** Types a name into the add dialog the given button opens, and presses its add button. */
    private static EditText add(View button, String name) {
        AppDriver.click(button);
        // The latest dialog is taken to be the one the click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText title = dialog.findViewById(R.id.et_title);
        title.setText(name);
        AppDriver.click(dialog.findViewById(R.id.btn_add));
        // The title field is returned so that the caller can inspect its error or hint after the
        // add button was pressed.
        return title;
    }

    /** Swipes the row open from the right, as a user uncovers its menu, and confirms its removal. */
    private static void remove(View row) {
        // All events share one down time, so they make up a single gesture. For a row 1080 wide, x
        // goes 1079, 540, 540, 0: a drag from the right edge to the left.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            float x = action == MotionEvent.ACTION_DOWN ? row.getWidth() - 1 : action == MotionEvent.ACTION_UP ? 0 : row.getWidth() / 2f;
            row.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, row.getHeight() / 2f, 0));
        }
        // The delete icon is pressed after the swipe, then the confirmation dialog's action
        // button.
        AppDriver.click(row.findViewById(R.id.iv_del));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.do_action_btn));
    }

    @Test
    public void addAListAndAnItemThenShare() throws Exception {
        MainTabActivity activity = MoreMenu.open("Shopping list");
        assertTrue(top(activity) instanceof ShoppingListMainFragment);
        View screen = top(activity).requireView();
        RecyclerView lists = screen.findViewById(R.id.list_item);
        waitFor(() -> lists.getAdapter().getItemCount() == 2);
        row(lists, "Party");

        // A single space counts as empty, so the name field gets an error and no list is added.
        EditText empty = add(screen.findViewById(R.id.add_to_list), " ");
        assertNotNull(empty.getError());
        add(screen.findViewById(R.id.add_to_list), "Pharmacy");
        waitFor(() -> lists.getAdapter().getItemCount() == 3);
        remove(row(lists, "Pharmacy"));
        // Both the count and the texts are checked, so removing a different row fails here.
        assertTrue(waitFor(() -> lists.getAdapter().getItemCount() == 2 && !texts(lists).contains("Pharmacy")));

        // The arrow opens the list; tapping elsewhere in the row is not used.
        AppDriver.click(row(lists, "Weekly groceries").findViewById(R.id.iv_arrow));
        assertTrue(top(activity) instanceof ShoppingListItemFragment);
        View list = top(activity).requireView();
        RecyclerView items = list.findViewById(R.id.list_item);
        waitFor(() -> items.getAdapter().getItemCount() == 2);
        assertEquals("Weekly groceries", ((android.widget.TextView) list.findViewById(R.id.page_title)).getText().toString());
        EditText blank = add(list.findViewById(R.id.add_to_list), "");
        // On the item screen only a non-empty hint is asserted for the empty name.
        assertTrue(blank.getHint().length() > 0);
        add(list.findViewById(R.id.add_to_list), "Eggs");
        waitFor(() -> items.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(items, "Eggs")).contains("Eggs"));
        // Ticking the new item keeps it one row; a removed one is gone.
        AppDriver.click(row(items, "Eggs").findViewById(R.id.checkbox));
        remove(row(items, "Bread"));
        assertTrue(waitFor(() -> items.getAdapter().getItemCount() == 2 && !texts(items).contains("Bread")));

        AppDriver.click(list.findViewById(R.id.share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text puts the U+2705 character before ticked items: the stub's Milk and the
        // newly ticked Eggs both carry it, and the removed Bread is absent.
        assertTrue(text, text.contains("\u2705Milk") && text.contains("\u2705Eggs") && !text.contains("Bread"));
    }
}
