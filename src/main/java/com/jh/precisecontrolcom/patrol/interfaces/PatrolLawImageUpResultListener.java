package com.jh.precisecontrolcom.patrol.interfaces;

import java.util.List;

/**
 * The enforcement lists' actions: pass the chosen records with the located photo, share the list.
 */
public interface PatrolLawImageUpResultListener {
    void toUpResult(String imageUrl, List<String> ids);

    void toShareOut();
}
