// Stand-in for the Baidu map SDK (route search): the outcome common to every search result.
package com.baidu.mapapi.search.core;

public class SearchResult {

    /**
     * Only three error codes are defined here; the real SDK has more.
     */
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        AMBIGUOUS_ROURE_ADDR
    }

    public ERRORNO error = ERRORNO.NO_ERROR;

    public SearchResult() {
    }

    public SearchResult(ERRORNO error) {
        this.error = error;
    }
}
