package com.ixvoza.event

// 购物车变化事件
class CartChangeEvent
