package com.jh.autoconfigcomponent.weight;

/** SKELETON */
public class CircleImageView {
}
