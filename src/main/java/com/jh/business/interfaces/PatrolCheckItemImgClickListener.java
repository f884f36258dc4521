package com.jh.business.interfaces;

/** SKELETON */
public interface PatrolCheckItemImgClickListener {
}
