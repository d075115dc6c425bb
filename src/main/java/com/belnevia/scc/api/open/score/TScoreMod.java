/*
 * Lists five matching modes, each bound to a fixed integer code from 0 to 4. getValue gives the
 * code and findByValue turns a code back into a constant.
 */
package com.belnevia.scc.api.open.score;

@SuppressWarnings("all")
public enum TScoreMod {
    /**
     * 无需登录验证码的单个匹配
     */
    SINGLE_USER_NONEED_LOGIN(0),

    /**
     * 无需登录验证码的单个匹配
     */
    SINGLE_USER_WITHOUT_CAPTCHA(1),

    /**
     * 需登录验证码的单个匹配
     */
    SINGLE_USER_WITH_CAPTCHA(2),

    /**
     * 无需登录验证码的批量匹配
     */
    MULTI_USER_NONEED_LOGIN(3),

    /**
     * 无需登录验证码的批量匹配
     */
    MULTI_USER_WITHOUT_CAPTCHA(4);

    /**
     * Wire code set explicitly per constant; it does not depend on declaration order, although the
     * two coincide here.
     */
    private final int value;

    private TScoreMod(int value) {
        this.value = value;
    }

    /**
     * Find the enum type by its integer value.
     * @return null if the value is not found.
     */
    public static TScoreMod findByValue(int value) { 
        // Each new constant needs its own case here. Any code outside 0 to 4, for example 7,
        // returns null, which callers must check for.
        switch (value) {
            case 0:
                return SINGLE_USER_NONEED_LOGIN;
            case 1:
                return SINGLE_USER_WITHOUT_CAPTCHA;
            case 2:
                return SINGLE_USER_WITH_CAPTCHA;
            case 3:
                return MULTI_USER_NONEED_LOGIN;
            case 4:
                return MULTI_USER_WITHOUT_CAPTCHA;
            default:
                return null;
        }
    }

    public final int getValue() {
        return value;
    }
}
