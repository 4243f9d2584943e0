package com.pelridex.init;

import com.inceptium.core.app.INAppInitClass;

public class initClass implements INAppInitClass{

	
	public void init() {

	}
	
	/**
	 * Returns only the com.pelridex root, which the registration subpackages share.
	 */
	public String[] getPackagePrefixToFindNewClass() {
		return new String[] {"com.pelridex"};
	}

}
