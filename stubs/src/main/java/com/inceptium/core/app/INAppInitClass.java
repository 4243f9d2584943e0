/* Stand-in for the Inceptium host: the class that tells the host where the app's records, views and triggers are. */
package com.inceptium.core.app;

public interface INAppInitClass {

    void init();

    String[] getPackagePrefixToFindNewClass();
}
