package com.jh.autoconfigcomponent.popu;

/** SKELETON */
public class MineRolePopu {
}
