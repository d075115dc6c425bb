/*
 * Carries one outgoing chat message, and when processed keeps sending it through the XmppManager
 * once a second until the send succeeds, the sleeping thread is interrupted, or checkLocalID
 * returns true for its localID.
 */
package org.elderen.push;

import org.elderen.push.config.L;
import org.jivesoftware.smack.packet.Message;

public class ChatMessage implements IMessage
{
	public String localID;
	public String from;
	public String body;
	
	private static final long serialVersionUID = 1L;
	
	@Override
	public void doProcess(XmppManager xmppManager)
	{
		Message msg = new Message();
		msg.setBody(body);
		
		boolean stopTry = false;
		while(!stopTry)
		{
			if (xmppManager.sendXmppMessage(from, msg))
			{
				//success
				xmppManager.processResult(localID, from);
				break;
			}
			else
			{
				//failure
				//开启重新连接xmpp线程
				xmppManager.startReconnectionThread();
				
				L.i("sendMessage failed, will send again in one second.");
				
				//sleep
				try
				{
					Thread.sleep(1000);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
					stopTry = true;
					// The continue skips the checkLocalID call, and the loop condition then ends
					// the loop.
					continue;
				}
				
				//check local id
				if (xmppManager.checkLocalID(localID))
				{
					stopTry = true;
				}
			}
		}
	}
	
	@Override
	public String toString()
	{
		return "localID:" + localID + " from:" + from + " body:" + body;
	}
}
