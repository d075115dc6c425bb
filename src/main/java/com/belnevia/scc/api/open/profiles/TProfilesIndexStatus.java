/*
 * Maps the two index states to the I32 codes carried as field 5 of TProfilesIndexField: ENABLED is
 * 0, DISABLED is 1, and findByValue returns null for any other code.
 */
package com.belnevia.scc.api.open.profiles;

public enum TProfilesIndexStatus {

    ENABLED(0),
    DISABLED(1);

    private final int value;

    private TProfilesIndexStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static TProfilesIndexStatus findByValue(int value) {
        switch (value) {
        case 0:
            return ENABLED;
        case 1:
            return DISABLED;
        default:
            return null;
        }
    }

}
