/*
 * Defines a fixed catalogue of numbered result codes, each pairing an Integer code with a
 * snake-case message key and a Chinese description, and exposes them through the three
 * IResponseCode getters. Codes are grouped into numeric bands. 0 and 1 are success results, 2 to 5
 * are ERP errors and 1000 to 1999 are general errors. From 10000 upward each area gets its own
 * thousand, many of them headed by a round-numbered base constant and topped by an x999 downgrade
 * code. getByCode maps a number back to its constant by scanning every constant, so a lookup
 * depends only on the code values and not on where a constant is declared. The shown code writes
 * the three fields only in the constructor.
 */
package com.norberel.tool.response;

/**
 * Each constant carries three values fixed at declaration. Code typed against IResponseCode
 * reaches them only through getCode, getMessage and getDesc. Code that names ResponseCode directly
 * also gets getByCode and the custom toString. The constant name, the code and the message key are
 * independent: valueOf and switch statements use the name, getByCode uses the code, and no lookup
 * here uses the message key.
 */
public enum ResponseCode implements IResponseCode {

    /**
     * Success results sit at the bottom of the numbering, with 0 for plain success. The only other
     * values under 1000 are the ERP codes 2 to 5, which are declared much further down.
     */
    SUCCESS(0, "success", "成功"),
    /**
     * Code 1 marks a success reached through a fallback path. Many service blocks below add their
     * own downgrade code at the top of their range, such as 11999 for member or 16999 for cart, so
     * a check against this constant alone does not match those.
     */
    SUCCESS_WITH_DOWNGRADE(1, "success_with_downgrade", "成功降级"),

    /**
     * 通用错误码定义, 1000 ~ 1999
     */
    SYSTEM_ERROR(1000, "system_error", "系统异常"),
    /**
     * General errors share the 1000 to 1999 band named in the block comment, and 1008 and 1009 are
     * unused. A new general code must take a number no other constant holds, so that getByCode can
     * actually reach the new constant.
     */
    SQL_ERROR(1001, "sql_error", "数据库异常"),
    PARAM_NULL(1002, "param_null", "必传参数是空"),
    MEMBER_NULL(1003, "member_null", "用户不存在"),
    INSERT_UPDATE_FAIL(1004, "insert_update_fail", "插入或更新失败"),
    DELETE_FAIL(1005, "delete_fail", "删除失败"),
    OBJECT_TO_JSON_ERROR(1006, "object_to_json_error", "对象转成json失败"),
    PARAM_ERROR(1007, "param_error", "参数错误"),
    /*session*/
    NO_SESSION(1010, "no_session", "sessionId未传"),
    SESSION_ERROR(1011, "session_error", "sessionId错误"),
    SESSION_INVALID(1012, "session_invalid", "sessionId失效"),
    /*token*/
    NO_TOKEN(1013, "no_token", "token未传"),
    TOKEN_ERROR(1014, "token_error", "token错误"),
    TOKEN_INVALID(1015, "token_invalid", "token失效了"),
    /**
     * The XML conversion entries continue the general band after the token group, which makes 1017
     * the highest general code in use.
     */
    OBJECT_TO_XML_ERROR(1016, "object_to_xml_error", "对象转成xml失败"),
    XML_TO_OBJECT_ERROR(1017, "xml_to_object_error", "xml转成对象失败"),


    /**
     * mapi接口定义
     */
    // 各类身份认证
    MAPI(10000, "", ""),
    /**
     * MAPI, just above, holds the base 10000 for this block. The hundreds digit of a MAPI code
     * marks the area called: 100xx identity checks, 101xx member and address, 102xx product, 103xx
     * store, 104xx inventory, 105xx order, 106xx checkout, 107xx payment, 108xx return and
     * exchange, 109xx activity and price. For example, the hundreds digit of 10503 is 5, which
     * places it in the order group.
     */
    MAPI_NEED_LOGIN(10001, "need_login", "请先登录"),
    MAPI_LOGIN_DUPLICATE(10002, "login_duplicate", "重复登陆"),
    MAPI_NO_TOKEN(10003, "no_token", "TOKEN不存在"),
    MAPI_INVALID_PARAM(10004, "invalid_param", "存在无效参数"),
    MAPI_TOKEN_TO_MEMBERID_ERROR(10010, "token_to_member_id_error", "Token转memberId失败"),
    MAPI_TOKEN_INVALID(10011, "token_invalid", "token失效了"),
    MAPI_TOKEN_EXPIRE(10012, "token_expire", "token过期了"),
    /**
     * The session entries use 10020 to 10022, leaving 10013 to 10019 and 10023 to 10029 partly
     * free. 10023, for a missing storeId, sits right after them.
     */
    MAPI_SESSIONID_ERROR(10020, "session_id_error", "sessionId错误"),
    MAPI_SESSIONID_INVALID(10021, "session_id_invalid", "sessionId失效"),
    MAPI_NO_SESSIONID(10022, "no_session_id", "未传sessionId"),
    MAPI_STOREID_NULL(10023, "mapi_storeId_null", "storeId为空"),
    /**
     * Account and verification-code checks run 10030 to 10036, with the signature checks at 10035
     * and 10036 appended to the same run.
     */
    MAPI_ACCOUNT_ERROR(10030, "account_error", "用户名或验证码错误"),
    MAPI_VERIFYCODE_INVALID(10031, "verifyCode_invalid", "验证码失效啦，请你重新获取验证码"),
    /**
     * The one-hour lock named here and the count of five in 10104 exist only as description text.
     * Nothing in this enum holds or enforces either number.
     */
    MAPI_VERIFYCODE_INPUT_ERROR_MAXCOUNT(10032, "verifyCode_input_error_maxcount", "连续错误次数过多，账号已锁定，请1小时后重试"),
    MAPI_VERIFYCODE_ALLREADY_LOGIN(10033, "verifyCode_allready_login", "当前手机号已经登陆，不能发送验证码"),
    MAPI_VERIFYCODE_ERROR(10034, "verifyCode_error", "验证码错误，请输入正确的验证码"),
    MAPI_SIGN_ERROR(10035, "sign_error","签名错误"),
    MAPI_SIGN_TIME_ERROR(10036, "sign_time_error","签名时间错误"),


    //会员远程调用
    MAPI_MEMBERAPI_LOGIN_ERROR(10100, "memberapi_login_error", "调用会员系统登陆失败"),
    MAPI_MEMBERAPI_UPDATETOKENSESSION_ERROR(10101, "memberapi_updatetokensession_error", "调用会员系统更新Token和Session失败"),
    MAPI_MEMBERAPI_LOGOUT_ERROR(10102, "memberapi_logout_error", "登出失败"),
    MAPI_MEMBERAPI_BASISINFO_ERROR(10103, "memberapi_basicinfo_error", "调用会员系统获取用户信息失败"),
    MAPI_MEMBERAPI_LOGIN_BEYOND_MAXCOUNT(10104, "memberapi_login_beyond_maxcount", "输入错误超过5次"),
    MAPI_MEMBERAPI_SENDVERIFYCODE_ERROR(10105, "memberapi_sendverifycode_error", "调用会员系统发送验证码失败"),
    // 地址模块
    MAPI_ADDRESSBOOK_SAVE_ERROR(10106, "mapi_addressBook_save_error", "地址本添加失败"),
    MAPI_ADDRESSBOOK_UPDATE_ERROR(10107, "mapi_addressBook_update_error", "地址本修改失败"),
    MAPI_ADDRESSBOOK_DELETE_ERROR(10108, "mapi_addressBook_delete_error", "地址本删除失败"),
    MAPI_ADDRESSBOOK_UPDATE_DEFAULT_ERROR(10110, "mapi_addressBook_update_default_error", "修改默认地址失败"),
    MAPI_ADDRESSBOOK_LIST_ERROR(10111, "mapi_addressBook_list_error", "查询地址列表失败"),
    /**
     * Declaration order does not follow the numbers here: 10122 comes before 10112, and 10109
     * appears after 10114. getByCode is unaffected because it checks every constant. However,
     * values(), ordinal() and compareTo follow declaration order, so anything iterating the
     * constants sees this sequence rather than a sorted one.
     */
    MAPI_MOBILE_NULL(10122, "mobile_null", "手机号不能为空哦，eat请你输入"),
    MAPI_MOBILE_NOT_RIGHT(10112, "mobile_invalid", "手机号输入错误，eat请你重新输入 "),
    MAPI_LOGIN_FREQUENTLY(10113, "login_frequently", "该手机号今日登陆频繁，请明天再尝试登陆"),
    /**
     * MAPI_MOBILE_ERROR (10114) carries the same description as MAPI_VERIFYCODE_ERROR (10034). A
     * log or response showing only the description cannot say which of the two was raised.
     */
    MAPI_MOBILE_ERROR(10114, "mobile_error", "验证码错误，请输入正确的验证码"),
    MAPI_ADDRESSBOOK_LIST_NULL(10109, "mapi_addressBook_list_null", "查询地址列表为空"),
    MAPI_ADDRESSBOKK_LATELYORDER_ERROR(10115, "mapi_addressBook_latelyOrder_error", "获取用户上次下单地址失败"),
    MAPI_ADDRESSBOKK_LATELYORDER_NULL(10116, "mapi_addressBook_latelyOrder_null", "获取用户上次下单地址为空"),
    MAPI_ADDRESSBOOK_STORE_INFO_ERROR(10117, "mapi_addressBook_store_info_error", "获取门店和地址本信息失败"),
    MAPI_ADDRESSBOOK_GET_NULL(10118, "mapi_addressBook_get_null", "查询地址详情为空"),
    MAPI_ADDRESSBOOK_GET_ERROR(10119, "mapi_addressBook_get_error", "查询地址详情失败"),
    MAPI_MOBILE_DIFFERENT(10120, "mobile_different", "登陆设备与申请验证码设备不一致"),
    MAPI_MEMBER_INVOKE_ERROR(10121, "mapi_invoke_member_error", "mapi调用会员失败"),

    //商品远程调用
    MAPI_PRODUCTAPI_COMBINE_ERROR(10201, "product_combine_error", "商品信息合并失败"),
    MAPI_PRODUCTAPI_BASEINFO_RETURN_NULL(10202, "product_baseinfo_return_null", "商品模块商品基本信息返回空"),
    MAPI_PRODUCT_GET_DETAIL_ERROR(10203, "mapi_product_get_detail_error", "获取商品详情失败"),
    MAPI_PRODUCT_CATEGORYPRODUCT_NULL(10204, "mapi_product_categoryProduct_null", "获取分类下商品信息为空"),
    MAPI_PRODUCT_CATEGORYPRODUCT_ERROR(10205, "mapi_product_categoryProduct_error", "获取分类下商品信息失败"),
    MAPI_PRODUCT_GET_CATEGORY_ERROR(10206, "mapi_product_get_category_error", "获取分类信息失败"),
    MAPI_PRODUCT_UNAVAILABLE(10207, "mapi_product_unavailable", "商品已售罄"),
    MAPI_PRODUCT_INVENTORY_SOLD_OUT(10208, "mapi_product_inventory_sold_out", "商品已售罄"),
    MAPI_PRODUCT_ONLY_OFFLINE(10209, "mapi_product_only_offline", "仅线下购买"),
    MAPI_PRODUCT_STORE_PRODUCT_NOT_EXIST(10210, "mapi_product_store_product_not_exist", "该门店不可售"),

    MAPI_PRODUCT_GET_DETAIL_NULL(10211, "mapi_product_get_detail_null", "获取商品详情为空"),
    MAPI_PRODUCT_NOT_EXIST(10212, "mapi_product_not_exist", "该商品不存在"),

    //商圈远程接口
    MAPI_STOREAPI_GET_DELIVERY_STORE_ERROR(10301, "storeapi_get_delivery_store_error", "根据定位获取配送门店失败"),
    MAPI_STOREAPI_LIST_AREA_ERROR(10302, "mapi_storeApi_list_area_error", "获取可配送城市列表失败"),
    MAPI_STOREAPI_LIST_AREA_NULL(10303, "mapi_storeApi_list_area_null", "获取可配送城市列表为空"),
    MAPI_STOREAPI_LIST_NULL(10304, "mapi_storeApi_list_null", "获取门店列表为空"),
    MAPI_STOREAPI_LIST_ERROR(10305, "mapi_storeApi_list_error", "获取门店列表失败"),

    //库存远程调用
    MAPI_INVENTORYAPI_PRODUCT_RETURN_NULL(10401, "inventoryapi_product_return_null", "库存模块商品库存返回空"),

    //订单远程调用
    MAPI_ORDER_GET_ORDER_STATUS_NUMBER_ERROR(10501, "order_get_order_status_number_error", "获取订单状态数量错误"),
    MAPI_ORDER_GET_DETAIL_NULL(10502, "mapi_order_get_detail_null", "获取订单详情为空"),
    MAPI_ORDER_GET_DETAIL_ERROR(10503, "mapi_order_get_detail_error", "获取订单详情失败 "),
    MAPI_ORDER_LIST_NULL(10504, "mapi_order_list_null", "获取订单列表为空"),
    MAPI_ORDER_LIST_ERROR(10505, "mapi_order_list_error", "获取订单列表失败"),
    MAPI_ORDER_CANCEL_ERROR(10506, "mapi_order_cancel_error", "订单取消失败"),
    MAPI_ORDER_CONFIRM_RECEIPT_ERROR(10507, "mapi_order_confirm_receipt_error", "确认收货失败"),
    MAPI_ORDER_INVOKE_ERROR(10508, "mapi_order_invoke_error", "mapi调用订单失败"),

    //结算模块
    MAPI_CHECKOUT_ADDRESS_PARAM_ILLEGAL(10601, "mapi_checkout_address_param_illegal", "传入参数不符合规则"),
    MAPI_CHECKOUT_ADD_PAYMENT_TYPE_ERROR(10602, "mapi_checkout_add_payment_type_error", "添加支付方式失败"),
    MAPI_CHECKOUT_INVOKE_ERROR(10603, "mapi_checkout_invoke_error", "调用结算失败"),
    MAPI_CHECKOUT_ORDER_FAIL(10604, "mapi_checkout_orde_fail", "结算下单失败"),

    //支付模块
    MAPI_PAYMENT_INVOKE_ORDER_ERROR(10701, "mapi_payment_invoke_order_error", "调用订单信息失败"),
    MAPI_PAYMENT_INVOKE_ERROR(10702, "mapi_payment_invoke_error", "调用支付接口失败"),
    MAPI_PAYMENT_RESULT_VERIFY_ERROR(10703, "mapi_payment_result_verify_error", "支付宝验证支付结果失败"),
    MAPI_PAYMENT_REFUND_FAIL(10704, "mapi_payment_refund_fail", "退款失败"),

    //退换货模块
    MAPI_REVERSE_INVOKE_ERROR(10801, "mapi_reverse_invoke_error", "mapi调用退换货模块失败"),

    //活动模块
    MAPI_ACTIVITY_QUERY_PRODUCT_NULL(10901, "mapi_activity_query_product_null", "mapi调用活动模块查询商品列表为空"),
    /**
     * 10904 is declared ahead of 10902 and 10903. As with the other out-of-order entries, only
     * iteration order is affected, not lookup by code.
     */
    MAPI_ACTIVITY_QUERY_PRODUCT_ERROR(10904, "mapi_activity_query_product_error", "mapi调用活动模块查询商品列表失败"),
    MAPI_PRICE_INVOKE_ERROR(10902, "mapi_price_invoke_error", "mapi调价格失败"),
    MAPI_PRICE_CALCULATE_ERROR(10903, "mapi_price_calculate_error", "mapi计算商品价格失败"),
    /**
     * 会员服务
     */
    MEMBER(11000, "", ""),
    /**
     * MEMBER just above holds the base 11000, this downgrade code takes 11999, and the errors
     * count up from 11001. Most later service blocks repeat that layout. getByCode(11000) returns
     * the MEMBER base constant rather than null.
     */
    MEMBER_DOWNGRADE(11999, "member_downgrade", "会员成功降级"),

    MEMBER_MESSAGEAPI_LOGIN_ERROR(11001, "messageapi_login_error", "登录调用消息平台写入消息失败"),

    /**
     * Address-book failures take 11002 to 11019. Several of them have MAPI counterparts, such as
     * 11002 and 10106 for a failed save, which differ in message key.
     */
    MEMBER_ADDRESSBOOK_SAVE_ERROR(11002, "addressBook_save_error", "地址本添加失败"),
    MEMBER_ADDRESSBOOK_UPDATE_ERROR(11003, "addressBook_update_error", "地址本修改失败"),
    MEMBER_ADDRESSBOOK_DELETE_ERROR(11004, "addressBook_delete_error", "地址本删除失败"),
    MEMBER_ADDRESSBOOK_LIST_ERROR(11005, "addressBook_list_error", "查询地址本失败"),
    MEMBER_ADDRESSBOOK_UPDATE_DEFAULT_ERROR(11006, "addressBook_update_default_error", "修改默认地址失败"),
    MEMBER_ADDRESSBOOK_UPDATE_LASTORDER_ERROR(11007, "addressBook_update_lastOrder_error", "修改上次下单地址失败"),
    MEMBER_ADDRESSBOOK_SETTLEMEMT_NULL(11008, "member_addressBook_settlement_null", "获取用户结算页地址为空"),
    MEMBER_ADDRESSBOOK_SETTLEMEMT_ERROR(11009, "member_addressBook_settlement_error", "获取用户结算页地址失败"),
    MEMBER_ADDRESSBOOK_LIST_NULL(11010, "addressBook_list_null", "查询地址本为空"),
    MEMBER_ADDRESSBOOK_DETAIL_ERROR(11011, "addressBook_detail_error", "查询地址本详情失败"),
    MEMBER_ADDRESSBOOK_DETAIL_NULL(11012, "addressBook_detail_null", "查询地址本详情为空"),
    MEMBER_ADDRESSBOOK_UPDATE_DEFAULT_NO(11013, "addressBook_update_default_NO", "修改的默认地址不存在"),
    MEMBER_ADDRESSBOOK_LATELYORDER_NULL(11014, "member_addressBook_latelyOrder_null", "获取用户上次下单地址为空"),
    MEMBER_ADDRESSBOOK_LATELYORDER_ERROR(11015, "member_addressBook_latelyOrder_error", "获取用户上次下单地址失败"),
    MEMBER_ADDRESSBOOK_LOCATION_ERROR(11016, "member_addressBook_location_error", "获取根据定位的用户地址失败"),
    MEMBER_ADDRESSBOOK_STORE_INFO_ERROR(11017, "member_addressBook_store_info_error", "获取门店和地址本信息失败"),
    MEMBER_ADDRESSBOOK_GET_ID_ERROR(11018, "member_addressBook_get_id_error", "获取地址id失败"),
    MEMBER_ADDRESSBOOK_SAVE_COUNT_MANY(11019, "member_addressBook_save_count_many", "添加数量达到上限"),


    /**
     * After the address-book codes the member block jumps from 11019 to 11120. getByCode returns
     * null for any number from 11020 to 11119.
     */
    MEMBER_BASEINFO_FAIL(11120, "member_baseinfo_fail", "查询用户基本信息失败"),
    MEMBER_SENDVERIFY_FAIL(11121, "member_sendverifycode_fail", "发送验证码失败"),
    MEMBER_SAVEVERIFYCODETIME_FAIL(11122, "member_saveverifycodetime_fail", "保存验证码验证时间失败"),
    MEMBER_NO_MEMBERINFO(11123, "member_no_memberinfo", "无此会员信息或失效"),
    MEMBER_BARCODE_ERROR(11124, "member_barcode_error", "动态码错误"),
    MEMBER_BARCODE_EXPIRED(11125, "member_barcode_expired", "动态码过期"),
    /**
     * Gift-card failures take 11126 to 11131 inside the member block rather than a block of their
     * own. They cover lookup, balance, refund and reversal amount checks.
     */
    MEMBER_GIFTCARD_INVALID(11126, "member_giftcard_invalid", "礼品卡不存在或已过期"),
    MEMBER_GIFTCARD_BALANCE_NOT_ENOUGH(11127, "member_giftcard_balance_not_enough", "礼品卡余额不足"),
    MEMBER_GIFTCARD_CANNOT_FIND_RECORD(11128, "member_giftcard_cannot_find_record", "礼品卡找不到交易"),
    MEMBER_GIFTCARD_REFUNDMONEY_OVERSTEP(11129, "member_giftcard_refundmoney_overstep", "礼品卡退款超额"),
    MEMBER_GIFTCARD_REVERDALMONEY_INVALID(11130, "member_giftcard_reverdalmoney_invalid", "礼品卡冲正金额非法"),
    MEMBER_GIFTCARD_REVERDAL_LEFTMONEY_INVALID(11131, "member_giftcard_reverdal_leftmoney_invalid", "礼品卡冲正后余额非法"),
    MEMBER_LOGIN_GET_ID_ERROR(11132, "member_login_get_id_error", "登录获取memberId失败"),
    /**
     * 消息服务
     */
    MESSAGE(12000, "", ""),
    MESSAGE_DOWNGRADE(12999, "message_downgrade", "消息成功降级"),
    /**
     * The message block runs 12001 to 12011 without gaps, under the base 12000 and the downgrade
     * 12999.
     */
    MESSAGE_DUPLICATE(12001, "message_duplicate", "重复消息"),
    MESSAGE_INSERT_VERIFYCODE_ERROR(12002, "message_insert_verifycode_error", "消息平台写入验证码失败"),
    MESSAGE_PARAM_MISSING(12003, "message_param_missing", "请求参数缺失"),
    MESSAGE_PARAM_FORMAT_ERROR(12004, "message_param_format_error", "请求参数格式错误"),
    MESSAGE_TEMPLATE_ERROR(12005, "message_template_error", "模板不可用"),
    MESSAGE_SIGN_ERROR(12006, "message_sign_error", "签名不正确"),
    MESSAGE_OPERATORS_ERROR(12007, "message_operators_error", "运营商系统异常"),
    MESSAGE_SINGLE_SEND_FAIL(12008, "message_single_send_fail", "信息单条发送失败"),
    MESSAGE_BATCH_SEND_FAIL(12009, "message_batch_send_fail", "信息批量发送失败"),
    MESSAGE_DB_ERROR(12010, "message_db_error", "数据库错误"),
    MESSAGE_PULL_STATUS_FAIL(12011, "message_pull_status_fail", "获取发送状态失败"),


    /**
     * 产品服务
     */
    PRODUCT(13000, "", ""),
    PRODUCT_DOWNGRADE(13999, "product_downgrade", "商品成功降级"),
    /**
     * Descriptions in this block may contain ${name} placeholders. getDesc and toString return
     * them exactly as written here; for example, getDesc() on this constant yields the text with
     * ${storeId} and ${productId} still in it. Any substitution happens outside this enum.
     */
    PRODUCT_NO_SUCH_PRODUCT(13001, "no_such_product", "店铺${storeId}没有${productId}这个商品"),
    PRODUCT_NO_SUCH_SPU(13002, "no_such_spu", "没有这个${spuId}spu"),
    PRODUCT_GET_BASEINFO_ERROR(13003, "get_product_baseinfo_error", "获取${storeId}店铺的${productId}商品基本信息失败"),
    /**
     * 13005 embeds four placeholders (storeId, categoryId, state and basePagination), and 13004
     * embeds two. If they are not replaced before display, the raw ${...} text appears as is.
     */
    INDUSTRY_CATEGROY_LIST_ERROR(13004, "industry_category_list_error", "获取${parentId}分类深度为${depth}的分类信息失败"),
    INDUSTRY_CATEGROY_PRODUCT_ERROR(13005, "industry_category_product_error", "获取门店为${storeId}分类为${categoryId}排序状态${state}分页信息${basePagination}的分类下商品信息失败"),
    INDUSTRY_CATEGROY_PRODUCT_NULL(13006, "industry_category_product_null", "获取分类下商品为空"),
    INDUSTRY_CATEGROY_PRODUCT_PAGINT_ERROR(13007, "industry_category_product_paging_error", "获取工业分类下分页信息${basePagination}当前页数大于总页数"),
    PRODUCT_DETAIL_GET_ERROR(13008, "product_detail_get_error", "获取商品详情信息失败"),
    PRODUCT_DETAIL_GET_NULL(13009, "product_detail_get_null", "获取商品详情信息为空"),
    /**
     * 价格服务
     */
    PRICE(14000, "", ""),
    PRICE_DOWNGRADE(14999, "price_downgrade", "价格成功降级"),
    /**
     * Price entries run 14001 to 14006. The ERROR and FAIL pairs for activity (14003, 14004) and
     * promotion (14005, 14006) are told apart only by their codes.
     */
    PRICE_STORE_PRODUCT_LIST_ERROR(14001, "price_store_product_list_error", "获取门店商品价格失败"),
    PRICE_ERP_SYNC_PROMOPRICE_ERROR(14002, "price_erp_sync_promoprice_error", "erp同步促销价到价格系统失败"),
    PRICE_INVOKE_ACTIVITY_ERROR(14003, "price_invoke_activity_error", "价格调活动错误"),
    PRICE_INVOKE_ACTIVITY_FAIL(14004, "price_invoke_activity_fail", "价格调活动失败"),
    PRICE_INVOKE_PROMO_ERROR(14005, "price_invoke_promo_error", "价格调促销错误"),
    PRICE_INVOKE_PROMO_FAIL(14006, "price_invoke_promo_fail", "价格调促销失败"),
    /**
     * 库存服务
     */
    INVENTORY(15000, "", ""),
    INVENTORY_DOWNGRADE(15999, "inventory_downgrade", "库存成功降级"),
    /**
     * The inventory block has only 15001 to 15003 between its base 15000 and its downgrade 15999.
     */
    INVENTORY_OCCUPATION_QUERY_IS_NULL(15001, "inventory_occupation_query_is_null", "库存查询为null"),
    INVENTORY_OCCUPATION_ERROR(15002, "inventory_occupation_error", "库存占用失败"),
    INVENTORY_HAS_OCCUPATION(15003, "inventory_has_occupation", "该订单商品已占用库存"),

    /*购物车*/
    CART(16000, "", ""),
    CART_DOWNGRADE(16999, "cart_downgrade", "购物车成功降级"),
    CART_DELETE_ERROR(16001, "cart_delete_error", "删除购物车失败"),
    CART_COMBINE_ERROR(16002, "combine_error", "合并购物车失败"),
    /**
     * CART_CHECK_MAX_SKU_ERROR names no number, while the entry below writes a limit of 99 into
     * its text. The enum holds no limit value of its own.
     */
    CART_CHECK_MAX_SKU_ERROR(16003, "check_max_sku_error", "购物车sku数量超过最大限制"),
    CART_CHECK_PRODUCT_MAX_ERROR(16004, "check_product_max_error", "最多只能购买99件哦"),
    CART_SHOW_ERROR(16005, "cart_show_error", "展示购物车列表失败"),
    CART_ADD_ERROR(16006, "cart_add_erro", "加购失败"),
    CART_UNIQUEID_DUPLICATE(16007, "cart_unique_id_duplicate", "购物车uniqueId重复"),
    CART_CREAT_ERROR(16008, "cart_create_error", "创建购物车失败"),

    /**
     * 16009 and 16014 show the same not-for-sale text, and 16015, 16020 and 16022 the same
     * sold-out text, so only the code distinguishes them. 16010 and 16011 are unassigned, so
     * getByCode(16010) returns null.
     */
    CART_ITEM_NOT_EXIST(16009, "cart_item_not_exist", "抱歉，商品在该门店不可售"),
    /**
     * ${inventory} is the only placeholder name in the cart texts. It appears here, in 16023 and
     * again in checkout entry 17103.
     */
    CART_PRODUCT_INVENTORY_NOTENOUGH(16012, "cart_product_inventory_notenough", "手慢无,仅剩${inventory}件可以购买了"),
    CART_GET_ITEMCOUNT_ERROR(16013, "cart_get_itemcount_error", "获取购物车商品数量失败"),

    CART_STORE_NO_PRODUCT_INFO(16014, "cart_store_no_product_info", "抱歉，商品在该门店不可售"),
    CART_STORE_NO_INVORTORY_INFO(16015, "cart_store_no_invortory_info", "手慢无，商品已卖光啦"),

    CART_NO_CART_INFO(16016, "cart_no_cart_info", "无此购物车信息"),
    CART_COMMIT_ERROR_INFO(16017, "cart_commit_error_info", "结算前检查有异常商品"),
    CART_COMMIT_ERROR_UNPASS(16018, "cart_commit_error_unpass", "结算前检查未通过"),
    CART_COMMIT_CHECK_NO_CHECKED_PRODUCT(16019, "cart_commit_check_no_checked_product", "结算前检查无选中的商品"),
    CART_PRODUCT_UNSALE(16020, "cart_product_unsale", "手慢无，商品已卖光啦"),
    CART_PRODUCT_ONLINE_UNSALE(16021, "cart_product_online_unsale", "该商品仅支持线下购买 "),
    CART_PRODUCT_NO_INVENTORY(16022, "cart_product_no_inventory", "手慢无，商品已卖光啦"),
    CART_PRODUCT_INVENTORY_INSUFFICIENT(16023, "cart_product_inventory_insufficient", "手慢无,仅剩${inventory}件可以购买"),

    CART_NO_CARTITEM_INFO(16024, "cart_no_cartitem_info", "购物车无此商品信息"),
    CART_CHECK_ERROR(16025, "cart_check_error", "勾选失败"),
    CART_UNCHECK_ERROR(16026, "cart_uncheck_error", "取消勾选失败"),
    CART_UPDATE_ITEM_COUNT_ERROR(16027, "cart_update_item_count_error", "修改购物车商品数量失败"),
    CART_PRODUCT_INVALID(16028, "cart_product_invalid", "抱歉，商品在该门店不可售 "),
    CART_INVOKE_PRODUCT_ERROR(16029, "cart_invoke_product_error", "购物车调商品失败"),
    CART_INVOKE_INVENTORY_ERROR(16030, "cart_invoke_inventory_error", "购物车调用库存失败"),
    CART_INVOKE_PROMO_ERROR(16031, "cart_invoke_promo_error", "购物车调促销失败"),
    CART_INVOKE_PRICE_ERROR(16032, "cart_invoke_price_error", "购物车调价格失败"),
    CART_CHAIN_HANDLE_ERROR(16033, "cart_chain_error", "调购物车校验链失败"),
    CART_INVOKE_ACTIVITY_ERROR(16034, "cart_invoke_activity_error", "购物车调用活动失败"),
    CART_ITEM_NO_PRICE(16035, "cart_item_no_price", "抱歉，商品暂无售价"),

    /*结算*/
    CHECKOUT(17000, "", ""),
    /**
     * Checkout codes come in three runs: 17001 to 17003, 17010 to 17023 and 17100 to 17117.
     * Numbers in the gaps, such as 17004 to 17009, resolve to null in getByCode.
     */
    CHECKOUT_DOWNGRADE(17999, "checkout_downgrade", "结算成功降级"),
    CHECKOUT_INVOKE_SHOW_CART_ERROR(17001, "checkout_invoke_show_cart_error", "结算系统调用查询购物车列表失败"),
    CHECKOUT_ADDRESS_PARAM_ILLEGAL(17002, "checkout_address_param_illegal", "地址簿传入参数不符合规则"),
    CHECKOUT_NO_CHECKOUT(17003, "checkout_no_checkout", "无有效结算单信息"),
    CHECKOUT_INVOKE_LOCK_INVENTORY_ERROR(17010, "checkout_invoke_lockinventory_error", "调用库存系统占用库存失败"),
    CHECKOUT_ORDER_ERROR(17011, "checkout_order_error","结算下单失败"),
    CHECKOUT_PRODUCT_PRICE_CHANGE(17012, "checkout_product_change","商品已变价"),
    CHECKOUT_SAVE_PAYMENT_TYPE_ERROR(17013, "checkout_save_payment_type_error","结算单保存支付方式失败"),
    CHECKOUT_ID_ERROR(17014, "checkout_id_error","结算单id错误"),
    CHECKOUT_INVOKE_MEMBER_ERROR(17015, "checkout_invoke_member_error","结算调用会员失败"),
    CHECKOUT_INVOKE_INVENTORY_ERROR(17016, "checkout_invoke_inventory_error","结算单调用库存失败"),
    CHECKOUT_NO_CHECKOUT_PRODUCT(17017, "checkout_no_checkout_product","没有可结算的商品"),
    CHECKOUT_NO_ADDRESS(17018, "checkout_no_address","没有配送地址"),
    CHECKOUT_NO_PAYMENT_TYPE(17019, "checkout_no_payment_type","结算没有支付方式"),
    CHECKOUT_TOTAL_PRODUCT_PRICE_LESS_THAN_ZERO(17020, "checkout_total_product_price_less_than_zero","结算商品总金额小于0"),
    CHECKOUT_INVOKE_CART_ERROR(17021, "checkout_invoke_cart_error","结算调购物车失败"),
    CHECKOUT_INVOKE_STORE_ERROR(17022, "checkout_invoke_store_error","结算调门店失败"),
    CHECKOUT_PRODUCT_STATUS_CHANGE(17023, "checkout_product_status_change","结算商品状态发生变化"),
    /**
     * 17100 to 17104 restate the cart product checks 16020 to 16023 and 16028 as changes seen at
     * checkout time. Their descriptions are close to the cart ones, but not identical.
     */
    CHECKOUT_PRODUCT_UNSALE_CHANGE(17100, "checkout,product_unsale_change","该商品已售罄"),
    CHECKOUT_PRODUCT_ONLINE_UNSALE_CHANGE(17101, "checkout,product_online_unsale_change","该商品仅支持线下购买"),
    CHECKOUT_PRODUCT_NO_INVENTORY_CHANGE(17102, "checkout,product_no_inventory_change","该商品已售罄"),
    CHECKOUT_PRODUCT_INVENTORY_INSUFFICIENT_CHANGE(17103, "checkout,product_inventory_insufficient_change","手慢无,仅剩${inventory}件可以购买了"),
    CHECKOUT_PRODUCT_INVALID_CHANGE(17104, "checkout,product_invalid_change","商品在该门店不可售"),
    CHECKOUT_ADDRESS_INVALID(17105, "checkout_address_invalid","您的地址暂时无法配送，请重新选择"),
    CHECKOUT_INVOKE_PRODUCT_ERROR(17106, "checkout_invoke_product_error","结算调用商品失败"),
    CHECKOUT_INVOKE_PRICE_ERROR(17107, "checkout_invoke_price_error","结算调价格失败"),
    CHECKOUT_INVOKE_PROMO_ERROR(17108, "checkout_invoke_promo_error","结算调促销失败"),
    CHECKOUT_INVOKE_COUPON_ERROR(17109, "checkout_invoke_coupon_error","结算调用礼券失败"),
    CHECKOUT_COUPON_CALC_SAVEDB_FAIL(17110, "checkout_calc_savedb_fail","结算保存礼券计算结果失败"),
    CHECKOUT_ADDRESS_SAVE_ERROR(17111, "checkout_address_save_error","保存收获地址失败"),
    CHECKOUT_PRODUCT_PRICE_ERROR(17112, "checkout_product_price_error","结算商品价格异常"),
    CHECKOUT_STORE_TYPE_ERROR(17113, "checkout_store_type_error","门店类型错误"),
    CHECKOUT_CHOOSE_COUPON_ERROR(17114, "checkout_choose_coupon_error","选择礼券失败"),
    CHECKOUT_UNCHOOSE_COUPON_ERROR(17115, "checkout_unchoose_coupon_error","取消选择礼券失败"),
    CHECKOUT_CHOOSE_CREDITS_ERROR(17116, "checkout_choose_credits_error","选择积分失败"),
    CHECKOUT_UNCHOOSE_CREDITS_ERROR(17117, "checkout_unchoose_credits_error","取消选择积分失败"),


    /*订单*/
    ORDER(18000, "", ""),
    /**
     * The order block is contiguous from 18001 to 18022. ORDER_POS_TOKEN_INVALID (18015) and
     * REVERSEORDER_POS_TOKEN_INVALID (26909) share a description in separate blocks.
     */
    ORDER_DOWNGRADE(18999, "order_downgrade", "订单成功降级"),
    ORDER_GET_DETAIL_ERROR(18001, "order_get_detail_error", "获取订单详情失败 "),
    ORDER_LIST_NULL(18002, "order_list_null", "订单列表数据为空"),
    ORDER_LIST_ERROR(18003, "order_list_error", "获取订单列表失败"),
    ORDER_CANNOT_CANCEL(18004, "order_cannot_cancel", "订单不可取消"),
    ORDER_CONFIRM_RECEIPT_INCORRECT(18005, "order_confirm_receipt_incorrect", "确认收货前置状态不正确"),
    ORDER_CONFIRM_RECEIPT_ERROR(18006, "order_confirm_receipt_error", "确认收货失败"),
    ORDER_NOT_EXIST(18007, "order_not_exist", "该订单不存在"),
    ORDER_GET_DETAIL_NULL(18008, "order_get_detail_null", "获取订单详情为空 "),
    ORDER_LIST_PAGING_NO_NEXT(18009, "order_list_paging_no_next", "获取订单列表没有下一页"),
    ORDER_NO_ORDER_EVENT(18010, "order_no_order_event","没有订单事件"),
    ORDER_QUERY_FAIL(18011, "order_query_fail", "查询订单失败"),
    ORDER_PICKING_PROCESS_INSERT_FAILED(18012, "picking_process_insert_failed", "插入数据失败"),
    ORDER_DATA_REQUEST_ERROR(18013, "order_data_request_error","数据传入有误"),
    ORDER_POS_BACK_ERROR(18014, "order_pos_back_error","pos订单回传失败"),
    ORDER_POS_TOKEN_INVALID(18015, "order_pos_token_invalid","token过期非法"),
    ORDER_LAST_STATUS_INCORRECT(18016, "order_last_status_incorrect","订单前置状态不正确"),
    ORDER_PRICE_ERROR(18017, "order_price_error","订单金额异常"),
    ORDER_GET_PAY_INFO_ERROR(18018, "order_get_pay_info_error","订单获取待付款支付信息错误"),
    ORDER_STATUS_ERROR(18019, "order_status_error","订单状态错误"),
    ORDER_RELEASE_INVENTORY_FAIL(18020, "order_release_inventory_fail","释放库存失败"),
    ORDER_QUERY_ISPAID_ERROR(18021, "order_query_ispaid_error","查询订单支付结果失败"),
    ORDER_PICKING_COMPLETE_RECEIPT_INCORRECT(18022, "order_picking_complete_receipt_incorrect", "拣货完成前置状态不正确"),


    /*支付*/
    PAYMENT(19000, "", ""),
    /**
     * The payment block is the largest, contiguous from 19001 to 19043, which makes 19044 the next
     * unused number. Refund outcomes are spread through it (19022, 19023, 19026, 19028 to 19031
     * and 19041), so grouping them needs the code list rather than a numeric range.
     */
    PAYMENT_DOWNGRADE(19999, "payment_downgrade", "支付成功降级"),
    PAYMENT_INVOKE_WECHAT_ERROR(19001, "payment_invoke_wechat_error","调用微信支付接口失败"),
    PAYMENT_INVOKE_LICHU_ERROR(19002, "payment_invoke_lichu_error","调用利楚支付接口失败"),
    PAYMENT_INVOKE_LICHU_RETURN_CODE_ERROR(19003, "payment_invoke_lichu_return_code_error","调用利楚支付响应码失败"),
    PAYMENT_INVOKE_LICHU_PAY_FAIL(19004, "payment_invoke_lichu_pay_fail", "利楚支付失败"),
    PAYMENT_INVOKE_LICHU_PAY_ORDER_INVALID(19005, "payment_invoke_lichu_pay_order_invalid", "利楚支付订单无效"),
    PAYMENT_CREATE_PAYMENTTRADE_ERROR(19006, "payment__create_paymenttrade_error", "创建交易单失败"),
    PAYMENT_INVOKE_LICHU_PAY_OVERTIME(19007, "payment_invoke_lichu_pay_overtime", "利楚支付超时"),
    PAYMENT_LICHU_RES_KEYSIGN_ERROR(19008, "payment_lichu_res_keysign_error", "利楚返回签名错误"),
    PAYMENT_INVOKE_ALIPAY_ORDER_NULL(19009, "payment_invoke_alipay_order_null", "调用订单信息为空"),
    PAYMENT_INVOKE_ALIPAY_ORDER_ERROR(19010, "payment_invoke_alipay_order_error", "调用签名后支付宝订单信息失败"),
    PAYMENT_ALIPAY_TRADE_CANCEL_ERROR(19011, "payment_alipay_trade_cancel_error", "调用支付宝撤销失败"),
    PAYMENT_TRADE_CANCEL_UPDATE_ERROR(19012, "payment_trade_cancel_update_error", "支付宝撤销成功支付交易记录修改失败"),
    PAYMENT_ALIPAY_TRADE_REFUND_ERROR(19013, "payment_alipay_trade_refund_error", "调用支付宝退款失败"),
    PAYMENT_TRADE_RECORD_UPDATE_ERROR(19014, "payment_trade_record_update_error", "支付宝退款成功支付交易记录修改失败"),
    PAYMENT_LICHU_JSPAY_FAIL(19015, "payment_lichu_jspay_fail", "利楚预支付失败"),
    PAYMENT_WECHAT_PAY_FAIL(19016, "payment_wechat_pay_fail", "微信支付失败"),
    PAYMENT_RESULT_VERIFY_ERROR(19017, "payment_result_verify_error", "支付宝验证支付结果失败"),
    PAYMENT_RESULT_VERIFY_NOT_PASS_ERROR(19018, "payment_result_verify_not_pass_error", "支付宝签名验证未通过"),
    PAYMENT_RESULT_INFO_NOT_PASS_ERROR(19019, "payment_result_info_not_pass_error", "支付宝核对支付信息未通过"),
    PAYMENT_ALIPAY_TRADE_REFUND_ORDER_NULL(19020, "payment_alipay_trade_refund_order_null", "支付宝退款订单为空"),
    PAYMENT_WECHAT_SIGN_ERROR(19021, "payment_wechat_sign_error", "调为微信接口sign错误"),
    PAYMENT_REFUNDQUERY_FAIL(19022, "payment_refundquery_fail", "查询退款失败"),
    PAYMENT_REFUND_FAIL(19023, "payment_refund_fail", "退款失败"),
    PAYMENT_CLOSEORDER_FAIL(19024, "payment_closeorder_fail", "关闭订单失败"),
    PAYMENT_LICHU_PAYQUERY_RESULT_FAIL(19025, "payment_lichu_payquery_result_fail", "支付查询业务结果失败"),
    PAYMENT_REFUND_REPEATED(19026, "payment_refund_repeated", "重复退款"),
    PAYMENT_CANNOT_FIND_RECORD(19027, "payment_cannot_find_record", "找不到交易"),
    PAYMENT_REFUND_MONEY_OVERSTEP(19028, "payment_refund_money_overstep", "退款金额超额"),
    PAYMENT_REFUND_RECORD_ERROR(19029, "payment_refund_record_error", "退款记录异常"),
    PAYMENT_REFUND_TRACE_ILLEGAL(19030, "payment_refund_trace_illegal", "无可退流水或退款流水数非法"),
    PAYMENT_LICHU_REFUND_FAIL(19031, "payment_lichu_refund_fail", "利楚退款失败"),
    PAYMENT_REVERSE_OR_REFUND_AMOUNT_INVALID(19032, "payment_reverse_or_refund_amount_invalid", "冲正或退款数额非法"),
    PAYMENT_REVERSE_REPEATED(19033, "payment_reverse_repeated", "重复冲正"),
    PAYMENT_REFUND_BUSINESS_ERROR(19034, "payment_refund_business_error", "退款任务业务部分失败"),
    PAYMENT_INVOKE_ORDER_ERROR(19035, "payment_invoke_order_error", "调用订单失败"),
    PAYMENT_INVOKE_COUPON_ERROR(19036, "payment_invoke_coupon_error", "购物车调用礼卷失败"),
    PAYMENT_INVOKE_CREDITS_ERROR(19037, "payment_invoke_credits_error", "购物车调用积分失败"),
    PAYMENT_INVOKE_GIFTCARD_ERROR(19038, "payment_invoke_giftcard_error", "购物车调用礼品卡失败"),
    PAYMENT_INVOKE_STORE_ERROR(19039, "payment_invoke_store_error", "购物车调用门店失败"),
    PAYMENT_ACTUALPAYAMOUNT_INVALID(19040, "payment_actualPayAmount_invalid", "实际支付金额非法"),
    PAYMENT_REFUNDAMOUNT_INVALID(19041, "payment_refundAmount_invalid", "退款金额非法"),
    PAYMENT_OPER_ENUM_INVALID(19042, "payment_oper_enum_invalid", "操作枚举非法"),
    PAYMENT_INVOKE_ORDER_NULL(19043, "payment_invoke_order_null", "调用订单信息返回空"),

    /*门店*/
    STORE(20000, "", ""),
    /**
     * Store service entries take 20001 to 20007, pairing an empty outcome and an error outcome for
     * name, list and time lookups.
     */
    STORE_DOWNGRADE(20999, "store_downgrade", "门店成功降级"),
    STORE_GET_NAME_NULL(20001, "store_get_name_null", "获取商品名称为空"),
    STORE_GET_NAME_ERROR(20002, "store_get_name_error", "获取商品名称失败"),
    STORE_LIST_NULL(20003, "store_list_null", "得到门店列表为空"),
    STORE_LIST_ERROR(20004, "store_list_error", "得到门店列表失败"),
    STORE_GET_ERROR(20005, "store_get_error", "得到门店信息失败"),
    STORE_GET_TIME_NULL(20006, "store_get_time_null", "获取门店时间为空"),
    STORE_GET_TIME_ERROR(20007, "store_get_time_error", "获取门店时间失败"),

    /*影像*/
    IMAGE(21000, "", ""),
    /**
     * The image block defines one error, 21001. The image-processing entries at 28001 to 28003
     * live in a separate band with no base or downgrade constant.
     */
    IMAGE_DOWNGRADE(21999, "image_downgrade", "图片成功降级"),
    IMAGE_GET_TARGET_ERROR(21001, "image_get_target_error", "获取图片资源失败"),


    /*对外接口*/
    OPENAPI(22000, "", ""),
    /**
     * Open interface entries run 22001 to 22010. The signature and token failures at 22001 and
     * 22005 have their own codes apart from the MAPI and general ones.
     */
    OPENAPI_DOWNGRADE(22999, "openapi_downgrade", "openapi成功降级"),
    OPENAPI_SIGN_ERROR(22001, "openapi_sign_error", "签名错误"),
    OPENAPI_GET_ORDER_ERROR(22002, "openapi_get_order_error", "获取订单错误"),
    OPENAPI_CREATE_ORDER_ERROR(22003, "openapi_create_order_error", "创建订单错误"),
    OPENAPI_ORDER_INFO_ERROR(22004, "openapi_order_info_error", "订单信息有误"),
    OPENAPI_TOKEN_ERROR(22005, "openapi_token_error", "token错误"),
    OPENAPI_INVOKE_PAYMENT_ERROR(22006, "openapi_invoke_payment_error", "调用支付系统失败"),
    OPENAPI_POS_OPERTYPE_ERROR(22007, "openapi_pos_opertype_error", "操作类型错误"),
    OPENAPI_POS_ORDERTYPE_INVALID(22008, "openapi_pos_ordertype_invalid", "正逆向单参数非法"),
    OPENAPI_MEMBER_INFO_INVALID(22009, "openapi_member_info_invalid", "会员信息非法"),
    OPENAPI_ORDER_APPLYITEM_EMPTY(22010, "openapi_order_applyitem_empty", "订单可申请商品明细为空"),

    /*活动领券*/
    COUPON_DISTRIBUTE_ATTRIBUTE(23000, "", ""),
    /**
     * The base of this block is COUPON_DISTRIBUTE_ATTRIBUTE at 23000, and this downgrade code
     * takes 23999. Errors run contiguously from 23001 to 23021.
     */
    COUPON_DISTRIBUTE_DOWNGRADE(23999, "coupon_distribute_downgrade", "领券成功降级"),
    COUPON_DISTRIBUTE_ATTRIBUTE_REMOVE_SINGLE(23001, "coupon_distribute_attribute_remove_single", "删除单个礼券关联领券失败"),
    COUPON_DISTRIBUTE_ATTRIBUTE_REMOVE_ALL(23002, "coupon_distribute_attribute_remove_all", "删除礼券关联的所有领券失败"),
    COUPON_DISTRIBUTE_INVOKE_ACTIVITY_ERROR(23003, "coupon_distribute_invoke_activity_error", "领券调用活动失败"),
    COUPON_DISTRIBUTE_ACTIVITY_END(23004, "coupon_distribute_activity_end", "很抱歉，该领券活动已经结束啦"),
    COUPON_DISTRIBUTE_COUPON_EMPTY(23005, "coupon_distribute_coupon_empty", "很抱歉，礼券已经领完啦"),
    COUPON_DISTRIBUTE_SAME_DAY_COUPON_HAVE_BEEN_COMPLETED(23006, "coupon_distribute_same_day_coupon_have_been_completed", "很抱歉，当天礼券已领完啦"),
    COUPON_DISTRIBUTE_COUPON_DUPLICATE(23007, "coupon_distribute_coupon_duplicate", "您已经领取过该优惠券了"),
    COUPON_DISTRIBUTE_SAME_DAY_COUPON__HAVE_RECEIVED(23008, "coupon_distribute_same_day_coupon__have_received", "当天礼券已领过了"),
    COUPON_DISTRIBUTE_RUN_OUT_A_SHEET_COLLAR_A_SHEET(23009, "coupon_distribute_run_out_a_sheet_collar_a_sheet", "礼券用完才能再领取"),
    COUPON_DISTRIBUTE_MEMBER_INTEGRAL_INSUFFICIENT(23010, "coupon_distribute_member_integral_insufficient", "用户积分不足"),
    COUPON_DISTRIBUTE_MEMBER_LEVEL_INSUFFICIENT(23011, "coupon_distribute_member_level_insufficient", "用户等级不足"),
    COUPON_DISTRIBUTE_BE_CONFINED_ONLY_TO_IOS(23012, "coupon_distribute_be_confined_only_to_ios", "仅限于ios用户领取"),
    COUPON_DISTRIBUTE_BE_CONFINED_ONLY_TO_ANDROID(23013, "coupon_distribute_be_confined_only_to_android", "仅限于Android用户领取"),
    COUPON_DISTRIBUTE_STORE_TO_THE_SATISFACTION_OF(23014, "coupon_distribute_store_to_the_satisfaction_of", "门店不正确"),
    COUPON_DISTRIBUTE_ACTIVITY_ADVANCE_END(23015, "coupon_distribute_activity_advance_end", "很抱歉，该活动已经提前结束啦"),
    COUPON_DISTRIBUTE_MEMBER_NON_EXISTENT(23016, "coupon_distribute_member_non_existent", "该用户不存在"),
    COUPON_DISTRIBUTE_COUPON_ACTIVITY_END(23017, "coupon_distribute_coupon_activity_end", "该礼券活动已经结束"),
    COUPON_DISTRIBUTE_COUPON_BATCH_ERROR(23018, "coupon_distribute_coupon_batch_error", "批量领券异常"),
    /**
     * 23019 carries a COUPON_REQUEST prefix, but its code places it in the 23xxx distribution
     * block. Grouping by number is therefore more reliable than grouping by constant name.
     */
    COUPON_REQUEST_COUPON_BIND_COUPON_BAG_FAILED(23019, "coupon_request_coupon_bind_coupon_bag_failed", "调用礼券绑定礼券礼包失败"),
    COUPON_DISTRIBUTE_MEMBER_LEVEL_ERROR(23020, "coupon_distribute_member_level_error", "传入的用户等级错误"),
    COUPON_DISTRIBUTE_MAPPING_COUPON_ACTIVITY_ERROR(23021, "coupon_distribute_mapping_coupon_activity_error", "该领券活动下没有对应的礼券活动"),


    /*礼券*/
    COUPON(24000, "", ""),
    /**
     * The coupon block runs 24001 to 24017 under base 24000. The codes jump straight to 26000
     * afterwards, so getByCode(25000) returns null.
     */
    COUPON_DOWNGRADE(24999, "coupon_downgrade", "礼券成功降级"),
    /**
     * The message keys of 24001 and 24002 begin with promo_ although the codes sit in the coupon
     * block. A code's block is read from its number, not from its message prefix.
     */
    COUPON_CHANGE_STATUS_ERROR(24001, "promo_change_status_error", "修改礼券状态失败"),
    COUPON_BIND_MAXCOUNT_CHECK_FAIL(24002, "promo_bind_maxcount_check_fail", "用户领取礼劵数量超过最大领取限制"),
    COUPON_ACTIVITY_NOT_EXIST(24003, "coupon_activity_not_exist", "礼券活动不存在"),
    COUPON_ALREADY_BIND(24004, "coupon_already_bind", "礼券已经被其他用户绑定"),
    COUPON_NOT_EXIST(24005, "coupon_not_exist", "礼券不存在"),
    COUPON_NOTBELONGTO_USER(24006, "coupon_not_belongto_user", "礼券不属于该用户"),
    COUPON_ALREADY_USED(24007, "coupon_already_used", "礼券不能重复使用"),
    COUPON_REDUCE_LESS_THAN_AMOUNT(24008, "coupon_reduce_less_than_amount", "传入金额大于现金券实际金额"),
    COUPON_ORIGIN_REQUESTNO_ERROR(24009, "coupon_origin_requestNo_error", "未找到冲正相匹配的正向记录"),
    COUPON_CONSUME_REVERSE_MONEY_ERROR(24010, "coupon_consume_reverse_money_error", "传入的冲正/退款金额与正向记录金额不符"),
    COUPON_ALREADY_CORRECT(24011, "coupon_already_correct", "礼券已进行过冲正/退款/退款冲正"),
    COUPON_HAVE_NOT_BEGIN(24012, "coupon_have_not_begin", "礼券活动还未开始"),
    COUPON_ALREADY_END(24013, "coupon_already_end", "礼券活动已经结束"),
    COUPON_SEARCH_FAILED(24014, "coupon_search_failed", "礼券查询失败"),
    COUPON_DIMENSION_UNFIT(24015, "coupon_dimension_failed", "礼券的维度信息不符,无法绑定"),
    COUPON_UNUSED_CANT_REFUND(24016, "coupon_unused_can't_refund", "未使用的礼券不能执行退券操作"),
    COUPON_USER_HAVE_COUPONBAG(24017, "coupon_user_have_couponbag", "用户已经领取过礼券包"),

    /**
     * The ERP entries use 2 to 5, the only codes between SUCCESS_WITH_DOWNGRADE (1) and the
     * general band (1000). They are declared between the 24xxx and 26xxx blocks, which matters
     * only for iteration order.
     */
    ERP_GET_NULL(2, "erp_get_null", "获取信息为空"),
    ERP_PARAM_ERROR(3, "erp_param_error", "参数错误"),
    ERP_SQL_ERROR(4, "erp_sql_error", "数据库操作错误"),
    ERP_UNDEFIND_ERROR(5, "erp_undefind_error", "未定义错误"),

    /*正逆向*/
    REVERSEORDER(26000, "", ""),
    /**
     * Return and exchange codes split into business checks at 26001 to 26007 and calls to other
     * systems plus state checks at 26900 to 26911. Everything from 26008 to 26899 is unassigned.
     */
    REVERSEORDER_DOWNGRADE(26999, "reverseorder_downgrade", "逆向成功降级"),
    REVERSEORDER_HASREVERSE_RECORD(26001, "reverseorder_hasreverse_record", "该订单已经退换货或有正在处理的退换货"),
    REVERSEORDER_ORDER_STATUS_ERROR(26002, "reverseorder_order_status_error", "订单状态非法"),
    REVERSEORDER_NO_ORDERAPPORTION_ERROR(26003, "reverseorder_no_orderapportion_error", "没有订单商品分摊信息"),
    REVERSEORDER_NO_ORDER_ERROR(26004, "reverseorder_no_order", "没有订单信息"),
    REVERSEORDER_NO_REVERSEORDER_ERROR(26005, "reverseorder_no_reverseorder", "没有退换单信息"),
    REVERSEORDER_SUBMIT_ERROR(26006, "reverseorder_sumbit_error", "退换货申请单提交失败"),
    REVERSEORDER_REFUND_GOODSNUM_EXCEED(26007, "reverseorder_refund_goodsnum_exceed", "退货商品数量超过实配数量"),
    REVERSEORDER_INVOKE_MEMBER_ERROR(26900, "reverseorder_invoke_member_error", "退换货调用会员系统失败"),
    REVERSEORDER_INVOKE_ORDER_ERROR(26901, "reverseorder_invoke_order_error", "退换货调用订单系统失败"),
    REVERSEORDER_INVOKE_STORE_ERROR(26902, "reverseorder_invoke_store_error", "退换货调用店铺系统失败"),
    REVERSEORDER_INVOKE_PRODUCT_ERROR(26903, "reverseorder_invoke_product_error", "退换货调用商品系统失败"),
    REVERSEORDER_CHANGE_STATUS_ERROR(26904, "reverseorder_change_status_error", "退换货申请单状态变更失败"),
    REVERSEORDER_NOT_FOUND(26905, "reverseorder_not_found", "申请单不存在"),
    REVERSEORDER_INVOKE_IMAGE_ERROR(26906, "reverseorder_invoke_image_error", "退换货调用图片系统失败"),
    REVERSEORDER_GET_DETAIL_ERROR(26907, "reverseorder_get_detail_error", "查询退换单异常"),
    REVERSEORDER_POS_BACK_ERROR(26908, "reverseorder_pos_back_error", "pos逆向单回传失败"),
    REVERSEORDER_POS_TOKEN_INVALID(26909, "reverseorder_pos_token_invalid", "token过期非法"),
    REVERSEORDER_LAST_STATUS_INCORRECT(26910, "reverseorder_last_status_incorrect", "更改逆向单时前置状态不正确"),
    REVERSEORDER_QUERY_LOGISTICS_INFO_NOT_MATCH(26911, "reverseorder_query_logistics_info_not_match", "获取推物流信息,状态和类型不匹配"),



    /**
     * 会员积分服务
     */
    CREDITS(27000, "", ""),
    /**
     * Credits entries run 27001 to 27015. 27012 and 27013 reject a reused request number for
     * consumption and for refund respectively, and 27014 reports a refund whose original request
     * number is absent.
     */
    CREDITS_DOWNGRADE(27999, "credits_downgrade", "积分成功降级"),
    CREDITS_BALANCE_NOT_ENOUGH_ERROR(27001, "credits_balance_not_enough_error", "积分余额不足"),
    CREDITS_ALREADY_CORRECT(27002, "credits_already_correct", "积分已冲正过"),
    CREDITS_NOT_FOUND_CORRECT_RECORD(27003, "credits_not_found_correct_record", "未找到冲正相匹配的正向记录"),
    CREDITS_UPDATE_ERROR(27004, "credits_update_error", "积分修改失败"),
    CREDITS_NO_SALE_ORDER(27005, "credits_no_sale_order", "积分退款失败，没有正向销售订单"),
    CREDITS_RETURN_EXCEED_CONSUME_COST(27006, "credits_return_exceed_consume_cost", "积分退款失败，要返还的积分超过了该流水当时消费的积分"),
    CREDITS_ALREADY_CORRECT_NO_REVERSE(27007, "credits_already_correct_no_reverse", "使用积分已冲正过，不能退积分"),
    CREDITS_SAVE_ERROR(27008, "credits_save_error", "积分保存失败"),
    CREDITS_HAVE_EXIST(27009, "credits_have_exist", "当前订单号对应的积分累计详情已经存在"),
    CREDITS_CALCULATE_ERROR(27010, "credits_calculate_error", "积分计算异常"),
    CREDITS_CALCULATE_TOTALAMOUNT_ERROR(27011, "credits_calculate_totalamount_error", "积分计算总金额异常"),
    CREDITS_CONSUME_REQUESTNO_ALREADY_EXSIST(27012, "credits_consume_requestno_already_exsist", "积分消费请求号已经存在了"),
    CREDITS_REFUND_REQUESTNO_ALREADY_EXSIST(27013, "credits_refund_requestno_already_exsist", "积分退货请求号已经存在了"),
    CREDITS_REFUND_ORIGINAL_REQUESTNO_NOT_EXSIST(27014, "credits_refund_original_requestno_not_exsist", "积分退货原请求号不存在"),
    CREDITS_REFUND_CREDITS_ERROR(27015, "credits_refund_credits_exsist", "积分退还error"),
    /**
     * 图片处理
     */
    IMAGE_FORMAT_ERROR(28001, "image_format_error", "图片不符合规格"),

    /**
     * Unlike IMAGE at 21000 and 21999, this 28xxx run has no base or downgrade constant.
     * getByCode(28000) and getByCode(28999) both return null.
     */
    IMAGE_IO_ERROR(28002, "image_io_error", "IO异常"),

    IMAGE_EXITS_ERROR(28003, "image_exits_error", "图片已存在"),

    /*物流*/
    LOGISTICS(29000, "", ""),
    /**
     * The logistics block holds only 29001 and 29002 between its base 29000 and its downgrade
     * 29999.
     */
    LOGISTICS_DOWNGRADE(29999, "logistics_downgrade", "物流成功降级"),
    LOGISTICS_NO_COMPANY(29001, "logistics_no_company", "没有匹配的物流公司"),
    LOGISTICS_CREATE_ORDER_FAIL(29002, "logistics_create_order_fail", "创建订单失败"),

    /**
     * 其它
     */
    INVOKE_ACTIVITY_ERROR(30001, "invoke_activity_error", "调用活动系统失败"),
    /**
     * The 30xxx entries report failed calls into other systems in general form, alongside
     * block-specific ones such as CART_INVOKE_PRICE_ERROR (16032) next to INVOKE_PRICE_ERROR
     * (30019). There is no 30000 base constant.
     */
    INVOKE_CHECKOUT_ERROR(30002, "invoke_checkout_error", "调用结算系统失败"),
    INVOKE_COUPON_ERROR(30003, "invoke_coupon_error", "调用礼券系统失败"),
    INVOKE_GIFTCARD_ERROR(30004, "invoke_giftcard_error", "调用礼品卡系统失败"),
    INVOKE_INVENTORY_ERROR(30005, "invoke_inventory_error", "调用库存系统失败"),
    INVOKE_LOGISTICS_ERROR(30006, "invoke_logistics_error", "调用物流系统失败"),
    INVOKE_MEMBER_ERROR(30007, "invoke_member_error", "调用会员系统失败"),
    INVOKE_PAYMENT_ERROR(30008, "invoke_payment_error", "调用支付系统失败"),
    INVOKE_PRODUCT_ERROR(30009, "invoke_product_error", "调用商品系统失败"),
    INVOKE_ORDER_ERROR(30010, "invoke_order_error", "调用订单系统失败"),
    INVOKE_REVERSEORDER_ERROR(30011, "invoke_reverseorder_error", "调用退换货系统失败"),
    INVOKE_STORE_ERROR(30012, "invoke_store_error", "调用门店系统失败"),
    INVOKE_PICKING_ERROR(30013, "invoke_picking_error", "调用拣货系统失败"),
    INVOKE_CREDITS_ERROR(30014, "invoke_credits_error", "调用积分系统失败"),
    INVOKE_MESSAGE_ERROR(30015, "invoke_message_error", "调用信息平台系统失败"),
    INVOKE_LICHU_ERROR(30016, "invoke_lichu_error", "调用利楚失败"),
    INVOKE_WECHAT_ERROR(30017, "invoke_wechat_error", "调用微信失败"),
    INVOKE_PROMO_ERROR(30018, "invoke_promo_error", "调用促销系统失败"),
    INVOKE_PRICE_ERROR(30019, "invoke_price_error", "调用价格系统失败"),
    /**
     * With 30022 placed here, this run declares 30019, 30022, 30020 and 30021 in that order. A
     * constant's position in values() therefore cannot be used to infer its code.
     */
    INVOKE_CMS_ERROR(30022, "invoke_cms_error", "调用CMS系统失败"),
    INVOKE_DISTRIBUTE_COUPON_ERROR(30020, "invoke_distribute_coupon_error", "调用领券系统失败"),
    INVOKE_IMAGE_ERROR(30021, "invoke_image_error", "调用图片系统失败"),

    /*拣货*/
    PICKING(31000, "", ""),
    /**
     * Picking entries take 31001 to 31003 under base 31000, with the downgrade code at 31999.
     */
    PICKING_DOWNGRADE(31999, "picking_downgrade", "拣货成功降级"),
    PICKING_TRANFER_FAILED(31001, "picking_tranfer_failed", "推送拣货失败"),
    PICKING_CANCEL_FAILED(31002, "picking_cancel_failed", "取消拣货单失败"),
    PICKING_SUSPEND_FAILED(31003, "picking_suspend_failed", "挂起拣货单失败"),


    /*微信小程序*/
    WECHAT_SMALL_PROGRAM(32000, "", ""),
    /**
     * This block has a base at 32000 but no x999 downgrade code. Its errors run 32001 to 32009,
     * and 32005 and 32006 cover the two directions of an account-to-mobile binding conflict.
     */
    WECHAT_SMALL_PROGRAM_INVALID_ARGUMENT(32001, "wechat_small_program_invalid_argument", "参数缺失或错误"),
    WECHAT_SMALL_PROGRAM_VERIFY_CODE_NOT_FOUND(32002, "wechat_small_program_verify_code_not_found", "验证码错误"),
    WECHAT_SMALL_PROGRAM_VERIFY_CODE_BE_OVERDUE(32003, "wechat_small_program_verify_code_be_overdue", "验证码已过期"),
    WECHAT_SMALL_PROGRAM_MOBILE_ARGUMENT(32004, "wechat_small_program_mobile_argument", "手机号非法"),
    WECHAT_SMALL_PROGRAM_UNION_ID_ALREADY_EXIST(32005, "wechat_small_union_id_already_exist", "该微信号已绑定其他手机号"),
    WECHAT_SMALL_PROGRAM_UNION_ID_AND_MOBILE_MISMATCHING(32006, "wechat_small_union_id_and_mobile_mismatching", "此手机号已绑定过一个微信号"),
    WECHAT_SMALL_PROGRAM_PROGRAM_LOGIN_FAIL(32007, "wechat_small_program_login_fail", "登录失败"),
    WECHAT_SMALL_PROGRAM_VERILYCODE_SEND_FAIL(32008, "wechat_small_program_verilycode_send_fail", "短信发送失败"),
    WECHAT_SMALL_PROGRAM_APPCHANNEL_ERROR(32009, "wechat_small_program_appchannel_error", "渠道号错误"),

    /*redis工具类*/
    REDIS_TOOL(33000, "", ""),
    /**
     * The two entries under base 33000 reject a value that is not serializable and an object of
     * the wrong type.
     */
    REDIS_TOOL_NOT_IMPLEMENT_SERIALIZABLE(33001, "redis_tool_not_implement_serializable", "传入的value未实现序列化接口"),
    REDIS_TARGET_DATA_TYPE_ERROR(33002, "REDIS_TARGET_DATA_TYPE_ERROR", "传入的对象类型错误"),


    /**
     * 活动服务
     */
    ACTIVITY(34000, "", ""),
    ACTIVITY_DOWNGRADE(34999, "activity_downgrade", "活动成功降级"),
    /**
     * The activity block defines one error, 34001, between base 34000 and downgrade 34999.
     */
    ACTIVITY_NO_AVAILABLE(34001, "activity_no_available", "无可用活动"),


    /**
     * 促销服务
     */
    PROMO(35000, "", ""),
    PROMO_DOWNGRADE(35999, "promo_downgrade", "促销成功降级"),
    /**
     * The promotion block ends the list with 35001 under base 35000 and downgrade 35999.
     */
    PROMO_CALCULATE_PRICE_INVALID(35001, "promo_calculate_price_invalid", "促销计算商品价格缺失或有误"),

    /**
     * The lone semicolon ends the constant list, which is required because fields and methods
     * follow. A new constant goes above it, and the comma after the last constant is legal Java.
     */
    ;

    /**
     * Every constant passes an int literal here, so code is never null. getByCode depends on that,
     * because it calls equals on this field. A constant declared with a null code would make the
     * scan throw NullPointerException when it reached that constant.
     */
    private Integer code;
    /**
     * The message key is a short snake-case identifier. It is not unique across constants
     * (no_token and token_invalid each appear twice), so it cannot serve as a lookup key.
     */
    private String message;
    /**
     * The description is Chinese text, and in some constants it is a pattern with ${name}
     * placeholders that this enum never fills.
     */
    private String desc;

    /**
     * Enum constructors are implicitly private and run once per constant when the class
     * initialises. Each int literal is boxed into the Integer parameter at that point.
     */
    ResponseCode(Integer code, String message, String desc) {
        this.code = code;
        this.message = message;
        this.desc = desc;
    }


    /**
     * This returns the boxed Integer. Comparing two codes with == compares references, which may
     * be false for equal values outside the Integer cache range of -128 to 127, such as 16012.
     * Callers should compare with equals or intValue.
     */
    @Override
    public Integer getCode() {
        return code;
    }

    /**
     * This returns the snake-case key, for example param_error for PARAM_ERROR, which is the same
     * value toString prints as message.
     */
    @Override
    public String getMessage() {
        return message;
    }

    /**
     * This returns the description exactly as declared, including any unfilled ${...} placeholders
     * such as ${inventory} in 16012.
     */
    @Override
    public String getDesc() {
        return desc;
    }

    /**
     * Finds the first constant, in declaration order, whose code equals the argument. It returns
     * null when no constant matches or when the argument is null. Where codes are shared, the
     * earlier constant always wins.
     */
    public static ResponseCode getByCode(Integer code) {
        // values() builds a new array on each call, so every lookup copies and scans every
        // constant, making the cost linear in the number of constants. Declaration order only
        // decides which constant is met first.
        ResponseCode[] responseCodes = ResponseCode.values();

        for (ResponseCode responseCode : responseCodes) {
            // Calling equals on the constant's own code makes a null argument fail each comparison
            // instead of throwing. It also compares by value: == would miss 16012, because a
            // separately boxed 16012 is a distinct object.
            if (responseCode.getCode().equals(code)) {
                return responseCode;
            }
        }

        // For example, getByCode(16010) falls through to here because no constant holds 16010.
        // Callers must check for null before using the result.
        return null;
    }

    /**
     * This replaces Enum's default, which prints the constant name. name() still returns the name,
     * and valueOf still matches on names, so neither is affected by this format.
     */
    @Override
    public String toString() {
        // Builds text such as ResponseCode{code=1007, message='param_error', desc='参数错误'}, with
        // the message and description wrapped in single quotes.
        return "ResponseCode{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }
}
