/*
 * Serializable page of group results: content holds this page's groups, and last tells callers
 * whether this is the final page.
 */
package com.valvavia.coffenet.matchcircle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of groups: {"content":[…],"last":bool}.
 */
public class MatchCircleBean implements Serializable {

    private List<MatchGroupBean> content;
    private boolean last;

    public List<MatchGroupBean> getContent() {
        return content;
    }

    public boolean isLast() {
        return last;
    }
}
