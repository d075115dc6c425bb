package com.belnevia.scc.api.center.open.share;

/**
 * Thirdparty name
 */
public enum TThirdparty {

  /**
   * Sina weibo
   */
  SINA_WEIBO(0),

  /**
   * Each number is the I32 value sent for thirdparty in bound and recordShare. It must not be
   * renumbered.
   */
  QQ_QZONE(1),

  QQ_WEIBO(2),

  RENREN(3),

  WEIXIN(4)
  ;

  private final int value;

  TThirdparty(int value) {
    this.value = value;
  }

  /**
   * Get a TThirdparty by it's value
   */
  public static TThirdparty findByValue(int value) {
    // A value outside 0 to 4 gives null, for example when a peer sends a party added after this
    // enum was built.
    switch (value) {
      case 0:
        return SINA_WEIBO;

      case 1:
        return QQ_QZONE;

      case 2:
        return QQ_WEIBO;

      case 3:
        return RENREN;

      case 4:
        return WEIXIN;

      default:
        return null;
    }
  }

  /**
   * Retrieve an int value associated with this TThirdparty
   */
  public final int getValue() {
    return value;
  }

}
