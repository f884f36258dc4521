package com.jh.goodslisttemplate.viewhodler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one goods of a template list; isSingle: made for the one-a-row layout. */
public class CommonListViewHodler {
    public ImageView image;
    public TextView name;
    public TextView discountPrice;
    public TextView price;
    public TextView goodslist_message;
    public ImageView shoppingCart;
    public ViewGroup goodsTagsVP;
    public View view;
    public boolean isSingle;
}
