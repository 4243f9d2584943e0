/* Stand-in for the Inceptium host: a file or link tied to a record. */
package com.inceptium.db.model.urllink;

import com.inceptium.core.classtodb.INAnnClass;
import com.inceptium.db.model.INBaseRecord;

public class INTableUrlLink extends INBaseRecord {

    @INAnnClass(type = 2, save = "1", json_Include = "1")
    private String id_INTableUrlLink = "";

    @INAnnClass(type = 2, size = 256, save = "1", json_Include = "1")
    private String class_TableRef = "";

    @INAnnClass(type = 2, size = 256, save = "1", json_Include = "1")
    private String id_record_Ref = "";
}
