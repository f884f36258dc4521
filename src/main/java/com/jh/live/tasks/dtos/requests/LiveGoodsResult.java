package com.jh.live.tasks.dtos.requests;

/**
 * 橱窗商品的请求（分页参数在地址中）
 */
public class LiveGoodsResult {
}
