/*
 * Shows the shared DummyContent.ITEMS in a ListView and hands each tapped entry's id to the host
 * through Callbacks. The host fills it by calling setWordListAdapter for headwords and
 * setWordListMap for meanings under the same id. Both collections are static, so every user in the
 * process sees the same entries.
 */
package com.obbelix.ferhenggerku;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obbelix.ferhenggerku.dummy.DummyContent;

/**
 * A list fragment representing a list of Words. It shows the headwords of
 * {@link DummyContent#ITEMS}; the activity that holds it must implement
 * {@link Callbacks}, which hears the id of a tapped entry.
 */
public class WordListFragment extends ListFragment {

    /**
     * A callback interface that all activities containing this fragment must
     * implement. This mechanism allows activities to be notified of item
     * selections.
     */
    public interface Callbacks {
        /**
         * Callback for when an item has been selected.
         */
        void onItemSelected(String id);
    }

    private Callbacks mCallbacks;
    private ArrayAdapter<DummyContent.DummyItem> adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException at attach time if the host does not implement Callbacks.
        mCallbacks = (Callbacks) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter works on DummyContent.ITEMS itself, so adding and clearing change that list.
        adapter = new ArrayAdapter<DummyContent.DummyItem>(getActivity(),
                android.R.layout.simple_list_item_activated_1, android.R.id.text1, DummyContent.ITEMS);
        setListAdapter(adapter);
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);
        // The row position indexes ITEMS directly, because the adapter shows that very list.
        mCallbacks.onItemSelected(DummyContent.ITEMS.get(position).id);
    }

    /**
     * Turns on activate-on-click mode. When this mode is on, list items will be
     * given the 'activated' state when touched.
     */
    public void setActivateOnItemClick(boolean activateOnItemClick) {
        // getListView needs the fragment's view, so call this only after that view is created.
        getListView().setChoiceMode(activateOnItemClick ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_NONE);
    }

    // adds a headword to the list.
    public void setWordListAdapter(String id, String word) {
        adapter.add(new DummyContent.DummyItem(id, word));
    }

    // puts the meanings of the entry with this id.
    public void setWordListMap(String id, String meanings) {
        // Goes around the adapter: the list stays unchanged, and an earlier entry with the same id
        // is replaced.
        DummyContent.ITEM_MAP.put(id, new DummyContent.DummyItem(id, meanings));
    }

    // empties the list.
    public void clearWordListAdapter() {
        // Empties ITEMS but not ITEM_MAP, so old meanings stay until they are replaced.
        adapter.clear();
    }
}
