/*
 * Builds and shows custom-styled modal dialogs: confirmations with one, two or three buttons,
 * forms with two, three or five text fields, and pick-one lists. Every builder follows the same
 * sequence: create a Dialog on the given context, remove its title, make the window background
 * transparent, set the window animation style, inflate a layout, look up views by id, fill in
 * texts, attach listeners and finally show it. Each listener dismisses the dialog before calling
 * the caller's callback, and a null callback is simply skipped, so callers can pass null for
 * buttons they do not care about. Results reach callers only through the nested callback
 * interfaces; the builders return nothing and keep no state between calls.
 */
package com.lornera.ecomapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lornera.ecomapp.R;

import java.util.ArrayList;

/**
 * No instance is ever needed: every method is static and every interface is nested, and each call
 * creates a fresh Dialog, so nothing is shared between dialogs.
 */
public class DialogUtils {
    /**
     * Two-button confirmation that keeps the layout's own button labels; tapping either button
     * closes the dialog and then runs ok or cancel, whichever belongs to that button, if it is not
     * null. If playlist_utils_dialog_3 lacked one of the ids looked up below, findViewById would
     * return null and the next call on that view would throw a NullPointerException.
     */
    public static void makeDialog(final Context context, String title, String message, final onDialogUtilsOkClick ok, final onDialogUtilsCancelClick cancel) {
        // Declared final so the anonymous click listeners created below can refer to it and
        // dismiss it.
        final Dialog dialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView, because Android refuses
        // window features once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves the layout's own backgrounds, such as
        // rectangle_top on the title, to define what the dialog looks like, with no default frame
        // showing behind them.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The animation style is written straight into the attributes object that the window
        // returns, so the dialog's enter and exit use DialogTheme.
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogTheme;
        // Every findViewById below must come after this call, since before it the dialog has no
        // views to search.
        dialog.setContentView(R.layout.playlist_utils_dialog_3);
        TextView ok_Textview = (TextView) dialog.findViewById(R.id.ok);
        TextView cancel_Textview = (TextView) dialog.findViewById(R.id.cancel);
        TextView titleTV = (TextView) dialog.findViewById(R.id.title);
        titleTV.setBackgroundResource(R.drawable.rectangle_top);
        TextView messageTV = (TextView) dialog.findViewById(R.id.message);
        titleTV.setText(title);
        messageTV.setText(message);
        ok_Textview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Dismissing first means the dialog is already closing when the callback runs, so
                // a callback that opens another dialog does not stack it on top of this one.
                dialog.dismiss();
                if (ok != null) {
                    ok.onOKClick();
                }
            }
        });
        cancel_Textview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (cancel != null) {
                    cancel.onCancelClick();
                }
            }
        });

        // Nothing appears until this call; every setter above only prepares the hidden dialog.
        dialog.show();

    }

    /**
     * One-button notice on the playlist_utils_dialog_feed layout; with no cancel view to wire, the
     * only callback is ok, run after the dialog is dismissed.
     */
    public static void makeDialogFeed(final Context context, String title, String message, final onDialogUtilsOkClick ok) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogTheme;
        dialog.setContentView(R.layout.playlist_utils_dialog_feed);
        TextView ok_Textview = (TextView) dialog.findViewById(R.id.ok);
        TextView titleTV = (TextView) dialog.findViewById(R.id.title);
        titleTV.setBackgroundResource(R.drawable.rectangle_top);
        TextView messageTV = (TextView) dialog.findViewById(R.id.message);
        titleTV.setText(title);
        messageTV.setText(message);
        ok_Textview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (ok != null) {
                    ok.onOKClick();
                }
            }
        });

        dialog.show();

    }
    /**
     * Like the first makeDialog but with caller-supplied button labels, and with the message typed
     * as CharSequence so styled text, for example a Spanned with bold parts, keeps its styling in
     * the message view.
     */
    public static void makeDialog(final Context context, String title, CharSequence message, String oktext, String canceltext, final onDialogUtilsOkClick ok, final onDialogUtilsCancelClick cancel) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogTheme;
        dialog.setContentView(R.layout.playlist_utils_dialog_3);
        TextView ok_Textview = (TextView) dialog.findViewById(R.id.ok);
        // Passing null for oktext or canceltext leaves that button with an empty label rather than
        // the layout's default text.
        ok_Textview.setText(oktext);
        TextView cancel_Textview = (TextView) dialog.findViewById(R.id.cancel);
        cancel_Textview.setText(canceltext);
        TextView titleTV = (TextView) dialog.findViewById(R.id.title);
        titleTV.setBackgroundResource(R.drawable.rectangle_top);
        TextView messageTV = (TextView) dialog.findViewById(R.id.message);
        titleTV.setText(title);
        messageTV.setText(message);
        ok_Textview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (ok != null) {
                    ok.onOKClick();
                }
            }
        });
        cancel_Textview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (cancel != null) {
                    cancel.onCancelClick();
                }
            }
        });

        dialog.show();

    }

    /**
     * Three choices on playlist_utils_dialog_4; the labels come from buttonOne, buttonTwo and
     * buttonThree in that order, and a tap dismisses the dialog and then runs only the matching
     * callback, e.g. tapping the second button calls buttonTwoClick.onButtonTwoClick and nothing
     * else.
     */
    public static void makeThreeButtonDialog(final Context context, String title, String message, String buttonOne, String buttonTwo, String buttonThree, final onDialogUtilsButtonOneClick buttonOneClick, final onDialogUtilsButtonTwoClick buttonTwoClick, final onDialogUtilsButtonThreeClick buttonThreeClick) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogTheme;
        dialog.setContentView(R.layout.playlist_utils_dialog_4);
        TextView buttonOneTV = (TextView) dialog.findViewById(R.id.button_one);
        buttonOneTV.setText(buttonOne);
        TextView buttonTwoTV = (TextView) dialog.findViewById(R.id.button_two);
        buttonTwoTV.setText(buttonTwo);
        TextView buttonThreeTV = (TextView) dialog.findViewById(R.id.button_three);
        buttonThreeTV.setText(buttonThree);
        TextView titleTV = (TextView) dialog.findViewById(R.id.title);
        titleTV.setBackgroundResource(R.drawable.rectangle_top);
        TextView messageTV = (TextView) dialog.findViewById(R.id.message);
        titleTV.setText(title);
        messageTV.setText(message);
        buttonOneTV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (buttonOneClick != null) {
                    buttonOneClick.onButtonOneClick();
                }
            }
        });
        buttonTwoTV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (buttonTwoClick != null) {
                    buttonTwoClick.onButtonTwoClick();
                }
            }
        });
        buttonThreeTV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (buttonThreeClick != null) {
                    buttonThreeClick.onButtonThreeClick();
                }
            }
        });

        dialog.show();

    }

    /**
     * Five-field form on playlist_utils_dialog_2; each field gets its hint and starting text, and
     * OK hands back all five values trimmed, in field order. Nothing is validated here: blank
     * fields reach the callback as empty strings.
     */
    public static void makeInputDialog(final Context context, String title, String hint_one, String hint_two, String hint_three, String hint_four, String hint_five, String text_one, String text_two, String text_three, String text_four, String text_five, final onDialogUtilsInputOkClick ok, final onDialogUtilsCancelClick cancel) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogTheme;
        dialog.setContentView(R.layout.playlist_utils_dialog_2);
        TextView titleTV = (TextView) dialog.findViewById(R.id.title);
        titleTV.setBackgroundResource(R.drawable.rectangle_top);
        titleTV.setText(title);
        TextView ok_Textview = (TextView) dialog.findViewById(R.id.ok);
        TextView cancel_Textview = (TextView) dialog.findViewById(R.id.cancel);
        final EditText input_one = (EditText) dialog.findViewById(R.id.edit_text);
        final EditText input_two = (EditText) dialog.findViewById(R.id.edit_text1);
        final EditText input_three = (EditText) dialog.findViewById(R.id.edit_text2);
        final EditText input_four = (EditText) dialog.findViewById(R.id.edit_text3);
        final EditText input_five = (EditText) dialog.findViewById(R.id.edit_text4);
        // Only the first field is given black text; the other four keep whatever colour the layout
        // assigns them.
        input_one.setTextColor(Color.BLACK);
        input_one.setHint(hint_one);
        input_two.setHint(hint_two);
        input_three.setHint(hint_three);
        input_four.setHint(hint_four);
        input_five.setHint(hint_five);
        input_one.setText(text_one);
        input_two.setText(text_two);
        input_three.setText(text_three);
        input_four.setText(text_four);
        input_five.setText(text_five);
        ok_Textview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (ok != null) {
                    // The fields are read after dismiss; the listener still holds the EditText
                    // objects, so their contents stay readable. A field holding "  Shoes " arrives
                    // as "Shoes". This calls the five-argument overload of
                    // onDialogUtilsInputOkClick.
                    ok.onInputOKClick(input_one.getText().toString().trim(), input_two.getText().toString().trim(), input_three.getText().toString().trim(), input_four.getText().toString().trim(), input_five.getText().toString().trim());
                }
            }
        });
        cancel_Textview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (cancel != null) {
                    cancel.onCancelClick();
                }
            }
        });

        dialog.show();

    }

    /**
     * Three-field form reusing the same playlist_utils_dialog_2 layout as the five-field form;
     * only edit_text, edit_text1 and edit_text2 are filled and read here, edit_text3 and
     * edit_text4 keep their layout contents, and OK calls the three-argument overload with trimmed
     * values.
     */
    public static void makeInputDialog(final Context context, String title, String hint_one, String hint_two, String hint_three, String text_one, String text_two, String text_three, final onDialogUtilsInputOkClick ok, final onDialogUtilsCancelClick cancel) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogTheme;
        dialog.setContentView(R.layout.playlist_utils_dialog_2);
        TextView titleTV = (TextView) dialog.findViewById(R.id.title);
        titleTV.setBackgroundResource(R.drawable.rectangle_top);
        titleTV.setText(title);
        TextView ok_Textview = (TextView) dialog.findViewById(R.id.ok);
        TextView cancel_Textview = (TextView) dialog.findViewById(R.id.cancel);
        final EditText input_one = (EditText) dialog.findViewById(R.id.edit_text);
        final EditText input_two = (EditText) dialog.findViewById(R.id.edit_text1);
        final EditText input_three = (EditText) dialog.findViewById(R.id.edit_text2);
        input_one.setTextColor(Color.BLACK);
        input_one.setHint(hint_one);
        input_two.setHint(hint_two);
        input_three.setHint(hint_three);
        input_one.setText(text_one);
        input_two.setText(text_two);
        input_three.setText(text_three);
        ok_Textview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (ok != null) {
                    ok.onInputOKClick(input_one.getText().toString().trim(), input_two.getText().toString().trim(), input_three.getText().toString().trim());
                }
            }
        });
        cancel_Textview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (cancel != null) {
                    cancel.onCancelClick();
                }
            }
        });

        dialog.show();

    }

    /**
     * Two-field form on playlist_utils_dialog_5 in which the second field must hold a whole-number
     * discount before OK may close the dialog; cancel closes it with no checks.
     */
    public static void makeInputDialog(final Context context, String title, String hint_one, String hint_two, String text_one, String text_two, final onDialogUtilsInputOkClick ok, final onDialogUtilsCancelClick cancel) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogTheme;
        dialog.setContentView(R.layout.playlist_utils_dialog_5);
        TextView titleTV = (TextView) dialog.findViewById(R.id.title);
        titleTV.setBackgroundResource(R.drawable.rectangle_top);
        titleTV.setText(title);
        TextView ok_Textview = (TextView) dialog.findViewById(R.id.ok);
        TextView cancel_Textview = (TextView) dialog.findViewById(R.id.cancel);
        final EditText input_one = (EditText) dialog.findViewById(R.id.edit_text);
        final EditText input_two = (EditText) dialog.findViewById(R.id.edit_text1);
        input_one.setTextColor(Color.BLACK);
        input_one.setHint(hint_one);
        input_two.setHint(hint_two);
        input_one.setText(text_one);
        input_two.setText(text_two);
        ok_Textview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // On a NumberFormatException the value stays -1, so text that is not a whole
                // number is refused like one out of range.
                int discount = -1;
                try {
                    // For example "25" parses to 25, while "12.5", "abc" and the empty string each
                    // throw NumberFormatException.
                    discount = Integer.parseInt(input_two.getText().toString().trim());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // The second field is a discount: it must be filled in and from 0 to 100
                if (input_two.getText().toString().trim().equals("") || discount < 0 || discount > 100) {
                    // Traces: "0" and "100" pass; "101" and "-3" fail the range test; "" fails the
                    // first test. On failure only this toast appears and the dialog stays open so
                    // the value can be corrected.
                    Toast.makeText(context, R.string.invalid_discount, Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    if (ok != null) {
                        // The callback gets the discount back as trimmed text, not as the parsed
                        // int, so the receiver has to parse it again; the first field is passed
                        // through unchecked.
                        ok.onInputOKClick(input_one.getText().toString().trim(), input_two.getText().toString().trim());
                    }
                }
            }
        });
        cancel_Textview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (cancel != null) {
                    cancel.onCancelClick();
                }
            }
        });

        dialog.show();

    }

    /**
     * Pick-one list built from an ArrayList, plus a skip button; tapping a row dismisses the
     * dialog and reports its zero-based position, e.g. for ["A", "B", "C"] a tap on "B" gives 1,
     * and tapping skip dismisses and calls skipClick. list must not be null, because its size is
     * read directly.
     */
    public static void makeListDialog(Context context, String title, String emptyText, ArrayList<String> list, final onDialogUtilsListItemClick itemClick, final onDialogUtilsSkipClick skipClick) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Requests a window 100 pixels wide with height fitted to the content; the width is in
        // pixels, so how wide it looks varies with screen density.
        dialog.getWindow().setLayout(100, LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogTheme;
        dialog.setContentView(R.layout.playlist_utils_dialog_1);
        View rl = dialog.findViewById(R.id.rl);
        // Here the rectangle_top background goes on the rl container rather than on the title
        // view, as the other builders do.
        rl.setBackgroundResource(R.drawable.rectangle_top);
        Button skip = (Button) dialog.findViewById(R.id.skip_discount);
        ListView listView = (ListView) dialog.findViewById(R.id.list);
        TextView empty = (TextView) dialog.findViewById(R.id.text_empty);
        empty.setText(emptyText);
        TextView titleTV = (TextView) dialog.findViewById(R.id.title);
        titleTV.setText(title);
        // With an empty list no adapter is set and the list view is hidden, so the emptyText
        // message shows in its place and the skip button is left as the one thing to tap.
        if (list.size() == 0) {
            empty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            // ArrayAdapter shows each string in a simple_dialog_list_item row in list order, so a
            // row's position equals its index in list.
            listView.setAdapter(new ArrayAdapter<String>(context, R.layout.simple_dialog_list_item, list));
        }
        // Attached even when the list view is hidden; a GONE view receives no taps, so in the
        // empty case it never fires.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                dialog.dismiss();
                if (itemClick != null) {
                    itemClick.onListItemClick(position);
                }
            }
        });
        skip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (skipClick != null) {
                    skipClick.onSkipClick();
                }
            }
        });
        dialog.show();

    }

    /**
     * Same behaviour as makeListDialog but takes a String array; an empty array takes the
     * emptyText path, and a null array would fail on the length check.
     */
    public static void makeListDialognew(Context context, String title, String emptyText, String[] list, final onDialogUtilsListItemClick itemClick, final onDialogUtilsSkipClick skipClick) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(100, LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogTheme;
        dialog.setContentView(R.layout.playlist_utils_dialog_1);
        View rl = dialog.findViewById(R.id.rl);
        rl.setBackgroundResource(R.drawable.rectangle_top);
        Button skip = (Button) dialog.findViewById(R.id.skip_discount);
        ListView listView = (ListView) dialog.findViewById(R.id.list);
        TextView empty = (TextView) dialog.findViewById(R.id.text_empty);
        empty.setText(emptyText);
        TextView titleTV = (TextView) dialog.findViewById(R.id.title);
        titleTV.setText(title);
        if (list.length == 0) {
            empty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            listView.setAdapter(new ArrayAdapter<String>(context, R.layout.simple_dialog_list_item, list));
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                dialog.dismiss();
                if (itemClick != null) {
                    itemClick.onListItemClick(position);
                }
            }
        });
        skip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (skipClick != null) {
                    skipClick.onSkipClick();
                }
            }
        });
        dialog.show();

    }

    /**
     * Array-backed list dialog with the skip button hidden, so answering from within the dialog
     * means picking a row, whose position follows the array index. With an empty array only the
     * emptyText message shows and there is no row to pick.
     */
    public static void makeListDialogSwitch(Context context, String title, String emptyText, String[] list, final onDialogUtilsListItemClick itemClick, final onDialogUtilsSkipClick skipClick) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(100, LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogTheme;
        dialog.setContentView(R.layout.playlist_utils_dialog_1);
        View rl = dialog.findViewById(R.id.rl);
        rl.setBackgroundResource(R.drawable.rectangle_top);
        Button skip = (Button) dialog.findViewById(R.id.skip_discount);
        ListView listView = (ListView) dialog.findViewById(R.id.list);
        TextView empty = (TextView) dialog.findViewById(R.id.text_empty);
        empty.setText(emptyText);
        TextView titleTV = (TextView) dialog.findViewById(R.id.title);
        // GONE also removes the button's space from the layout, unlike INVISIBLE, which would
        // leave a blank gap.
        skip.setVisibility(View.GONE);
        titleTV.setText(title);
        if (list.length == 0) {
            empty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            listView.setAdapter(new ArrayAdapter<String>(context, R.layout.simple_dialog_list_item, list));
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                dialog.dismiss();
                if (itemClick != null) {
                    itemClick.onListItemClick(position);
                }
            }
        });
        skip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (skipClick != null) {
                    skipClick.onSkipClick();
                }
            }
        });
        dialog.show();

    }

    /**
     * Runs after a list dialog has been dismissed through its skip button.
     */
    public interface onDialogUtilsSkipClick {
        public abstract void onSkipClick();
    }

    /**
     * position is the zero-based index of the tapped row in the list or array that was passed to
     * the builder.
     */
    public interface onDialogUtilsListItemClick {
        public abstract void onListItemClick(int position);
    }

    /**
     * Runs after a confirmation or notice dialog has been dismissed through its OK view.
     */
    public interface onDialogUtilsOkClick {
        public abstract void onOKClick();
    }

    /**
     * Implementers must provide all three overloads, because each form builder calls only the one
     * matching its field count, five, three or two, always with trimmed values.
     */
    public interface onDialogUtilsInputOkClick {
        public abstract void onInputOKClick(String input_one, String input_two, String input_three, String input_four, String input_five);

        public abstract void onInputOKClick(String input_one, String input_two, String input_three);

        public abstract void onInputOKClick(String input_one, String input_two);

    }

    /**
     * Shared by the confirmation and form builders; runs after the dialog has been dismissed
     * through its cancel view.
     */
    public interface onDialogUtilsCancelClick {
        public abstract void onCancelClick();
    }

    /**
     * Keeping one single-method interface per button lets makeThreeButtonDialog accept a separate
     * listener, or null, for each button.
     */
    public interface onDialogUtilsButtonOneClick {
        public abstract void onButtonOneClick();
    }

    public interface onDialogUtilsButtonTwoClick {
        public abstract void onButtonTwoClick();
    }

    public interface onDialogUtilsButtonThreeClick {
        public abstract void onButtonThreeClick();
    }

    public interface onDialogUtilsRatingBarClick {
        public abstract void onRatingBarClick();
    }

    public interface onDialogUtilsExitClick {
        public abstract void onExitClick(boolean complete);
    }

    /**
     * onAddShow receives an addViewCallback, through which the implementer can call showAdd back.
     */
    public interface addViewControl {
        public abstract void onAddShow(addViewCallback callback);
    }

    public interface addViewCallback {
        public abstract void showAdd();
    }
}
