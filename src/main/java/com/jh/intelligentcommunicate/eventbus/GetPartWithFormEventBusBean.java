package com.jh.intelligentcommunicate.eventbus;

/**
 * A label of the store conditions was chosen: the sub-labels of the chosen labels are loaded again.
 */
public class GetPartWithFormEventBusBean {
}
