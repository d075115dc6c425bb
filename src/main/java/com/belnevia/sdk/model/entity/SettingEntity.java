package com.belnevia.sdk.model.entity;

/**
 * One setting row kept by DbManager: the key is the row's id.
 */
public class SettingEntity {

	/**
	 * Named id so that DbManager makes it the primary key. Saving the same key again replaces the
	 * row.
	 */
	private String id;
	private String value;

	public SettingEntity() {
	}

	public SettingEntity(String key, String value) {
		this.id = key;
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
