/*
 * Opens a single detail screen by placing one WordDetailFragment in word_detail_container and
 * handing it the starting Intent's item_id extra as its ARG_ITEM_ID argument.
 */
package com.obbelix.ferhenggerku;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * An activity representing a single Word detail screen, used in single-pane mode: it shows a
 * {@link WordDetailFragment} for the item_id extra.
 */
public class WordDetailActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_detail);

        // Add only on first creation: after recreation the fragment manager restores the fragment
        // it already holds, and adding again would stack a second one.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            // A missing extra yields null, which is passed on as is.
            arguments.putString(WordDetailFragment.ARG_ITEM_ID, getIntent().getStringExtra(WordDetailFragment.ARG_ITEM_ID));
            WordDetailFragment fragment = new WordDetailFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(R.id.word_detail_container, fragment).commit();
        }
    }
}
