/*
 * Holds six strings, assigned by the constructor in argument order from first to sixth.
 */
package com.zennotec.android.dzfylibrary.appealargue.entity;

public class TextRecord {
	private String firstText;
	private String secondText;
	private String thirdText;
	private String fourthText;
	private String fifthText;
	private String sixthText;
	
	public TextRecord(String first,String second,
			String third,String fourth,String fifth,String sixth) {
		firstText = first;
		secondText = second;
		thirdText = third;
		fourthText = fourth;
		fifthText = fifth;
		sixthText = sixth;
	}
}
