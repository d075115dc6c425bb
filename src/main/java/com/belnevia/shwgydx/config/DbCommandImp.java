package com.belnevia.shwgydx.config;

import com.belnevia.sdk.model.command.DBCommand;

/**
 * The launcher's DBCommand, registered under "DBCommand": it answers with DBCommand's response
 * (the request's key) and reports success.
 */
public class DbCommandImp extends DBCommand {
}
