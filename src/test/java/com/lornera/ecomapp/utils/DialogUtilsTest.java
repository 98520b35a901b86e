/*
 * Exercises the DialogUtils builders on a Robolectric activity: each test builds one or more
 * dialogs, reads and types into their views, clicks buttons, then checks whether the dialog is
 * still showing and what the listeners appended to calls. The static helpers always act on
 * ShadowDialog's latest dialog, so after a second builder call they address the new dialog, not
 * the one already closed. JUnit makes a fresh instance per test, so activity and calls start new
 * each time.
 */
package com.lornera.ecomapp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lornera.ecomapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    /** What the listeners were called with, in order. */
    private final List<String> calls = new ArrayList<>();

    /**
     * Shared by every input form; which overload runs shows how many values the form passes on:
     * five, three, or two for the discount form. Each appends its arguments in order, so calls
     * records both the count and the order.
     */
    private final DialogUtils.onDialogUtilsInputOkClick input = new DialogUtils.onDialogUtilsInputOkClick() {
        @Override
        public void onInputOKClick(String one, String two, String three, String four, String five) {
            calls.addAll(Arrays.asList(one, two, three, four, five));
        }

        @Override
        public void onInputOKClick(String one, String two, String three) {
            calls.addAll(Arrays.asList(one, two, three));
        }

        @Override
        public void onInputOKClick(String one, String two) {
            calls.addAll(Arrays.asList(one, two));
        }
    };

    private static Dialog shown() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Works for labels, buttons and edit fields alike, since Button and EditText both extend
     * TextView.
     */
    private static String text(int id) {
        return ((TextView) shown().findViewById(id)).getText().toString();
    }

    private static void type(int id, String text) {
        ((EditText) shown().findViewById(id)).setText(text);
    }

    private static void click(int id) {
        shown().findViewById(id).performClick();
    }

    @Test
    public void confirmClosesAndCallsEachButtonsListener() {
        // With no button texts given, the default OK label is used, as the next asserts check.
        DialogUtils.makeDialog(activity, "Delete", "Sure?", () -> calls.add("ok"), () -> calls.add("cancel"));
        assertEquals("Sure?", text(R.id.message));
        assertEquals("OK", text(R.id.ok));
        click(R.id.ok);
        assertFalse(shown().isShowing());

        DialogUtils.makeDialog(activity, "Delete", "Sure?", "Yes", "No", () -> calls.add("ok"), () -> calls.add("cancel"));
        assertEquals("Yes", text(R.id.ok));
        assertEquals("No", text(R.id.cancel));
        click(R.id.cancel);
        assertFalse(shown().isShowing());
        // Calls accumulate across both dialogs: "ok" from the first and "cancel" from the second.
        // Neither click fired the other button's listener.
        assertEquals(Arrays.asList("ok", "cancel"), calls);
    }

    @Test
    public void noticeClosesAndCallsOk() {
        DialogUtils.makeDialogFeed(activity, "Saved", "Your feedback was sent", () -> calls.add("ok"));
        assertEquals("Saved", text(R.id.title));
        click(R.id.ok);
        assertFalse(shown().isShowing());
        assertEquals(Arrays.asList("ok"), calls);
    }

    @Test
    public void threeButtonsEachCallTheirOwnListener() {
        DialogUtils.makeThreeButtonDialog(activity, "Sort", "By?", "Name", "Price", "Date",
                () -> calls.add("one"), () -> calls.add("two"), () -> calls.add("three"));
        assertEquals("Price", text(R.id.button_two));
        click(R.id.button_two);
        assertFalse(shown().isShowing());
        assertEquals(Arrays.asList("two"), calls);
    }

    @Test
    public void fiveFieldFormHandsOnTrimmedValues() {
        // Trace: the starting values " 1 ", "2", " ", "4 ", "5" fill the fields in order. Typing "
        // 3" replaces the blank third value, and trimming gives 1 to 5. The null cancel listener
        // is never reached, because only OK is clicked.
        DialogUtils.makeInputDialog(activity, "Address", "a", "b", "c", "d", "e", " 1 ", "2", " ", "4 ", "5", input, null);
        type(R.id.edit_text2, "  3");
        click(R.id.ok);
        assertFalse(shown().isShowing());
        assertEquals(Arrays.asList("1", "2", "3", "4", "5"), calls);
    }

    @Test
    public void threeFieldFormHandsOnTrimmedValues() {
        // The empty third value is passed on as "" rather than refused, unlike the discount form
        // below.
        DialogUtils.makeInputDialog(activity, "Name", "a", "b", "c", " x", "y ", "", input, () -> calls.add("cancel"));
        click(R.id.ok);
        assertEquals(Arrays.asList("x", "y", ""), calls);
    }

    @Test
    public void discountFormRefusesEmptyNonNumericAndAboveHundred() {
        // Code "SALE" and an empty percent. Typing targets edit_text1, which holds the second
        // value here, matching edit_text2 being the third field above.
        DialogUtils.makeInputDialog(activity, "Discount", "Code", "Percent", "SALE", "", input, null);
        for (String refused : new String[]{"", "abc", "101"}) {
            // Reset before each try, so the toast checked is the one this click produced.
            ShadowToast.reset();
            type(R.id.edit_text1, refused);
            click(R.id.ok);
            assertEquals(activity.getString(R.string.invalid_discount), ShadowToast.getTextOfLatestToast());
            // A refused value keeps the dialog open and reports nothing to the listener, as the
            // empty calls check confirms after the loop.
            assertTrue(shown().isShowing());
        }
        assertTrue(calls.isEmpty());

        ShadowToast.reset();
        type(R.id.edit_text1, " 20 ");
        click(R.id.ok);
        // No toast at all shows " 20 " is accepted, and it arrives trimmed as "20".
        assertNull(ShadowToast.getLatestToast());
        assertFalse(shown().isShowing());
        assertEquals(Arrays.asList("SALE", "20"), calls);
    }

    @Test
    public void listPickersPassTheIndexOrSkip() {
        DialogUtils.makeListDialog(activity, "Pick", "Nothing here", new ArrayList<>(Arrays.asList("a", "b")),
                position -> calls.add("item " + position), () -> calls.add("skip"));
        ListView list = shown().findViewById(R.id.list);
        assertEquals("b", list.getAdapter().getItem(1));
        // The listener gets the clicked index, so row 1 ("b") records "item 1".
        list.performItemClick(null, 1, 1);
        assertFalse(shown().isShowing());

        DialogUtils.makeListDialognew(activity, "Pick", "Nothing here", new String[]{"a"},
                position -> calls.add("item " + position), () -> calls.add("skip"));
        click(R.id.skip_discount);
        assertEquals(Arrays.asList("item 1", "skip"), calls);

        // Null listeners are fine here, because nothing in this dialog is clicked. An empty array
        // hides the skip button and the list and shows the empty-state message instead.
        DialogUtils.makeListDialogSwitch(activity, "Pick", "Nothing here", new String[0], null, null);
        assertEquals(View.GONE, shown().findViewById(R.id.skip_discount).getVisibility());
        assertEquals(View.GONE, shown().findViewById(R.id.list).getVisibility());
        assertEquals(View.VISIBLE, shown().findViewById(R.id.text_empty).getVisibility());
        assertEquals("Nothing here", text(R.id.text_empty));
    }
}
