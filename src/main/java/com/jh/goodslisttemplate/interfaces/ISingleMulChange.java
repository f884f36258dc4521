package com.jh.goodslisttemplate.interfaces;

/** A goods list that can show one goods a row (single) or cards in two columns. */
public interface ISingleMulChange {
    void changeItemLayout(boolean isSingle);
}
