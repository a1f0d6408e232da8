package com.cytetia.speeddialer;

//Contact to call from the dial
public class cl_ContactInfo {
	public String ContactPrimaryNumber="";
}
