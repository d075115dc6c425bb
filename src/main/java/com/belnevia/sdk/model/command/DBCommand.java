/*
 * Runs a request locally instead of over the network: executeCommand builds a response tagged with
 * the request's key, lets a subclass fill it, stores it, then notifies the listener.
 */
package com.belnevia.sdk.model.command;

import com.belnevia.sdk.model.entity.Request;
import com.belnevia.sdk.model.entity.Response;

//用于读取数据库数据。方便管理数据库操作额外包装的command。可以方便的进行管理数据库任务的执行
public class DBCommand extends Command {
    @Override
    protected void executeCommand() {
        Request request = getRequest();
        Response response = new Response();
        response.setKey(request.getKey());
        // The default hook is empty, so without an override the response carries only the key.
        executeCommand(request,response);
        setResponse(response);
        notifyListener(true);//直接通知
    }

    /**
     * 根据request处理，直接绕过了网络层。请使用者在此做出具体的数据处理.并生成关于此的response。
     * @param request 外部传入的数据载体
     * @param response 由子类生成，用于填充数据，返回给请求者
     */
    protected void executeCommand(Request request,Response response){

    }

    /**
     * Posts message 4 through sendMessage only when a listener is set; without one nothing is
     * sent.
     */
    protected void notifyListener(boolean isScc){
        IResponseListener responseListener = getResponseListener();
        if (null != responseListener) {
            sendMessage(4);
        }
    }
}
