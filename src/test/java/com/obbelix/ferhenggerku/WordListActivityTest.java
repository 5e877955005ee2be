/*
 * Each test builds a fresh WordListActivity, acts through helpers keyed by view id, and then reads
 * the views back. The helpers drain the main looper after every action, so work the activity posts
 * is finished before any assertion. Expected headwords and meanings come from the bundled
 * dictionary, so changing that data can break these tests.
 */
package com.obbelix.ferhenggerku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's jobs, run through WordListActivity as the app joins it, with the bundled dictionary.
 */
@RunWith(RobolectricTestRunner.class)
public class WordListActivityTest {

    private WordListActivity activity;

    /**
     * Also called mid-test to build a new activity, which is how the language test checks that the
     * choice outlives a restart.
     */
    @Before
    public void launch() {
        activity = Robolectric.buildActivity(WordListActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        // Robolectric's main looper runs posted tasks only when told to; idle runs all that are
        // due, so assertions never see half-finished work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * performClick calls the listener at once; the idle afterwards lets anything it posted finish.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void type(String word) {
        ((EditText) activity.findViewById(R.id.editText)).setText(word);
        idle();
    }

    private ListView list() {
        return (ListView) activity.findViewById(android.R.id.list);
    }

    private List<String> entries() {
        List<String> entries = new ArrayList<String>();
        for (int i = 0; i < list().getCount(); i++) {
            entries.add(list().getItemAtPosition(i).toString());
        }
        return entries;
    }

    private void tap(String headword) {
        // A headword that is not listed gives index -1 here.
        shadowOf(list()).performItemClick(entries().indexOf(headword));
        idle();
    }

    private String snackbar() {
        // This is the design library's id for a Snackbar's message; with no Snackbar shown, the
        // lookup gives null and getText throws.
        return ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
    }

    private int starIcon() {
        // getCreatedFromResId names the drawable resource the button's current image was loaded
        // from, which tells the two star icons apart.
        return shadowOf(((ImageButton) activity.findViewById(R.id.imageButton7)).getDrawable()).getCreatedFromResId();
    }

    private List<String> screenTexts() {
        return Arrays.asList(text(R.id.textView), String.valueOf(((TextInputLayout) activity.findViewById(R.id.searchFieldWrapper)).getHint()),
                text(R.id.textView3), text(R.id.textView5), text(R.id.textView6), text(R.id.textView2), text(R.id.textViewAbout));
    }

    private static final List<String> GERMAN_TEXTS = Arrays.asList("Wörterbuch Deutsch–Kurdisch", "Suchen",
            "Kurdisch", "Deutsch", "Tastatur", "Favoriten", "Über");

    @Test
    public void mainScreenOpensInGermanWithoutBanner() {
        // At first launch the screen is German, the list background is light grey, the ad layout
        // is hidden and no entries show before a search.
        assertEquals(GERMAN_TEXTS, screenTexts());
        assertEquals(Color.LTGRAY, ((ColorDrawable) activity.findViewById(R.id.word_list).getBackground()).getColor());
        assertEquals(View.GONE, activity.findViewById(R.id.mainAdLayout).getVisibility());
        assertTrue(entries().isEmpty());
    }

    @Test
    public void searchGermanListsHeadwordsAndTapShowsNumberedMeanings() {
        // A lower-case query finds the capitalised headword first, and the distinct count proves
        // no headword is listed twice.
        type("haus");
        List<String> found = entries();
        assertEquals("Haus", found.get(0));
        assertTrue(found.contains("Hausfrau"));
        assertEquals(found.size(), found.stream().distinct().count());

        tap("Haus");
        assertEquals("Haus", text(R.id.textView7));
        // Tapping puts the headword in textView7 and the meanings in word_detail, numbered one per
        // line.
        assertEquals("1. avahî\n2. mal\n3. xan\n4. xane\n5. xanî", text(R.id.word_detail));
    }

    @Test
    public void searchRulesAtPartEdgesOutsideStartCharsAndWithoutMatch() {
        type("ayran");
        assertEquals(Arrays.asList("Ayran", "ayran Suppe"), entries());
        // The database count for the same query matches the two listed rows.
        assertEquals(2, new MyDatabase(activity).getWordsStartsWith("ayran", 0).getCount());
        type("zwanz");
        assertEquals(Arrays.asList("zwanzig"), entries());
        // The one-letter query h lists nothing, and neither does the unmatched xyzq.
        type("h");
        assertTrue(entries().isEmpty());
        type("xyzq");
        assertTrue(entries().isEmpty());

        // imageButton2 switches to Kurdish–German, where queries with ş and û match Kurdish
        // headwords.
        click(R.id.imageButton2);
        type("aşûj");
        assertEquals(Arrays.asList("aşûjin"), entries());
        type("şa");
        tap("şa");
        assertTrue(text(R.id.word_detail).contains("froh"));
    }

    @Test
    public void kurdishButtonSearchesKurdishToGerman() {
        click(R.id.imageButton2);
        type("mal");
        tap("mal");
        assertEquals("mal", text(R.id.textView7));
        // The Kurdish headword mal leads back to Haus, the reverse of the German entry's second
        // meaning.
        assertTrue(text(R.id.word_detail).contains("Haus"));
    }

    @Test
    public void languageChoiceSwitchesTextsAndSurvivesRestart() {
        click(R.id.imageButton2);
        List<String> kurdishTexts = Arrays.asList("Ferheng Almanî–Kurdî", "Lêgerîn", "Kurdî", "Almanî", "Klavye", "Bijarte", "Derbarê");
        assertEquals(kurdishTexts, screenTexts());

        // Rebuilding the activity keeps the Kurdish texts and Kurdish search; imageButton4 then
        // restores German.
        launch();
        assertEquals(kurdishTexts, screenTexts());
        type("mal");
        assertTrue(entries().contains("mal"));

        click(R.id.imageButton4);
        assertEquals(GERMAN_TEXTS, screenTexts());
    }

    @Test
    public void randomWordFillsFieldAndList() {
        click(R.id.imageButton6);
        String word = text(R.id.editText);
        // imageButton6 puts a headword in the field and searches for it; the match against the
        // rows ignores case.
        assertFalse(word.isEmpty());
        boolean listed = false;
        for (String entry : entries()) {
            listed |= entry.equalsIgnoreCase(word);
        }
        assertTrue(word + " in " + entries(), listed);
        assertEquals(activity.getString(R.string.snackbar_text_randoming), snackbar());
    }

    @Test
    public void starAddsAndRemovesFavourite() {
        MyDatabase db = new MyDatabase(activity);
        type("haus");
        tap("Haus");
        assertEquals(R.drawable.empty_star, starIcon());

        click(R.id.imageButton7);
        // The flag is stored as the string 1 or 0. Each star tap flips it, swaps the icon and
        // shows its own snackbar.
        assertEquals("1", db.getFavFlag("Haus", 1));
        assertEquals(R.drawable.full_star, starIcon());
        assertEquals(activity.getString(R.string.snackbar_text_adding), snackbar());

        click(R.id.imageButton7);
        assertEquals("0", db.getFavFlag("Haus", 1));
        assertEquals(R.drawable.empty_star, starIcon());
        assertEquals(activity.getString(R.string.snackbar_text_substracting), snackbar());
    }

    @Test
    public void favouritesListsOnlyTheCurrentDirection() {
        type("haus");
        tap("Haus");
        click(R.id.imageButton7);
        // Clearing first shows that the favourites list does not depend on an earlier search.
        click(R.id.imageButton);

        click(R.id.imageButton1);
        // imageButton1 lists the German favourites, here only Haus, and its entry still opens the
        // meanings.
        assertEquals(Arrays.asList("Haus"), entries());
        tap("Haus");
        assertTrue(text(R.id.word_detail).contains("mal"));

        click(R.id.imageButton2);
        click(R.id.imageButton1);
        // In the Kurdish direction the same favourite is absent, so favourites are kept per
        // direction.
        assertTrue(entries().isEmpty());
    }

    @Test
    public void keyboardButtonTogglesLetterRowAndLettersAppend() {
        click(R.id.imageButton5);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.specialcharskb).getVisibility());
        ImageButton kbButton = (ImageButton) activity.findViewById(R.id.imageButton5);
        // The keyboard button shows the letter row and swaps to its lit icon.
        assertEquals(R.drawable.keyboardbuttononsmall, shadowOf(kbButton.getDrawable()).getCreatedFromResId());

        type("h");
        click(R.id.buttonuu);
        click(R.id.buttonss);
        // Letter buttons append to the typed text: h, then ü, then ş.
        assertEquals("hüş", text(R.id.editText));

        click(R.id.imageButton5);
        assertEquals(View.GONE, activity.findViewById(R.id.specialcharskb).getVisibility());
        assertEquals(R.drawable.keyboardbuttonsmall, shadowOf(kbButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void clearEmptiesFieldListAndDetail() {
        type("haus");
        tap("Haus");
        // imageButton clears the search field, the list, the detail headword and the meanings.
        click(R.id.imageButton);
        assertEquals("", text(R.id.editText));
        assertTrue(entries().isEmpty());
        assertEquals("", text(R.id.textView7));
        assertEquals("", text(R.id.word_detail));
    }

    @Test
    public void aboutButtonOpensAboutScreen() {
        click(R.id.imageButtonAbout);
        // getNextStartedActivity hands back the recorded Intent without starting it, so the About
        // screen is built from that Intent by hand.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), started.getComponent().getClassName());
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, started).setup().get();
        // setContentView made the TextView the only child of android.R.id.content.
        TextView aboutText = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(aboutText.getText().toString().contains("FreeDict"));
    }

    @Test
    public void detailActivityShowsWordForItemId() {
        type("haus");
        // After the haus search, id 1 refers to Haus, so the search must come before building the
        // detail screen.
        Intent intent = new Intent(activity, WordDetailActivity.class).putExtra("item_id", "1");
        WordDetailActivity detail = Robolectric.buildActivity(WordDetailActivity.class, intent).setup().get();
        // Fragment commits are asynchronous; idle makes sure the fragment is added and filled
        // before its views are read.
        idle();
        assertEquals("Haus", ((TextView) detail.findViewById(R.id.textView7)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.word_detail)).getText().toString().contains("2. mal"));
    }
}
