/* Stand-in for the Inceptium host: what happened to a record that other classes are told of. */
package com.inceptium.db.model;

public enum INBaseRecordTypeModify {
    AFTER_DELETE
}
