/*
 * Groups seven private string fields for one chat entry, with no behavior.
 */
package com.ww.phone.activity.screenshots.entity;

public class Chat
{
	private String type;
	private String photo;
	private String name;
	private String text;
	private String zhuanzhang; //转账
	private String hongbao; //红包
	private String image;
}
