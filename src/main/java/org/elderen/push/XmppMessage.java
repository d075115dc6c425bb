/*
 * Holds one received push notice, filled in by the message listener, and when processed passes
 * itself to the XmppManager's message processor.
 */
package org.elderen.push;

public class XmppMessage implements IMessage {
    private static final long serialVersionUID = 1L;

    /**
     * The notification title.
     */
    public String title;

    /**
     * The notification message.
     */
    public String content;

    /**
     * The url.
     */
    public String url;

    public String ourl;

    /**
     * Taken from the param object's type field, and 0 when that field is absent.
     */
    public int type;
    public String data;
    public String from;

    /**
     * id of the circle
     */
    public String idCircle;

    @Override
    public String toString() {
        // from and idCircle are left out of this text.
        return "title:" + title +
                " content:" + content +
                " type:" + type +
                " url:" + url +
                " data:" + data +
                " ourl:" + ourl;
    }

    @Override
    public void doProcess(XmppManager xmppManager) {
        xmppManager.getMessageProcessor().processMessage(xmppManager, this);
    }

}
