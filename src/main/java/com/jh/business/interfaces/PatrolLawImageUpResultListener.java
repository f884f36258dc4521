package com.jh.business.interfaces;

import java.util.List;

/**
 * The host of the enforcement lists: passes the chosen records with the located photo, shares the
 * list. The records' task ids come along; a host that needs only the record ids ignores them.
 */
public interface PatrolLawImageUpResultListener {
    void toUpResult(String imageUrl, List<String> ids);

    void toShareOut();

    default void toUpResult(String imageUrl, List<String> ids, List<String> taskIds) {
        toUpResult(imageUrl, ids);
    }
}
