package io.dcloud.H591BDE87.ui.search;

import io.dcloud.H591BDE87.ui.search.proxy.SearchProxyTypeActivity;

/**
 * Keyword input of the proxy search by type: the same input, with the results on
 * SearchProxyTypeActivity.
 */
public class SearchInputThreeTypeActivity extends SearchInputThreeActivity {

    /**
     * Only the result screen differs; the input and extras handling are inherited.
     */
    @Override
    protected Class<?> getResultActivity() {
        return SearchProxyTypeActivity.class;
    }
}
