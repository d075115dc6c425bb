package com.belnevia.sdk.model.command;

import com.belnevia.sdk.model.entity.Response;

/**
 * 执行状态回调接口
 */
public interface IResponseListener {
    /**
     *命令开始执行时回调
     */
    public void onCommandStart();
    /**
     * 命令执行中的网络回包
     *
     * @param response
     */
    public void onCommandRuning(Response response);
    /**
     * 命令执行失败
     *
     * @param response
     */
    public void onCommandFailure(Response response);
    /**
     * 命令执行成功
     *
     * @param response
     */
    public void onCommandSuccess(Response response);
    /**
     *命令执行完毕时回调
     */
    public void onCommandFinish();
}
