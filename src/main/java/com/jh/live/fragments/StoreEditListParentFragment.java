package com.jh.live.fragments;

public class StoreEditListParentFragment {
}
