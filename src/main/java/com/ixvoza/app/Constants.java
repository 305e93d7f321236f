/*
 * Holds the server addresses for the app's network requests. Each address is an API path appended
 * to BASE_URL, and the paths cover login and registration, tokens, addresses, browsing history,
 * goods, cart, orders, billing lists, user info and moments. The fields are static but not final.
 * Each address is joined once, when the class is initialised, so changing BASE_URL later leaves
 * the derived addresses on the old host.
 */
package com.ixvoza.app;

/**
 * Description：接口管理类
 */
public class Constants {


    /**
     * Must hold its final value before the class initialises. It is copied into every derived
     * address in declaration order.
     */
    public static String BASE_URL = "https://www.api-host.example";


    /**
     * 国家列表请求
     **/
    public static String COUNTRY_LIST = BASE_URL + "/core/api/Login/countryList";
    /**
     * 注册
     **/
    public static String USER_REGISTER = BASE_URL + "/core/api/Login/register";
    /**
     * 登录
     **/
    public static String USER_LOGIN = BASE_URL + "/core/api/Login/verifyLogin";
    /**
     * 更新token
     **/
    public static String UPDATE_TOKEN = BASE_URL + "/core/api/User/update_token";
    /**
     * 个人中心添加地址
     **/
    public static String MINE_ADD_CHINA_ADDRESS = BASE_URL + "/core/api/Address/add";
    /**
     * 删除地址
     **/
    public static String DELETE_ADDRESS = BASE_URL + "/core/api/Address/delete";
    /**
     * 浏览记录
     **/
    public static String RECORDS_LIST = BASE_URL + "/core/api/User/browseGoodsList";
    /**
     * 订单详情
     **/
    public static String ORDER_DETAILS = BASE_URL + "/core/api/Goods/goodsInfo";
    /**
     * 购物车渠道列表
     **/
    public static String CART_CHANNEL_List = BASE_URL + "/core/api/Cart/seachannelList";
    /**
     * 添加购物车 搜索规格
     **/
    public static String ADD_CART_SHOPPING = BASE_URL + "/core/api/Cart/inventorys";
    /**
     * 添加购物车
     **/
    public static String ADD_CART = BASE_URL + "/core/api/Cart/addCart";
    /**
     * 购物车列表
     **/
    public static String CART_LIST = BASE_URL + "/core/api/Cart/cartList";
    /**
     * 购物车价格
     **/
    public static String CART_SHOP_PRICE = BASE_URL + "/core/api/Cart/compute_v2";
    /**
     * 美国下单 下单日期列表
     **/
    public static String DATE_LIST = BASE_URL + "/core/api/Order/dateList";
    /**
     * 美国下单 详情
     **/
    public static String ORDER_DETAILSX = BASE_URL + "/core/api/Order/info";
    /**
     * 支付宝及微信列表
     **/
    public static String ALIPY_LIST = BASE_URL + "/core/api/Bill/alist";
    /**
     * 修改用户信息
     **/
    public static String UPDATE_USER_INFO = BASE_URL + "/core/api/User/userInfo";
    /**
     * 囤货
     **/
    public static String STOCKPILE = BASE_URL + "/core/api/Order/stockpile";
    /**
     * 今日上新
     **/
    public static String FOUR_PIC = BASE_URL + "/core/api/Api/recommend";
    /**
     * 中英文地址
     **/
    public static String ENGLISH_ADDRESS = BASE_URL + "/core/api/Address/addEnglish";
    /**
     * 朋友圈
     **/
    public static String FORWARD = BASE_URL + "/core/api/MomentsUser/dow_moments";


}
