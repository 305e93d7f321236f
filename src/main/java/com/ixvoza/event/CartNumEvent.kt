package com.ixvoza.event

// 购物车数量事件： 用于设置购物车角标
class CartNumEvent(var number: Int)
