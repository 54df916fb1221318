/*
 * Plain holder of four String values, colour code, diamond name, type code and image link, whose
 * accessors pass them through unchanged.
 */
package com.sollevan.ok.domain.entities.jv;

public class DiamondInfoClass {
	String ColorCode;
	String DiamondName;
	/**
	 * Package-private like its siblings and stored as a String, while DiamondInfoBean keeps an
	 * int, so moving values between them needs parsing.
	 */
	String DiamondTypeCode;
	String DiamondImageLink;

	public String getColorCode() {return ColorCode;}

	public void setColorCode(String ColorCode) {this.ColorCode = ColorCode;}

	public String getDiamondName() {return DiamondName;}

	public void setDiamondName(String DiamondName) {this.DiamondName = DiamondName;}

	public String getDiamondTypeCode() {return DiamondTypeCode;}

	public void setDiamondTypeCode(String DiamondTypeCode) {this.DiamondTypeCode = DiamondTypeCode;}

	public String getDiamondImageLink() {return DiamondImageLink;}

	public void setDiamondImageLink(String DiamondImageLink) {this.DiamondImageLink = DiamondImageLink;}
}
