package com.belnevia.identity;

/**
 * 广播回调方法，主要用于处理外部应用调用身份验证后的返回情况，如果失败则调用失败，如果成功则调用返回语句然后跳转。
 * 
 */
public interface OnAuthListener {

	/**
	 * 认证通过时触发,参数为通过身份验证的Token信息。
	 * 
	 * @param token
	 *            身份验证凭证Token信息。
	 */
	public void onAuthPassed(String token);

	/**
	 * 认证失败时触发，用于身份认证失败回调处理。
	 */
	public void onAuthFail();
}
