/*
 * Uses the same username and password form as NormalIdentity, but sends credentials typed IDS.
 */
package com.belnevia.identity;

import com.belnevia.scc.api.internal.identity.TCredentialType;

/**
 * IDS验证方式
 */
public class IDSIdentity extends NormalIdentity {

	public IDSIdentity(AuthHelper authHelper, int backLayout, int contentLayout) {
		super(authHelper, backLayout, contentLayout);
		credentialType = TCredentialType.IDS;
	}

}
