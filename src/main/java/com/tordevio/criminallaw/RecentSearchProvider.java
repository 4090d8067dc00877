/*
 * Stores recent search queries as search suggestions under AppConfig's authority.
 */
package com.tordevio.criminallaw;

import android.content.SearchRecentSuggestionsProvider;

import app.content.AppConfig;

public class RecentSearchProvider extends SearchRecentSuggestionsProvider {
    public final static String AUTHORITY=AppConfig.authority;
    /**
     * DATABASE_MODE_QUERIES saves only the query text, with no second suggestion line.
     */
    public final static int MODE =DATABASE_MODE_QUERIES;
    public RecentSearchProvider() {
        setupSuggestions(AUTHORITY, MODE);
    }
}
