package org.elderen.push.notice;

import org.elderen.push.XmppManager;
import org.elderen.push.XmppMessage;

/**
 * Delivers a received push message to the app.
 */
public interface IMessageProcessor {

	/**
	 * The manager supplies the context and the configurations the delivery uses.
	 */
	void processMessage(XmppManager xmppManager, XmppMessage message);
}
