package com.jh.jhpay.easypay.base;

/** The data one payment channel needs to start paying. */
public interface IPayInfo {
}
