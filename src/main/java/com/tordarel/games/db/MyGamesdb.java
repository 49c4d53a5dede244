/*
 * Plain mutable record describing one game, filled and read through getters and setters that do no
 * validation. MygameAdapter reads name, size, smallImagePath and downParameter from it to label
 * each gallery tile, set its icon and choose its badges.
 */
package com.tordarel.games.db;

public class MyGamesdb {
	private int id;
	private String gameid;
	private String name;
	private String type;
	/**
	 * Kept as a string; MygameAdapter parses it with Double.parseDouble and divides it by 1024, so
	 * it must hold a number whenever tiles show sizes.
	 */
	private String size;
	private String vendor;
	private String versions;
	private String updatelog;
	private int environment;
	private int presents;
	private String intro;
	private String releasetime;
	private String screenshot;
	/**
	 * Passed to ImageLoader as the image URI for the game's icon tile.
	 */
	private String smallImagePath;
	private String downPath;
	/**
	 * These boxed flags start as false, but their setters accept null, so callers that unbox them
	 * must allow for null.
	 */
	private Boolean ispraiseflag = false;
	private Boolean isDownflag = false;
	/**
	 * Compared as a string against "1", "2" and "3" in MygameAdapter, which calls equals on it, so
	 * it must be non-null for every game shown there.
	 */
	private String downParameter;
	private String filePath;
	/**
	 * A primitive flag that starts true, unlike the boxed flags above, and so can never be null.
	 */
	private boolean owe = true;
	private String tags;
	private int users;
	
	
	public String getDownParameter() {
		return downParameter;
	}

	public String getDownPath() {
		return downPath;
	}

	public int getEnvironment() {
		return environment;
	}

	public String getFilePath() {
		return filePath;
	}

	public String getGameid() {
		return gameid;
	}

	public int getId() {
		return id;
	}

	public String getIntro() {
		return intro;
	}

	public Boolean getIsDownflag() {
		return isDownflag;
	}

	public Boolean getIspraiseflag() {
		return ispraiseflag;
	}

	public String getName() {
		return name;
	}
	public boolean getOwe() {
		return owe;
	}

	public int getPresents() {
		return presents;
	}

	public String getReleasetime() {
		return releasetime;
	}

	public String getScreenshot() {
		return screenshot;
	}

	public String getSize() {
		return size;
	}

	public String getSmallImagePath() {
		return smallImagePath;
	}
	public String getTags() {
		return tags;
	}

	public String getType() {
		return type;
	}

	public String getUpdatelog() {
		return updatelog;
	}
	public int getUsers() {
		return users;
	}

	public String getVendor() {
		return vendor;
	}

	public String getVersions() {
		return versions;
	}

	public void setDownParameter(String downParameter) {
		this.downParameter = downParameter;
	}

	public void setDownPath(String downPath) {
		this.downPath = downPath;
	}

	public void setEnvironment(int environment) {
		this.environment = environment;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setGameid(String gameid) {
		this.gameid = gameid;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setIsDownflag(Boolean isDownflag) {
		this.isDownflag = isDownflag;
	}

	public void setIspraiseflag(Boolean ispraiseflag) {
		this.ispraiseflag = ispraiseflag;
	}

	public void setName(String name) {
		this.name = name;
	}
	public void setOwe(boolean owe) {
		this.owe = owe;
	}

	public void setPresents(int presents) {
		this.presents = presents;
	}

	public void setReleasetime(String releasetime) {
		this.releasetime = releasetime;
	}

	public void setScreenshot(String screenshot) {
		this.screenshot = screenshot;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public void setSmallImagePath(String smallImagePath) {
		this.smallImagePath = smallImagePath;
	}
	public void setTags(String tags) {
		this.tags = tags;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUpdatelog(String updatelog) {
		this.updatelog = updatelog;
	}
	public void setUsers(int users) {
		this.users = users;
	}

	public void setVendor(String vendor) {
		this.vendor = vendor;
	}

	public void setVersions(String versions) {
		this.versions = versions;
	}

}
