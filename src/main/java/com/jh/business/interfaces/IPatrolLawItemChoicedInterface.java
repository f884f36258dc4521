package com.jh.business.interfaces;

/**
 * A record of an enforcement list was ticked or unticked.
 */
public interface IPatrolLawItemChoicedInterface {
    void itemChoiced(int position);
}
