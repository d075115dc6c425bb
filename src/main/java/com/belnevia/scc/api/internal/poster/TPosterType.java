package com.belnevia.scc.api.internal.poster;

/**
 * 海报类型
 *
 */
public enum TPosterType {
	
	/**
	 * 链接
	 */
	LINK(0),
	
	/**
	 * app应用链接
	 */
	APP(1),
	
	/**
	 * 文章链接
	 */
	CONTENT(2);
	
	private final int value;
	
	/**
	 * The numbers are the wire encoding and must stay unchanged for existing peers.
	 */
	private TPosterType(final int value) {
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
	static public TPosterType findByValue(int value) { 
	    // Values outside 0–2 map to null, so a caller must handle a missing type.
	    switch (value) {
	      case 0:
	        return LINK;
	      case 1:
	        return APP;
	      case 2:
	        return CONTENT;
	      default:
	        return null;
	    }
	}

}
