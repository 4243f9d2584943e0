/* Stand-in for the Inceptium host: the outcome of a statement. */
package com.inceptium.core.classtodb;

public enum SQL_EXECUTE_STATUS {
    SQL_UPDATE_SUCCESS,
    SQL_RECORD_NOT_FOUND,
    SQL_EXECUTE_ERROR
}
