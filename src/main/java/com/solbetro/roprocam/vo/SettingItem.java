package com.solbetro.roprocam.vo;

import java.util.List;

/**
 * One camera setting: its command number, its name and the options it can take.
 */
public class SettingItem {
	private String cmd;
	private String names;
	private List<SettingItemList> options;

	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public String getNames() {
		return names;
	}

	public void setNames(String names) {
		this.names = names;
	}

	public List<SettingItemList> getOptions() {
		return options;
	}

	public void setOptions(List<SettingItemList> options) {
		this.options = options;
	}
}
