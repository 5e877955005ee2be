/*
 * Drives one launch of WordListActivity in a fixed order: full setup, optional typing, a
 * main-looper drain, then reading views by id into standard output. The printed order follows the
 * screen from the title down to the detail pane.
 */
package com.obbelix.ferhenggerku;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric: launches WordListActivity, types the word given as
 * -Dsearch (if any) into the search field and prints what the screen shows. Run by the README's
 * start command; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // setup runs create, start and resume, so the views exist and are shown before anything is
        // typed.
        WordListActivity activity = Robolectric.buildActivity(WordListActivity.class).setup().get();
        // An unset property gives the empty string, which skips typing.
        String search = System.getProperty("search", "");
        if (!search.isEmpty()) {
            ((EditText) activity.findViewById(R.id.editText)).setText(search);
        }
        // Runs the tasks posted to the main looper during setup and typing, so the printed views
        // show their results.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Title:   " + text(activity, R.id.textView));
        System.out.println("Search:  " + ((TextInputLayout) activity.findViewById(R.id.searchFieldWrapper)).getHint()
                + ": " + text(activity, R.id.editText));
        System.out.println("Buttons: " + text(activity, R.id.textView3) + " | " + text(activity, R.id.textView5) + " | "
                + text(activity, R.id.textView6) + " | " + text(activity, R.id.textView2) + " | " + text(activity, R.id.textViewAbout));
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        System.out.println("List (" + list.getCount() + " entries):");
        // Each row prints through its item's toString.
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println("  " + list.getItemAtPosition(i));
        }
        System.out.println("Detail:  " + text(activity, R.id.textView7) + "\n" + text(activity, R.id.word_detail));
    }

    private static String text(WordListActivity activity, int id) {
        // The cast fails for a view that is not a TextView; an EditText passes, since it is one.
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }
}
