/*
 * Lists the named systems, each with an integer code and a name equal to its constant name.
 */
package com.norberel.tool.enums;

public enum SystemNameEnum {
    MAPI(0, "MAPI"),
    OPENAPI(1, "OPENAPI"),
    MEMBER(2, "MEMBER"),
    MESSAGE(3, "MESSAGE"),
    PRODUCT(4, "PRODUCT"),
    PRICE(5, "PRICE"),
    /**
     * This code breaks declaration order, so from here on ordinal() and getType() differ. Look
     * systems up by getType(), never by position.
     */
    INVENTORY(21, "INVENTORY"),
    CART(6, "CART"),
    CHECKOUT(7, "CHECKOUT"),
    ORDER(8, "ORDER"),
    PAYMENT(9, "PAYMENT"),
    STORE(10, "STORE"),
    IMAGE(11, "IMAGE"),
    COUPON_DISTRIBUTE(12, "COUPON_DISTRIBUTE"),
    COUPON(13, "COUPON"),
    ACTIVITY(14, "ACTIVITY"), 
    REVERSEORDER(15, "REVERSEORDER"),
    CREDITS(16, "CREDITS"),
    LOGISTICS(17, "LOGISTICS"),
    PICKING(18, "PICKING"),
    PROMO(19, "PROMO"),
    CMS(20, "CMS");

    /**
     * Stores both values once; no method changes them later.
     */
    SystemNameEnum(Integer type, String typeName) {
        this.type = type;
        this.typeName = typeName;
    }

    /**
     * 获取类型
     *
     * @return type
     */
    public Integer getType() {
        return type;
    }

    /**
     * 获取描述
     *
     * @return typeName type name
     */
    public String getTypeName() {
        return typeName;
    }

    private Integer type;
    private String typeName;
}
