/*
 * Hands callers one manager per product code and turns start, stop, sync and send requests into
 * ServiceUtils calls with a numeric command: start passes 1, stop 2, sendMessage 3 and syncKey 4.
 * The no-argument start and stop use the Configurations held since creation, and once destroy has
 * run they only log and return. The overloads taking a Configurations or a product type ignore the
 * stored one.
 */
package org.elderen.push;

import android.content.Context;

import java.util.HashMap;

import org.elderen.push.config.Configurations;
import org.elderen.push.config.L;

public final class ServiceManager{
	/**
	 * One instance per product code; getInstance reads it again under the lock before it adds one.
	 */
	private static HashMap<String, ServiceManager> serviceMap = new HashMap<String, ServiceManager>();
	
	public static ServiceManager getInstance(Context context,Configurations pConfigurations){
		// Instances are keyed only by mProductCode, so a later call with the same code but other
		// settings returns the first instance and ignores the new Configurations.
		ServiceManager manager = serviceMap.get(pConfigurations.mProductCode);
		if(manager == null){
			synchronized (ServiceManager.class) {
				manager = serviceMap.get(pConfigurations.mProductCode);
				if(manager == null){
					L.d("ServiceManager newInstance");
					manager = new ServiceManager(context,pConfigurations);
					serviceMap.put(pConfigurations.mProductCode, manager);
				}
			}
		}
		return manager;
	}
	
	public static ServiceManager getInstance(Context context){
		L.d("ServiceManager getInstance");
		// The builder gets no setters here, so the product code comes from the ELDEREN_API_KEY
		// meta-data and the host from the defaults or the pushHost meta-data.
		Configurations pConfigurations = new Configurations.Builder(context).build();
		return getInstance(context, pConfigurations);
	}

	private Configurations configuration;
	private Context context;

	protected ServiceManager(Context context,Configurations pConfigurations) {
		this.context = context;
		this.configuration = pConfigurations;
	}
	
	/**
	 * Removing the map entry lets the next getInstance for this product code create a fresh
	 * manager. Clearing configuration turns later no-argument start and stop calls into logged
	 * no-ops.
	 */
	public void destroy() {
		if (this.configuration != null) {
			serviceMap.remove(configuration.mProductCode);
			this.configuration = null;
		}

	}

	public void startService() {
		if (this.configuration == null) {
			L.d("startService faild!");
			return;
		}

		ServiceUtils.startToService(context, 1, this.configuration);
	}

	public void stopService() {
		if (this.configuration == null) {
			L.d("stopService faild!");
			return;
		}

		ServiceUtils.startToService(context, 2, this.configuration);
	}
	
	public void startService(Configurations pConfigurations) {
		ServiceUtils.startToService(context, 1, pConfigurations);
	}

	public void startService(String pProductType) {
		// createDefault returns an unset Configurations, so only productType is filled, and host,
		// port and product code stay null or zero.
		Configurations pConfigurations = Configurations.createDefault(context);
		pConfigurations.productType = pProductType;
		ServiceUtils.startToService(context, 1, pConfigurations);
	}

	/**
	 * startService(Configurations.CODE_CHAT)
	 */
	public void startCharService() {
		startService(Configurations.CODE_CHAT);
	}

	public void stopService(Configurations pConfigurations) {
		ServiceUtils.startToService(context, 2, pConfigurations);
	}

	public void stopService(String pProductType) {
		Configurations pConfigurations = Configurations.createDefault(context);
		pConfigurations.productType = pProductType;
		ServiceUtils.startToService(context, 2, pConfigurations);
	}

	/**
	 * stopService(Configurations.CODE_CHAT)
	 */
	public void stopCharService() {
		stopService(Configurations.CODE_CHAT);
	}
	
	/**
	 * 指定Sync Key请求后台推送逻辑处理
	 *  
	 * @param syncKey 指定Sync KEY
	 */
	public void syncKey(String syncKey)
	{
		String[] names = {"EXTRA_SYNC_KEY"};
		String[] values = {syncKey};
		// Names and values are paired by index.
		ServiceUtils.sendInstruction(context, 4, names, values);
	}

	public void sendMessage(String userId, String message) {

		String[] names = { "EXTRA_FROM", "EXTRA_BODY" };
		String[] values = { userId, message };

		ServiceUtils.sendInstruction(context, 3, names, values);
	}
}
