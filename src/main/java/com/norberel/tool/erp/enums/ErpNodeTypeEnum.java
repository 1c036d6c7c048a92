/*
 * Maps an ERP type code to a route path value. getByValue returns null for non-positive codes and
 * otherwise scans the constants in declaration order.
 */
package com.norberel.tool.erp.enums;

/**
 * ERP路由类型枚举
 */
public enum ErpNodeTypeEnum {
  EFUTURE(1, ""),
  ;

  /** erp类型 */
  private Integer erpType;
  /** 路由值 */
  private String pathValue;

  ErpNodeTypeEnum(Integer erpType, String pathValue) {
    this.erpType = erpType;
    this.pathValue = pathValue;
  }

  public Integer getErpType() {
    return erpType;
  }

  public String getPathValue() {
    return pathValue;
  }

  public static ErpNodeTypeEnum getByValue(Integer erpType) {
    // A null argument fails here with NullPointerException on unboxing rather than returning null.
    if (erpType.intValue() <= 0) {
      return null;
    }
    ErpNodeTypeEnum[] erpNodeTypeEnum = ErpNodeTypeEnum.values();
    for (ErpNodeTypeEnum o : erpNodeTypeEnum) {
      if (o.getErpType() == erpType) {
        return o;
      }
    }
    return null;
  }




}
