package com.wellebex.winner.config.item;

/**
 * One runtime setting: its name, its default, the value set over it (null = the default) and its
 * save type (1 = persisted when set, 0 = kept in memory only).
 */
public class ConfigItem {
	private final String name;
	private String defaultValue;
	private String value;
	private final int saveType;

	public ConfigItem(String name, String defaultValue, int saveType) {
		this.name = name;
		this.defaultValue = defaultValue;
		this.saveType = saveType;
	}

	public String getName() {
		return name;
	}

	/** The value set, or the default when none is. */
	public String getValue() {
		return value != null ? value : defaultValue;
	}

	/** The value set, null when none is. */
	public String getRawValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public int getSaveType() {
		return saveType;
	}
}
