package com.cytetia.speeddialer;

//Helper handed to serv_MainSmartScreen.setContactManager
public interface if_ContactMngrHelper {
}
