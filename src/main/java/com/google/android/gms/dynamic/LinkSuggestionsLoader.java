/*
 * First step of the suggestion load. It reads the string array resource through the fragment's
 * context, and LinkSuggestionsMapper then splits each entry at its first '|'.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.linkedge.view.LinkFragment;
import com.tools.reborn.edgescreen.R;

import java.util.concurrent.Callable;

/**
 * The suggested links of the link editor, each "title|url".
 */
public final class LinkSuggestionsLoader implements Callable<String[]> {
    public final LinkFragment l;

    public LinkSuggestionsLoader(LinkFragment linkFragment) {
        this.l = linkFragment;
    }

    @Override
    public String[] call() {
        return l.context.getResources().getStringArray(R.array.link_suggestions);
    }
}
