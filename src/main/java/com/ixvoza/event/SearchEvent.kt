package com.ixvoza.event

// 搜索事件： 用于设置关键字
class SearchEvent(var keywords: String)
