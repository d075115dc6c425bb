package com.belnevia.scc.api.open.campusView;

/**
 * 校园景色类型
 */
public enum TImageViewListType
{
	/**
	 * 最热类型
	 */
	HOT(0),
	/**
	 * 最新类型
	 */
	LATEST(1);

    private final int value;

    private TImageViewListType(int value) {
        this.value = value;
    }

    /**
     * <p>
     * Find a the enum type by its integer value, as defined in the Thrift IDL.
     * </p>
     *
     * @return null if the value is not found.
     */
    public static TImageViewListType findByValue(int value) {
        // Unknown integers map to null rather than throwing, so callers decoding wire values must
        // handle null.
        switch (value) {
            case 0:
                return HOT;
            case 1:
                return LATEST;
            default:
                return null;
        }
    }

    /**
     * This integer is the wire value written by the client; it must stay in line with findByValue.
     */
    public final int getValue() {
        return value;
    }
}
