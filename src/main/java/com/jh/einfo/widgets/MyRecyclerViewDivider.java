package com.jh.einfo.widgets;

public class MyRecyclerViewDivider {
}
