/* Stand-in for the Inceptium host: a trigger, created as CREATE TRIGGER <simple name> followed by its text. */
package com.inceptium.core.classtodb.mysql;

public abstract class INRecordTrigger {

    public abstract String getPersonalTrigger();
}
