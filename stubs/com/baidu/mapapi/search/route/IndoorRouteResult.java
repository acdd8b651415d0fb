// Stand-in for the Baidu map SDK (route search): the answer to an indoor route search. The stand-in
// search plans walking routes only, so it never makes one of these.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class IndoorRouteResult extends SearchResult {
}
