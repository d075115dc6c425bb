/*
 * Turns each incoming XMPP message into work for the XmppManager. The sender name is the part of
 * the from address before the '@', the body is parsed as JSON, and its typeMsg field picks the
 * path. Type 2 sends the same message back to handShake. Type 1 builds a notice from title,
 * content and the param fields. Any other type delivers a notice holding only the sender and the
 * raw body.
 */
package org.elderen.push;

import org.elderen.push.config.L;
import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.packet.Message;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageListenerImp implements MessageListener {

    private final XmppManager xmppManager;

    public MessageListenerImp(XmppManager manager) {
        xmppManager = manager;
    }

    @Override
    public void processMessage(Chat chat, Message message) {

        L.d("processMessage...");
        
        String from = message.getFrom().substring(0, message.getFrom().indexOf("@"));
        String recvMsg = message.getBody();

        L.d("processMessage from = " + from);
        L.d("processMessage body = " + recvMsg);

        try {
            JSONObject jData = new JSONObject(recvMsg);
            // optInt yields 0 when typeMsg is absent or not numeric, so such bodies take the final
            // branch.
            int type = jData.optInt("typeMsg");

            L.d("processMessage type = " + type);

            if (type == 2) {
                xmppManager.sendXmppMessage("handShake", message);
            } else if (type == 1) {

                XmppMessage notice = new XmppMessage();
                notice.title = jData.optString("title");
                notice.content = jData.optString("content");

                // A missing "param" reads as an empty one.
                JSONObject jParam = jData.optJSONObject("param");
                if (jParam == null) {
                    jParam = new JSONObject();
                }
                notice.type = jParam.optInt("type");
                notice.url = jParam.optString("url");
                notice.ourl = jParam.optString("ourl");
                notice.idCircle = jParam.optString("idCircle");

                notice.from = from;
                notice.data = recvMsg;

                //Deliver
                xmppManager.pushMessage(notice);

            } else {
                XmppMessage notice = new XmppMessage();
                notice.from = from;
                notice.data = recvMsg;

                //Deliver
                xmppManager.pushMessage(notice);
            }
        } catch (JSONException e) {
            // A body that is not a JSON object is logged and dropped, so nothing is delivered.
            L.e(e);
            //wrong post format
        }
    }

}
