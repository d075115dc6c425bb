package com.belnevia.scc.api.internal.session;

/**
 * 当前用户所属运营商
 *
 */
public enum TOperatorsType {
	
	/**
	 * 中国电信
	 */
	CHINATELECOM(0),
	
	/**
	 * 中国联通
	 */
	CHINAUNICOM(1),
	
	/**
	 * 中国移动
	 */
	CHINAMOBILE(2),
	
	/**
	 * 未知运营商
	 */
	UNKNOWN(3);
	
	private final int value;
	
	/**
	 * The number is the wire value and must not be reused for another carrier.
	 */
	private TOperatorsType(final int value) {
		this.value = value;
	}
	
	/**
	 * Get the integer value of this enum value.
	 */
	public final int getValue() {
		return value;
	}
	
	/**
	 * Find the enum type by its integer value, as defined in the Thrift IDL.
	 * @return null if the value is not found.
	 */
	static public TOperatorsType findByValue(int value) { 
	    // UNKNOWN(3) is a real value. An unmapped number gives null, which is different from
	    // UNKNOWN.
	    switch (value) {
	      case 0:
	        return CHINATELECOM;
	      case 1:
	        return CHINAUNICOM;
	      case 2:
	        return CHINAMOBILE;
	      case 3:
	        return UNKNOWN;
	      default:
	        return null;
	    }
	}

}
