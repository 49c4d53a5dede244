package com.CG.WlanGame.operator.util;

/** 
 * Volley响应数据的处理
 */
public interface DEResponse<T> {
	/** 
     * 访问数据成功
     */
	public abstract void onSuccessful(T response);
	/** 
     * 访问数据失败
     */
	public abstract void onFailed(Exception volleyError);
}
