package com.belnevia.scc.api.internal.session;

/**
 * 会话状态
 *
 */
public enum TSessionStatus {
	
	/**
	 * 活动
	 */
	ACTIVE(0),
	
	/**
	 * 超时
	 */
	TIMEOUT(1),
	
	/**
	 * 登出
	 */
	LOGOUT(2),
	
	/**
	 * 强制下线
	 */
	KILLED(3),
	
	/**
	 * 无效的session
	 */
	INVALID(4),
	
	/**
	 * 归档
	 */
	ARCHIVED(5);
	
	private final int value;
	
	/**
	 * Each constant's number is its wire encoding and must not be renumbered or reused.
	 */
	private TSessionStatus(final int value) {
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
	static public TSessionStatus findByValue(int value) { 
	    // The numbers 0–5 are the wire values of session states. Any other number returns null, so
	    // a status from a newer peer is seen as absent rather than as INVALID.
	    switch (value) {
	      case 0:
	        return ACTIVE;
	      case 1:
	        return TIMEOUT;
	      case 2:
	        return LOGOUT;
	      case 3:
	        return KILLED;
	      case 4:
	        return INVALID;
	      case 5:
	        return ARCHIVED;
	      default:
	        return null;
	    }
	}

}
