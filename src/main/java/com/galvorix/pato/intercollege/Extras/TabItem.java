/*
 * Holds a tab's display name together with an integer image id, both readable and replaceable
 * through plain getters and setters.
 */
package com.galvorix.pato.intercollege.Extras;

public class TabItem {
	
	private String sNombre;
	private int imgID;
	
	public TabItem(String sNombre, int imgID) {
		super();
		this.sNombre = sNombre;
		this.imgID = imgID;
	}
	public String getsNombre() {
		return sNombre;
	}
	public void setsNombre(String sNombre) {
		this.sNombre = sNombre;
	}
	public int getImgID() {
		return imgID;
	}
	public void setImgID(int imgID) {
		this.imgID = imgID;
	}


}
