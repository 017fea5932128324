/*
 * Builds one new zn2 per entry, in array order, and sets only b and c. The fragment reference is
 * stored but not read here.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.linkedge.view.LinkFragment;

import io.reactivex.functions.Function;
import java.util.ArrayList;

/**
 * Turns the "title|url" suggestions into links.
 */
public final class LinkSuggestionsMapper implements Function<String[], ArrayList<zn2>> {
    public final LinkFragment l;

    public LinkSuggestionsMapper(LinkFragment linkFragment) {
        this.l = linkFragment;
    }

    @Override
    public ArrayList<zn2> apply(String[] suggestions) {
        ArrayList<zn2> links = new ArrayList<>();
        for (String suggestion : suggestions) {
            // Limit 2 splits at the first '|' only, so a URL that contains '|' stays whole. An
            // entry with no '|' yields a single part, and parts[1] then throws.
            String[] parts = suggestion.split("\\|", 2);
            zn2 link = new zn2();
            link.b = parts[0];
            link.c = parts[1];
            links.add(link);
        }
        return links;
    }
}
