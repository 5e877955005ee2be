/*
 * Shows the about_text string resource in a single TextView that is the whole content view, with
 * no layout file.
 */
package com.obbelix.ferhenggerku;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The About screen: what the app is, and the source and licence of its dictionary data.
 */
public class AboutUsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView aboutText = new TextView(this);
        // setPadding takes pixels, so 32 is not scaled for screen density.
        aboutText.setPadding(32, 32, 32, 32);
        aboutText.setText(R.string.about_text);
        setContentView(aboutText);
    }
}
