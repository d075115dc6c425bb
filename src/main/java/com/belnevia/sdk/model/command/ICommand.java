package com.belnevia.sdk.model.command;

import com.belnevia.sdk.model.entity.Request;

/**
 * 命令接口 ,所有的增删改查饿操作都是命令,execute后调用
 */
public interface ICommand {

    /**
     * 执行一个具体的命令
     */
    void execute();

    /**
     * 设置单个命令请求
     * @param request
     */
    void setRequest(Request request);

    /**
     * 设置监听回调
     * @param listener
     */
    void setResponseListener(IResponseListener listener);
}
