/* Stand-in for the Inceptium host: what the factory hands back. */
package com.inceptium.core.classtodb.mysql;

public abstract class INAbstractRecordObject {
}
