package com.jh.publiccontact.callback;

import com.jh.publiccontact.domain.SearchItem;

import java.util.List;

/**
 * The search result: the rows to show (each group's first ones and its "more" row) and, per group,
 * all its rows (objs: HashMap&lt;group, List&lt;SearchItem&gt;&gt; entries).
 */
public interface ContactSearchCallbak {
    void success(List<SearchItem> sources, List<Object> objs);

    void fail();
}
