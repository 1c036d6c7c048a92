/*
 * Pairs each table node with a numeric code, 120 to 136 in declaration order, and a lowercase
 * table name. getByValue maps a code back to its constant or to null.
 */
package com.norberel.tool.erp.enums;

public enum TableNodeTypeEnum {
  STORE(120, "store"),
  BRAND(121, "brand"),
  VENDER(122, "vender"),
  GOODSSHOP(123, "goodsshop"),
  GOODSSHOPA(124, "goodsshopa"),
  GOODSCUT(125, "goodscut"),
  BALANCEPLU(126, "balanceplu"),
  GOODS(127, "goods"),
  GOODSPACKAGE(128, "goodspackage"),
  INDUSTRY_CATEGORY(129, "industry_category"),
  SPU(130, "spu"),
  SPECIFICATION_TEMPLATE(131, "specification_template"),
  GOODSSTOCK(132, "goodsstock"),
  ORDERSTATUS(133, "orderstatus"),
  UPB_TRANSPOP(134, "upb_transpop"),
  GOODSPACKAGEPRICE(135, "goodspackageprice"),
  ORIGINAREA(136, "originarea"),
          ;


  private Integer tabType;
  private String tabValue;

  TableNodeTypeEnum(Integer tabType, String tabValue) {
    this.tabType = tabType;
    this.tabValue = tabValue;
  }

  public Integer getTabType() {
    return tabType;
  }

  public String getTabValue() {
    return tabValue;
  }

  public static TableNodeTypeEnum  getByValue(Integer tabType) {
    // Zero and negative codes return null without scanning, and a null code throws
    // NullPointerException when it is unboxed.
    if (tabType.intValue() <= 0) {
      return null;
    }
    TableNodeTypeEnum[] tableNodeTypeEnum = TableNodeTypeEnum.values();
    for (TableNodeTypeEnum o : tableNodeTypeEnum) {
      // equals compares by value, so getByValue(127) returns GOODS. Any positive code outside 120
      // to 136, such as 119 or 137, matches nothing and falls through to null.
      if (o.getTabType().equals(tabType)) {
        return o;
      }
    }
    return null;
  }

}
