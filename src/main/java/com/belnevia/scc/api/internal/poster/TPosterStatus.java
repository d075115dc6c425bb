package com.belnevia.scc.api.internal.poster;

/**
 * 海报状态
 *
 */
public enum TPosterStatus {
	
	/**
	 * 下线
	 */
	OFFLINE(0),
	
	/**
	 * 上线
	 */
	ONLINE(1);
	
	private final int value;
	
	/**
	 * The number passed here is the value sent on the wire. Changing it breaks decoding by peers
	 * that keep the old mapping.
	 */
	private TPosterStatus(final int value) {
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
	static public TPosterStatus findByValue(int value) { 
	    // Unknown numbers give null instead of an exception, so a reader decoding a newer status
	    // sees an absent value.
	    switch (value) {
	      case 0:
	        return OFFLINE;
	      case 1:
	        return ONLINE;
	      default:
	        return null;
	    }
	}

}
