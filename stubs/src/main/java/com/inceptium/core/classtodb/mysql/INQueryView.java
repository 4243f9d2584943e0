/* Stand-in for the Inceptium host: a view, created as CREATE OR REPLACE VIEW <simple name> AS its query. */
package com.inceptium.core.classtodb.mysql;

public abstract class INQueryView {

    public abstract String getPersonalSQLQuery();
}
