package com.obbelix.ferhenggerku;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

/**
 * An activity representing a list of Words. This activity has different
 * presentations for handset and tablet-size devices. On handsets, the activity
 * presents a list of items, which when touched, lead to a
 * {@link WordDetailActivity} representing item details. On tablets, the
 * activity presents the list of items and item details side-by-side using two
 * vertical panes.
 * <p>
 * The activity makes heavy use of fragments. The list of items is a
 * {@link WordListFragment} and the item details (if present) is a
 * {@link WordDetailFragment}.
 * <p>
 * This activity also implements the required
 * {@link WordListFragment.Callbacks} interface to listen for item selections.
 */
public class WordListActivity extends FragmentActivity implements WordListFragment.Callbacks, View.OnClickListener {
	// MODE=1 means kurdish to german; mode=0 means german to kurdish.
	private int flag;
	private MyDatabase db;
	// buf to get the search values.
	private StringBuffer buf;
	// two arraylist of strings to keep all the words for search.
	private ArrayList<String> wordFromAl;
	private ArrayList<String> wordToAl;
	private Locale myLocale;
	private EditText inputField;
	private TextView titleTextView;
	private ImageButton randButton, clearButton, kuButton, tuButton, favButton, kbButton, aboutButton;
	private TextView kuTextView, tuTextView, favTextView, kbTextView, aboutTextView;
	private LinearLayout keyboardLayout;
	private static CoordinatorLayout coordinatorLayout;
	/**
	 * Must equal the length of specialCharsButtonsIds, and special_chars must have at least this
	 * many entries, since the same loop index reads all three.
	 */
	private static final int NUMOFSPECIALCHARS = 9;
	private static final int TOTALWORDSNUM = 22567;
	// special char buttons of the on-screen keyboard.
	private int[] specialCharsButtonsIds = {R.id.buttoncc, R.id.buttonee, R.id.buttongg, R.id.buttoniii, R.id.buttonii, R.id.buttonoo,
			R.id.buttonss, R.id.buttonuu, R.id.buttonuuu};
	private Button[] specialCharsButtons;
	private String[] specialCharsArray;
	// starting chars used to pick the database part to search in
	private String[] charStartTr;
	// numbers to divide the database in to parts to optimize the performance of the search (for each starting char)
	private final int[] charStartNumsKu = {0, 2221, 3936, 4003, 4755, 5938, 6787, 8440, 9551, 9887, 10129, 11239, 11976, 12783, 13399,
			13723, 14298, 14345, 15090, 17900, 18503};
	/**
	 * Row boundaries per starting char, ascending, 21 entries each; entry i is the last row before
	 * part i. In arrangeWordList the table is chosen by flag, not by its name.
	 */
	private final int[] charStartNumsGer = {46, 586, 2807, 3311, 5016, 5513, 5952, 6870, 8547, 8594, 8845, 10336, 11021, 12093, 12789,
			12853, 14096, 15259, 16115, 17220, 18496};
	// Admob variables
	private AdView mAdView;
	private AdRequest adRequest;
	public InterstitialAd mInterstitialAd;

	/**
	 * Whether or not the activity is in two-pane mode, i.e. running on a tablet
	 * device.
	 */
	private boolean mTwoPane;
	private MenuItem mnu1,mnu2;
	private Menu menu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_word_list);

		// Views, database and ads are set up only when the detail container exists. In the
		// single-pane layout these fields stay null, which is why onPause and onResume check
		// mAdView.
		if (findViewById(R.id.word_detail_container) != null) {

			// The detail container view is present only in the two-pane
			// layouts. If this view is present, then the activity should
			// be in two-pane mode.
			mTwoPane = true;

			// In two-pane mode, list items should be given the
			// 'activated' state when touched.
			((WordListFragment) getSupportFragmentManager().findFragmentById(R.id.word_list)).setActivateOnItemClick(true);
			// written this to allow another background for search fragment part(left side).
			((WordListFragment) getSupportFragmentManager().findFragmentById(R.id.word_list)).getView().setBackgroundColor(Color.LTGRAY);
			initializeViews();
		}

	}

	private void initializeViews() {
		titleTextView = findViewById(R.id.textView);
		inputField = findViewById(R.id.editText);
		inputField.addTextChangedListener(new MyTextWatcher(inputField));
		randButton = findViewById(R.id.imageButton6);
		clearButton = findViewById(R.id.imageButton);
		randButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		kuButton = findViewById(R.id.imageButton2);
		tuButton = findViewById(R.id.imageButton4);
		kbButton = findViewById(R.id.imageButton5);
		favButton = findViewById(R.id.imageButton1);
		aboutButton = findViewById(R.id.imageButtonAbout);
		kuButton.setOnClickListener(this);
		tuButton.setOnClickListener(this);
		kbButton.setOnClickListener(this);
		favButton.setOnClickListener(this);
		aboutButton.setOnClickListener(this);
		// TextViews attached to the buttons at the top
		kuTextView = findViewById(R.id.textView3);
		tuTextView = findViewById(R.id.textView5);
		kbTextView = findViewById(R.id.textView6);
		favTextView = findViewById(R.id.textView2);
		aboutTextView = findViewById(R.id.textViewAbout);

		// Must follow the TextView lookups, because changeLang calls updateTexts, which writes to
		// them.
		loadLocale();

		// Replaces the instance changeLang created. The database is closed after each query and
		// the same instance is used again.
		db = new MyDatabase(this);

		buf = new StringBuffer();

		// Needs inputField to be assigned. setText("") here also fires the text watcher, which
		// clears the detail pane.
		clearAllViews();

		coordinatorLayout = findViewById(R.id.coordinatorLayout);

		// get Special Chars from the string array in strings.xml file
		Resources res = getResources();
		specialCharsArray = res.getStringArray(R.array.special_chars);

		keyboardLayout = findViewById(R.id.specialcharskb);
		specialCharsButtons = new Button[NUMOFSPECIALCHARS];
		for (int i = 0; i < specialCharsButtons.length; i++) {
			specialCharsButtons[i] = findViewById(specialCharsButtonsIds[i]);
			specialCharsButtons[i].setText(specialCharsArray[i]);
			specialCharsButtons[i].setOnClickListener(this);
		}

		// the starting chars of the database parts
		charStartTr = res.getStringArray(R.array.start_chars);

		mAdView = findViewById(R.id.mainAdLayout);
		// Create an ad request.
		adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				mAdView.setVisibility(View.VISIBLE);
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
				mAdView.setVisibility(View.GONE);
			}
			@Override
			public void onAdOpened() {

			}
		});

		// Create the interstitial for the about page admob
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}
			@Override
			public void onAdClosed() {
				// Load the next interstitial once this one is closed.
				requestNewInterstitial();
			}
		});

		requestNewInterstitial();

	}

	private void loadAllWords() {
		wordFromAl = new ArrayList<String>();
		wordToAl = new ArrayList<String>();
		Cursor cr = db.getAllWords();
		if (cr.moveToFirst()) {
			do {
				// Columns 1 and 2 of the same row go in at the same index, which keeps the two
				// lists paired.
				wordFromAl.add(cr.getString(1));
				wordToAl.add(cr.getString(2));
			} while (cr.moveToNext());
		}
		db.close();
	}

	/**
	 * loadAllWords must have run first, because the lists are cleared here rather than created.
	 */
	private void reLoadAllWords() {
		wordFromAl.clear();
		wordToAl.clear();
		Cursor cr = db.getAllWords();
		if (cr.moveToFirst()) {
			do {
				wordFromAl.add(cr.getString(1));
				wordToAl.add(cr.getString(2));
			} while (cr.moveToNext());
		}
		db.close();
	}

	// Request a new interstitial ad. It will be displayed after the about page opens.
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	// Open the interstitial ad
	public void displayInterstitial() {
		// If no ad has loaded yet, the about page opens without one. A new ad is requested only
		// after one is closed.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}

	// onPause method to handle admob functions.
	@Override
	public void onPause() {
		if (mAdView != null) {
			mAdView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resume the AdView.
		if (mAdView != null) {

			mAdView.resume();
		}

	}

	@Override
	public void onBackPressed() {
		// Destroy the AdView.
		if (mAdView != null) {
			mAdView.destroy();
		}

		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// Rotation and the system destroy the activity without onBackPressed.
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}

	// onClick for every button (special chars and the buttons in the top).
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.imageButton6:
				try {
					clearDetailFragmentView();
					Random rand = new Random();
					// generates a random number between 1 and 22567
					Cursor cur = db.getWordByID(rand.nextInt(TOTALWORDSNUM) + 1);
					if (flag == 1) {
						// In mode 1, column 2 holds the side being searched, as in checkMatch, so
						// the field gets the word in the search language.
						inputField.setText(cur.getString(2));
						// according to the language chosen by the user (Kurdish: 1 german: 0) the word will be displayed in the word detail fragment
						WordDetailFragment.langflag = 0;
					} else {
						inputField.setText(cur.getString(1));
						WordDetailFragment.langflag = 1;
					}
					cur.close();
					// For words of two or more characters, setText has already run the search
					// through the text watcher. This call also covers one-character words.
					arrangeWordList();
					inputField.setSelection(inputField.getText().length());

					showSnackbar(getString(R.string.snackbar_text_randoming), Snackbar.LENGTH_SHORT);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.imageButton:
				clearAllViews();
				break;
			case R.id.imageButton2:
				try {
					changeLang("ku");
					arrangeWordList();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.imageButton4:
				try {
					changeLang("de");
					arrangeWordList();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.imageButton5:
				if (keyboardLayout.getVisibility() == LinearLayout.GONE) {
					keyboardLayout.setVisibility(LinearLayout.VISIBLE);
					kbButton.setImageResource(R.drawable.keyboardbuttononsmall);
				} else {
					keyboardLayout.setVisibility(LinearLayout.GONE);
					kbButton.setImageResource(R.drawable.keyboardbuttonsmall);
				}
				break;
			case R.id.imageButton1:
				try {
					getAllFavWords();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.imageButtonAbout:
				startActivity(new Intent(this, AboutUsActivity.class));
				// The about activity is started first, so the interstitial shows above it.
				displayInterstitial();
				break;
		}

		// if the clicked view is a special char button, append its char to the search field.
		int count = 0;
		// Runs after the switch for every click. Position count pairs each button id with the char
		// at the same index in specialCharsArray.
		for (int butIds : specialCharsButtonsIds) {
			if (v.getId() == butIds) {
				inputField.setText(inputField.getText() + specialCharsArray[count]);
				inputField.setSelection(inputField.getText().length());
			}
			count++;
		}
	}

	/**
	 * Callback method from {@link WordListFragment.Callbacks} indicating that
	 * the item with the given ID was selected.
	 */
	@Override
	public void onItemSelected(String id) {
		if (mTwoPane) {
			// In two-pane mode, show the detail view in this activity by
			// adding or replacing the detail fragment using a
			// fragment transaction.
			Bundle arguments = new Bundle();
			arguments.putString(WordDetailFragment.ARG_ITEM_ID, id);
			WordDetailFragment fragment = new WordDetailFragment();
			// pass the value of the selected word as wel to the fragment
			// (wordDetailFragment) to illustrate it in the textview.
			fragment.setArguments(arguments);
			getSupportFragmentManager().beginTransaction().replace(R.id.word_detail_container, fragment).commit();

		} else {
			// In single-pane mode, simply start the detail activity
			// for the selected item ID.
			Intent detailIntent = new Intent(this, WordDetailActivity.class);
			detailIntent.putExtra(WordDetailFragment.ARG_ITEM_ID, id);
			startActivity(detailIntent);
		}
		//hide the keyboard to show more content on display
		hideKeyboard();
	}

	// this method clears the search field, the word list fragment and the word detail fragment
	public void clearAllViews() {
		//clear the edit text
		inputField.setText("");

		//clear the word list fragment elements
		((WordListFragment) getSupportFragmentManager().findFragmentById(R.id.word_list)).clearWordListAdapter();
		((WordListFragment) getSupportFragmentManager().findFragmentById(R.id.word_list)).setWordListMap("1", "");

		//clear the word detail fragment elements, and insert a "blank" row to preserve the Fragment for future use
		Bundle arguments = new Bundle();
		// Id "1" with an empty meaning keeps the detail fragment in place while it shows nothing.
		arguments.putString(WordDetailFragment.ARG_ITEM_ID, "1");
		WordDetailFragment fragment = new WordDetailFragment();
		fragment.setArguments(arguments);
		getSupportFragmentManager().beginTransaction().replace(R.id.word_detail_container, fragment).commit();

	}

	//clear the word list and the word detail fragment (keeping the search field) and display a blank row..
	public void clearDetailFragmentView() {
		//clear the word list fragment elements
		((WordListFragment) getSupportFragmentManager().findFragmentById(R.id.word_list)).clearWordListAdapter();
		((WordListFragment) getSupportFragmentManager().findFragmentById(R.id.word_list)).setWordListMap("1", "");

		//clear the word detail fragment elements, and insert a "blank" row to preserve the Fragment for future use
		Bundle arguments = new Bundle();
		arguments.putString(WordDetailFragment.ARG_ITEM_ID, "1");
		WordDetailFragment fragment = new WordDetailFragment();
		fragment.setArguments(arguments);
		getSupportFragmentManager().beginTransaction().replace(R.id.word_detail_container, fragment).commit();
	}

	// change the app locale and the search direction to the chosen language ("ku" or "de").
	public void changeLang(String lang) {
		// An empty code changes nothing. Codes other than "ku" and "de" still switch and save the
		// locale but leave flag and the table as they were.
		if (lang.equalsIgnoreCase("")) {
			return;
		}
		myLocale = new Locale(lang);
		saveLocale(lang);
		Locale.setDefault(myLocale);
		Configuration config = new Configuration();
		config.locale = myLocale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		updateTexts();
		if (lang.equalsIgnoreCase("ku")) {
			// flag, langflag and the table name change together, so search, display and random
			// pick all use the same direction.
			flag = 1;
			WordDetailFragment.langflag = 0;
			MyDatabase.DATABASE_TABLE1 = "wordlistordered2";
			db = new MyDatabase(this);
		} else if (lang.equalsIgnoreCase("de")) {
			flag = 0;
			WordDetailFragment.langflag = 1;
			MyDatabase.DATABASE_TABLE1 = "wordlistordered1";
			db = new MyDatabase(this);
		}
	}

	// Save the chosen language in the shared preferences.
	public void saveLocale(String lang) {
		String langPref = "Language";
		SharedPreferences prefs = getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(langPref, lang);
		// commit writes synchronously, so the choice is stored before the language switch goes on.
		editor.commit();
	}

	// Load the chosen language from the shared preferences.
	public void loadLocale() {
		String langPref = "Language";
		SharedPreferences prefs = getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE);
		// Without a saved choice the app starts in German to Kurdish mode.
		String language = prefs.getString(langPref, "de");
		changeLang(language);
		if (language.equalsIgnoreCase("ku")) {
			flag = 1;
			WordDetailFragment.langflag = 0;
			MyDatabase.DATABASE_TABLE1 = "wordlistordered2";
			db = new MyDatabase(this);
		} else if (language.equalsIgnoreCase("de")) {
			flag = 0;
			WordDetailFragment.langflag = 1;
			MyDatabase.DATABASE_TABLE1 = "wordlistordered1";
			db = new MyDatabase(this);
		}
	}

	// update all texts to apply the chosen language.
	private void updateTexts() {
		titleTextView.setText(R.string.app_title);
		((TextInputLayout) findViewById(R.id.searchFieldWrapper)).setHint(getString(R.string.search_bar_title));
		kuTextView.setText(R.string.button_title_ku);
		tuTextView.setText(R.string.button_title_tr);
		kbTextView.setText(R.string.button_title_keyboard);
		favTextView.setText(R.string.button_title_fav);
		aboutTextView.setText(R.string.button_title_about);
	}

	private void hideKeyboard() {
		// Check if no view has focus:
		View view = this.getCurrentFocus();
		if (view != null) {
			InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	// to check if the current item or word has a match or it starts with some chars.
	public void checkMatch(Cursor cur, String stSrch) {
		// The match is checked case-insensitively on the column of the current mode, and that
		// column is written first, so the headword always leads the line.
		if (flag == 1) {
			if (cur.getString(2).toLowerCase().startsWith(stSrch.toLowerCase()))
				buf.append(cur.getString(2) + " =\t" + cur.getString(1) + "\n");
		} else {
			if (cur.getString(1).toLowerCase().startsWith(stSrch.toLowerCase()))
				buf.append(cur.getString(1) + " =\t" + cur.getString(2) + "\n");
		}
	}

	// adds the current row to the results without checking for a match.
	public void checkExactMatch(Cursor cur) {
		// Favourites are added without a prefix check but in the same "word =\tmeaning" format
		// that orderRes and the grouping depend on.
		if (flag == 1) {
			buf.append(cur.getString(2) + " =\t" + cur.getString(1) + "\n");
		} else {
			buf.append(cur.getString(1) + " =\t" + cur.getString(2) + "\n");
		}
	}

	// sorts the words/meanings that are previously checked to be matched with
	// the input word/sentence.
	public void orderRes() {

		// An empty buffer is left as it is.
		if (buf.toString().length() != 0) {
			String[] splitarrline = buf.toString().split("\n");

			ArrayList<String> LineEntry_temp = new ArrayList<String>();
			for (int i = 0; i < splitarrline.length; i++) {
				LineEntry_temp.add(splitarrline[i]);
			}

			// Lines that are equal ignoring case compare as 0 here, so after sorting they are
			// adjacent and only neighbours need comparing to drop repeats.
			Collections.sort(LineEntry_temp, String.CASE_INSENSITIVE_ORDER);

			buf.delete(0, buf.length());

			// skip repeated lines so the search results contain no duplicate meanings.
			for (int i = 0; i < LineEntry_temp.size(); i++) {
				if (i > 0) {
					if (!LineEntry_temp.get(i).equalsIgnoreCase(LineEntry_temp.get(i - 1))) {
						buf.append(LineEntry_temp.get(i) + "\n");
					}
				} else {
					buf.append(LineEntry_temp.get(i) + "\n");
				}

			}
		}
	}

	// this method is the core part of the search algorithm when the user is
	// typing the first letter until the "match" is found or the list of the
	// "similar words" are displayed.
	public void arrangeWordList() {
		// An empty field leaves the current list unchanged.
		if (!(inputField.getText().toString().length() > 0)) {
			return;
		}

		((WordListFragment) getSupportFragmentManager().findFragmentById(R.id.word_list)).clearWordListAdapter();
		buf.delete(0, buf.length());

		Cursor cur;
		int startInd, stopInd;
		int startInd2, stopInd2;
		int multiflag = 0;
		// 1 for kurdish (in this db) and 0 for german

		String stSrch = inputField.getText().toString().toLowerCase();

		// If charStartTr is empty the loop never runs, multiflag stays 0 and the whole range 1 to
		// 22567 is searched.
		startInd = 1;
		stopInd = TOTALWORDSNUM;
		startInd2 = stopInd;
		stopInd2 = stopInd;

		// Each start prefix picks one part of the table. When none matches, the rows before the
		// first boundary and after the last one are searched together. Index i + 1 is read, so
		// charStartTr must have fewer entries than the 21 boundaries.
		for (int i = 0; i < charStartTr.length; i++) {
			if (stSrch.startsWith(charStartTr[i])) {
				multiflag = 0;
				if (flag == 0) {
					// With flag 0, a search starting with charStartTr[1] covers rows 2222 to 3937,
					// that is charStartNumsKu[1] + 1 to charStartNumsKu[2] + 1.
					startInd = charStartNumsKu[i] + 1;
					stopInd = charStartNumsKu[i + 1] + 1;

				} else {
					startInd = charStartNumsGer[i] + 1;
					stopInd = charStartNumsGer[i + 1] + 1;
				}
				break;
			} else {

				// These are written for every prefix that does not match. A later match resets
				// multiflag and breaks, so these bounds only count when no prefix matches. For
				// flag 1 they are rows 1 to 47 and 18497 to 22567.
				if (flag == 0) {
					startInd = 1;
					stopInd = charStartNumsKu[0] + 1;
					startInd2 = charStartNumsKu[charStartNumsKu.length - 1] + 1;
					stopInd2 = TOTALWORDSNUM;
				} else {
					startInd = 1;
					stopInd = charStartNumsGer[0] + 1;
					startInd2 = charStartNumsGer[charStartNumsGer.length - 1] + 1;
					stopInd2 = TOTALWORDSNUM;
				}
				multiflag = 1;
			}

		}

		if (multiflag == 0) {
			cur = db.getWordsStartsWith(stSrch, startInd, stopInd, flag);

		} else {
			cur = db.getWordsStartsWith(stSrch, startInd, startInd2, stopInd, stopInd2, flag);
		}

		if (cur.moveToFirst()) {
			do {
				checkMatch(cur, inputField.getText().toString());
			} while (cur.moveToNext());
		}
		cur.close();
		// The cursor is read in full before the database is closed.
		db.close();
		orderRes();

		// **based on the selected list item the content of words displayed in
		// the other fragment on the right will be updated.
		String[] splitarrline = buf.toString().split("\n");
		String[][] splitarrword = new String[splitarrline.length][2];
		String temp = "";
		ArrayList<String> wordsPrimary = new ArrayList<String>();
		ArrayList<String> wordsSecondary = new ArrayList<String>();
		// Each line is "word =\tmeaning", so index 0 is the headword and index 1 the meaning. A
		// word or meaning holding "=" or a line break would shift the parts.
		for (int i = 0; i < splitarrline.length; i++) {
			splitarrword[i] = splitarrline[i].split("=");

		}
		int count = 1;
		// Sorted lines with the same headword sit next to each other, so each run is folded into
		// one list entry with numbered meanings. For example, "haus = a", "haus = b", "hund = c"
		// give headwords [haus, hund] and meanings ["1. a<br></br>2. b", "1. c"], with bold italic
		// tags around each number.
		for (int i = 0; i < splitarrword.length; i++) {

			if (i < splitarrword.length - 1) {
				if (splitarrword[i][0].trim().equalsIgnoreCase(splitarrword[i + 1][0].trim())) {
					temp = temp + "<b><i>" + count + ".</i></b> " + splitarrword[i][1].trim() + "<br></br>";

					count++;

				} else {
					if (count == 1) {
						wordsSecondary.add("<b><i>1.</i></b> " + splitarrword[i][1].trim());
					} else {
						temp = temp + "<b><i>" + count + ".</i></b> " + splitarrword[i][1].trim();
						wordsSecondary.add(temp);
					}

					wordsPrimary.add(splitarrword[i][0].trim());
					temp = "";
					count = 1;

				}
			} else {
				if (splitarrword.length != 1) {
					if (!splitarrword[i][0].trim().equalsIgnoreCase(splitarrword[i - 1][0].trim())) {
						wordsPrimary.add(splitarrword[i][0].trim());
						wordsSecondary.add("<b><i>1.</i></b> " + splitarrword[i][1].trim());
					} else {
						wordsPrimary.add(splitarrword[i][0].trim());
						temp = temp + "<b><i>" + count + ".</i></b> " + splitarrword[i][1].trim();
						wordsSecondary.add(temp);
						temp = "";

					}
				} else {
					wordsPrimary.add(splitarrword[i][0].trim());
					wordsSecondary.add("<b><i>1.</i></b> " + splitarrword[i][1].trim());
				}
			}

		}

		// List ids start at "1" and follow the order of wordsPrimary, so each id links a headword
		// to its grouped meanings.
		for (int i = 0; i < wordsPrimary.size(); i++) {
			((WordListFragment) getSupportFragmentManager().findFragmentById(R.id.word_list)).setWordListAdapter("" + (i + 1), wordsPrimary.get(i));
			((WordListFragment) getSupportFragmentManager().findFragmentById(R.id.word_list)).setWordListMap("" + (i + 1), wordsSecondary.get(i));
		}

		// Cleared so the next search or favourites list starts from an empty buffer.
		buf.delete(0, buf.length());
		wordsPrimary.clear();
		wordsSecondary.clear();

	}

	public void getAllFavWords() {
		((WordListFragment) getSupportFragmentManager().findFragmentById(R.id.word_list)).clearWordListAdapter();
		buf.delete(0, buf.length());

		Cursor cur;
		// 1 for kurdish (in this db) and 0 for german
		cur = db.getAllFavWords(flag);
		if (cur.moveToFirst()) {
			do {
				checkExactMatch(cur);
			} while (cur.moveToNext());
		}
		cur.close();
		db.close();
		orderRes();

		// **based on the selected list item the contect of words displayed in
		// the other fragment on the right will be updated.
		String[] splitarrline = buf.toString().split("\n");
		String[][] splitarrword = new String[splitarrline.length][2];
		String temp = "";
		ArrayList<String> wordsPrimary = new ArrayList<String>();
		ArrayList<String> wordsSecondary = new ArrayList<String>();
		for (int i = 0; i < splitarrline.length; i++) {
			splitarrword[i] = splitarrline[i].split("=");

		}
		int count = 1;
		for (int i = 0; i < splitarrword.length; i++) {

			if (i < splitarrword.length - 1) {
				if (splitarrword[i][0].trim().equalsIgnoreCase(splitarrword[i + 1][0].trim())) {
					temp = temp + "<b><i>" + count + ".</i></b> " + splitarrword[i][1].trim() + "<br></br>";

					count++;

				} else {
					if (count == 1) {
						wordsSecondary.add("<b><i>1.</i></b> " + splitarrword[i][1].trim());
					} else {
						temp = temp + "<b><i>" + count + ".</i></b> " + splitarrword[i][1].trim();
						wordsSecondary.add(temp);
					}

					wordsPrimary.add(splitarrword[i][0].trim());
					temp = "";
					count = 1;

				}
			} else {
				if (splitarrword.length != 1) {
					if (!splitarrword[i][0].trim().equalsIgnoreCase(splitarrword[i - 1][0].trim())) {
						wordsPrimary.add(splitarrword[i][0].trim());
						wordsSecondary.add("<b><i>1.</i></b> " + splitarrword[i][1].trim());
					} else {
						wordsPrimary.add(splitarrword[i][0].trim());
						temp = temp + "<b><i>" + count + ".</i></b> " + splitarrword[i][1].trim();
						wordsSecondary.add(temp);
						temp = "";

					}
				} else {
					wordsPrimary.add(splitarrword[i][0].trim());
					wordsSecondary.add("<b><i>1.</i></b> " + splitarrword[i][1].trim());
				}
			}

		}

		for (int i = 0; i < wordsPrimary.size(); i++) {
			((WordListFragment) getSupportFragmentManager().findFragmentById(R.id.word_list)).setWordListAdapter("" + (i + 1), wordsPrimary.get(i));
			((WordListFragment) getSupportFragmentManager().findFragmentById(R.id.word_list)).setWordListMap("" + (i + 1), wordsSecondary.get(i));
		}

		buf.delete(0, buf.length());
		wordsPrimary.clear();
		wordsSecondary.clear();

	}

	private class MyTextWatcher implements TextWatcher {

		private View view;

		private MyTextWatcher(View view) {
			this.view = view;
		}

		@Override
		public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
		}

		@Override
		public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
		}

		@Override
		public void afterTextChanged(Editable editable) {
			// The search only runs from two characters on; with zero or one character the list and
			// detail are only cleared. Every setText on inputField comes through here, including
			// the random word and the special char buttons.
			if (inputField.getText().toString().length() > 1) {
				try {
					clearDetailFragmentView();
					arrangeWordList();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				clearDetailFragmentView();
			}
		}
	}

	/**
	 * coordinatorLayout is static and set only in initializeViews, so this uses the layout from
	 * the last call.
	 */
	public static void showSnackbar(String text, int duration) {
		Snackbar snackbar = Snackbar.make(coordinatorLayout, text, duration);
		snackbar.show();
	}

}
