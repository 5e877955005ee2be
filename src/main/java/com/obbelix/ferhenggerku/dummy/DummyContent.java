/*
 * Two static collections shared across the process: ITEMS backs the word list's adapter, and
 * ITEM_MAP holds meanings under the same ids. As a result, a DummyItem's content is a headword in
 * one collection and meanings in the other.
 */
package com.obbelix.ferhenggerku.dummy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the entries of the word list: ITEMS are the headwords in list order, and ITEM_MAP maps an
 * entry's id to its meanings.
 */
public class DummyContent {

    /**
     * The headwords shown in the word list.
     */
    public static List<DummyItem> ITEMS = new ArrayList<DummyItem>();

    /**
     * The meanings (HTML) of each list entry, by id.
     */
    public static Map<String, DummyItem> ITEM_MAP = new HashMap<String, DummyItem>();

    /**
     * An entry: its id and its content.
     */
    public static class DummyItem {
        public String id;
        public String content;

        public DummyItem(String id, String content) {
            this.id = id;
            this.content = content;
        }

        @Override
        public String toString() {
            // List rows are drawn from toString, so they show the content.
            return content;
        }
    }
}
