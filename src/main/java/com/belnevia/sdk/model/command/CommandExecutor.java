/*
 * Maps string keys to command classes. Each enqueue builds a fresh command, gives it its request
 * and listener, and then queues it. With a single worker thread, commands run one at a time in
 * enqueue order, so a long command delays every later one.
 */
package com.belnevia.sdk.model.command;

import com.belnevia.sdk.exception.NoSuchCommandException;
import com.belnevia.sdk.model.entity.Request;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps the command classes by key; enqueueCommand builds a new command of the key's class and
 * runs it on one background thread, in the order enqueued.
 */
public final class CommandExecutor {

	private static final CommandExecutor INSTANCE = new CommandExecutor();

	/**
	 * Re-registering a key replaces its class. ConcurrentHashMap rejects null keys, so
	 * registerCommand needs a non-null key.
	 */
	private final Map<String, Class<? extends ICommand>> commands = new ConcurrentHashMap<String, Class<? extends ICommand>>();
	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	private CommandExecutor() {
	}

	public static CommandExecutor getInstance() {
		return INSTANCE;
	}

	public void registerCommand(String commandKey, Class<? extends ICommand> command) {
		commands.put(commandKey, command);
	}

	public void enqueueCommand(String commandKey, Request request, IResponseListener listener)
			throws NoSuchCommandException {
		// get(null) would throw on ConcurrentHashMap, so a null key is checked first and reported
		// as a missing command.
		Class<? extends ICommand> clz = commandKey == null ? null : commands.get(commandKey);
		if (clz == null) {
			throw new NoSuchCommandException("no command registered for key " + commandKey);
		}
		final ICommand command;
		try {
			// The class needs an accessible no-argument constructor; a failure is thrown on the
			// caller's thread, and nothing is queued.
			command = clz.newInstance();
		} catch (Exception e) {
			throw new RuntimeException("command " + clz.getName() + " cannot be built", e);
		}
		command.setRequest(request);
		command.setResponseListener(listener);
		executor.execute(new Runnable() {
			@Override
			public void run() {
				// An exception here ends only this task; the executor replaces its thread, and
				// later commands still run.
				command.execute();
			}
		});
	}
}
