/*
 * Parses menu groups by running a new PersonalXMLAnalysis over the given context on each call.
 */
package com.jh.autoconfigcomponent.find;

import android.content.Context;

import java.util.ArrayList;

public class PExtendModel {
	
	public ArrayList<MenuGroupItem> getXMLAnalysis(Context context){
		PersonalXMLAnalysis xmlAnalsis = new PersonalXMLAnalysis();
		return xmlAnalsis.pase(context);
	}
}
