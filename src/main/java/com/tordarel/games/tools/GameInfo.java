/*
 * Plain mutable holder for one game's details, with every field kept as a string. It is filled
 * either through the sixteen-argument constructor or through setters, read through getters, and
 * rendered as text by toString. No value is validated or derived, and each instance keeps its own
 * values.
 */
package com.tordarel.games.tools;

public class GameInfo {
	private String name;
	private String type;
	private String downloadPath;
	/**
	 * Size and praise are plain strings, so no unit or number format is enforced here.
	 */
	private String size;
	private String text;
	private String praise;
	private String player;
	private String control;
	private String other;
	/**
	 * Image paths come first as main, small and name images, followed by four numbered extra
	 * images held in separate fields rather than in a list.
	 */
	private String mainImagePath;
	private String smallImagePath;
	private String nameImagePath;
	private String imagePath_1;
	private String imagePath_2;
	private String imagePath_3;
	private String imagePath_4;

	/**
	 * Leaves every field null until the setters are called.
	 */
	public GameInfo() {

	}

	public GameInfo(String name, String type, String downloadPath, String size, String text, String praise,
			String player, String control, String other, String mainImagePath, String smallImagePath,
			String nameImagePath, String imagePath_1, String imagePath_2, String imagePath_3, String imagePath_4) {

		// Arguments map to fields in their declaration order. Since all sixteen are strings,
		// swapping two of them still compiles, so callers must match this order exactly.
		this.name = name;
		this.type = type;
		this.downloadPath = downloadPath;
		this.size = size;
		this.text = text;
		this.praise = praise;
		this.player = player;
		this.control = control;
		this.other = other;
		this.mainImagePath = mainImagePath;
		this.smallImagePath = smallImagePath;
		this.nameImagePath = nameImagePath;
		this.imagePath_1 = imagePath_1;
		this.imagePath_2 = imagePath_2;
		this.imagePath_3 = imagePath_3;
		this.imagePath_4 = imagePath_4;
	}

	public String getControl() {
		return control;
	}

	public String getDownloadPath() {
		return downloadPath;
	}

	public String getImagePath_1() {
		return imagePath_1;
	}

	public String getImagePath_2() {
		return imagePath_2;
	}

	public String getImagePath_3() {
		return imagePath_3;
	}

	public String getImagePath_4() {
		return imagePath_4;
	}

	public String getMainImagePath() {
		return mainImagePath;
	}

	public String getName() {
		return name;
	}

	public String getNameImagePath() {
		return nameImagePath;
	}

	public String getOther() {
		return other;
	}

	public String getPlayer() {
		return player;
	}

	public String getPraise() {
		return praise;
	}

	public String getSize() {
		return size;
	}

	public String getSmallImagePath() {
		return smallImagePath;
	}

	public String getText() {
		return text;
	}

	public String getType() {
		return type;
	}

	public void setControl(String control) {
		this.control = control;
	}

	public void setDownloadPath(String downloadPath) {
		this.downloadPath = downloadPath;
	}

	public void setImagePath_1(String imagePath_1) {
		this.imagePath_1 = imagePath_1;
	}

	public void setImagePath_2(String imagePath_2) {
		this.imagePath_2 = imagePath_2;
	}

	public void setImagePath_3(String imagePath_3) {
		this.imagePath_3 = imagePath_3;
	}

	public void setImagePath_4(String imagePath_4) {
		this.imagePath_4 = imagePath_4;
	}

	public void setMainImagePath(String mainImagePath) {
		this.mainImagePath = mainImagePath;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNameImagePath(String nameImagePath) {
		this.nameImagePath = nameImagePath;
	}

	public void setOther(String other) {
		this.other = other;
	}

	public void setPlayer(String player) {
		this.player = player;
	}

	public void setPraise(String praise) {
		this.praise = praise;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public void setSmallImagePath(String smallImagePath) {
		this.smallImagePath = smallImagePath;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// Lists all sixteen fields in declaration order, and a null field prints as null.
		return "GameInfo [name=" + name + ", type=" + type + ", downloadPath=" + downloadPath + ", size=" + size
				+ ", text=" + text + ", praise=" + praise + ", player=" + player + ", control=" + control + ", other="
				+ other + ", mainImagePath=" + mainImagePath + ", smallImagePath=" + smallImagePath
				+ ", nameImagePath=" + nameImagePath + ", imagePath_1=" + imagePath_1 + ", imagePath_2=" + imagePath_2
				+ ", imagePath_3=" + imagePath_3 + ", imagePath_4=" + imagePath_4 + "]";
	}

}
