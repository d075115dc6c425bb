package org.elderen.push;

import java.io.Serializable;

/**
 * A unit of work queued on the XmppManager: a message to send or a received one to deliver.
 */
public interface IMessage extends Serializable {

	/**
	 * Runs on the manager's single queue thread, one message after another.
	 */
	void doProcess(XmppManager xmppManager);
}
