package com.norberel.tool.util;

import com.google.common.base.Strings;

import java.math.BigDecimal;

/**
 * @description 价格转化工具类
 */
public class PriceUtil {

	/**
	 * Dividing by 100 always terminates, so reduce100 needs no rounding mode on divide; 100.0 is
	 * exact as a double.
	 */
	private static BigDecimal _100 = new BigDecimal(100.0);

	private PriceUtil() {

	}

	/**
	 * @param b
	 * @return 0位小数
	 */
	public static BigDecimal toScaleZero(BigDecimal b) {
		if (b == null) {
			return null;
		}
		return b.setScale(0, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * @param d
	 * @return 0位小数
	 */
	public static BigDecimal toScaleZero(Double d) {
		if (d == null) {
			return null;
		}

		// new BigDecimal(double) keeps the exact binary value, so 0.15 becomes 0.1499… and rounds
		// down; only exactly representable halves such as 2.5 reach the HALF_UP tie.
		BigDecimal b = new BigDecimal(d);
		return b.setScale(0, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * 保留1位小数
	 * 
	 * @param d
	 * @return
	 */
	public static Double toScaleOne(Double d) {
		// A null d throws NullPointerException on unboxing. With HALF_DOWN, 0.25 gives 0.2, while
		// toScaleOneBigDecimal(0.25) gives 0.3.
		BigDecimal bigDecimal = new BigDecimal(d);
		return bigDecimal.setScale(1, BigDecimal.ROUND_HALF_DOWN).doubleValue();
	}

	/**
	 * 保留1位小数
	 * 
	 * @param d
	 * @return BigDecimal
	 */
	public static BigDecimal toScaleOneBigDecimal(Double d) {
		BigDecimal bigDecimal = new BigDecimal(d);
		return bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * 价格除以100、变成1位小数的BigDecimal
	 * 
	 * @param price
	 * @return BigDecimal
	 */
	public static BigDecimal reduce100(Integer price) {
		// Null price throws on unboxing. 1234 gives 12.34, then 12.3; 1225 gives 12.25, then 12.2,
		// because HALF_DOWN resolves the tie down.
		BigDecimal decimal = new BigDecimal(price);
		return decimal.divide(_100).setScale(1, BigDecimal.ROUND_HALF_DOWN);
	}

	/**
	 * 价格乘以100、变成整数
	 * 
	 * @param price
	 * @return Integer
	 */
	public static Integer ride100(Double price) {
		// The fraction is cut from the plain decimal text at the first '.', not rounded: 1234.5
		// gives "1234", and -0.5 gives "-0", which parses to 0.
		double price100 = ComputeUtil.mul(price, 100.0);
		System.out.println("price1 :" + price100);
		String strPrice = BigDecimal.valueOf(price100).setScale(1, BigDecimal.ROUND_DOWN).toPlainString();
		System.out.println("price2 :" + strPrice);
		strPrice = strPrice.substring(0, strPrice.indexOf("."));
		System.out.println("price3 :" + strPrice);
		return Integer.parseInt(strPrice);
	}

	/**
	 * 保留两位小数
	 * 
	 * @param price
	 * @return Double
	 */
	public static Double stay2(Double price) {
		BigDecimal bigDecimal = new BigDecimal(price);
		return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue();
	}

	/**
	 * 保留两位小数
	 * 
	 * @param d
	 * @return BigDecimal
	 */
	public static BigDecimal toScaleTwoBigDecimal(Double d) {
		if (d == null) {
			return null;
		}
		BigDecimal bigDecimal = new BigDecimal(d);
		return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_DOWN);
	}

	public static BigDecimal toScaleTwo(BigDecimal b) {
		if (b == null) {
			return null;
		}
		return b.setScale(2, BigDecimal.ROUND_HALF_DOWN);
	}

	public static BigDecimal toScaleTwo(Integer i) {
		if (i == null) {
			return null;
		}
		BigDecimal b = new BigDecimal(i);
		return b.setScale(2, BigDecimal.ROUND_HALF_DOWN);
	}

	/**
	 * Null or empty text returns null. Unparsable text prints the stack trace and also returns
	 * null.
	 */
	public static BigDecimal toScaleTwo(String s) {
		if (Strings.isNullOrEmpty(s)) {
			return null;
		}
		try {
			BigDecimal b = new BigDecimal(s);
			return toScaleTwo(b);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 价格乘以100之后取整
	 * 
	 * @param price
	 * @return
	 */
	public static Integer expand100(BigDecimal price) {
		// intValue drops the fraction: 12.345 times 100 is 1234.500, which gives 1234. A null
		// price throws.
		return price.multiply(_100).intValue();
	}

	/**
	 * 为null时返回0
	 * 
	 * @param amount
	 * @return
	 */
	public static BigDecimal double2BigDecimal(Double amount) {
		// A null amount becomes 0 rather than null.
		BigDecimal bigDecimal = null;
		if (amount == null) {
			bigDecimal = new BigDecimal(0);
		} else {
			bigDecimal = new BigDecimal(amount.doubleValue());
		}

		return bigDecimal;
	}

	/**
	 * 保留两位小数 四舍五入
	 * 
	 * @param price
	 * @return
	 */
	public static BigDecimal retain2(BigDecimal price) {
		return price.setScale(2, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * bigdecimal类型转成Str类型
	 * 
	 * @param input
	 * @return
	 */
	public static String bigDecimal2Str(BigDecimal input) {
		// Null gives "0". Otherwise the text before '.' is kept with no rounding, so 12.99 gives
		// "12".
		if (input == null) {
			return "0";
		}
		String str = input.toString();
		if (str.indexOf(".") < 0) {
			return str;
		}
		return str.substring(0, str.indexOf("."));
	}

}
