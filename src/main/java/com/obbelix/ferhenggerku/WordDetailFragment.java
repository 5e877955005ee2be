/*
 * Shows one word's detail screen from DummyContent entries chosen by the item_id argument, with a
 * star button for marking the word as a favourite. onCreate resolves two entries: an HTML detail
 * text, and a plain word taken by position in the ordered list. onCreateView opens MyDatabase and
 * sets the star from the stored flag for that word and the static langflag. A star click toggles
 * the flag in the database, swaps the icon and reports the change through WordListActivity's
 * snackbar. onDestroyView closes the database.
 */
package com.obbelix.ferhenggerku;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obbelix.ferhenggerku.dummy.DummyContent;

/**
 * A fragment representing a single Word detail screen.
 */
public class WordDetailFragment extends Fragment implements View.OnClickListener {
    /**
     * The fragment argument representing the item ID that this fragment
     * represents.
     */
    public static final String ARG_ITEM_ID = "item_id";
    /**
     * The dummy content this fragment is presenting.
     */
    private DummyContent.DummyItem mItem;
    /**
     * Entry whose content is the plain word; it is the key for favourite lookups, and when it
     * stays null the star is hidden.
     */
    private DummyContent.DummyItem mItemOrg;
    private ImageButton starBut;
    private View wsline;
    /**
     * Static, so a single language setting is shared by every instance; it is passed as lang to
     * MyDatabase's favourite methods.
     */
    public static int langflag = 1;
    private MyDatabase db;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires arguments to be set on the fragment; getArguments() is dereferenced directly.
        if (getArguments().containsKey(ARG_ITEM_ID)) {
            // Load the content specified by the fragment arguments.
            mItem = DummyContent.ITEM_MAP.get(getArguments().getString(ARG_ITEM_ID));

            try {
                // Treats the id as a 1-based position, so "5" selects ITEMS.get(4); a non-numeric
                // or out-of-range id is caught and leaves mItemOrg null.
                mItemOrg = DummyContent.ITEMS.get(Integer.parseInt(getArguments().getString(ARG_ITEM_ID)) - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_word_detail, container, false);

        starBut = rootView.findViewById(R.id.imageButton7);
        wsline = rootView.findViewById(R.id.wordseperatorline);
        // Opened per view and closed in onDestroyView, so it is usable only between those two
        // callbacks.
        db = new MyDatabase(getContext());

        // Show the dummy content as text in a TextView.
        if (mItem != null) {
            // Content is parsed as HTML, so its markup is rendered rather than shown as text.
            Spanned spannedtext = Html.fromHtml(mItem.content);
            ((TextView) rootView.findViewById(R.id.word_detail)).setText(spannedtext);
        }
        if (mItemOrg != null) {
            ((TextView) rootView.findViewById(R.id.textView7)).setText(mItemOrg.content);
            starBut.setVisibility(View.VISIBLE);
            wsline.setVisibility(View.VISIBLE);

            // Only a "1" from getFavFlag shows the full star.
            if (db.getFavFlag(mItemOrg.content, langflag).equalsIgnoreCase("1")) {
                // full star
                starBut.setImageResource(R.drawable.full_star);
            } else {
                // empty star
                starBut.setImageResource(R.drawable.empty_star);
            }
        } else {
            starBut.setVisibility(View.INVISIBLE);
            wsline.setVisibility(View.INVISIBLE);
        }

        starBut.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        db.close();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageButton7:
                switchFavButton();
                break;
            default:
                break;
        }
    }

    public void switchFavButton() {
        try {
            db.updateFavState(mItemOrg.content, langflag);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // toggle the star icon and report the change
        Drawable thisdrawable = starBut.getDrawable();
        // The new icon comes from the icon now shown, compared by constant state with empty_star,
        // rather than from the database, so it flips even if the update above threw.
        if (thisdrawable.getConstantState().equals(ContextCompat.getDrawable(getContext(), R.drawable.empty_star).getConstantState())) {
            starBut.setImageResource(R.drawable.full_star);
            WordListActivity.showSnackbar(getString(R.string.snackbar_text_adding), Snackbar.LENGTH_SHORT);
        } else {
            starBut.setImageResource(R.drawable.empty_star);
            WordListActivity.showSnackbar(getString(R.string.snackbar_text_substracting), Snackbar.LENGTH_SHORT);
        }
    }
}
