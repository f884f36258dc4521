package com.jh.patrolbusinessinterface.constants;

/**
 * Names of the patrol-business (food origin) component.
 */
public class PatrolBusinessContants {
    /** Component name under which IPatrolBusinessManageInterface is registered. */
    public static final String FOODSORIGINCOMPONENTNAME = "FoodsOriginCom";
}
